/*
 * Lets the user pick a fill color and a draw color together in one modal dialog and returns both
 * as a two-slot array, fill at index 0 and draw at index 1. getColor builds two rows, each with a
 * swatch, a list of thirteen named colors and a button that opens a Swing color chooser. While the
 * dialog is open, the item and action listeners write picks into the matching slot and repaint
 * that row's swatch. The rows must be built before events arrive, since the listeners use the
 * swatch and list fields they set.
 */
package dialog;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

import unnamed.JFont;

/******************************************************************************
Class name : DFColor
Function   : Decision colors of fill color and draw color.
*******************************************************************************/
public class DFColor extends JOptionPane implements ItemListener, ActionListener{

		/**
		 * Unlike the single-color dialog, these slots are not reset between calls, so each new
		 * dialog starts with its swatches showing the previous picks.
		 */
		Color color[] = { Color.white, Color.white };
		
		Choice cb1;
		Choice cb2;

		JPanel cp1;  // Color Panel
		JPanel cp2;  // Color Panel

		JButton cc1; // Make color 1	
		JButton cc2; // Make color 2
	
	    /**
	     * The action commands "cc1" and "cc2" choose which slot and swatch the chooser updates. A
	     * cancelled chooser leaves that slot as it was.
	     */
	    public void actionPerformed(ActionEvent ae) {
	        if (ae.getActionCommand().equals("cc1")) {
	        	Color made = JColorChooser.showDialog(this, "Make color", Color.white);
	        	if (made != null) color[0] = made;
	    		cp1.setBackground(color[0]);
	    		cp1.repaint();
	    		cp1.updateUI();
	        }
	        else if (ae.getActionCommand().equals("cc2")) {
	        	Color made = JColorChooser.showDialog(this, "Make color", Color.white);
	        	if (made != null) color[1] = made;
	    		cp2.setBackground(color[1]);
	    		cp2.repaint();
	    		cp2.updateUI();
	        }
	    }		

		/**
		 * The names must match those getSelectedColorItem compares; anything else maps to white.
		 */
		Choice backGroundChoice(){

			Choice cc = new Choice();
			
			cc.addItemListener(this);     // Listener initialization
			//-- Add color item --
			cc.addItem("White");
			cc.addItem("Black");
			cc.addItem("Red");
			cc.addItem("Green");
			cc.addItem("Blue");
			cc.addItem("Yellow");
			cc.addItem("Orange");
			cc.addItem("Pink");
			cc.addItem("Cyan");
			cc.addItem("Magenta");
			cc.addItem("Gray");
			cc.addItem("DarkGray");
			cc.addItem("LightGray");

			return cc;
		}
		
		public Color [] getColor(){
			String title  = " Color determination";
			int    option = JOptionPane.OK_CANCEL_OPTION;
			int    head   = JOptionPane.QUESTION_MESSAGE;
			
			MessagePanel messP  = new MessagePanel("Please decide colors.");
					
			JPanel selectA = selectColorA();  // Fill color choice
			JPanel selectB = selectColorB();  // Draw color choice
			Object obj[]   = {messP, selectA, selectB, "\n\n"};
			Object op[]    = {"OK", "Cancel"};
			showOptionDialog(JFont.frame, obj, title, option, head, null, op, op[0]);
			// Returns the field itself, so the caller holds the same array that later dialogs
			// write into; the pressed button is not read, so Cancel or closing also returns the
			// current picks.
			return color;
		}

		private Color getSelectedColorItem(ItemEvent ie){
			String col =(String)ie.getItem();
			if(col.equals("Black"))	{return Color.black;}
			if(col.equals("Red"))    {return Color.red;}
			if(col.equals("Green"))	{return Color.green;}
			if(col.equals("Blue"))	{return Color.blue;}
			if(col.equals("Yellow"))	{return Color.yellow;}
			if(col.equals("Orange"))	{return Color.orange;}
			if(col.equals("Pink"))	{return Color.pink;}
			if(col.equals("Cyan"))	{return Color.cyan;}
			if(col.equals("Magenta"))	{return Color.magenta;}
			if(col.equals("Gray"))	{return Color.gray;}
			// DarkGray is the custom gray (116,116,116), not Color.darkGray.
			if(col.equals("DarkGray"))   {return new Color(116,116,116);}
			if(col.equals("LightGray")) {return Color.lightGray;}
			if(col.equals("White"))	{return Color.white;}
			return Color.white;
		}

		
		public void itemStateChanged(ItemEvent ie){
			Choice tmp = (Choice)ie.getSource();
			// The event source picks the slot: cb1 updates slot 0 and swatch cp1, cb2 updates slot
			// 1 and swatch cp2, and other sources change nothing.
			if (tmp == cb1) {		// if Color Choice 
				color[0] = getSelectedColorItem(ie);
				cp1.setBackground(color[0]);  // set panel color to A
				cp1.repaint();
				cp1.updateUI();
				return;
			}
			else if (tmp == cb2) {
				color[1] = getSelectedColorItem(ie);
				cp2.setBackground(color[1]);  // set panel color to B
				cp2.repaint();
				cp2.updateUI();
				return;
			}
		}


		private JPanel selectColorA(){

			JPanel  selectA = new JPanel();
			// The fixed 340 by 32 size keeps both rows the same width in the dialog.
			Dimension dp = new Dimension(340, 32);
			selectA.setSize(dp); selectA.setPreferredSize(dp); selectA.setMinimumSize(dp);

			JLabel fc = new JLabel("Fill  color  : ");   // Label [Fill Color]
			Dimension dl = new Dimension(80, 16);
			fc.setSize(dl); fc.setMinimumSize(dl); fc.setPreferredSize(dl);
			
			cp1 = new JPanel();
			cp1.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
			// The swatch starts with the stored fill color, which is white only on the first call.
			cp1.setBackground(color[0]);
			Dimension d1 = new Dimension(40, 20);
			cp1.setSize(d1); cp1.setPreferredSize(d1); cp1.setMinimumSize(d1);
			
			cb1 = backGroundChoice();
			cb1.addItemListener(this);
			
			cc1 = new JButton("Make Color");
			// "cc1" routes the chooser result to slot 0 in actionPerformed.
			cc1.setActionCommand("cc1");
			cc1.addActionListener(this);

			selectA.add(fc);
			selectA.add(cp1);
			selectA.add(cb1);
			selectA.add(cc1);
	    	return selectA;
		}

		private JPanel selectColorB(){

			JPanel  selectB = new JPanel();
			Dimension dp = new Dimension(340, 32);
			selectB.setSize(dp); selectB.setPreferredSize(dp); selectB.setMinimumSize(dp);

			JLabel lc = new JLabel("Draw color : ");   // Label [Draw Color]
			Dimension dl = new Dimension(80, 16);
			lc.setSize(dl); lc.setMinimumSize(dl); lc.setPreferredSize(dl);
			
			cp2 = new JPanel();
			cp2.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
			// Starts with the stored draw color, matching slot 1.
			cp2.setBackground(color[1]);
			Dimension d2 = new Dimension(40, 20);
			cp2.setSize(d2); cp2.setPreferredSize(d2); cp2.setMinimumSize(d2);

			cb2 = backGroundChoice();
			cb2.addItemListener(this);
			
			cc2 = new JButton("Make Color");
			// "cc2" routes the chooser result to slot 1.
			cc2.setActionCommand("cc2");
			cc2.addActionListener(this);

			selectB.add(lc);
			selectB.add(cp2);
			selectB.add(cb2);
			selectB.add(cc2);
	    	return selectB;
		}
}
