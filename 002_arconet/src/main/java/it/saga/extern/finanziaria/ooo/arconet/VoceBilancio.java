/*
 * Holds one budget line: identifiers (eu, year, program and project ids), an older and a newer set
 * of classification codes, a bit set of yes/no properties and ten monetary amounts. The add and
 * subtract methods combine another line's amounts into this one and leave codes and flags alone,
 * so one instance can serve as a running total. Each yes/no property is one bit of a single int,
 * read and changed through its own is/set pair, while matchFlag tests several bits at once. The
 * two FPV booleans are kept outside that bit set.
 */
package it.saga.extern.finanziaria.ooo.arconet;

public class VoceBilancio {
	
	// costanti per i flag
	public static final int ONERI_URBANIZZAZIONE = 1;
	public static final int FUNZIONI_DELEGATE = 2;
	public static final int UTILIZZO_CONTRIBUTI = 4;
	public static final int AVANZO = 8;
	public static final int DISAVANZO = 16;
	public static final int RIMBORSO_MUTUI = 32;
	public static final int ADDIZIONALE_IRPEF = 64;
	public static final int AMMORTAMENTO_BENI = 128;
	public static final int RISCOSSIONE_CREDITI = 256;
	public static final int PARTECIPAZIONI = 512;
	public static final int RILEVANTE_IVA = 1024;
	public static final int ANTICIPAZIONI = 2048;
	public static final int ENTRATE_UNA_TANTUM = 4096;
	
	
	private String eu = null;
	private int anno = 0;
	private int idProgramma = 0;
	private int idProgetto = 0;
	
	// riferimenti di classificazione
	private int titolo = 0;
	private int funzione = 0;
	private int servizio = 0;
	private int intervento = 0;
	private int categoria = 0;
	private int risorsa = 0;
	
	// riferimenti di classificazione nuovi 118
	private int missione118 = 0;
	private int programma118 = 0;
	private int titolo118 = 0;
	private int macroaggregato118 = 0;
	private int tipologia118 = 0;
	private int categoria118 = 0;
	/**
	 * Kept as plain booleans outside flags, so neither the flag constants nor matchFlag see them;
	 * toString prints both.
	 */
	private boolean isFPV = false;
	private boolean isCopFPV = false;
	
	/**
	 * Bit set built from the constants above, each a distinct power of two, so any combination
	 * fits in one int. Example: a line marked both AVANZO (8) and RIMBORSO_MUTUI (32) holds 40.
	 */
	private int flags = 0;

	// valori monetari
	private double consolidato = 0;
	private double sviluppo = 0; 
	private double compImpegnato = 0; 
	private double resImpegnato = 0; 
	private double assestato = 0; 
	private double compSpeso = 0; 
	private double resSpeso = 0; 
	private double resIniziale = 0;
	private double prevCassa = 0;
	private double cassa = 0;
	
	/**
	 * Adds each of the ten monetary amounts of voce to the same amount here. Identifiers,
	 * classification codes, flags and the FPV booleans are not touched, so the receiver keeps its
	 * own classification while it collects totals. voce must be non-null, since its getters are
	 * called directly. Example: assestato 100 plus a voce with assestato 30 gives 130.
	 */
	public void add(VoceBilancio voce)
	{
		consolidato += voce.getConsolidato();
		sviluppo += voce.getSviluppo();
		compImpegnato += voce.getCompImpegnato();
		resImpegnato += voce.getResImpegnato();
		assestato += voce.getAssestato();
		// resSpeso comes before compSpeso here, unlike the field order; each amount is
		// independent, so the order has no effect.
		resSpeso += voce.getResSpeso();
		compSpeso += voce.getCompSpeso();
		resIniziale += voce.getResIniziale();
		prevCassa += voce.getPrevCassa();
		cassa += voce.getCassa();
	}

	/**
	 * Mirror of add over the same ten amounts. Adding and then subtracting the same voce restores
	 * the amounts, up to double rounding.
	 */
	public void subtract(VoceBilancio voce)
	{
		consolidato -= voce.getConsolidato();
		sviluppo -= voce.getSviluppo();
		compImpegnato  -= voce.getCompImpegnato();
		resImpegnato  -= voce.getResImpegnato();
		assestato -= voce.getAssestato();
		resSpeso -= voce.getResSpeso();
		compSpeso -= voce.getCompSpeso();
		resIniziale -= voce.getResIniziale();
		prevCassa -= voce.getPrevCassa();
		cassa -= voce.getCassa();
	}
	
	public String getEu() {
		return eu;
	}

	public void setEu(String eu) {
		this.eu = eu;
	}

	public int getIdProgramma() {
		return idProgramma;
	}

	public void setIdProgramma(int idProgramma) {
		this.idProgramma = idProgramma;
	}

	public int getIdProgetto() {
		return idProgetto;
	}

