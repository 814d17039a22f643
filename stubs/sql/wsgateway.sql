-- STAND-IN (stubs/): the tables of the stand-in FinWBSGateway server
-- (stubs.finwbsgateway); columns named as the properties of the SOAP beans.
CREATE TABLE ws_ente (descrizione varchar(200), provincia varchar(100));
-- bilancio rows carry both classifications: getBilancio and getBilancioDPR118 read them
CREATE TABLE ws_bilancio (anno integer, annorif integer, eu varchar(1),
  titolo integer DEFAULT 0, funzione integer DEFAULT 0, servizio integer DEFAULT 0, intervento integer DEFAULT 0,
  categoria integer DEFAULT 0, idprogramma integer DEFAULT 0, idprogetto integer DEFAULT 0,
  consolidato double precision DEFAULT 0, sviluppo double precision DEFAULT 0, assestato double precision DEFAULT 0,
  compimpegnato double precision DEFAULT 0, resimpegnato double precision DEFAULT 0, resiniziale double precision DEFAULT 0,
  resspeso double precision DEFAULT 0, compspeso double precision DEFAULT 0,
  missione118 integer DEFAULT 0, programma118 integer DEFAULT 0, titolo118 integer DEFAULT 0, macroaggregato118 integer DEFAULT 0,
  tipologia118 integer DEFAULT 0, categoria118 integer DEFAULT 0, iscopfpv integer DEFAULT 0, isfpv integer DEFAULT 0);
CREATE TABLE ws_ordinativi (anno integer, eu varchar(1), codordinativo integer, codvoceeconomica integer DEFAULT 0,
  titolo integer DEFAULT 0, funzione integer DEFAULT 0, servizio integer DEFAULT 0, intervento integer DEFAULT 0,
  categoria integer DEFAULT 0, lordo double precision DEFAULT 0, ritenute double precision DEFAULT 0);
CREATE TABLE ws_programmi (anno integer, id integer, cod integer, des varchar(200));
CREATE TABLE ws_progetti (anno integer, idprogramma integer, id integer, cod integer, des varchar(200));
CREATE TABLE ws_documenti (codice varchar(100), anno integer, contenuto bytea);
-- the population register: iscrizione N nascita / I immigrazione, cancellazione M morte / E emigrazione
CREATE TABLE ws_anagrafe (id integer, sesso char(1), datanascita date, dataiscrizione date, motivoiscrizione char(1),
  datacancellazione date, motivocancellazione char(1), famiglia integer, convivenza integer);
-- tabella: ENTRATA, FINANZIARI_ECONOMICI, SERVIZI_INDISPENSABILI, SDI, SERVIZI_DIVERSI
CREATE TABLE ws_indicatori (tabella varchar(30), anno integer, cod integer, col integer, des varchar(200),
  num varchar(200), den varchar(200), valyear1 double precision DEFAULT 0, valyear2 double precision DEFAULT 0,
  valyear3 double precision DEFAULT 0);
-- tipo: AVANZO, DISAVANZO (per anno e anno di riferimento), AVANZO_PREVISTO, DISAVANZO_PREVISTO (per anno)
CREATE TABLE ws_avanzo (tipo varchar(30), anno integer, annorif integer, importo double precision);
CREATE TABLE ws_missioni118 (anno integer, id integer, cod integer, des varchar(200));
CREATE TABLE ws_programmi118 (anno integer, missione integer, id integer, cod integer, des varchar(200));
CREATE TABLE ws_titoli118 (anno integer, eu varchar(1), id integer, cod integer, des varchar(200));
CREATE TABLE ws_macroaggregati118 (anno integer, titolo integer, id integer, cod integer, des varchar(200));
