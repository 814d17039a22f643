/*
 * Declares a UNO interface whose only method, getSumCassa, takes eu and nine int filters and
 * returns an XOrdinativo.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

public interface XCassa  extends com.sun.star.uno.XInterface {

    static com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumCassa", 0, 0)
    };

    XOrdinativo getSumCassa(String eu, int titolo, int categoria, int funzione, int servizio, int intervento, int idProgramma, int idProgetto, int voceEconomica, int siope);

}
