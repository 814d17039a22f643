package it.saga.extern.finanziaria.ooo;

import com.sun.star.awt.Rectangle;
import com.sun.star.awt.XWindow;
import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.uno.UnoRuntime;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class WaitDialog extends JFrame
{
	/**
	 * One shared frame, created on first use by any of the static methods and reused afterwards.
	 */
	private static WaitDialog instance = null;
	private static final float OPACITY_LEVEL = 0.75f;
	private static final int MIN_WIDTH = 250;
	private static final int MIN_HEIGHT = 40;
	private JLabel lblMessage = new JLabel();
	private XWindow parent = null;
	
	private WaitDialog()
	{
		super();
		
		// rendi la form sempre in primo piano e imposta il bordo
		this.setAlwaysOnTop(true);
		this.setUndecorated(true);

		// carica l'immagine di animazione di attesa
		URL iconUrl = this.getClass().getResource("images/loading.gif");
		
		// inizializza la JLabel
		lblMessage.setIcon(new ImageIcon(iconUrl));
		lblMessage.setFont(new Font("Arial", Font.PLAIN, 12));
		lblMessage.setOpaque(false);
		
		// aggiungi la JLabel al contenuto e ridimenziona la form
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(lblMessage, BorderLayout.CENTER);
		// After pack, the frame never shrinks below 250x40, even for short messages.
		this.setSize(MIN_WIDTH, MIN_HEIGHT);
		this.setMinimumSize(new Dimension(MIN_WIDTH, MIN_HEIGHT));
	}
	
	private static WaitDialog getInstance()
	{
		if(instance == null) 
			instance = new WaitDialog();
		
		return instance;
	}
	
	/**
	 * Inizializza l'oggetto WaitDialog associandolo al documento principale (model) di open office
	 * @param doc
	 */
	public static void init(Object doc)
	{
		XModel model = UnoRuntime.queryInterface(XModel.class, doc);
		XController controller = model.getCurrentController();
		XFrame frame = controller.getFrame();
		XWindow window = frame.getContainerWindow();
		
		// This must run before showDialog. Otherwise parent is null and getPosSize fails.
		WaitDialog.getInstance().parent = window;
	}

	/**
	 * Mostra la form con il messaggio specificato
	 * @param text
	 */
	public static void showDialog(String text)
	{
		// imposta il messaggio e ridimensiona il contenitore
		getInstance().lblMessage.setText(text);
		// pack runs before the size is read, so centering uses the size fitted to the new text.
		getInstance().pack();
		
		// ottieni i dati sulle dimensioni e la posizione della finestra principale
		Rectangle rect = getInstance().parent.getPosSize();
				
		// calcola il punto di destinazione
		int x = rect.X + (rect.Width / 2) - (getInstance().getSize().width / 2);
		int y = rect.Y + (rect.Height / 2) - (getInstance().getSize().height / 2);
		Logger.logDebug("posizionamento finestra: " + x + "," + y);
		
		// centra la form sull'applicazione principale
		getInstance().setLocation(x, y);
		
		// rendi la form visibile
		getInstance().setVisible(true);
	}
	
	/**
	 * Nasconde la form
	 */
	public static void hideDialog()
	{
		// This only hides the frame. The instance and its parent stay for the next showDialog.
		getInstance().setVisible(false);
	}	
}
