#!/usr/bin/env bash
# Installs the two .oxt in LibreOffice (as root: --shared) and runs the README's
# example and its other services (log and wait windows) against them, as a user
# would. Prints "N passed, N failed".
set -u
cd "$(dirname "$0")/.."
passed=0; failed=0
check() { # name, expected text, command...
  local name=$1 expected=$2 out
  shift 2
  out=$("$@" 2>&1)
  if grep -qF -- "$expected" <<< "$out"; then
    passed=$((passed + 1)); echo "ok: $name"
  else
    failed=$((failed + 1)); echo "FAILED: $name (expected: $expected)"; echo "$out"
  fi
}

for id in it.saga.extern.finanziaria.ooo it.saga.extern.finanziaria.ooo.arconet; do
  unopkg remove --shared "$id" >/dev/null 2>&1
done
unopkg add --shared 001_ooo/target/001_ooo.oxt && unopkg add --shared 002_arconet/target/002_arconet.oxt
check "001 registered" "is registered: yes" unopkg list --shared it.saga.extern.finanziaria.ooo
check "002 registered" "is registered: yes" unopkg list --shared it.saga.extern.finanziaria.ooo.arconet

PGPASSWORD=finanziaria psql -q -h localhost -U finanziaria -d serfin -c \
  "DELETE FROM VWPRNRPPDesEnte; DELETE FROM vwPRNRPPVociBil WHERE eser = 2031;
   INSERT INTO VWPRNRPPDesEnte VALUES ('COMUNE DI PROVA LO');
   INSERT INTO vwPRNRPPVociBil (eser, eu, titolo, assestato) VALUES (2031, 'E', 1, 1234.5)"
PGPASSWORD=finanziaria psql -q -h localhost -U finanziaria -d libra -c \
  "DELETE FROM LBR_GENERICI; DELETE FROM DCODCOM0; DELETE FROM DREGSUB0;
   INSERT INTO LBR_GENERICI VALUES ('ENTE', 'CODICE', 'C001'); INSERT INTO DCODCOM0 VALUES ('C001', 7, 'COMUNE DI LIBRA');
   INSERT INTO DREGSUB0 VALUES (7, 'F205')"

# the stand-in FinWBSGateway server, as the README starts it
mvn -q -pl stubs exec:java \
  "-Dexec.args=8080 jdbc:postgresql://localhost:5432/wsgateway?user=finanziaria&password=finanziaria" >/dev/null 2>&1 &
gateway=$!

# the first start after unopkg add (and of a new profile) ends by itself with
# exit code 81, a restart: let it happen before anything calls the office
xvfb-run -a timeout 60 /usr/lib/libreoffice/program/soffice.bin --invisible --norestore --nologo \
  "--accept=socket,host=localhost,port=2002;urp;" >/dev/null 2>&1
# the office runs with the default profile, the one unopkg used, in a process
# group of its own (setsid), the group that is killed if it does not end by itself
ODBCINI=$PWD/stubs/odbc.ini setsid xvfb-run -a soffice --invisible --norestore --nologo \
  "--accept=socket,host=localhost,port=2002;urp;" >/dev/null 2>&1 &
office=$!
# the Python lines that connect to it, x being the office's component context
connect='import sys, uno
c = uno.getComponentContext()
x = c.ServiceManager.createInstanceWithContext("com.sun.star.bridge.UnoUrlResolver", c).resolve(
    "uno:socket,host=localhost,port=2002;urp;StarOffice.ComponentContext")'
# wait until the office answers with one of the extension's services
for _ in $(seq 60); do
  /usr/bin/python3 -c "$connect
x.ServiceManager.createInstanceWithContext('it.saga.extern.finanziaria.ooo.uno.util.MapService', x).size()" \
    >/dev/null 2>&1 && break
  sleep 2
done

for part in 001 002; do
  check "$part before setSource: year" "Anno: 9999" /usr/bin/python3 examples/report.py --part $part
  check "$part before setSource: ente" "Ente: ENTE NON IMPOSTATO" /usr/bin/python3 examples/report.py --part $part
  check "$part SERFIN sums" "Bilancio, entrate (assestato): 1234.5" \
    /usr/bin/python3 examples/report.py --part $part 3 "BIL;2031;localhost;5432;serfin;finanziaria;finanziaria"
  check "$part SICRA without its key" "La funzione non risulta abilitata per l'anno 2031" \
    /usr/bin/python3 examples/report.py --part $part 1 "BIL;2031;SICRA;1;finanziaria;finanziaria"
  check "$part unreachable database" "Errore durante la creazione della connessione JDBC" \
    /usr/bin/python3 examples/report.py --part $part 3 "BIL;2031;localhost;1;serfin;finanziaria;finanziaria"
done
# the log and wait windows, called as a template does (the README's "other services")
windows_py=$connect'
log = x.ServiceManager.createInstanceWithContext(sys.argv[1] + ".uno.util.LoggerService", x)
log.logInfo("messaggio"); log.logError("errore"); log.showWindow(); log.hideWindow()
document = x.ServiceManager.createInstanceWithContext("com.sun.star.frame.Desktop", x).loadComponentFromURL(
    "private:factory/scalc", "_blank", 0, ())
try:
    wait = x.ServiceManager.createInstanceWithContext(sys.argv[1] + ".uno.util.WaitDialog", x)
    wait.init(document); wait.show("Attendere..."); wait.hide()
finally:
    document.close(True)
print("log and wait windows: ok")'
check "001 log and wait windows" "log and wait windows: ok" /usr/bin/python3 -c "$windows_py" it.saga.extern.finanziaria.ooo
check "002 log and wait windows" "log and wait windows: ok" /usr/bin/python3 -c "$windows_py" it.saga.extern.finanziaria.ooo.arconet
for _ in $(seq 60); do (echo > /dev/tcp/localhost/8080) 2>/dev/null && break; sleep 2; done
check "001 web service licence check" "La funzione non risulta abilitata per l'anno 2020" /usr/bin/python3 examples/report.py \
  --part 001 2 "BIL;2020;http://localhost:8080/axis/services/FinWBSGateway001;utente;segreto"
check "002 web service licence check" "La funzione non risulta abilitata per l'anno 2020" /usr/bin/python3 examples/report.py \
  --part 002 2 "BIL;2020;http://localhost:8080/axis/services/FinWBSGateway;utente;segreto"
check "002 LIBRA customer" "Ente: COMUNE DI LIBRA" /usr/bin/python3 examples/report.py --part 002 4 \
  "BIL;2020;2;localhost;;;libra;finanziaria;finanziaria;jdbc:postgresql://localhost:5432/libra"

# end the office this check started: its xvfb-run then stops its own Xvfb
/usr/bin/python3 -c "$connect
x.ServiceManager.createInstanceWithContext('com.sun.star.frame.Desktop', x).terminate()" >/dev/null 2>&1
for _ in $(seq 30); do kill -0 $office 2>/dev/null || break; sleep 1; done
kill -- -$office 2>/dev/null; wait $office
kill $gateway; wait $gateway
echo "$passed passed, $failed failed"
[ "$failed" -eq 0 ]
