/*
 * Works out a font size in pixels in one of three ways: typed by the user, spread evenly over a
 * panel's width, or grown step by step until the text just fits the panel. Every result is clamped
 * to 8..200 by limitCheck. A separate dialog asks which of the three methods to use and returns
 * its label. getFontSize relies on fontSizePanel having created the FSize field before the dialog
 * opens.
 */
package dialog;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.TextField;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import unnamed.JFont;

/******************************************************************************
  Class name : DFSize
  Function   : Decision of font size and so on.
*******************************************************************************/
public class DFSize extends JOptionPane implements ClipboardOwner {

		TextField width;
		TextField height;
		TextField FSize;
		
		Clipboard clipboard = getToolkit().getSystemClipboard();

		public DFSize(){
			JOptionPane.getRootFrame().setIconImage(JFont.ic_main);
		}

		private JCheckBox [] FontSizeType(){
			
			JCheckBox chkbox[] = new JCheckBox[3];
			ButtonGroup bg = new ButtonGroup();
			JCheckBox jc = new JCheckBox("Justification", true);
			bg.add(jc);
			JCheckBox mc = new JCheckBox("Maximum");
			bg.add(mc);
			JCheckBox oc = new JCheckBox("Option");
			bg.add(oc);
			chkbox[0] = jc;
			chkbox[1] = mc;
			chkbox[2] = oc;

			return chkbox;
		}
		
		private JPanel fontSizePanel(int size){
			JPanel sp = new JPanel();
			
			JLabel   fsl = new JLabel("Font Size : ");
			String fs = Integer.toString(size);
			FSize = new TextField(fs, 4);

			sp.add(fsl);
			sp.add(FSize);
			return sp;
		}
		
		public int getFontSize(int size){
			String title  = "Font size determination";
			int    option = JOptionPane.OK_CANCEL_OPTION;
			int    head   = JOptionPane.QUESTION_MESSAGE;
	
			MessagePanel messP  = new MessagePanel("Please input font size");
			JPanel selectP = fontSizePanel(size);
			Object obj[]  = {messP, selectP, "\n"};
			Object op[]   = {"OK", "Cancel"};
			showOptionDialog(JFont.frame, obj, title, option, head, null, op, op[0]);
			// The pressed button is not read; text that is not an integer throws
			// NumberFormatException, and an in-range value passes through while 5 becomes 8 and
			// 300 becomes 200.
			return limitCheck(Integer.parseInt(FSize.getText().trim()));
		}		


		public int getJustifySize(JPanel drawP, String str){
			// Pixel width per character, e.g. a 400-pixel panel and a 10-character string give 40;
			// an empty string divides by zero.
			return limitCheck(drawP.getWidth()/str.length());
		}

		public int getMaximumSize(JPanel drawP, String str, String fName, int fStyle, int initSize){
			int  width  = drawP.getWidth();
			int  height = drawP.getHeight();
			int  length = str.length();  // string length
			int  size   = initSize;      // last size that still fitted
			int  fsize  = initSize;      // size being tried
			
			// getGraphics returns null for a panel that is not yet displayable, so drawP has to be
			// on screen; only the render context is kept.
			Graphics2D g2D = (Graphics2D) drawP.getGraphics();
			FontRenderContext frc = g2D.getFontRenderContext();
			g2D.dispose();
			while (true) {
				Font font = new Font(fName, fStyle, fsize);
				TextLayout layout  = new TextLayout(str, font, frc);
				double    lay_wd = layout.getBounds().getWidth();
				double    lay_ht = layout.getBounds().getHeight();
		
				// Stop when the text no longer fits or the free width is smaller than the string length
				if(lay_wd>width || lay_ht>height || length>width-lay_wd){
					// Limit check
					return limitCheck(size);
				}
				// size advances only after a try fits, so if initSize already fails, the loop
				// returns initSize clamped.
				size = fsize;
				// Each step adds the free width per character, which is at least 1 while the loop
				// runs. E.g. width 400, 10 characters, initSize 20: widths 150, 340 and 385 give
				// next tries 45, 51 and 52; at 52 the width 392 leaves 8 < 10, so 51 is returned.
				fsize += (int)(width-lay_wd)/str.length();
			}
		}
			
		public String getSizeType(){
			String title  = "Method for font size determination";
			int    option = JOptionPane.OK_CANCEL_OPTION;
			int    head   = JOptionPane.QUESTION_MESSAGE;
			MessagePanel messP  = new MessagePanel("Please select method for size.");
			JCheckBox chkbox[] = FontSizeType();
			Object obj[]   = {messP, chkbox[0], chkbox[1], chkbox[2], "\n"};
			Object op[]    = {"OK", "Cancel"};
			showOptionDialog(this, obj, title, option, head, null, op, op[0]);
			String ostr = "";
	        // Justification starts selected inside one ButtonGroup, so one label is returned
	        // whichever button closes the dialog.
	        for(int i=0; i<chkbox.length; i++){
	            if(chkbox[i].isSelected()){
	            	ostr = chkbox[i].getText();
	            }
	        }
			return ostr;
		}
		
		private int limitCheck(int fSize){
			if(fSize<8) {return 8;}
			if(fSize>200) {return 200;}
			return fSize;
		}
		// Clipboard
		public void lostOwnership(Clipboard c, Transferable t) {

			System.out.println("Clipboard contents replaced");
		}

	}
