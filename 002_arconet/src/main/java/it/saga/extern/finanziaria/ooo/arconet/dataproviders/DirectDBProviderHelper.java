/*
 * Loads budget rows and classification code lists from database views whose names, and any extra
 * filter fragments, are set per View before querying. A caller first sets the JDBC connection and
 * the view name for each View it will read, and may add criteria. Each query method then checks
 * that setup, builds its SQL by concatenation, logs it, maps each row into a domain object, and
 * wraps any SQLException in a DataQueryException. getVociBilancioDPR118 also calls getAvanzoData
 * twice, so it needs both the IMPORTI and AVANZO views set. All state lives in one connection
 * field and two plain HashMaps.
 */
package it.saga.extern.finanziaria.ooo.arconet.dataproviders;

import it.saga.extern.finanziaria.ooo.arconet.Categoria118;
import it.saga.extern.finanziaria.ooo.arconet.DataQueryException;
import it.saga.extern.finanziaria.ooo.arconet.Logger;
import it.saga.extern.finanziaria.ooo.arconet.Macroaggregato118;
import it.saga.extern.finanziaria.ooo.arconet.Missione118;
import it.saga.extern.finanziaria.ooo.arconet.Programma118;
import it.saga.extern.finanziaria.ooo.arconet.Tipologia118;
import it.saga.extern.finanziaria.ooo.arconet.Titolo118;
import it.saga.extern.finanziaria.ooo.arconet.VoceBilancio;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds its settings between calls; setters return this so they can be chained, and the connection
 * passed in is never closed here.
 */
public class DirectDBProviderHelper {
    /**
     * Keys both maps below; each query method reads the name and criteria stored under exactly one
     * of these values.
     */
    public enum View {
        AVANZO,
        IMPORTI,
        TITOLI,
        MACROAGGREGATI,
        PROGRAMMI,
        MISSIONI,
        TIPOLOGIE,
        CATEGORIE
    }
    
    /**
     * Each constant carries the integer written into the tipo filter of the AVANZO query, e.g.
     * FPV_ENTRATA_CAPITALE adds tipo = 3.
     */
    public enum AvanzoDataType {
        AVANZO_APPLICATO(0),
        DISAVANZO_APPLICATO(1),
        FPV_ENTRATA_CORRENTE(2),
        FPV_ENTRATA_CAPITALE(3);
        
        /**
         * Fixed by each constant's declaration and never changed.
         */
        private final int id;
        
        AvanzoDataType(int id) {
            this.id = id;
        }
        
        public int getID() {
            return this.id;
        }
    }
    
    
    /**
     * Stays null until setConnection is called; every query method throws DataQueryException while
     * it is null.
     */
    private Connection connection;
    /**
     * Name of the table or view read for each View; a later setViewName for the same View replaces
     * the earlier name.
     */
    private final Map<View, String> viewsName = new HashMap<View, String>();
    /**
     * Raw SQL condition fragments per View, kept in insertion order; duplicates are kept and each
     * one is appended to the query.
     */
    private final Map<View, List<String>> criteria = new HashMap<View, List<String>>();
    
    /**
     * Package-private, so instances are only created inside this package.
     */
    DirectDBProviderHelper() {
        super();
    }
    
    DirectDBProviderHelper setConnection(Connection connection) {
        this.connection = connection;
        return this;
    }
    
    DirectDBProviderHelper setViewName(View view, String name) {
        this.viewsName.put(view, name);
        return this;
    }
    
    /**
     * Returns null when no name was set for the view, which the query methods turn into a
     * DataQueryException.
     */
    String getViewName(View view) {
        if(this.viewsName.containsKey(view)) {
            return this.viewsName.get(view);
        }
        
        return(null);
    }
    
    /**
     * Creates the list for a view on its first fragment, so a view with no criteria has no map
     * entry at all.
     */
    DirectDBProviderHelper addCriteria(View view, String newCriteria) {
        if(!this.criteria.containsKey(view)) {
            this.criteria.put(view, new ArrayList<String>());
        }
        
        this.criteria.get(view).add(newCriteria);
        return(this);
    }
    
