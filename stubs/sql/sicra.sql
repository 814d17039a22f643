-- STAND-IN (stubs/): the SICRA tables that SICRADataProvider reads through
-- the ODBC DSN (database sicra), with only the columns it reads.
-- ser_prot_lvl1 holds the activation keys: it ships empty, no key is made here.
CREATE TABLE ser_prot_lvl1 (funzione varchar(100));
CREATE TABLE f77_enti (codice integer PRIMARY KEY, des_ente varchar(200));
CREATE TABLE f77_titoli (codice integer PRIMARY KEY, cod_titolo integer);
CREATE TABLE f77_funzioni (codice integer PRIMARY KEY, cod_funzione integer);
CREATE TABLE f77_servizi (codice integer PRIMARY KEY, cod_servizio integer);
CREATE TABLE f77_interventi (codice integer PRIMARY KEY, cod_intervento integer);
CREATE TABLE f77_categorie (codice integer PRIMARY KEY, cod_categoria integer);
CREATE TABLE f77_programmi (codice integer PRIMARY KEY, cod_programma integer, des_programma varchar(200));
CREATE TABLE f77_progetti (codice integer PRIMARY KEY, cod_programma integer, cod_progetto integer, descrizione varchar(200));
CREATE TABLE f77_voci_economiche (codice integer PRIMARY KEY, cod_voce integer);
CREATE TABLE f77_peg (codice integer PRIMARY KEY, peg integer DEFAULT 0, cod_ente integer, anno integer, eu varchar(1),
  cod_programma integer DEFAULT 0, cod_progetto integer DEFAULT 0, cod_titolo integer, cod_funzione integer,
  cod_servizio integer, cod_intervento integer, cod_categoria integer,
  avanzo_amm smallint DEFAULT 0,
  disavanzo_amm smallint DEFAULT 0,
  investimenti smallint DEFAULT 0,
  oneri_urbanizzazione smallint DEFAULT 0,
  addizionale_irpef smallint DEFAULT 0,
  ammortamento smallint DEFAULT 0,
  riscossione_crediti smallint DEFAULT 0,
  partecipazioni smallint DEFAULT 0,
  rilevante_iva smallint DEFAULT 0,
  anticipazioni smallint DEFAULT 0,
  rimborso_mutui smallint DEFAULT 0,
  entrate_una_tantum smallint DEFAULT 0,
  fun_delegate smallint DEFAULT 0,
  ut_contributi smallint DEFAULT 0,
  comp_previsione numeric(15,2) DEFAULT 0,
  residuo_definitivo numeric(15,2) DEFAULT 0,
  speso_comp numeric(15,2) DEFAULT 0,
  speso_res numeric(15,2) DEFAULT 0,
  impegnato_comp numeric(15,2) DEFAULT 0,
  impegnato_res numeric(15,2) DEFAULT 0,
  consolidato_0 numeric(15,2) DEFAULT 0,
  sviluppo_0 numeric(15,2) DEFAULT 0,
  cons_var_0_piu numeric(15,2) DEFAULT 0,
  cons_var_0_meno numeric(15,2) DEFAULT 0,
  svil_var_0_piu numeric(15,2) DEFAULT 0,
  svil_var_0_meno numeric(15,2) DEFAULT 0,
  consolidato_1 numeric(15,2) DEFAULT 0,
  sviluppo_1 numeric(15,2) DEFAULT 0,
  cons_var_1_piu numeric(15,2) DEFAULT 0,
  cons_var_1_meno numeric(15,2) DEFAULT 0,
  svil_var_1_piu numeric(15,2) DEFAULT 0,
  svil_var_1_meno numeric(15,2) DEFAULT 0,
  impegnato_1 numeric(15,2) DEFAULT 0,
  consolidato_2 numeric(15,2) DEFAULT 0,
  sviluppo_2 numeric(15,2) DEFAULT 0,
  cons_var_2_piu numeric(15,2) DEFAULT 0,
  cons_var_2_meno numeric(15,2) DEFAULT 0,
  svil_var_2_piu numeric(15,2) DEFAULT 0,
  svil_var_2_meno numeric(15,2) DEFAULT 0,
  impegnato_2 numeric(15,2) DEFAULT 0);
CREATE TABLE f77_mandati (codice integer PRIMARY KEY, cod_ente integer, anno integer, eu varchar(1), cod_mandato integer,
  cod_voce_eco integer, cod_capitolo integer);
CREATE TABLE f77_man_importi (codice_mandato integer, cod_importo integer, siope integer,
  importo numeric(15,2) DEFAULT 0, ritenute numeric(15,2) DEFAULT 0);
-- 002_arconet: the DPR 118 views

CREATE TABLE f77_v01_importi (anno integer, anno_pluri integer, eu varchar(1), cod_titolo integer,
  cod_missione integer, cod_programma integer, cod_macroaggregato integer, cod_tipologia integer,
  cod_categoria integer, flg_cop_fpv smallint DEFAULT 0, flg_prev_fpv smallint DEFAULT 0,
  consolidato numeric(15,2) DEFAULT 0, sviluppo numeric(15,2) DEFAULT 0, assestato numeric(15,2) DEFAULT 0,
  comp_impegnato numeric(15,2) DEFAULT 0, comp_speso numeric(15,2) DEFAULT 0, res_impegnato numeric(15,2) DEFAULT 0,
  res_iniziale numeric(15,2) DEFAULT 0, res_speso numeric(15,2) DEFAULT 0, cod_ente integer);
CREATE TABLE f77_v01_avanzo (anno integer, tipo integer, importo numeric(15,2), cod_ente integer);
CREATE TABLE f77_v01_titoli (anno integer, eu varchar(1), cod integer, des varchar(200), cod_ente integer);
CREATE TABLE f77_v01_missioni (anno integer, cod integer, des varchar(200), cod_ente integer);
CREATE TABLE f77_v01_programmi (anno integer, cod_missione integer, cod integer, des varchar(200), cod_ente integer);
CREATE TABLE f77_v01_macroaggregati (anno integer, cod_titolo integer, cod integer, des varchar(200), cod_ente integer);
CREATE TABLE f77_v01_tipologie (anno integer, cod_titolo integer, cod integer, des varchar(200), cod_ente integer);
CREATE TABLE f77_v01_categorie (anno integer, cod_titolo integer, cod_tipologia integer, cod integer, des varchar(200), cod_ente integer);
