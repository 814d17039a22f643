package it.saga.extern.finanziaria.ooo.arconet.uno;

import com.sun.star.uno.XInterface;

///////////////////////////////////////////////////////////////////////
// Interfaccia Ordinativo - singolo impegno/ordinativo del bilancio
///////////////////////////////////////////////////////////////////////

public interface XOrdinativo extends XInterface // 9
{
    public com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getEu", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getAnno", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getNumero", 2, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSub", 3, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getSiope", 4, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVoceEconomica", 5, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getImporto", 6, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getRitenute", 7, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getVoceBilancio", 8, 0)
    };

    String getEu();  // entrata/uscita
    int getAnno();   // anno di riferimento impegno
    int getNumero(); // numero del documento
    int getSub();    // sub
    int getSiope();  // siope
    int getVoceEconomica(); // codice Economica
    double getImporto();    // importo del documento
    double getRitenute();   // ritenute insite nel documento (totale)
    XVoceBilancio getVoceBilancio();  // ref alla voce dati bilancio
}
