/*
 * Sums the balance entries it holds into one VoceBilancio, picked by side ("E" or "U"),
 * classification codes and flags. getSumBilancio and getSumBilancio118 each scan every entry once
 * and add the matching ones into a fresh VoceBilancio. The getSumEntrate and getSumUscite
 * overloads only fill in wildcard values, and the array overloads add one filtered total per
 * element. getSumFPV is a separate scan that selects the fund entries that the two general scans
 * leave out on the E side. No method changes the stored entries.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class Bilancio
{
/**
 * Shared by every query; each scan reads voci.length, so the constructor must receive a non-null
 * array.
 */
private VoceBilancio[] voci = null;

protected Bilancio(VoceBilancio[] voci)
{
this.voci=voci;
}

/**
 * A filter is off when its argument is negative, or below 1 for titolo, so 0 is a real code for
 * categoria through idProgetto but a wildcard for titolo. Administration surplus and deficit
 * entries are never counted, and flags 0 skips matchFlag. Example: eu "U", titolo 2 and all the
 * rest -1 sums every U entry of titolo 2.
 */
public VoceBilancio getSumBilancio(String eu, int titolo, int categoria, int funzione, int servizio, int intervento, int idProgramma, int idProgetto,int flags)
{
VoceBilancio result = new VoceBilancio();
// The FPV skip uses case-sensitive equals, so it drops only entries whose side is exactly "E",
// while the side match itself ignores case.
for(int i = 0; i < voci.length; i++)
   if( !voci[i].isDisavanzoAmm() && !voci[i].isAvanzoAmm() && 
      voci[i].getEu().equalsIgnoreCase(eu) && 
      (titolo < 1 || voci[i].getTitolo() == titolo) &&
      (categoria < 0 || voci[i].getCategoria() == categoria) &&
      (funzione < 0 || voci[i].getFunzione() == funzione) &&
      (servizio < 0 || voci[i].getServizio() == servizio) &&
      (intervento < 0 || voci[i].getIntervento() == intervento) &&
      (idProgramma < 0 || voci[i].getIdProgramma() == idProgramma) &&
      (idProgetto < 0 || voci[i].getIdProgetto() == idProgetto) &&
      (flags == 0 || voci[i].matchFlag(flags)) && 
      ( !voci[i].isFPV() || !voci[i].getEu().equals("E") ) ) //skip E-FPV
   result.add(voci[i]);
return result;
}


public VoceBilancio getSumEntrate()
{
// Titolo 0 is below 1, so this totals every E entry outside the excluded kinds.
return getSumEntrate(0, -1, -1, -1);
}

public VoceBilancio getSumEntrate(int titolo)
{
return getSumEntrate(titolo, -1, -1, -1);
}

/**
 * Adds one getSumEntrate total for each listed category. A category listed twice is counted twice,
 * and an empty array gives an empty VoceBilancio.
 */
public VoceBilancio getSumEntrate(int titolo, int[] categorie)
{
VoceBilancio result = new VoceBilancio();
int indice=0;
for(indice=0; indice < categorie.length; indice++)
   result.add(getSumEntrate(titolo, categorie[indice],-1, -1));
return result;
}


public VoceBilancio getSumEntrate(int titolo, int categoria, int idProgramma,int idProgetto)
{
return getSumBilancio("E", titolo, categoria, -1, -1, -1, idProgramma,idProgetto, 0);
}

public VoceBilancio getSumUscite()
{
// Titolo 0 and -1 for the rest leave only the side filter and the fixed exclusions.
return getSumUscite(0, -1, -1, -1,-1,-1);
}

public VoceBilancio getSumUscite(int titolo)
{
return getSumUscite(titolo, -1, -1, -1, -1,-1);
}

public VoceBilancio getSumUscite(int titolo, int funzione, int servizio, int intervento,  int idProgramma,int idProgetto)
{
return getSumBilancio("U", titolo, -1, funzione, servizio, intervento, idProgramma,idProgetto, 0);
}


/**
 * Here every classification filter is off below 1, so 0 and -1 are both wildcards. It keeps the
 * same surplus, deficit and E-FPV exclusions as getSumBilancio.
 */
public VoceBilancio getSumBilancio118(String eu, int missione118, int programma118, int titolo118, int macroaggregato118, int tipologia118, int categoria118,int flags)
{
VoceBilancio result = new VoceBilancio();
for(int i = 0; i < voci.length; i++)
   if( !voci[i].isDisavanzoAmm() && !voci[i].isAvanzoAmm() &&
      voci[i].getEu().equalsIgnoreCase(eu) && 
      (missione118 < 1 || voci[i].getMissione118() == missione118) &&
      (programma118 < 1 || voci[i].getProgramma118() == programma118) &&
      (titolo118 < 1 || voci[i].getTitolo118() == titolo118) &&
      (macroaggregato118 < 1 || voci[i].getMacroaggregato118() == macroaggregato118) &&
      (tipologia118 < 1 || voci[i].getTipologia118() == tipologia118) &&
      (categoria118 < 1 || voci[i].getCategoria118() == categoria118) &&
      (flags == 0 || voci[i].matchFlag(flags)) &&
      ( !voci[i].isFPV() || !voci[i].getEu().equals("E") ) ) //skip E-FPV
   result.add(voci[i]);
return result;
}


public VoceBilancio getSumEntrate118(int titolo118, int tipologia118,int categoria118)
{
return getSumBilancio118("E", -1, -1, titolo118, -1, tipologia118,categoria118, 0);
}

public VoceBilancio getSumEntrate118(int titolo118, int tipologia118)
{
// Categoria 0 is below 1, so no category filter applies.
return getSumEntrate118(titolo118,tipologia118,0);
}

