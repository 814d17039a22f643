/*
 * STAND-IN (stubs/): the SOAP beans of the stand-in FinWBSGateway server,
 * with the properties that the extensions' clients read.
 */
package stubs.finwbsgateway;

public final class FinWBSBeans {
    private FinWBSBeans() {
    }


    /** The bilancio row of the FinWBSGateway that 001_ooo talks to (service FinWBSGateway001) */
    public static class FinWBSBilancioResult001 {
        private String eu;
        private int titolo;
        private int funzione;
        private int servizio;
        private int intervento;
        private int categoria;
        private int idProgramma;
        private int idProgetto;
        private double consolidato;
        private double sviluppo;
        private double assestato;
        private double compImpegnato;
        private double resImpegnato;
        private double resIniziale;
        private double resSpeso;
        private double compSpeso;

        public String getEu() {
            return eu;
        }

        public void setEu(String eu) {
            this.eu = eu;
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

        public double getConsolidato() {
            return consolidato;
        }

        public void setConsolidato(double consolidato) {
            this.consolidato = consolidato;
        }

        public double getSviluppo() {
            return sviluppo;
        }

        public void setSviluppo(double sviluppo) {
            this.sviluppo = sviluppo;
        }

        public double getAssestato() {
            return assestato;
        }

        public void setAssestato(double assestato) {
            this.assestato = assestato;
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

        public double getCompSpeso() {
            return compSpeso;
        }

        public void setCompSpeso(double compSpeso) {
            this.compSpeso = compSpeso;
        }
    }

    /** The bilancio row with the DPR 118 classification (service FinWBSGateway) */
    public static class FinWBSBilancioResult extends FinWBSBilancioResult001 {
        private int missione118;
        private int programma118;
        private int titolo118;
        private int macroaggregato118;
        private int tipologia118;
        private int categoria118;
        private int isCopFPV;
        private int isFPV;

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

        public int getIsCopFPV() {
            return isCopFPV;
        }

        public void setIsCopFPV(int isCopFPV) {
            this.isCopFPV = isCopFPV;
        }

        public int getIsFPV() {
            return isFPV;
        }

        public void setIsFPV(int isFPV) {
            this.isFPV = isFPV;
        }
    }

    public static class FinWBSOrdinativiResult {
        private String eu;
        private int codOrdinativo;
        private int codVoceEconomica;
        private int titolo;
        private int funzione;
        private int servizio;
        private int intervento;
        private int categoria;
        private double lordo;
        private double ritenute;

        public String getEu() {
            return eu;
        }

        public void setEu(String eu) {
            this.eu = eu;
        }

        public int getCodOrdinativo() {
            return codOrdinativo;
        }

        public void setCodOrdinativo(int codOrdinativo) {
            this.codOrdinativo = codOrdinativo;
        }

        public int getCodVoceEconomica() {
            return codVoceEconomica;
        }

        public void setCodVoceEconomica(int codVoceEconomica) {
            this.codVoceEconomica = codVoceEconomica;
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

        public double getLordo() {
            return lordo;
        }

        public void setLordo(double lordo) {
            this.lordo = lordo;
        }

        public double getRitenute() {
            return ritenute;
        }

        public void setRitenute(double ritenute) {
            this.ritenute = ritenute;
        }
    }

    public static class FinWBSIndicatoreRow {
        private int cod;
        private FinWBSIndicatore[] cols;

        public int getCod() {
            return cod;
        }

        public void setCod(int cod) {
            this.cod = cod;
        }

        public FinWBSIndicatore[] getCols() {
            return cols;
        }

        public void setCols(FinWBSIndicatore[] cols) {
            this.cols = cols;
        }
    }

    public static class FinWBSIndicatore {
        private String des;
        private String num;
        private String den;
        private double valYear1;
        private double valYear2;
        private double valYear3;

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDen() {
            return den;
        }

        public void setDen(String den) {
            this.den = den;
        }

        public double getValYear1() {
            return valYear1;
        }

        public void setValYear1(double valYear1) {
            this.valYear1 = valYear1;
        }

        public double getValYear2() {
            return valYear2;
        }

        public void setValYear2(double valYear2) {
            this.valYear2 = valYear2;
        }

        public double getValYear3() {
            return valYear3;
        }

        public void setValYear3(double valYear3) {
            this.valYear3 = valYear3;
        }
    }

    public static class IdCodDes {
        private int id;
        private int cod;
        private String des;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCod() {
            return cod;
        }

        public void setCod(int cod) {
            this.cod = cod;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }

    public static class FinWBSProgrammiResult extends IdCodDes {
    }

    public static class FinWBSProgettiResult extends IdCodDes {
    }

    public static class FinWBSMissioni118Result extends IdCodDes {
    }

    public static class FinWBSProgrammi118Result extends IdCodDes {
    }

    public static class FinWBSTitoli118Result extends IdCodDes {
    }

    public static class FinWBSMacroaggregati118Result extends IdCodDes {
    }
}
