package it.saga.extern.finanziaria.ooo;

import java.util.ArrayList;
import java.util.List;

/**
 * Riga di una tabella di indicatori: un codice e le colonne (un indicatore
 * per colonna, null dove l'indicatore e' assente).
 */
public class IndicatoreRow {
    private int cod;
    private List<Indicatore> indicatori = new ArrayList<Indicatore>();

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public void addIndicatore(Indicatore indicatore) {
        indicatori.add(indicatore);
    }

    public int getColsCount() {
        return indicatori.size();
    }

    public Indicatore getIndicatore(int indice) {
        return indicatori.get(indice);
    }
}
