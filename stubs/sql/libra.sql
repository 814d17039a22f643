-- STAND-IN (stubs/): the LIBRA tables that LIBRADataProvider reads
-- (through the JDBC URL of the configuration string), with only the columns it reads.
CREATE TABLE LBR_GENERICI (COD_INSIEME varchar(20), COD_VALORE varchar(20), DES_VALORE varchar(20));
CREATE TABLE DCODCOM0 (COD_COMPANY varchar(20), COD_CO_SUBJECT integer, DES_COMPANY_NAME varchar(200));
CREATE TABLE DREGSUB0 (COD_SUBJECT integer, COD_CITY varchar(10));
CREATE TABLE TB_COMUNE (COD_CITTA varchar(10), COD_PROVINCIA varchar(2));
CREATE TABLE TB_PROVINC (COD_PROVINCIA varchar(2), DES_PROVINCIA varchar(100));

CREATE TABLE dex_importi (anno integer, anno_pluri integer, eu varchar(1), cod_titolo integer,
  cod_missione integer, cod_programma integer, cod_macroaggregato integer, cod_tipologia integer,
  cod_categoria integer, flg_cop_fpv smallint DEFAULT 0, flg_prev_fpv smallint DEFAULT 0,
  consolidato numeric(15,2) DEFAULT 0, sviluppo numeric(15,2) DEFAULT 0, assestato numeric(15,2) DEFAULT 0,
  comp_impegnato numeric(15,2) DEFAULT 0, comp_speso numeric(15,2) DEFAULT 0, res_impegnato numeric(15,2) DEFAULT 0,
  res_iniziale numeric(15,2) DEFAULT 0, res_speso numeric(15,2) DEFAULT 0);
CREATE TABLE dex_avanzo (anno integer, tipo integer, importo numeric(15,2));
CREATE TABLE dex_titoli (anno integer, eu varchar(1), cod integer, des varchar(200));
CREATE TABLE dex_missioni (anno integer, cod integer, des varchar(200));
CREATE TABLE dex_programmi (anno integer, cod_missione integer, cod integer, des varchar(200));
CREATE TABLE dex_macroaggregati (anno integer, cod_titolo integer, cod integer, des varchar(200));
CREATE TABLE dex_tipologie (anno integer, cod_titolo integer, cod integer, des varchar(200));
CREATE TABLE dex_categorie (anno integer, cod_titolo integer, cod_tipologia integer, cod integer, des varchar(200));
