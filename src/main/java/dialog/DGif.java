/*
 * Shows a one-button notice that an image cannot be written as GIF because it has too many
 * colours, and points the user to JPEG.
 */
package dialog;

import javax.swing.JOptionPane;

import unnamed.JFont;

/** This class is container of GIF's dialog.
 */
public class DGif extends JOptionPane{

	public DGif(){
		getRootFrame().setIconImage(JFont.ic_main);
	}

	/** Error dialog for too many colors*/
	public void TooManyColors(){
		String s="Too many colors";
		int o=JOptionPane.YES_NO_OPTION;
		int m=JOptionPane.INFORMATION_MESSAGE;
		Object message[]=new Object[3];
	    message[0]="\n\n";
	    message[1]="Cannot save to GIF as too many colors.\n";
	    message[2]="Please save for JPEG format.\n\n";
	    Object response[]=new Object[1];
	    response[0]="OK";
	    // This pane sits in no window, so Swing falls back to the shared root frame whose icon the
	    // constructor set.
	    JOptionPane.showOptionDialog(
	    this,
	    message,
	    s,
	    o,
	    m,
	    null,
	    response,
	    response[0]
	   );
	}
}
