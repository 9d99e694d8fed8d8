/*
 * Shows a one-button notice that a typed file name was rejected, parented to the application
 * frame. It also acts as a clipboard owner that only logs when other content replaces what it put
 * there. The constructor puts the application icon on the shared root frame that Swing uses for
 * dialogs without a frame parent.
 */
package dialog;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

import javax.swing.JOptionPane;

import unnamed.JFont;

public class DFiler extends JOptionPane implements ClipboardOwner{

	public DFiler(){
		getRootFrame().setIconImage(JFont.ic_main);
	}
	
	public void InvalidFileName(){
		String s="Invalid File Name";
		int o=JOptionPane.YES_NO_OPTION;
		int m=JOptionPane.INFORMATION_MESSAGE;
		Object message[]=new Object[3];
	    message[0]="\n\nFile name is not correct.";
	    message[1]="Please input filename once more.";
	    message[2]="\n\n";
	    Object response[]=new Object[1];
	    response[0]="OK";
	    // The one-entry options array replaces the yes/no buttons the option type would give, so
	    // only OK appears; the returned index is not read.
	    JOptionPane.showOptionDialog(
	    JFont.frame,
	    message,
	    s,
	    o,
	    m,
	    null,
	    response,
	    response[0]
	   );
	}

	Clipboard clipboard = getToolkit().getSystemClipboard();
	public void lostOwnership(
		    Clipboard clipboard,
		    Transferable contents) {
		System.out.println("Clipboard contents replaced");
	}

}
