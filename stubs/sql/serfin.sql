-- STAND-IN (stubs/): the SERFIN views that SERFINDataProvider reads
-- (database named by the sid of the configuration string), with only the columns it reads.
CREATE TABLE VWPRNRPPDesEnte (des_ente varchar(200));
CREATE TABLE vwPRNRPPVociBil (eser integer, eu varchar(1), id_programma integer DEFAULT 0, id_progetto integer DEFAULT 0,
  titolo integer, funzione integer DEFAULT 0, servizio integer DEFAULT 0, intervento integer DEFAULT 0, categoria integer DEFAULT 0,
  avanzoamm smallint DEFAULT 0,
  disavanzoamm smallint DEFAULT 0,
  investimenti smallint DEFAULT 0,
  oneriurbanizzazione smallint DEFAULT 0,
  addizionaleirpef smallint DEFAULT 0,
  ammortamento smallint DEFAULT 0,
  riscossionecrediti smallint DEFAULT 0,
  partecipazioni smallint DEFAULT 0,
  rilevanteiva smallint DEFAULT 0,
  anticipazioni smallint DEFAULT 0,
  rimborsomutui smallint DEFAULT 0,
  entrateunatantum smallint DEFAULT 0,
  fundelegate smallint DEFAULT 0,
  utcontributi smallint DEFAULT 0,
  res_iniziale numeric(15,2) DEFAULT 0, res_speso numeric(15,2) DEFAULT 0, comp_speso numeric(15,2) DEFAULT 0,
  assestato numeric(15,2) DEFAULT 0, comp_impegnato numeric(15,2) DEFAULT 0, res_impegnato numeric(15,2) DEFAULT 0,
  sviluppo1 numeric(15,2) DEFAULT 0, sviluppo2 numeric(15,2) DEFAULT 0, sviluppo3 numeric(15,2) DEFAULT 0,
  consolidato1 numeric(15,2) DEFAULT 0, consolidato2 numeric(15,2) DEFAULT 0, consolidato3 numeric(15,2) DEFAULT 0);
CREATE TABLE VWPRNRPPEleOrd (anno integer, eu varchar(1), numero integer, sub integer DEFAULT 0, voce_economica integer DEFAULT 0,
  siope integer DEFAULT 0, importo numeric(15,2) DEFAULT 0, ritenute numeric(15,2) DEFAULT 0, titolo integer DEFAULT 0,
  funzione integer DEFAULT 0, servizio integer DEFAULT 0, intervento integer DEFAULT 0, categoria integer DEFAULT 0,
  id_programma integer DEFAULT 0, id_progetto integer DEFAULT 0);
CREATE TABLE VWPRNRPPElePgm (eser integer, codice integer, cod_programma integer, des_programma varchar(200));
CREATE TABLE VWPRNRPPElePgt (eser integer, idprogramma integer, codice integer, cod_progetto integer, descrizione varchar(200));
-- 002_arconet: the DPR 118 views

CREATE TABLE VWDEx_importi (anno integer, anno_pluri integer, eu varchar(1), cod_titolo integer,
  cod_missione integer, cod_programma integer, cod_macroaggregato integer, cod_tipologia integer,
  cod_categoria integer, flg_cop_fpv smallint DEFAULT 0, flg_prev_fpv smallint DEFAULT 0,
  consolidato numeric(15,2) DEFAULT 0, sviluppo numeric(15,2) DEFAULT 0, assestato numeric(15,2) DEFAULT 0,
  comp_impegnato numeric(15,2) DEFAULT 0, comp_speso numeric(15,2) DEFAULT 0, res_impegnato numeric(15,2) DEFAULT 0,
  res_iniziale numeric(15,2) DEFAULT 0, res_speso numeric(15,2) DEFAULT 0);
CREATE TABLE VWDEx_avanzo (anno integer, tipo integer, importo numeric(15,2));
CREATE TABLE VWDEx_titoli (anno integer, eu varchar(1), cod integer, des varchar(200));
CREATE TABLE VWDEx_missioni (anno integer, cod integer, des varchar(200));
CREATE TABLE VWDEx_programmi (anno integer, cod_missione integer, cod integer, des varchar(200));
CREATE TABLE VWDEx_macroaggregati (anno integer, cod_titolo integer, cod integer, des varchar(200));
CREATE TABLE VWDEx_tipologie (anno integer, cod_titolo integer, cod integer, des varchar(200));
CREATE TABLE VWDEx_categorie (anno integer, cod_titolo integer, cod_tipologia integer, cod integer, des varchar(200));
