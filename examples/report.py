#!/usr/bin/python3
"""Does what a report template does: connects to a running LibreOffice,
creates a part's DataSourceService, sets the source given on the command
line and prints the customer, the year, the bilancio and cassa sums and the
programmi. On a failure it prints the message that came back.

    /usr/bin/python3 examples/report.py [--part 001|002] [--port 2002] [TYPE CONFIGURATION]

Without TYPE and CONFIGURATION no source is set (year 9999, "ENTE NON IMPOSTATO").
"""
import argparse
import sys

import uno
from com.sun.star.uno import Exception as UnoException

PACKAGES = {"001": "it.saga.extern.finanziaria.ooo", "002": "it.saga.extern.finanziaria.ooo.arconet"}


def show(label, read):
    """Prints what read() gives, or the message of the failure"""
    try:
        print("%s: %s" % (label, read()))
    except UnoException as ex:
        print("%s: %s" % (label, ex.Message.strip()))


def main():
    parser = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    parser.add_argument("--part", choices=sorted(PACKAGES), default="001")
    parser.add_argument("--port", type=int, default=2002)
    parser.add_argument("type", type=int, nargs="?")
    parser.add_argument("configuration", nargs="?")
    args = parser.parse_args()

    local = uno.getComponentContext()
    resolver = local.ServiceManager.createInstanceWithContext("com.sun.star.bridge.UnoUrlResolver", local)
    context = resolver.resolve("uno:socket,host=localhost,port=%d;urp;StarOffice.ComponentContext" % args.port)
    source = context.ServiceManager.createInstanceWithContext(PACKAGES[args.part] + ".uno.DataSourceService", context)
    if source is None:
        print("DataSourceService %s is not installed" % args.part)
        return 2

    if args.type is not None:
        try:
            source.setSource(args.type, args.configuration or "")
        except UnoException as ex:
            print(ex.Message.strip())
            return 1

    year = source.getYear()
    print("Ente: %s" % source.getCustomerDes())
    print("Anno: %d" % year)
    if args.type is None:
        return 0

    show("Bilancio, entrate (assestato)", lambda: source.getBilancio(year).getSumEntrate().getAssestato())
    show("Bilancio, uscite (assestato)", lambda: source.getBilancio(year).getSumUscite().getAssestato())
    if args.part == "002":
        show("Bilancio DPR 118, entrate (assestato)", lambda: source.getBilancioDPR118(year).getSumEntrate118().getAssestato())
        show("Bilancio DPR 118, uscite (assestato)", lambda: source.getBilancioDPR118(year).getSumUscite118().getAssestato())
    show("Cassa, uscite (importo)",
         lambda: source.getCassa(year).getSumCassa("U", -1, -1, -1, -1, -1, -1, -1, -1, -1).getImporto())

    def programmi():
        lines = []
        array = source.getProgrammi(year)
        for i in range(array.size()):
            programma = array.get(i)
            progetti = programma.getProgetti()
            names = [progetti.get(j).getDes() for j in range(progetti.size())]
            lines.append("\n  %d %s (progetti: %s)" % (programma.getCod(), programma.getDes(), ", ".join(names)))
        return "".join(lines) or "nessuno"
    show("Programmi", programmi)
    return 0


if __name__ == "__main__":
    sys.exit(main())