    /**
     * Returns the stored list itself rather than a copy, so changes to it affect later queries;
     * returns null when nothing was added.
     */
    List<String> getViewCriteria(View view) {
        if(this.criteria.containsKey(view)) {
            return this.criteria.get(view);
        }
        
        return(null);
    }

    /**
     * Puts the glue only between pieces, e.g. ["a", "b", "c"] with ", " gives "a, b, c"; an empty
     * list gives an empty string.
     */
    private String joinStrings(List<String> pieces, String glue) {
        String result = "";
        final int count = pieces.size();
        for(int i = 0; i < count; i++) {
            result += pieces.get(i);
            if(i < (count-1)) {
                result += glue;
            }
        }
        return(result);
    }
    
    /**
     * With fragments ["x = 1", "y = 2"] this returns " and x = 1 and y = 2"; with none it returns
     * "", so a WHERE clause that already has a condition can always take the result.
     */
    private String getAdditionalCriteria(View view) {
        List<String> crit = this.getViewCriteria(view);
        if((crit != null) && (crit.size() > 0)) {
            return(" and " + joinStrings(crit, " and "));
        }
        return("");
    }
    
    /**
     * Returns one entry per row of the IMPORTI view for the chosen years, plus two extra entrate
     * entries always appended at the end, even when the view returns no rows.
     */
    VoceBilancio[] getVociBilancioDPR118(int anno, int annoRif) throws DataQueryException {
        String viewName = getViewName(View.IMPORTI);
        
        // The connection is checked before the view name, so a missing connection is reported
        // first even when both are missing.
        if(connection == null) {
            throw new DataQueryException("La connessione non risulta impostata");
        }
        
        if(viewName == null) {
            throw new DataQueryException("Non è stato indicato il nome della vista");
        }
        
        // The where keyword ends this string; the year conditions below follow it directly.
        String query = "select "
                + " anno, "
                + " anno_pluri, "
                + " eu, "
                + " cod_titolo, "
                + " cod_missione, "
                + " cod_programma, "
                + " cod_macroaggregato, "
                + " cod_tipologia, "
                + " cod_categoria, "
                + " flg_cop_fpv, "
                + " flg_prev_fpv, "
                + " consolidato, "
                + " sviluppo, "
                + " assestato, "
                + " comp_impegnato, "
                + " comp_speso, "
                + " res_impegnato, "
                + " res_iniziale, "
                + " res_speso"
                + " from " + viewName
                + " where";
        
        // With anno 2025 and annoRif 2024 this reads rows with anno 2024 and anno_pluri 2025; with
        // anno 2023 and annoRif 2024 it reads anno 2023 rows whose anno_pluri is 2023, null or 0.
        if(anno >= annoRif) {
            query += " anno = " + annoRif + " and anno_pluri = " + anno;
        } else {
            query += " anno = " + anno + " and (anno_pluri = " + anno + "  "
                   + " or anno_pluri is null or anno_pluri = 0 )";
        }
        
        // Appended after the year conditions, which close their parentheses first, so each
        // fragment is joined with a plain and.
        query += this.getAdditionalCriteria(View.IMPORTI);

        Logger.logQuery(query);
        
        try (Statement stat = connection.createStatement()) {
            ResultSet resultSet = stat.executeQuery(query);

            List<VoceBilancio> vociBilancio = new ArrayList<VoceBilancio>();

            // A SQL NULL comes back as 0 from getInt and getDouble and as false from getBoolean,
            // so empty columns become zero codes, zero amounts and unset flags.
            while(resultSet.next()) {
                VoceBilancio voce = new VoceBilancio();
                voce.setEu(resultSet.getString("eu"));
                voce.setTitolo118(resultSet.getInt("cod_titolo"));              
                voce.setMacroaggregato118(resultSet.getInt("cod_macroaggregato"));             
                voce.setMissione118(resultSet.getInt("cod_missione"));
                voce.setProgramma118(resultSet.getInt("cod_programma"));
                voce.setCategoria118(resultSet.getInt("cod_categoria"));
                voce.setTipologia118(resultSet.getInt("cod_tipologia"));
                voce.setCopFPV(resultSet.getBoolean("flg_cop_fpv"));
                voce.setFPV(resultSet.getBoolean("flg_prev_fpv"));
                voce.setConsolidato(resultSet.getDouble("consolidato"));
                voce.setSviluppo(resultSet.getDouble("sviluppo"));
                voce.setAssestato(resultSet.getDouble("assestato"));
                voce.setCompImpegnato(resultSet.getDouble("comp_impegnato"));
                voce.setResImpegnato(resultSet.getDouble("res_impegnato"));
                voce.setResIniziale(resultSet.getDouble("res_iniziale"));
                voce.setResSpeso(resultSet.getDouble("res_speso"));
                voce.setCompSpeso(resultSet.getDouble("comp_speso"));
                vociBilancio.add(voce);
            }

            // Released here because the two getAvanzoData calls below each open a statement of
            // their own on the same connection.
            resultSet.close();
            stat.close();

            // FPV entrata corrente
            VoceBilancio fpvEntrataCorrente = new VoceBilancio();
            fpvEntrataCorrente.setEu("E");
            fpvEntrataCorrente.setTitolo118(1);
            // getAvanzoData throws DataQueryException itself, for example when no AVANZO view is
            // set, and that passes straight through the SQLException catch below.
            fpvEntrataCorrente.setAssestato(this.getAvanzoData(anno, AvanzoDataType.FPV_ENTRATA_CORRENTE));
            fpvEntrataCorrente.setFPV(true);
            vociBilancio.add(fpvEntrataCorrente);

            // FPV entrata capitale
            VoceBilancio fpvEntrataCapitale = new VoceBilancio();
            fpvEntrataCapitale.setEu("E");
            // Same shape as the entry above but with title 2 and the capital amount; both are
            // flagged FPV.
            fpvEntrataCapitale.setTitolo118(2);
            fpvEntrataCapitale.setAssestato(this.getAvanzoData(anno, AvanzoDataType.FPV_ENTRATA_CAPITALE));
            fpvEntrataCapitale.setFPV(true);
            vociBilancio.add(fpvEntrataCapitale);

            // costruisco l'array
            final VoceBilancio[] voci = new VoceBilancio[vociBilancio.size()];
            return(vociBilancio.toArray(voci));
        
        } catch(SQLException ex) {
            // Keeps only the driver's message text, put after the year being read.
            throw new DataQueryException("Errore durante la lettura del bilancio " + anno + ".\n\n" + ex.getMessage());
        }
    }
    
