/*
 * Keeps one Swing log window, created lazily by getInstance, to which the static logInfo,
 * logError, logDebug, logQuery and logException methods append timestamped, colour-coded HTML
 * lines. Each call passes through addText, which drops the message if its type is disabled,
 * escapes and formats it on the caller's thread, then queues the append on the event dispatch
 * thread. The constructor queues window and editor setup on that same thread first, so appends
 * queued later run after it. Checkboxes in the window toggle the error, debug and query flags that
 * addText reads.
 */
package it.saga.extern.finanziaria.ooo;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * Finestra per il log di attività e errori
 */
public class Logger extends javax.swing.JFrame {

    /**
     * Single shared window; it is assigned only inside the synchronized getInstance.
     */
    private static Logger instance = null;

    /**
     * Message type codes passed to addText; isTypeEnabled maps each to its flag and
     * getTypeDescription to a label whose lowercase form is the CSS class of the message span.
     */
    private final static int TYPE_INFO = 1;
    private final static int TYPE_ERROR = 2;
    private final static int TYPE_DEBUG = 3;
    private final static int TYPE_QUERY = 4;

    /**
     * Info and error messages are shown by default, debug and query hidden; info has no checkbox,
     * so only setInfoLogEnabled changes it.
     */
    private boolean infoLogEnabled = true;
    private boolean errorLogEnabled = true;
    private boolean debugLogEnabled = false;
    private boolean queryLogEnabled = false;
    /**
     * Null until initializeEditor runs on the event thread; the append task in addText checks both
     * before writing.
     */
    private HTMLDocument doc = null;
    private HTMLEditorKit editorKit = null;
    private Element docBody = null;
    private JCheckBox chkLogDebug;
    private JCheckBox chkLogError;
    private JCheckBox chkLogQuery;
    private JScrollPane jScrollPane1;
    private JPanel pnlOptions;
    private JEditorPane txtLog;

    /**
     * Returns before any component exists: form and editor are built later on the event dispatch
     * thread, where Swing components must be created and used.
     */
    private Logger() {
        Runnable initializeAll = new Runnable() {
            @Override
            public void run() {
                // Sets the context class loader of the event dispatch thread itself, so it stays
                // in effect for every later task run on that thread.
                Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
                // Form first, because initializeEditor uses the txtLog pane created in
                // initComponents.
                initializeForm();
                initializeEditor();
            }
        };
        SwingUtilities.invokeLater(initializeAll);
    }

    private void initializeForm() {
        initComponents();

        // Mirrors the default flags into the checkboxes; a selection change fires the listeners,
        // which write the same value back.
        chkLogError.setSelected(errorLogEnabled);
        chkLogDebug.setSelected(debugLogEnabled);
        chkLogQuery.setSelected(queryLogEnabled);

        // Overrides the size computed by pack at the end of initComponents.
        setSize(500, 400);
    }

    /*
     * intialize the html editor
    */
    private void initializeEditor() {
        // The style rules are added before createDefaultDocument, which builds the new document's
        // styles from the kit's style sheet, so the spans written by addText pick up these
        // classes.
        editorKit = new HTMLEditorKit();
        txtLog.setEditorKit(editorKit);

        //editor stylesheet
        StyleSheet styleSheet = editorKit.getStyleSheet();
        styleSheet.addRule("body {text-align: left; font-family:helvetica; color:#efefef; margin: 4px; }");
        // Class names match the timestamp span and the lowercase labels from getTypeDescription:
        // info, error, debug, query.
        styleSheet.addRule(".timestamp {font-size: 0.8em; color: #cccccc; font-style: normal; padding-right: 15px;}");
        styleSheet.addRule(".info {text-decoration: none;}");
        styleSheet.addRule(".error {color: #cf1f0d; font-weight: normal;}");
        styleSheet.addRule(".debug {color: #ebaa1d; font-weight: normal;}");
        styleSheet.addRule(".query {color: #77a936; font-weight: normal;}");
        //create an html document and set it as our editor doc
        doc = (HTMLDocument)editorKit.createDefaultDocument();
        // Replaces the document created by setEditorKit, so appends go to the one whose reference
        // is kept in doc.
        txtLog.setDocument(doc);
        //get the root element form the document, this is <html>
        Element[] roots = doc.getRootElements();
        //in the <html> element, look for the <body> element
        for (int i=0; i<roots[0].getElementCount(); i++) {
            Element element = roots[0].getElement(i);
            if (element.getAttributes().getAttribute(StyleConstants.NameAttribute)
                    == HTML.Tag.BODY) {
                docBody = element;
                break;
            }
        }
    }

    /**
     * Crea e dispone i componenti della finestra.
     */
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        txtLog = new javax.swing.JEditorPane();
        pnlOptions = new javax.swing.JPanel();
        chkLogError = new javax.swing.JCheckBox();
        chkLogDebug = new javax.swing.JCheckBox();
        chkLogQuery = new javax.swing.JCheckBox();