	public void setIdProgetto(int idProgetto) {
		this.idProgetto = idProgetto;
	}
	
	public int getTitolo() {
		return titolo;
	}

	public void setTitolo(int titolo) {
		this.titolo = titolo;
	}

	public int getFunzione() {
		return funzione;
	}

	public void setFunzione(int funzione) {
		this.funzione = funzione;
	}

	public int getServizio() {
		return servizio;
	}

	public void setServizio(int servizio) {
		this.servizio = servizio;
	}

	public int getIntervento() {
		return intervento;
	}

	public void setIntervento(int intervento) {
		this.intervento = intervento;
	}

	public int getCategoria() {
		return categoria;
	}

	public void setCategoria(int categoria) {
		this.categoria = categoria;
	}

	public int getRisorsa() {
		return risorsa;
	}

	public void setRisorsa(int risorsa) {
		this.risorsa = risorsa;
	}
	
	public int getMissione118() {
		return missione118;
	}

	public void setMissione118(int missione118) {
		this.missione118 = missione118;
	}

	public int getProgramma118() {
		return programma118;
	}

	public void setProgramma118(int programma118) {
		this.programma118 = programma118;
	}

	public int getTitolo118() {
		return titolo118;
	}

	public void setTitolo118(int titolo118) {
		this.titolo118 = titolo118;
	}

	public int getMacroaggregato118() {
		return macroaggregato118;
	}

	public void setMacroaggregato118(int macroaggregato118) {
		this.macroaggregato118 = macroaggregato118;
	}

	public int getTipologia118() {
		return tipologia118;
	}

	public void setTipologia118(int tipologia118) {
		this.tipologia118 = tipologia118;
	}

	public int getCategoria118() {
		return categoria118;
	}

	public void setCategoria118(int categoria118) {
		this.categoria118 = categoria118;
	}

	/**
	 * True only when the AVANZO bit is set; other bits in flags do not change the result.
	 */
	public boolean isAvanzoAmm() {
		return ((flags & AVANZO) == AVANZO);
	}
	/**
	 * Setting uses OR and clearing uses AND with the complement, so only this bit changes.
	 * Example: flags 40, setAvanzoAmm(false) gives 40 & ~8 = 32, and RIMBORSO_MUTUI stays set.
	 */
	public void setAvanzoAmm(boolean flag) {
		if (flag)
			flags |= AVANZO;
		else
			flags &= ~AVANZO;
	}
	
	public boolean isDisavanzoAmm() {
		return ((flags & DISAVANZO) == DISAVANZO);
	}
	public void setDisavanzoAmm(boolean flag) {
		if (flag)
			flags |= DISAVANZO;
		else
			flags &= ~DISAVANZO;
	}
	
	public boolean isOneriUrbanizzazione() {
		return ((flags & ONERI_URBANIZZAZIONE) == ONERI_URBANIZZAZIONE);
	}
	public void setOneriUrbanizzazione(boolean flag) {
		if (flag)
			flags |= ONERI_URBANIZZAZIONE;
		else
			flags &= ~ONERI_URBANIZZAZIONE;
	}
	
	public boolean isAddizionaleIrpef() {
		return ((flags & ADDIZIONALE_IRPEF) == ADDIZIONALE_IRPEF);
	}
	public void setAddizionaleIrpef(boolean flag) {
		if (flag)
			flags |= ADDIZIONALE_IRPEF;
		else
			flags &= ~ADDIZIONALE_IRPEF;
	}
	
	public boolean isAmmortamento() {
		return ((flags & AMMORTAMENTO_BENI) == AMMORTAMENTO_BENI);
	}
	public void setAmmortamento(boolean flag) {
		if (flag)
			flags |= AMMORTAMENTO_BENI;
		else
			flags &= ~AMMORTAMENTO_BENI;
	}
	
	public boolean isRiscossioneCrediti() {
		return ((flags & RISCOSSIONE_CREDITI) == RISCOSSIONE_CREDITI);
	}
	public void setRiscossioneCrediti(boolean flag) {
		if (flag)
			flags |= RISCOSSIONE_CREDITI;
		else
			flags &= ~RISCOSSIONE_CREDITI;
	}
	
	public boolean isPartecipazioni() {
		return ((flags & PARTECIPAZIONI) == PARTECIPAZIONI);
	}
	public void setPartecipazioni(boolean flag) {
		if (flag)
			flags |= PARTECIPAZIONI;
		else
			flags &= ~PARTECIPAZIONI;
	}
	
	public boolean isRilevanteIva() {
		return ((flags & RILEVANTE_IVA) == RILEVANTE_IVA);
	}
	public void setRilevanteIva(boolean flag) {
		if (flag)
			flags |= RILEVANTE_IVA;
		else
			flags &= ~RILEVANTE_IVA;
	}
	
