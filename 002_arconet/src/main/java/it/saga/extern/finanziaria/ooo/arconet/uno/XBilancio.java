/*
 * Declares a UNO interface whose 25 methods each return an XVoceBilancio total for a slice of a
 * budget, chosen by integer codes. Objects of this type come from XDataSource.getBilancio and
 * getBilancioDPR118, one per year. The methods follow two code schemes. The first is keyed by
 * titolo, categoria, funzione, servizio, intervento, programmaId and progettoId. The second is
 * mostly suffixed 118 and keyed by missione, programma, titolo, macroaggregato, tipologia and
 * categoria. No method declares a checked exception.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.uno.XInterface;

public interface XBilancio extends XInterface
{
    /**
     * Each MethodTypeInfo pairs a method name with its slot index and flags 0, which the Java UNO
     * runtime reads to describe the interface. Indices run 0 to 24 in declaration order, so any
     * method added or moved needs a matching entry here.
     */
    public com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumBilancio", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumEntrate", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTitoloEntrate", 2, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumCategorie", 3, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumCategoria", 4, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumUscite", 5, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTitoloUscite", 6, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumBilancio118", 7, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumEntrate118", 8, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTitoloEntrate118", 9, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTipologie118", 10, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTipologia118", 11, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumUscite118", 12, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumMissioniUscite118", 13, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumProgrammiUscite118", 14, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumProgrammaUscite118", 15, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumMissProgTitUscite118", 16, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTitoliUscite118", 17, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFPVCorrente", 18, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFPVCapitale", 19, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFPVUscitaCapitale", 20, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFPVUscitaCorrente", 21, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTitoloUscite118", 22, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumTitoloMacroaggregato118", 23, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSumFPV", 24, 0)
    };
    
    /**
     * General form of the first scheme: eu plus seven codes, with mask as a separate int. The
     * narrower methods below each take a subset of these codes.
     */
    XVoceBilancio   getSumBilancio( String eu, int titolo, int categoria, int funzione, int servizio, int intervento, int programmaId, int progettoId, int mask);
    XVoceBilancio   getSumEntrate();
    XVoceBilancio   getSumTitoloEntrate( int titolo);
    /**
     * This method, getSumTipologie118, getSumProgrammiUscite118 and getSumTitoliUscite118 each
     * take one parent code plus an int[] of child codes, which crosses UNO as a sequence.
     */
    XVoceBilancio   getSumCategorie( int titolo, int [] categorie);
    XVoceBilancio   getSumCategoria( int titolo, int categoria);
    XVoceBilancio   getSumUscite();
    XVoceBilancio   getSumTitoloUscite( int titolo);
    XVoceBilancio   getSumBilancio118( String eu, int missione118, int programma118, int titolo118, int macroaggregato118, int tipologia118, int categoria118, int mask);
    XVoceBilancio   getSumEntrate118();
    XVoceBilancio   getSumTitoloEntrate118( int titolo);
    XVoceBilancio   getSumTipologie118( int titolo, int [] tipologie);
    XVoceBilancio   getSumTipologia118( int titolo, int tipologia);
    XVoceBilancio   getSumUscite118();
    XVoceBilancio   getSumMissioniUscite118( int missione);
    XVoceBilancio   getSumProgrammiUscite118( int missione, int [] programmi);
    XVoceBilancio   getSumProgrammaUscite118( int missione, int programma);
    XVoceBilancio   getSumMissProgTitUscite118( int missione, int programma, int titolo);
    XVoceBilancio   getSumTitoliUscite118( int missione, int programma, int [] titoli);
    XVoceBilancio   getFPVCorrente();
    XVoceBilancio   getFPVCapitale();
    XVoceBilancio   getFPVUscitaCapitale(int missione, int programma, int macroaggregato);
    XVoceBilancio   getFPVUscitaCorrente(int missione, int programma, int macroaggregato);
    /**
     * Differs from getSumTitoliUscite118 by one letter. This one takes a single titolo and holds
     * index 22, while the array variant holds index 17.
     */
    XVoceBilancio   getSumTitoloUscite118(int titolo);
    XVoceBilancio   getSumTitoloMacroaggregato118( int titolo, int macroaggregato);
    /**
     * Shaped like getSumBilancio118, but with isFPV and isCopFondo where tipologia, categoria and
     * mask were. Note that macroaggregato118 comes before titolo118 here, the reverse of
     * getSumBilancio118.
     */
    XVoceBilancio   getSumFPV( String eu, int missione118, int programma118, int macroaggregato118, int titolo118, int isFPV, int isCopFondo);
}
