/*
 * Shows one undecorated, always-on-top Swing window with an animated icon and a message, centred
 * over an office document window. All static methods share one lazily created instance. init must
 * run first to record the document's container window. After that, showDialog sets the text,
 * resizes and positions the window. hideDialog only hides it, so the next showDialog reuses the
 * same window.
 */
package it.saga.extern.finanziaria.ooo.arconet;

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

public class WaitDialog extends JFrame {
	
		private static WaitDialog instance = null;
		private static final float OPACITY_LEVEL = .75F;
		private static final int MIN_WIDTH = 250;
		private static final int MIN_HEIGHT = 40;
	
	private JLabel lblMessage = new JLabel();
	private XWindow parent = null;	
	
	private WaitDialog() {
	
		setAlwaysOnTop(true);
		setUndecorated(true);
		
		URL iconUrl = getClass().getResource("images/loading.gif");
		lblMessage.setIcon(new ImageIcon(iconUrl));
		lblMessage.setFont(new Font("Arial", Font.PLAIN, 12));
		lblMessage.setOpaque(false);
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(lblMessage, BorderLayout.CENTER);
		setSize(MIN_WIDTH, MIN_HEIGHT);
		setMinimumSize(new Dimension(MIN_WIDTH, MIN_HEIGHT));
	}
	
	private static WaitDialog getInstance()
	{
		if (instance == null) {
			instance = new WaitDialog();
			}
		return instance;
	}	
	
	public static void init(Object doc)
	{
		// The UNO document is turned into its model. The controller and frame then lead to the
		// container window whose bounds showDialog centres on.
		XModel model = UnoRuntime.queryInterface(XModel.class, doc);
		XController c = model.getCurrentController();
		XFrame frame = c.getFrame();
		XWindow window = frame.getContainerWindow();
		getInstance().parent = window;
	}

	public static void showDialog(String text)
	{
		getInstance().lblMessage.setText(text);
		// pack runs before the centring maths so getSize reflects the new text; the minimum size
		// keeps it at least 250 by 40.
		getInstance().pack();
		
		// centra la finestra rispetto al documento
		Rectangle rect = getInstance().parent.getPosSize();
		// Example: document X=100 and Width=800 with a packed width of 250 gives x = 100 + 400 -
		// 125 = 375.
		int x = rect.X + (rect.Width / 2) - (getInstance().getSize().width / 2);
		int y = rect.Y + (rect.Height / 2) - (getInstance().getSize().height / 2);
		
		Logger.logDebug("posizionamento finestra: " + x + "," + y);
		
		getInstance().setLocation(x, y);
		getInstance().setVisible(true);
	}

	public static void hideDialog()
	{
		getInstance().setVisible(false);
	}	
}
