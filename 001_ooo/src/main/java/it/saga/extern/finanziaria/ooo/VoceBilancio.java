package it.saga.extern.finanziaria.ooo;

/**
 * Rappresenta una voce di bilancio
 *
 */
public class VoceBilancio 
{
	// -------------------------------------------------------------------------------------------------
	// Flags relativi alle caratteristiche della voce
	// Le flags vengono conservate in un intero trattato come bitfields. Per impostare una flag
	// basta fare un OR tra il valore della costante ad essa associata e l'intero della voce. 
	// -------------------------------------------------------------------------------------------------
	public static final int ONERI_URBANIZZAZIONE 		= 0x0001;		// indica che la voce deve essere conteggiata tra gli Oneri di Urbanizzazione
	/**
	 * Each flag must occupy a single distinct bit. Two constants sharing a bit would make their
	 * accessors read and write the same state.
	 */
	public static final int FUNZIONI_DELEGATE			= 0x0002;		// indica che la voce deve essere conteggiata tra le Funzioni Delegate
	public static final int UTILIZZO_CONTRIBUTI			= 0x0004;		// indica che la voce deve essere conteggiata tra gli Utilizzo Contributi
	public static final int AVANZO						= 0x0008;		// indica che la voce è relativa all'avanzo di amministrazione
	public static final int DISAVANZO					= 0x0010;		// indica che la voce è relativa al disavanzo di amministrazione
	public static final int RIMBORSO_MUTUI				= 0x0020;		// indica che la voce è relativa al rimborso mutui
	public static final int ADDIZIONALE_IRPEF			= 0x0040;		// indica che la voce è relativa alla categoria Addizionale Irpef
	public static final int AMMORTAMENTO_BENI			= 0x0080;		// indica che la voce è relativa alla categoria Ammortamento Beni
	public static final int RISCOSSIONE_CREDITI			= 0x0100;		// indica che la voce è relativa alla categoria Riscossione Crediti
	public static final int PARTECIPAZIONI				= 0x0200;		// indica che la voce è relativa alla categoria Partecipazioni
	public static final int RILEVANTE_IVA				= 0x0400;		// indica che la voce è relativa alla categoria Rilevante Iva
	public static final int ANTICIPAZIONI				= 0x0800;		// indica che la voce è relativa alla categoria Anticipazioni
	/**
	 * The next free bit is 0x2000. The int field can hold at most 32 such flags.
	 */
	public static final int ENTRATE_UNA_TANTUM			= 0x1000;		// indica che la voce è relativa alla categoria Entrate Una Tantum

	/**
	 * setEu stores any string without checking that it is "E" or "U".
	 */
	private String eu = null;									// entrata (E) o uscita (U)
	private int anno  = 0;										// anno a cui la voce si riferisce
	private int idProgramma = 0;								// ID del programma relativo alla voce 
	private int idProgetto = 0;									// ID del progetto relativo alla voce
	private int titolo = 0;										//  Codcice del titolo (spesa corrente, rimborso mutui, ecc.)
	private int funzione = 0;									// Programma di appartenenza della spesa
	private int servizio = 0;									// Servizio di appartenenza
	private int intervento = 0;									// Intervento di appartenenza
	private int categoria = 0;									// Categoria di appartenenza
	private int risorsa = 0;									// Risorsa di appartenenza
	/**
	 * Flags combine by OR. For example, AVANZO | RIMBORSO_MUTUI = 0x0008 | 0x0020 = 0x0028.
	 */
	private int flags = 0;										// caratteristiche della voce
	/**
	 * Amounts are double, so repeated add and subtract can leave small binary rounding residues.
	 */
	private double consolidato = 0.0;							// importo del consolidato
	private double sviluppo = 0.0;								// importo dello sviluppo
	private double compImpegnato = 0.0;							// importo dell'impegnato di competenza
	private double resImpegnato = 0.0;							// importo dell'impegnato di residuo
	private double assestato = 0.0;								// importo dell'assestato
	private double compSpeso = 0.0;								// importo dello speso di competenza
	private double resSpeso = 0.0;								// importo dello speso di residuo
	private double resIniziale = 0.0;							// importo dei residui iniziali
	
