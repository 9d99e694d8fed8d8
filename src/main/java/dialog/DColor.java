/*
 * Lets the user pick one color in a modal dialog, either from a list of thirteen named colors or
 * from a Swing color chooser, and returns it. getColor resets the stored color, builds the
 * selection panel and shows the dialog. While the dialog is open, the item and action listeners
 * write each pick into the shared color field and repaint the swatch panel. getColor returns that
 * field once the dialog closes. Because the listeners use the cp and cc fields, selectColorPanel
 * has to run before any event arrives.
 */
package dialog;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

import unnamed.JFont;

/******************************************************************************
  Class name : DColor
  Function   : Decision of color
*******************************************************************************/
public class DColor extends JOptionPane implements ItemListener,ActionListener{

		Choice cc;       // Color Choice
		JPanel cp;       // Color panel
		JButton mk;      // Make color button

		/**
		 * Holds the latest pick; the listeners write it and getColor returns it.
		 */
		protected Color color  = Color.white;
		
		public DColor(){
			JOptionPane.getRootFrame().setIconImage(JFont.ic_main);
		}
	    public DColor(int i){
			JOptionPane.getRootFrame().setIconImage(JFont.ic_main);
	    }

	    /**
	     * The item names here must match the strings getSelectedColorItem compares, or a pick
	     * falls through to white.
	     */
	    public Choice ColorChoice(){
	    	Choice cp = new Choice();
	    	cp.addItemListener(this);     // Listener initialization
	    	//-- Add color item --
	    	cp.addItem("White");
	    	cp.addItem("Black");
	    	cp.addItem("Red");
	    	cp.addItem("Green");
	    	cp.addItem("Blue");
	    	cp.addItem("Yellow");
	    	cp.addItem("Orange");
	    	cp.addItem("Pink");
	    	cp.addItem("Cyan");
	    	cp.addItem("Magenta");
	    	cp.addItem("Gray");
	    	cp.addItem("DarkGray");
	    	cp.addItem("LightGray");
	    	return cp;
	    }
	    

		/// Color making button ///
		public void actionPerformed(ActionEvent ae) {
			if (ae.getActionCommand().equals("cc")) {
				// If the chooser is cancelled, showDialog returns null and color stays as it was.
				Color made = JColorChooser.showDialog(this, "Make color", Color.white);
				if (made != null) color = made;
				cp.setBackground(color);
				cp.repaint();
				cp.updateUI();
			}
		}		


		/**
		 * Builds a fresh panel on each call, showing white, so color starts white too.
		 */
		public Color getColor(){
			color = Color.white;
			String title  = " Color decision";
			int    option = JOptionPane.YES_NO_OPTION;
			int    head   = JOptionPane.QUESTION_MESSAGE;

			MessagePanel messP  = new MessagePanel("Please decide the color.");
			JPanel       selectP = selectColorPanel();
			Object obj[]       = {messP, selectP};
			Object op[]        = {"OK"};
			// The closing button is not checked, so the last pick is returned even when the dialog
			// is closed.
			showOptionDialog(JFont.frame, obj, title, option, head, null, op, op[0]);
			return color;
		}
		
		// Get selected item color
		public Color getSelectedColorItem(ItemEvent ie){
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
	    	// DarkGray maps to a custom gray (116,116,116) rather than Color.darkGray.
	    	if(col.equals("DarkGray"))   {return new Color(116,116,116);}
	    	if(col.equals("LightGray")) {return Color.lightGray;}
	    	if(col.equals("White"))	{return Color.white;}
	    	// Any name not listed above also yields white.
	    	return Color.white;
		}

	    public void itemStateChanged(ItemEvent ie){
	    	Choice tmp = (Choice)ie.getSource();
	    	// Events from any other Choice are ignored, leaving color unchanged.
	    	if (tmp == cc) {		// if Color Choice 
	    		color = getSelectedColorItem(ie);
	    	cp.setBackground(color);
	    	cp.repaint();
	    	cp.updateUI();
    		return;
	    	}
	    }

	    /// ColorSelectPanel ///
	    public JPanel selectColorPanel(){

			JPanel  selectPane = new JPanel();
	    	selectPane.setLayout(new BorderLayout());
	    	// Assigning cp here is what lets both listeners recolor this swatch later.
	    	selectPane.add("West", cp = new JPanel());
			cp.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
			cp.setBackground(Color.white);
			Dimension d = new Dimension(40, 20);
			// Setting all three sizes keeps the swatch at 40 by 20 pixels in the West slot.
			cp.setSize(d); cp.setPreferredSize(d); cp.setMinimumSize(d);
	    	selectPane.add("Center", cc = ColorChoice());
			cc.addItemListener(this);
	    	selectPane.add("East", mk = new JButton("Make Color"));
	    	// The command "cc" is the one actionPerformed checks before opening the chooser.
	    	mk.setActionCommand("cc");
			mk.addActionListener(this);
	    	return selectPane;
	    }

	}
