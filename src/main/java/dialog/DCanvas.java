/*
 * Shows modal option dialogs about a canvas background. One asks which of five background types to
 * use and returns its label. Two others ask whether to adjust the canvas to an image's size and
 * return the pressed button's index. The prompt panel is kept in a static field, so each new
 * instance replaces the one that every instance shows.
 */
package dialog;

import java.awt.Color;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import unnamed.JFont;

public class DCanvas extends JOptionPane implements ClipboardOwner, ItemListener{

		protected Color bgc = Color.white;        // Default
		static MessagePanel messP;
		
		Clipboard clipboard = getToolkit().getSystemClipboard();


	    public DCanvas(){
	    	
			messP = new MessagePanel("Please select type of background.");
			JOptionPane.getRootFrame().setIconImage(JFont.ic_main);
	    }

		public String getBGArg(){
			
			String title  = "Background of canvas";
			int    option = JOptionPane.YES_NO_OPTION;
			int    head   = JOptionPane.QUESTION_MESSAGE;

			JCheckBox [] chkbox = getBackgroundType();
			Object obj[]  = {messP, chkbox[0], chkbox[1], chkbox[2],chkbox[3],chkbox[4]};
			Object op[]   = {"OK"};
			// Only the checkbox states are read afterwards; which button closed the dialog does
			// not matter.
			showOptionDialog(JFont.frame, obj, title, option, head, null, op, op[0]);
	        int i = 0;
	        // The boxes share one ButtonGroup with Color selected at the start, so the scan stops
	        // at the selected box, e.g. index 1 returns "Texture".
	        while(i<chkbox.length){
	        	if(chkbox[i].isSelected()){
	        		break;
	        	}
	        	i++;
	        }
	        return chkbox[i].getText();
		}

		private JCheckBox [] getBackgroundType(){

			JCheckBox chkbox[] = new JCheckBox[5];
			ButtonGroup bg = new ButtonGroup();
			
			JCheckBox cc = new JCheckBox("Color");
			cc.setSelected(true);
			bg.add(cc);
			JCheckBox tc = new JCheckBox("Texture");
			bg.add(tc);
			JCheckBox ic = new JCheckBox("Image");
			bg.add(ic);
			JCheckBox gc = new JCheckBox("Gradient");
			bg.add(gc);
			JCheckBox nc = new JCheckBox("NightSky");
			bg.add(nc);
			
			chkbox[0] = cc;
			chkbox[1] = tc;
			chkbox[2] = ic;
			chkbox[3] = gc;
			chkbox[4] = nc;
			return chkbox;
		}
	
		public int getImageArg(){

			String title  = "Canvas size ?";
			int    option = JOptionPane.YES_NO_OPTION;
			int    head   = JOptionPane.QUESTION_MESSAGE;

			getBackgroundType();
			Object obj[]  = {"\n\n\n", "Adjust to Image's size ?" , "\n\n"};
			Object op[]   = { "YES", "NO", "View" };
			// Returns 0 for YES, 1 for NO, 2 for View, or JOptionPane.CLOSED_OPTION (-1) if the
			// dialog is closed without a button.
			return showOptionDialog(JFont.frame, obj, title, option, head, null, op, op[0]);
		}

		public int getImageArg2(){

			String title  = "Background type ?";
			int    option = JOptionPane.YES_NO_OPTION;
			int    head   = JOptionPane.QUESTION_MESSAGE;

			getBackgroundType();
			Object obj[]  = {"\n\n\n", "Adjust to Image's size ?" , "\n\n"};
			Object op[]   = { "YES", "NO" };
			// Same question with only YES (0) and NO (1); closing the dialog returns -1.
			return showOptionDialog(JFont.frame, obj, title, option, head, null, op, op[0]);
		}

		public void itemStateChanged(ItemEvent ie){
		}

		/**
		 * @see java.awt.datatransfer.ClipboardOwner#lostOwnership(Clipboard, Transferable)
		 */
		public void lostOwnership(Clipboard clip, Transferable trans) {
			System.out.println("Clipboard contents replaced");
		}

	}