	public boolean isAnticipazioni() {
		return ((flags & ANTICIPAZIONI) == ANTICIPAZIONI);
	}
	public void setAnticipazioni(boolean flag) {
		if (flag)
			flags |= ANTICIPAZIONI;
		else
			flags &= ~ANTICIPAZIONI;
	}
	public boolean isRimborsoMutui() {
		return ((flags & RIMBORSO_MUTUI) == RIMBORSO_MUTUI);
	}
	
	/**
	 * Same set and clear pattern as the other flag setters, on bit 32.
	 */
	public void setRimborsoMutui(boolean flag) {
		if (flag)
			flags |= RIMBORSO_MUTUI;
		else
			flags &= ~RIMBORSO_MUTUI;
	}
	
	public boolean isEntrateUnaTantum() {
		return ((flags & ENTRATE_UNA_TANTUM) == ENTRATE_UNA_TANTUM);
	}
	
	public void setEntrateUnaTantum(boolean flag) {
		if (flag)
			flags |= ENTRATE_UNA_TANTUM;
		else
			flags &= ~ENTRATE_UNA_TANTUM;
	}
	
	public boolean isFunDelegate() {
		return ((flags & FUNZIONI_DELEGATE) == FUNZIONI_DELEGATE);
	}
	public void setFunDelegate(boolean flag) {
		if (flag)
			flags |= FUNZIONI_DELEGATE;
		else
			flags &= ~FUNZIONI_DELEGATE;
	}
	
	public boolean isUtContributi() {
		return ((flags & UTILIZZO_CONTRIBUTI) == UTILIZZO_CONTRIBUTI);
	}
	public void setUtContributi(boolean flag) {
		if (flag)
			flags |= UTILIZZO_CONTRIBUTI;
		else
			flags &= ~UTILIZZO_CONTRIBUTI;
	}	
	
	/**
	 * The parameter shadows the field, hence this.flags. Returns true when at least one bit of the
	 * mask is set here, not only when all are. Example: stored 40 and mask AVANZO|DISAVANZO = 24
	 * give 40 & 24 = 8, so true; a mask of 0 gives false.
	 */
	public boolean matchFlag(int flags)
	{
		return (this.flags & flags)!= 0;
	}
	
	public int getAnno() {
		return anno;
	}

	public void setAnno(int anno) {
		this.anno = anno;
	}

	public double getConsolidato() {
		return consolidato;
	}

	/**
	 * Setters store the value as given, with no rounding or range check, so negative amounts are
	 * kept; subtract can also produce them.
	 */
	public void setConsolidato(double consolidato) {
		this.consolidato = consolidato;
	}

	public double getSviluppo() {
		return sviluppo;
	}

	public void setSviluppo(double sviluppo) {
		this.sviluppo = sviluppo;
	}

	public double getCompImpegnato() {
		return compImpegnato;
	}

	public void setCompImpegnato(double compImpegnato) {
		this.compImpegnato = compImpegnato;
	}

	public double getResImpegnato() {
		return resImpegnato;
	}

	public void setResImpegnato(double resImpegnato) {
		this.resImpegnato = resImpegnato;
	}

	public double getAssestato() {
		return assestato;
	}

	public void setAssestato(double assestato) {
		this.assestato = assestato;
	}

	public double getCompSpeso() {
		return compSpeso;
	}

	public void setCompSpeso(double compSpeso) {
		this.compSpeso = compSpeso;
	}

	public double getResIniziale() {
		return resIniziale;
	}

	public void setResIniziale(double resIniziale) {
		this.resIniziale = resIniziale;
	}
	
	public double getResSpeso() {
		return resSpeso;
	}

	public void setResSpeso(double resSpeso) {
		this.resSpeso = resSpeso;
	}

	public double getPrevCassa() {
		return prevCassa;
	}

	public void setPrevCassa(double prevCassa) {
		this.prevCassa = prevCassa;
	}

	public double getCassa() {
		return cassa;
	}

	public void setCassa(double cassa) {
		this.cassa = cassa;
	}
	
	public boolean isFPV() {
		return isFPV;
	}

	public void setFPV(boolean isFPV) {
		this.isFPV = isFPV;
	}

	public boolean isCopFPV() {
		return isCopFPV;
	}

	public void setCopFPV(boolean isCopFPV) {
		this.isCopFPV = isCopFPV;
	}

	@Override
	public String toString()
	{
		// Prints eu, the 118 codes, the two FPV booleans and assestato only. The older codes,
		// year, ids, flags and the other amounts are left out.
		return "eu : " + eu + " / titolo : " + titolo118 + " / macroaggregato : " + macroaggregato118 + " / programma : " + programma118 + " / missione : " + missione118 + 
		" / categoria : " + categoria118 + " / tipologia : " + tipologia118 + " / FPV : " + isFPV + " / coperto da FPV : " + isCopFPV + " / assestato : " + assestato;
	}
}