	/**
	 * Somma alla voce di bilancio un'altra
	 * @param that	Voce di bilancio da sommare a quella corrente
	 */
	public void add(VoceBilancio that)
	{
		// Only the eight amounts are summed. Year, codes, ids, eu and flags stay those of this
		// voce, and nothing checks that the other voce matches them. A null argument throws
		// NullPointerException.
		consolidato += that.getConsolidato();
		sviluppo += that.getSviluppo();
		compImpegnato += that.getCompImpegnato();
		resImpegnato += that.getResImpegnato();
		assestato += that.getAssestato();
		resSpeso += that.getResSpeso();
		compSpeso += that.getCompSpeso();
		resIniziale += that.getResIniziale();
	}
	
	/**
	 * Sottrae alla voce di bilancio un'altra
	 * @param that	Voce di bilancio da sottrarre dalla corrente
	 */
	public void subtract(VoceBilancio that)
	{
		// This mirrors add field by field, so results may go negative. Adding and then subtracting
		// the same voce restores the amounts, up to floating-point rounding.
		consolidato -= that.getConsolidato();
		sviluppo -= that.getSviluppo();
		compImpegnato -= that.getCompImpegnato();
		resImpegnato -= that.getResImpegnato();
		assestato -= that.getAssestato();
		resSpeso -= that.getResSpeso();
		compSpeso -= that.getCompSpeso();
		resIniziale -= that.getResIniziale();
	}
	
	public String getEu() { return eu; }
	public void setEu(String eu) { this.eu = eu; }

	public int getIdProgramma() { return idProgramma; }
	public void setIdProgramma(int idProgramma) { this.idProgramma = idProgramma; }
	
	public int getIdProgetto() { return idProgetto; }
	public void setIdProgetto(int idProgetto) { this.idProgetto = idProgetto; }
	
	public int getTitolo() { return titolo; }
	public void setTitolo(int titolo) { this.titolo = titolo; }
	
	public int getFunzione() { return funzione; }
	public void setFunzione(int funzione) { this.funzione = funzione; }

	public int getServizio() { return servizio;	}	
	public void setServizio(int servizio) { this.servizio = servizio; }

	public int getIntervento() { return intervento;	} 
	public void setIntervento(int intervento) { this.intervento = intervento; }
	
	public int getCategoria() { return categoria; }	
	public void setCategoria(int categoria) { this.categoria = categoria; }

	public int getRisorsa() { return risorsa; }	
	public void setRisorsa(int risorsa) { this.risorsa = risorsa; }

