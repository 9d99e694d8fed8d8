/*
 * Asks the user in a warning-style modal dialog whether to quit and returns which button was
 * pressed; main shows the pane inside a test frame.
 */
package dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import unnamed.JFont;

import watcher.WindowCloser;

public class DExit extends JOptionPane{

		MessagePanel messP;

		public DExit(){
			messP = new MessagePanel("Do you quit JFont ?", new Color(224,64,64), 20, "Arial Bold");
			JOptionPane.getRootFrame().setIconImage(JFont.ic_main);
		}

		public int doClick() {
			String title  = "Quit JFont !";
			int    option = JOptionPane.OK_CANCEL_OPTION;
			int    head   = JOptionPane.WARNING_MESSAGE;
			Object obj[]  = {messP};
			Object op[]   = {"OK", "Cancel"};
			// Returns 0 for OK, 1 for Cancel, or JOptionPane.CLOSED_OPTION (-1) when the dialog is
			// closed; the pane itself is the dialog's parent.
			return showOptionDialog(this, obj, title, option, head, null, op, op[0]);
		}

	    public static void main(String args[])
	    {
			JFrame cf = new JFrame(" Test");
			cf.addWindowListener(new WindowCloser());

			JFont jfont   = new JFont();
			DExit e = new DExit();
			cf.getContentPane().add("Center", e);

	        cf.pack();
	        cf.setSize(new Dimension(400,300));
	        Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
	        cf.setLocation(sd.width/2-200, sd.height/2-150);
	        cf.show();
	    }
	}