    /**
     * Reads the distinct code and description pairs for one year, sorted by ascending code.
     */
    List<Missione118> getMissioni118(int anno) throws DataQueryException {
        String viewName = getViewName(View.MISSIONI);
        
        if(connection == null) {
            throw new DataQueryException("La connessione non risulta impostata");
        }
        
        if(viewName == null) {
            throw new DataQueryException("Non è stato indicato il nome della vista");
        }
        
        String query = "select distinct cod, des from " + viewName + " "
                + "where anno = " + anno + " " + this.getAdditionalCriteria(View.MISSIONI)
                + " order by cod asc";
        Logger.logQuery(query);
        
        try (Statement stat = connection.createStatement()) {
            ResultSet rs = stat.executeQuery(query);
            
            List<Missione118> result = new ArrayList<Missione118>();
            while(rs.next()) {
                result.add(new Missione118().setCod(rs.getInt("cod")).setDes(rs.getString("des")));
            }
            
            return(result);
            
        } catch(SQLException ex) {
            throw new DataQueryException("Errore durante la lettura delle missioni.\n\n" + ex.getMessage());
        }
    }
    
    /**
     * -1 means no mission filter.
     */
    List<Programma118> getProgrammi118(int anno) throws DataQueryException {
        return this.getProgrammi118(anno, -1);
    }
    
