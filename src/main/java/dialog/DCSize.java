/*
 * Asks the user for the size of a new canvas in a modal option dialog and returns it as a
 * two-element int array, width then height. Each constructor builds the message panels and the
 * size panel once. Building the size panel is what creates the width and height text fields that
 * both getSizeArg methods read after the dialog closes. The String constructor adds a red warning
 * message that only getSizeArg(String) shows, so the two belong together. A small main method
 * opens the dialog inside a test frame.
 */
package dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.TextField;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

import unnamed.JFont;

import watcher.WindowCloser;

/**
 * Option pane that asks for a new canvas width and height in pixels, from the message and size
 * panels of its own instance.
 */
public class DCSize extends JOptionPane {
	
        public DCSize dcsize;

		TextField width;
		TextField height;
		TextField FSize;
		
		public MessagePanel messP;
		public MessagePanel messC;
		public JPanel sizeP;
		
    	
		public DCSize(){     // For new canvas

			JOptionPane.getRootFrame().setIconImage(JFont.ic_main);
			messP = new MessagePanel("Please input width & height.");
			// Must run before getSizeArg, since this call creates the width and height fields it
			// parses.
			sizeP = getSizePanel();
		}
		
		public DCSize(String mess){

			JOptionPane.getRootFrame().setIconImage(JFont.ic_main);
			// Only this constructor sets messC, which getSizeArg(String) puts first in the dialog.
			messC   = new MessagePanel("Make a canva is the first !", new Color(224,64,64), 16, "Arial Bold");
			messP = new MessagePanel("Please input width & height.");
			sizeP = getSizePanel();
		}
		
	
		public int[] getSizeArg(){
			String title  = "Make a new canvas";
			int    option = JOptionPane.YES_NO_OPTION;
			int    head   = JOptionPane.QUESTION_MESSAGE;
			Object obj[]  = {messP, sizeP};
			Object op[]   = {"OK"};
			// The returned button index is not read, so closing the dialog still falls through to
			// parsing whatever the fields hold.
			showOptionDialog(null, obj, title, option, head, null, op, op[0]);
			int  size[] = new int[2];
			// With the untouched defaults this yields {300, 200}; text that is not an integer
			// after trimming makes Integer.parseInt throw NumberFormatException.
			size[0] = Integer.parseInt(width.getText().trim());   //width
			size[1] = Integer.parseInt(height.getText().trim());  //height
			return size;
		}

		public int[] getSizeArg(String label){
			String title  = "Make a new canvas";
			int    option = JOptionPane.YES_NO_OPTION;
			int    head   = JOptionPane.WARNING_MESSAGE;
			// Same as getSizeArg() but with the warning message above the prompt and a warning
			// icon.
			Object obj[]  = {messC, messP, sizeP};
			Object op[]   = {"OK"};
			showOptionDialog(null, obj, title, option, head, null, op, op[0]);
			int  size[] = new int[2];
			size[0] = Integer.parseInt(width.getText().trim());   //width
			size[1] = Integer.parseInt(height.getText().trim());  //height
			return size;
		}	

		private JPanel getSizePanel(){
			
			JPanel sizepanel = new JPanel();
			sizepanel.setSize(new Dimension(100,40));
			sizepanel.setLayout(new BorderLayout());
			// Width row sits at the top and height row at the bottom of the BorderLayout.
			sizepanel.add("North", partsW());    // Width panel
			sizepanel.add("South", partsH());   // Height panel

			return sizepanel;
		}

		//--- For test --------------------------------------------------------------------
		public static void main(String args[]){

			int  frame_width  = 500;
			int  frame_height = 400;
			JFrame dc_frame = new JFrame("Test");
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) {
				System.out.println("Could not set L&F: " + e);
				e.printStackTrace();
			}
			dc_frame.addWindowListener(new WindowCloser());  // This phrase is necessary to close window by clicking X
			JFont   jfont = new JFont();
			DCSize  ds = new DCSize();
			dc_frame.getContentPane().add("Center", ds);
			Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
			dc_frame.setLocation(sd.width/2 - frame_width/2, sd.height/2 - frame_height/2);
			dc_frame.setSize(frame_width, frame_height);
			dc_frame.setVisible(true);
	        ds.getSizeArg();

		}	

	    private JPanel partsH(){
	    	JPanel hPanel = new JPanel();
	    	
		    JLabel   hp = new JLabel("Height");
		    hPanel.add(hp);
		    hp = new JLabel(" :  ");
		    hPanel.add(hp);
		    height = new TextField("200", 4); 
		    hPanel.add(height);
	        return hPanel;
	    }

	    private JPanel partsW(){
	    	JPanel wPanel = new JPanel();
	    	
		    JLabel   wp = new JLabel("Width ");
		    wp.setVisible(true);
		    wPanel.add(wp);
		    wp = new JLabel(" :  ");
		    wPanel.add(wp);
		    width = new TextField("300", 4);
		    wPanel.add(width);
	        return wPanel;
	    }
		
}
