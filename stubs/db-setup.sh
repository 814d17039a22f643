#!/usr/bin/env bash
# STAND-IN (stubs/): starts the local PostgreSQL cluster and (re)creates the
# stand-in databases of the accounting systems, empty, from sql/*.sql.
# Role finanziaria, password finanziaria, on localhost:5432. Run as root.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
ver=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_ctlcluster "$ver" main start 2>/dev/null || true
until pg_isready -q -h localhost; do sleep 1; done

as_postgres() { su postgres -c "$1"; }
as_postgres "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname = 'finanziaria'\"" | grep -q 1 ||
  as_postgres "psql -q -c \"CREATE ROLE finanziaria LOGIN PASSWORD 'finanziaria'\""
for schema in "$here"/sql/*.sql; do
  db=$(basename "$schema" .sql)
  as_postgres "dropdb --if-exists $db && createdb -O finanziaria $db"
  PGPASSWORD=finanziaria psql -q -v ON_ERROR_STOP=1 -h localhost -U finanziaria -d "$db" -f "$schema"
done