    List<Programma118> getProgrammi118(int anno, int missione) throws DataQueryException {
        String viewName = getViewName(View.PROGRAMMI);
        
        if(connection == null) {
            throw new DataQueryException("La connessione non risulta impostata");
        }
        
        if(viewName == null) {
            throw new DataQueryException("Non è stato indicato il nome della vista");
        }
        
        // Any missione of 0 or less adds no filter, so every programme of the year is returned.
        String query = "select distinct cod, des from " + viewName + " "
                + "where anno = " + anno + (missione > 0 ? (" and cod_missione = " + missione) : "") + " " 
                + this.getAdditionalCriteria(View.PROGRAMMI)
                + " order by cod asc";
        Logger.logQuery(query);
        
        try (Statement stat = connection.createStatement()) {
            ResultSet rs = stat.executeQuery(query);
            
            List<Programma118> result = new ArrayList<Programma118>();
            while(rs.next()) {
                result.add(new Programma118().setCod(rs.getInt("cod")).setDes(rs.getString("des")));
            }
            
            return(result);
            
        } catch(SQLException ex) {
            throw new DataQueryException("Errore durante la lettura dei programmi.\n\n" + ex.getMessage());
        }
    }
    
    /**
     * Here the eu value is bound as a statement parameter while anno is written into the SQL text.
     */
    public List<Titolo118> getTitoli118(int anno, String eu) throws DataQueryException {
        String viewName = getViewName(View.TITOLI);
        
        if(connection == null) {
            throw new DataQueryException("La connessione non risulta impostata");
        }
        
        if(viewName == null) {
            throw new DataQueryException("Non è stato indicato il nome della vista");
        }
        
        String query = "select distinct cod, des from " + viewName + " "
                + "where anno = " + anno + " and eu = ? " + this.getAdditionalCriteria(View.TITOLI)
                + " order by cod asc";
        Logger.logQuery(query);
        
        // Closing the statement at the end of this block also closes its result set.
        try (PreparedStatement stat = connection.prepareStatement(query)) {
            stat.setString(1, eu);
            ResultSet rs = stat.executeQuery();
            
            List<Titolo118> result = new ArrayList<Titolo118>();
            while(rs.next()) {
                result.add(new Titolo118().setCod(rs.getInt("cod")).setDes(rs.getString("des")));
            }
            
            return(result);
            
        } catch(SQLException ex) {
            throw new DataQueryException("Errore durante la lettura titoli.\n\n" + ex.getMessage());
        }
    }
    
    /**
     * -1 means no title filter.
     */
    public List<Macroaggregato118> getMacroaggregati118(int anno) throws DataQueryException {
        return(getMacroaggregati118(anno, -1));
    }
    
    public List<Macroaggregato118> getMacroaggregati118(int anno, int titolo) throws DataQueryException {
        String viewName = getViewName(View.MACROAGGREGATI);
        
        if(connection == null) {
            throw new DataQueryException("La connessione non risulta impostata");
        }
        
        if(viewName == null) {
            throw new DataQueryException("Non è stato indicato il nome della vista");
        }
        
        // A titolo of 0 or less leaves the title condition out.
        String query = "select distinct cod, des from " + viewName + " "
                + "where anno = " + anno + (titolo > 0 ? (" and cod_titolo = " + titolo) : "") 
                + " " + this.getAdditionalCriteria(View.MACROAGGREGATI)
                + " order by cod asc";
        Logger.logQuery(query);
        
        try (Statement stat = connection.createStatement()) {
            ResultSet rs = stat.executeQuery(query);
            
            List<Macroaggregato118> result = new ArrayList<Macroaggregato118>();
            while(rs.next()) {
                result.add(new Macroaggregato118().setCod(rs.getInt("cod")).setDes(rs.getString("des")));
            }
            
            return(result);
            
        } catch(SQLException ex) {
            throw new DataQueryException("Errore durante la lettura dei macroaggregati.\n\n" + ex.getMessage());
        }
    }
    
    /**
     * -1 means no title filter.
     */
    public List<Tipologia118> getTipologie118(int anno) throws DataQueryException {
        return(this.getTipologie118(anno, -1));
    }
    
