/*
 * Declares a UNO interface whose seven methods each return an XVoceBilancio total picked by the
 * arguments. getSumBilancio takes every filter at once, and the other methods take smaller sets.
 * XDataSource.getBilancio hands out objects of this type for a year.
 */
package it.saga.extern.finanziaria.ooo.uno;

public interface XBilancio  extends com.sun.star.uno.XInterface {

    /**
     * The UNO Java bridge reads this table: one MethodTypeInfo per method, named as declared,
     * indices 0 to 6 in declaration order, flags 0. A new method needs an entry with the next
     * index.
     */
    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumBilancio", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumEntrate", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTitoloEntrate", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumCategorie", 3, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumCategoria", 4, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumUscite", 5, 0),
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTitoloUscite", 6, 0)
    };

    XVoceBilancio getSumBilancio(String eu, int titolo, int categoria, int funzione, int servizio, int intervento, int idProgramma, int idProgetto, int flags);
    
    XVoceBilancio getSumEntrate();
    XVoceBilancio getSumTitoloEntrate(int titolo);
    /**
     * categorie is an array, so one call covers several categories of a titolo; getSumCategoria
     * takes only one.
     */
    XVoceBilancio getSumCategorie(int titolo, int[] categorie);
    XVoceBilancio getSumCategoria(int titolo, int categoria);
    XVoceBilancio getSumUscite();
    XVoceBilancio getSumTitoloUscite(int titolo);
    

}