        setTitle("Logger");
        // Near-black background with light grey text and caret, in line with the light body colour
        // in the style sheet.
        txtLog.setBackground(new java.awt.Color(1, 1, 1));
        txtLog.setContentType("text/html");
        txtLog.setEditable(false);
        txtLog.setForeground(new java.awt.Color(213, 213, 213));
        txtLog.setCaretColor(new java.awt.Color(213, 213, 213));
        jScrollPane1.setViewportView(txtLog);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        pnlOptions.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        chkLogError.setText("Errori");
        // Each checkbox listener copies the box state into its flag, which takes effect for the
        // next addText call; messages dropped while a type was off are not recovered.
        chkLogError.addChangeListener(new javax.swing.event.ChangeListener() {
            @Override
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLogErrorStateChanged(evt);
            }
        });

        pnlOptions.add(chkLogError);

        chkLogDebug.setText("Messaggi di debug");
        chkLogDebug.addChangeListener(new javax.swing.event.ChangeListener() {
            @Override
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLogDebugStateChanged(evt);
            }
        });

        pnlOptions.add(chkLogDebug);

        chkLogQuery.setText("Query");
        chkLogQuery.addChangeListener(new javax.swing.event.ChangeListener() {
            @Override
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLogQueryStateChanged(evt);
            }
        });

        pnlOptions.add(chkLogQuery);

        getContentPane().add(pnlOptions, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void chkLogErrorStateChanged(ChangeEvent evt) {
        setErrorLogEnabled(chkLogError.isSelected());
    }

    private void chkLogDebugStateChanged(ChangeEvent evt) {
        setDebugLogEnabled(chkLogDebug.isSelected());
    }

    private void chkLogQueryStateChanged(ChangeEvent evt) {
        setQueryLogEnabled(chkLogQuery.isSelected());
    }

    public boolean isDebugLogEnabled() {
        return debugLogEnabled;
    }

    public void setDebugLogEnabled(boolean debugLogEnabled) {
        this.debugLogEnabled = debugLogEnabled;
    }

    public boolean isErrorLogEnabled() {
        return errorLogEnabled;
    }

    public void setErrorLogEnabled(boolean errorLogEnabled) {
        this.errorLogEnabled = errorLogEnabled;
    }

    public boolean isInfoLogEnabled() {
        return infoLogEnabled;
    }

    public void setInfoLogEnabled(boolean infoLogEnabled) {
        this.infoLogEnabled = infoLogEnabled;
    }

    public boolean isQueryLogEnabled() {
        return queryLogEnabled;
    }

    /**
     * Unknown type codes count as disabled, so their messages are dropped.
     */
    private boolean isTypeEnabled(int type) {
        switch (type) {
            case TYPE_INFO:
                return isInfoLogEnabled();
            case TYPE_ERROR:
                return isErrorLogEnabled();
            case TYPE_DEBUG:
                return isDebugLogEnabled();
            case TYPE_QUERY:
                return isQueryLogEnabled();

            default:
                return false;
        }
    }

    public void setQueryLogEnabled(boolean queryLogEnabled) {
        this.queryLogEnabled = queryLogEnabled;
    }

    private String getTypeDescription(int type) {
        switch (type) {
            case TYPE_INFO:
                return "Info";
            case TYPE_ERROR:
                return "Error";
            case TYPE_DEBUG:
                return "Debug";
            case TYPE_QUERY:
                return "Query";
            default:
                return "";
        }
    }
    
    
    /**
     * Builds one HTML line on the caller's thread, so the timestamp is the time of the call, not
     * of the display.
     */
    private void addText(String txt, int type) {

        // Filtering happens before any formatting, so a disabled type costs only this check.
        if (!isTypeEnabled(type)) {
            return;
        }

        String text = "";

        // time stamp
        text += "<span class=\"timestamp\">" + new SimpleDateFormat("HH:mm:ss").format(new Date()) + "</span>";
        // message type
        String cssClass = getTypeDescription(type).toLowerCase();
        // The ampersand is escaped first so the entities added by the next two replacements are
        // not escaped again, and String.valueOf turns a null message into the text null. Example:
        // logError with a<b, newline, c at 14:03:05 gives a timestamp span 14:03:05, a space, then
        // an error span holding a&lt;b, a line break tag and c.
        text += " <span class=\"" + cssClass + "\">"
                + String.valueOf(txt).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</span>";
        // Runs over the whole fragment after escaping, so the inserted line break tags are not
        // escaped themselves.
        text = text.replaceAll("\n", "<br/>");

        // il documento si modifica nel thread degli eventi, dopo la sua creazione
        final String html = text;
        // Appends at the current end of the document; if the editor is not set up yet the message
        // is discarded, and read failures go to standard error rather than to the window.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    if (editorKit != null && doc != null) {
                        editorKit.read(new StringReader(html), doc, doc.getLength());

                    }

                } catch (BadLocationException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();

                }
            }
        });

    }
    
    
    
    /**
     * Creates the window ahead of the first log call; it stays hidden until showWindow.
     */
    public static void initialize() {
        System.out.println("inizializzazione");
        getInstance();
    }

    /**
     * Synchronized so concurrent first calls create only one window.
     */
    private static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public static void logInfo(String line) {
        getInstance().addText(line, TYPE_INFO);
    }

    public static void logError(String line) {
        getInstance().addText(line, TYPE_ERROR);
    }

    public static void logDebug(String line) {
        getInstance().addText(line, TYPE_DEBUG);
    }

    public static void logQuery(String line) {
        getInstance().addText(line, TYPE_QUERY);
    }
    
    
    /**
     * Writes the message, a newline and the full stack trace as one error entry; a null message
     * appears as the text null, and nothing shows while error logging is off. The exception
     * classes call this from their constructors.
     */
    public static void logException(Throwable ex) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      ex.printStackTrace(pw);
      String mesg = ex.getMessage() + "\n" + sw.toString();
        
      logError(mesg);
    }
    

    /**
     * Creates the window if needed; setVisible runs on the calling thread.
     */
    public static void showWindow() {
        getInstance().setVisible(true);
    }

    public static void hideWindow() {
        getInstance().setVisible(false);
    }

}