    public List<Tipologia118> getTipologie118(int anno, int titolo) throws DataQueryException {
        String viewName = getViewName(View.TIPOLOGIE);
        
        if(connection == null) {
            throw new DataQueryException("La connessione non risulta impostata");
        }
        
        if(viewName == null) {
            throw new DataQueryException("Non è stato indicato il nome della vista");
        }
        
        // A titolo of 0 or less leaves the title condition out, as for macroaggregates.
        String query = "select distinct cod, des from " + viewName + " "
                + "where anno = " + anno + (titolo > 0 ? (" and cod_titolo = " + titolo) : "")
                + " " + this.getAdditionalCriteria(View.TIPOLOGIE)
                + " order by cod asc";
        Logger.logQuery(query);
        
        try (Statement stat = connection.createStatement()) {
            ResultSet rs = stat.executeQuery(query);
            
            List<Tipologia118> result = new ArrayList<Tipologia118>();
            while(rs.next()) {
                result.add(new Tipologia118().setCod(rs.getInt("cod")).setDes(rs.getString("des")));
            }
            
            return(result);
            
        } catch(SQLException ex) {
            throw new DataQueryException("Errore durante la lettura delle tipologie.\n\n" + ex.getMessage());
        }
    }
    
    /**
     * Both filters are turned off by passing -1.
     */
    public List<Categoria118> getCategorie118(int anno) throws DataQueryException {
        return(this.getCategorie118(anno, -1, -1));
    }
    
    public List<Categoria118> getCategorie118(int anno, int tipologia, int titolo) throws DataQueryException {
        String viewName = getViewName(View.CATEGORIE);
        
        if(connection == null) {
            throw new DataQueryException("La connessione non risulta impostata");
        }
        
        if(viewName == null) {
            throw new DataQueryException("Non è stato indicato il nome della vista");
        }
        
        // Each filter is added on its own, so tipologia 2 with titolo -1 filters only on
        // cod_tipologia = 2.
        String query = "select distinct cod, des from " + viewName + " "
                + "where anno = " + anno + (tipologia > 0 ? (" and cod_tipologia = " + tipologia) : "")
                + (titolo > 0 ? (" and cod_titolo = " + titolo) : "")
                + " " + this.getAdditionalCriteria(View.CATEGORIE)
                + " order by cod asc";
        Logger.logQuery(query);
        
        try (Statement stat = connection.createStatement()) {
            ResultSet rs = stat.executeQuery(query);
            
            List<Categoria118> result = new ArrayList<Categoria118>();
            while(rs.next()) {
                result.add(new Categoria118().setCod(rs.getInt("cod")).setDes(rs.getString("des")));
            }
            
            return(result);
            
        } catch(SQLException ex) {
            throw new DataQueryException("Errore durante la lettura delle categorie.\n\n" + ex.getMessage());
        }
    }
    
    /**
     * Reads one amount from the AVANZO view for a year and a type.
     */
    public double getAvanzoData(int anno, AvanzoDataType tipo) throws DataQueryException {
        String viewName = getViewName(View.AVANZO);
        // Stays 0 when no row matches, so a missing amount looks like a zero amount.
        double result = 0;
        
        if(connection == null) {
            throw new DataQueryException("La connessione non risulta impostata");
        }
        
        if(viewName == null) {
            throw new DataQueryException("Non è stato indicato il nome della vista");
        }
        
        // The type is written as its numeric id, e.g. AVANZO_APPLICATO gives tipo = 0.
        String query = "select importo from " + viewName + " "
                + "where anno = " + anno + " and tipo = " + tipo.getID() + " "
                + this.getAdditionalCriteria(View.AVANZO);
        Logger.logQuery(query);
        
        try (Statement stat = connection.createStatement()) {
            ResultSet rs = stat.executeQuery(query);
            
            // If several rows match, each overwrites the result, so the last row read is returned.
            while(rs.next()) {
                result = rs.getDouble("importo");
            }
            
            return(result);
            
        } catch(SQLException ex) {
            throw new DataQueryException("Errore durante la lettura degli importi dell'avanzo.\n\n" + ex.getMessage());
        }
    }
    
}