public VoceBilancio getSumEntrate118()
{
return getSumEntrate118(-1,-1,-1);
}

public VoceBilancio getSumEntrate118(int titolo118)
{
return getSumEntrate118(titolo118,-1,-1);
}

/**
 * Adds one total for each tipologia, with no category filter. Duplicates count twice and an empty
 * array yields an empty sum.
 */
public VoceBilancio getSumEntrate118(int titolo118,int[] tipologia118)
{
VoceBilancio result = new VoceBilancio();
int indice=0;
for(indice=0; indice < tipologia118.length; indice++)
   result.add(getSumEntrate118(titolo118, tipologia118[indice]));
return result;
}


/**
 * Tipologia and categoria are passed as -1, so only the spending classifications filter the U
 * entries.
 */
public VoceBilancio getSumUscite118(int missione118, int programma118, int titolo118, int macroaggregato118, int flags)
{
return getSumBilancio118("U", missione118, programma118, titolo118, macroaggregato118, -1, -1, 0);
}

public VoceBilancio getSumUscite118(int missione118, int programma118, int titolo118)
{
return getSumUscite118(missione118,programma118,titolo118,-1,0);
}

public VoceBilancio getSumUscite118()
{
return getSumUscite118(-1,-1,-1,-1,-1);
}

public VoceBilancio getSumUscite118(int missione118)
{
return getSumUscite118(missione118,-1,-1,-1,-1);
}

public VoceBilancio getSumSpeseTitolo118(int titolo118)
{
return getSumUscite118(-1, -1, titolo118, -1, -1);  
}

public VoceBilancio getSumSpeseMacroaggregato118(int macroaggregato118)
{
return getSumUscite118(-1, -1, -1, macroaggregato118, -1);
}

public VoceBilancio getSumTitoloMacroaggregato118(int titolo118, int macroaggregato118)
{
return getSumUscite118(-1, -1, titolo118, macroaggregato118, -1);
}

/**
 * Adds one total for each listed programma under the given missione, with titolo and
 * macroaggregato open.
 */
public VoceBilancio getSumUscite118(int missione118, int[] programma118)
{
VoceBilancio result = new VoceBilancio();
int indice=0;
for(indice=0; indice < programma118.length; indice++)
   result.add(getSumUscite118(missione118,programma118[indice], -1, -1, -1));
return result;
}


/**
 * Adds one total for each listed titolo within the given missione and programma.
 */
public VoceBilancio getSumUscite118(int missione118,int programma118, int[] titolo118)
{
VoceBilancio result = new VoceBilancio();
int indice=0;
for(indice=0; indice < titolo118.length; indice++)
   result.add(getSumUscite118(missione118, programma118,titolo118[indice], -1, -1));
return result;
}


/**
 * isFPV -1 becomes 0. With 0 only non-FPV entries pass, and with any other value only FPV entries
 * pass. isCopFPV -1 accepts both, 1 needs isCopFPV() true, and any other value needs it false.
 * Titolo and macroaggregato are wildcards only at exactly -1, and missione and programma below 1.
 * This scan does not drop surplus, deficit or E-FPV entries. Example: getFPVCapitale passes "E",
 * titolo 2, isFPV 1 and isCopFPV -1, which gives every E FPV entry of titolo 2.
 */
public VoceBilancio getSumFPV(String eu,int missione118, int programma118, int macroaggregato118, int titolo118, int isFPV, int isCopFPV)
{
if(isFPV == -1) isFPV = 0;  // di default not FPV
VoceBilancio result = new VoceBilancio();
for(int i = 0; i < voci.length; i++)
   if( voci[i].getEu().equalsIgnoreCase(eu) && 
       ( missione118 < 1 || voci[i].getMissione118() == missione118 ) &&
       ( programma118 < 1 || voci[i].getProgramma118() == programma118 ) &&
       ( titolo118 == -1 || voci[i].getTitolo118() == titolo118 ) &&
       ( macroaggregato118 == -1 || voci[i].getMacroaggregato118() == macroaggregato118) && 
             ( isFPV != 0 || !voci[i].isFPV()) && 
             ( isFPV == 0 || voci[i].isFPV()) &&
             ( isCopFPV ==-1 || voci[i].isCopFPV() == ( isCopFPV == 1 )) )
   result.add(voci[i]);
return result;
}




/**
 * Collects the titolo 1 E-side FPV entries that getSumBilancio keeps out of revenue totals.
 */
public VoceBilancio getFPVCorrente()
{                                            // eu, Missione, Prog, Macro, Titolo118, isFPV, CopFPV
return getSumFPV("E", -1, -1, -1, 1, 1,-1);
}




public VoceBilancio getFPVCapitale()
{                                                    // eu, Missione, Prog, Macro, Titolo118, isFPV, CopFPV
return getSumFPV("E", -1, -1, -1, 2, 1,-1);
}



/**
 * The aggregato argument is matched against the macroaggregato, and -1 for missione, programma or
 * aggregato turns that filter off.
 */
public VoceBilancio getFPVUscitaCapitale(int missione,int programma,int aggregato)
{                                            // eu, Missione, Prog, Macro, Titolo118, isFPV, CopFPV
return getSumFPV("U", missione, programma, aggregato, 2, 1,-1);
}

public VoceBilancio getFPVUscitaCorrente(int missione,int programma,int aggregato)
{                                            // eu, Missione, Prog, Macro, Titolo118, isFPV, CopFPV
return getSumFPV("U", missione, programma, aggregato, 1, 1,-1);
}



}
