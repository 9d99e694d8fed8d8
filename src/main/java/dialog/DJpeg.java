package dialog;

import java.awt.TextField;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import unnamed.JFont;

/** This class is container of JPEG's dialog.
 */
public class DJpeg extends JOptionPane{

	public DJpeg(){
		getRootFrame().setIconImage(JFont.ic_main);
	}

	TextField quality;
	
	/**determing quality of JPEG*/
	public int getQuality(){
	    String s="JPEG Quality ?";
	    int o=JOptionPane.YES_NO_OPTION;
	    int m=JOptionPane.QUESTION_MESSAGE;
	    
	    JPanel panel=qualityPanel();
	    
	    Object message[]=new Object[4];
	    message[0]="\n\n";
	    message[1]="Input quality\n";
	    message[2]=panel;
	    message[3]="\n\n";
	   
	    Object response[]=new Object[1];
	    response[0]="OK";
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
	    
	    // Non-numeric text throws NumberFormatException, which is not caught here. Numbers are
	    // clamped, so "150" returns 100.
	    int q=Integer.parseInt(quality.getText().trim());
	    System.out.println(q);
	    q=limitCheck(q);
	    return q;
	}
	
	/**check quality data for between 1 and 100*/
	private int limitCheck(int q){
		if(q<1)q=1;
		if(q>100)q=100;
		return q;
	}

	/**quality determing panel is including a title, one-line text field and %*/
	private JPanel qualityPanel(){
		JPanel panel=new JPanel();
		JLabel label=new JLabel("Quality : ");
		// Starts at 100 with a width of three columns.
		quality=new TextField("100", 3);
		JLabel y=new JLabel(" %");
		panel.add(label);
		panel.add(quality);
		panel.add(y);
		return panel;
	}
}