	// Accessori per le flag
	public boolean isAvanzoAmm() 						{ if((flags & AVANZO) == AVANZO) return true; else return false; }
	/**
	 * Clearing uses AND with the complement, so only this bit changes. For example, flags 0x0018
	 * with setAvanzoAmm(false) becomes 0x0010.
	 */
	public void setAvanzoAmm(boolean avanzo) 			{ if(avanzo) flags |= AVANZO; else flags &= ~AVANZO; }
	public boolean isDisavanzoAmm() 					{ if((flags & DISAVANZO) == DISAVANZO) return true; else return false;}
	public void setDisavanzoAmm(boolean disavanzo) 		{ if(disavanzo) flags |= DISAVANZO; else flags &= ~DISAVANZO; }
	public boolean isOneriUrbanizzazione()				{ if((flags & ONERI_URBANIZZAZIONE) == ONERI_URBANIZZAZIONE) return true; else return false;}
	public void setOneriUrbanizzazione(boolean oneri) 	{ if(oneri) flags |= ONERI_URBANIZZAZIONE; else flags &= ~ONERI_URBANIZZAZIONE; }	
	public boolean isAddizionaleIrpef() 				{ if((flags & ADDIZIONALE_IRPEF) == ADDIZIONALE_IRPEF) return true; else return false;}
	public void setAddizionaleIrpef(boolean ai) 		{ if(ai) flags |= ADDIZIONALE_IRPEF; else flags &= ~ADDIZIONALE_IRPEF; }	
	public boolean isAmmortamento() 					{ if((flags & AMMORTAMENTO_BENI) == AMMORTAMENTO_BENI) return true; else return false;}
	public void setAmmortamento(boolean amm) 			{ if(amm) flags |= AMMORTAMENTO_BENI; else flags &= ~AMMORTAMENTO_BENI; }
	public boolean isRiscossioneCrediti() 				{ if((flags & RISCOSSIONE_CREDITI) == RISCOSSIONE_CREDITI) return true; else return false;}
	public void setRiscossioneCrediti(boolean rc) 		{ if(rc) flags |= RISCOSSIONE_CREDITI; else flags &= ~RISCOSSIONE_CREDITI; }
	public boolean isPartecipazioni() 					{ if((flags & PARTECIPAZIONI) == PARTECIPAZIONI) return true; else return false;}
	public void setPartecipazioni(boolean part) 		{ if(part) flags |= PARTECIPAZIONI; else flags &= ~PARTECIPAZIONI; }
	public boolean isRilevanteIva() 					{ if((flags & RILEVANTE_IVA) == RILEVANTE_IVA) return true; else return false;}
	public void setRilevanteIva(boolean iva) 			{ if(iva) flags |= RILEVANTE_IVA; else flags &= ~RILEVANTE_IVA; }
	public boolean isAnticipazioni() 					{ if((flags & ANTICIPAZIONI) == ANTICIPAZIONI) return true; else return false;}
	public void setAnticipazioni(boolean ant) 			{ if(ant) flags |= ANTICIPAZIONI; else flags &= ~ANTICIPAZIONI; }
	public boolean isRimborsoMutui() 					{ if((flags & RIMBORSO_MUTUI) == RIMBORSO_MUTUI) return true; else return false;}
	public void setRimborsoMutui(boolean mutui) 		{ if(mutui) flags |= RIMBORSO_MUTUI; else flags &= ~RIMBORSO_MUTUI; }
	public boolean isEntrateUnaTantum() 				{ if((flags & ENTRATE_UNA_TANTUM) == ENTRATE_UNA_TANTUM) return true; else return false;}
	public void setEntrateUnaTantum(boolean ut) 		{ if(ut) flags |= ENTRATE_UNA_TANTUM; else flags &= ~ENTRATE_UNA_TANTUM; }
	public boolean isFunDelegate() 						{ if((flags & FUNZIONI_DELEGATE) == FUNZIONI_DELEGATE) return true; else return false;}
	public void setFunDelegate(boolean fd) 				{ if(fd) flags |= FUNZIONI_DELEGATE; else flags &= ~FUNZIONI_DELEGATE; }
	public boolean isUtContributi() 					{ if((flags & UTILIZZO_CONTRIBUTI) == UTILIZZO_CONTRIBUTI) return true; else return false;}
	public void setUtContributi(boolean uc) 			{ if(uc) flags |= UTILIZZO_CONTRIBUTI; else flags &= ~UTILIZZO_CONTRIBUTI; }
	/**
	 * This is true when any bit of the mask is set, unlike the isX accessors, which test one bit.
	 * So matchFlag(AVANZO | DISAVANZO) is true when only DISAVANZO is set, and matchFlag(0) is
	 * always false.
	 */
	public boolean matchFlag(int flag)					{ if((flags & flag) != 0) return true; else return false; }

	public int getAnno() { return anno; }
	public void setAnno(int anno) { this.anno = anno; }

	public double getConsolidato() { return consolidato; }
	public void setConsolidato(double consolidato) { this.consolidato = consolidato; }
	
	public double getSviluppo() { return sviluppo; }
	public void setSviluppo(double sviluppo) { this.sviluppo = sviluppo; }
	
	public double getCompImpegnato() { return compImpegnato; }
	public void setCompImpegnato(double compImpegnato) { this.compImpegnato = compImpegnato; }
	
	public double getResImpegnato() { return resImpegnato; }
	public void setResImpegnato(double resImpegnato) { this.resImpegnato = resImpegnato; }
	
	public double getAssestato() { return assestato; }
	public void setAssestato(double assestato) { this.assestato = assestato; }
	
	public double getCompSpeso() { return compSpeso; }
	public void setCompSpeso(double compSpeso) { this.compSpeso = compSpeso; }

	public double getResIniziale() { return resIniziale; }
	public void setResIniziale(double resIniziale) { this.resIniziale = resIniziale; }

	public double getResSpeso() { return resSpeso; }
	public void setResSpeso(double resSpeso) { this.resSpeso = resSpeso; }

	
}
