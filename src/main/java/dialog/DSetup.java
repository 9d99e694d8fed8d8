/*
 * Shows a one-button notice before fonts are set up, telling the user to close other applications
 * first.
 */
package dialog;

import javax.swing.JOptionPane;

import unnamed.JFont;

/** Dialog for Setup Fonts.
 */
public class DSetup extends JOptionPane{

	public DSetup(){
		getRootFrame().setIconImage(JFont.ic_main);
	}
	
	public void confirmFontSetup(){
	    String s="Setup available Fonts on your PC";
	    int o=JOptionPane.YES_NO_OPTION;
	    int m=JOptionPane.INFORMATION_MESSAGE;

	    Object message[]=new Object[3];
	    message[0]="\n\n";
	    message[1]="Setup available Fonts on your PC.";
	    message[2]="\nPleas close all other applications.\n";
	   
	    Object response[]=new Object[1];
	    response[0]="OK";
	    // The option type's yes/no buttons are replaced by the single OK entry, and the returned
	    // index is not read.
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
