/*
 * Builds two modal dialogs used to set up a gradient: one picks the colours of its two end points,
 * the other picks how the gradient is laid out. In the colour dialog, each point has a swatch
 * panel, a drop-down of named colours and a button that opens a colour chooser. This object
 * listens to all of those controls and writes each pick into a two-slot colour array, then
 * repaints the matching swatch. The array is kept between calls. The layout dialog reads back the
 * label of the checked box.
 */
package dialog;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

import unnamed.JFont;

/** Dialog for Gradation determinate.
 */
public class DGradient extends JOptionPane implements ItemListener, ActionListener{

	DColor DC;	 

	public DGradient(){
		getRootFrame().setIconImage(JFont.ic_main);
	} 

	/**
	 * Index 0 is point A and index 1 is point B. Both start white and keep their values across
	 * calls, so each new colour dialog opens with the last choice. getColor returns this same
	 * array, not a copy.
	 */
	Color color[]={Color.white, Color.white};
	/**
	 * Each getColor call builds these controls again in selectColorA and selectColorB. The
	 * listener methods match the event source against the current controls by identity.
	 */
	Choice cb1, cb2;
	JPanel cp1, cp2;
	JButton cc1, cc2;
	
	/**
	 * The button's action command, "cc1" or "cc2", picks which point gets the colour-chooser
	 * result. The chooser always opens on white, not on the point's current colour.
	 */
	public void actionPerformed(ActionEvent ae){
		String label=ae.getActionCommand();
		if(label.equals("cc1")){
			// Cancelling returns null, which leaves the colour and its swatch as they were.
			Color made=JColorChooser.showDialog(this, "Make color", Color.white);
			if(made!=null)color[0]=made;
			cp1.setBackground(color[0]);
			cp1.repaint();
			cp1.updateUI();
		}else if(label.equals("cc2")){
			Color made=JColorChooser.showDialog(this, "Make color", Color.white);
			if(made!=null)color[1]=made;
			cp2.setBackground(color[1]);
			cp2.repaint();
			cp2.updateUI();
		}
	}

	/**
	 * Each item name must match a string tested in getSelectedColorItem, or a pick falls through
	 * to white. White comes first, so it matches the initial colours.
	 */
	Choice backGroundChoice(){
		Choice cb=new Choice(); 
		cb.addItemListener(this);
		cb.addItem("White");cb.addItem("Black");cb.addItem("Red");cb.addItem("Green");
		cb.addItem("Blue");cb.addItem("Yellow");cb.addItem("Orange");
		cb.addItem("Pink");cb.addItem("Cyan");cb.addItem("Magenta");
		cb.addItem("Gray");cb.addItem("DarkGray");cb.addItem("LightGray");
		return cb;	
	}	   
	
	/***********************
	 *   color determination
	 */
	public Color[] getColor(){
		
	    String s="Determinatin of colors";
	    int m=JOptionPane.INFORMATION_MESSAGE;
	    int o=JOptionPane.YES_NO_OPTION;
	    JPanel mp=new MessagePanel("Please decide colors for two points.");
	    DC=new DColor();
	    
	    // These calls must come before the dialog is shown, because they create cp1, cp2, cb1 and
	    // cb2, which the listeners use while the dialog is open.
	    JPanel panel1=selectColorA();
	    JPanel panel2=selectColorB();
	 
	    Object message[]=new Object[3];
	    message[0]=mp;
	    message[1]=panel1;
	    message[2]=panel2; 
	    Object response[]=new Object[1];
	    response[0]="OK";
	    // The button index is not read, so the colours in the array are returned however the
	    // dialog is closed.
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
		return color;
	}
	
	/***********************************
	 *   gradient type determination
	 */
	private JCheckBox[] getGTypeCheckBox(){
		// The boxes share one ButtonGroup, so they act like radio buttons, and Horizontal starts
		// checked. The array order is the order shown in the dialog.
		JCheckBox checkBox[]=new JCheckBox[5];
	    ButtonGroup bg=new ButtonGroup();
		JCheckBox hg=new JCheckBox("Horizontal_Gradient", true);
	    bg.add(hg);
		JCheckBox lrg=new JCheckBox("Left_Right_Gradient");
	    bg.add(lrg);
		JCheckBox vg=new JCheckBox("Vertical_Gradient");
	    bg.add(vg);
		JCheckBox rlg=new JCheckBox("Right_Left_Gradient");
	    bg.add(rlg);
		JCheckBox dig=new JCheckBox("Diamond_Gradient");
	    bg.add(dig);
	    checkBox[0]=hg;
	    checkBox[1]=lrg;
	    checkBox[2]=vg;
	    checkBox[3]=rlg;
	    checkBox[4]=dig;
	    return checkBox;
	}
	private JCheckBox[] getGradientType(){
		JCheckBox checkBox[]=new JCheckBox[5];
	    ButtonGroup bg=new ButtonGroup();
		JCheckBox hg=new JCheckBox("Horizontal_Gradient", true);
	    bg.add(hg);
		JCheckBox lrg=new JCheckBox("Left_Right_Gradient");
	    bg.add(lrg);
		JCheckBox vg=new JCheckBox("Vertical_Gradient");
	    bg.add(vg);
		JCheckBox rlg=new JCheckBox("Right_Left_Gradient");
	    bg.add(rlg);
		JCheckBox dig=new JCheckBox("Diamond_Gradient");
	    bg.add(dig);
	    checkBox[0]=hg;
	    checkBox[1]=lrg;
	    checkBox[2]=vg;
	    checkBox[3]=rlg;
	    checkBox[4]=dig;
	    return checkBox;
	}
    public String getGradientTypeArg(){
	    String s="Determinatin of gradient paint";
	    int m=JOptionPane.INFORMATION_MESSAGE;
	    int o=JOptionPane.YES_NO_OPTION;
	    MessagePanel mp=new MessagePanel("Please check rendering type.");
	    
	    JCheckBox box[]=getGTypeCheckBox();
	    
	    Object message[]=new Object[6];
	    message[0]=mp;
	    message[1]=box[0];
	    message[2]=box[1];
	    message[3]=box[2];
	    message[4]=box[3];
	    message[5]=box[4];
	    Object response[]=new Object[1];
	    response[0]="OK";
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
	    // The loop stops at the first checked box and returns its label. For example, checking the
	    // third box returns "Vertical_Gradient".
	    int i=0;
	    for(i=0;i<box.length;i++){
	    	if(box[i].isSelected())break;
	    }
	    return box[i].getText();
	}

	/*****************************************
	 *   set background color
	 */
	private Color getSelectedColorItem(ItemEvent ie){
	    String item=(String)ie.getItem();
	    
                    // DarkGray gives a custom grey of (116,116,116), lighter than Color.darkGray's
                    // (64,64,64). A name that is not listed gives white.
                    if(item.equals("White")){return Color.white;
	    }else if(item.equals("Black")){return Color.black;
	    }else if(item.equals("Red")){return Color.red;
	    }else if(item.equals("Green")){return Color.green;
	    }else if(item.equals("Blue")){return Color.blue;
	    }else if(item.equals("Yellow")){return Color.yellow;
	    }else if(item.equals("Orange")){return Color.orange;
	    }else if(item.equals("Pink")){return Color.pink;
	    }else if(item.equals("Cyan")){return Color.cyan;
	    }else if(item.equals("Magenta")){return Color.magenta;
	    }else if(item.equals("Gray")){return Color.gray;
	    }else if(item.equals("DarkGray")){return new Color(116,116,116);
	    }else if(item.equals("LightGray")){return Color.lightGray;
	    }else return Color.white;
	}
	 /**
	  * The handler compares the source with cb1 and cb2 to decide which slot and swatch to update.
	  * A Choice from an earlier dialog matches neither and is ignored.
	  */
	 public void itemStateChanged(ItemEvent ie){
		Choice choice=(Choice)ie.getSource();
		if(choice==cb1){
				color[0]=getSelectedColorItem(ie);
				cp1.setBackground(color[0]);
				cp1.repaint();
				cp1.updateUI();
		}else if(choice==cb2){
				color[1]=getSelectedColorItem(ie);
				cp2.setBackground(color[1]);
				cp2.repaint();
				cp2.updateUI();
		}
	}

	/**
	 * Builds the point A row: a label, a 40x20 lowered swatch showing color[0], the named-colour
	 * drop-down and the "Make Color" button. The row is sized to 340x32 so it sits on one line.
	 */
	private JPanel selectColorA(){
		JPanel panel=new JPanel();
		Dimension d=new Dimension(340, 32);
		panel.setSize(d);
		panel.setPreferredSize(d);
		panel.setMinimumSize(d);
		JLabel pointA=new JLabel("Point A : ");
		cp1=new JPanel();
		cp1.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		cp1.setBackground(color[0]);
		d=new Dimension(40, 20);
		cp1.setSize(d);
		cp1.setPreferredSize(d);
		cp1.setMinimumSize(d);
		cb1=backGroundChoice();
		cb1.addItemListener(this);
		cc1=new JButton("Make Color");
		// The action command is the key actionPerformed uses to send the chooser result to point
		// A.
		cc1.setActionCommand("cc1");
		cc1.addActionListener(this);
		 panel.add(pointA);
		 panel.add(cp1);
		 panel.add(cb1);
		 panel.add(cc1);
		 return panel;
	}
	 /**
	  * Mirror of selectColorA for point B. It fills cp2, cb2 and cc2 and uses slot 1 of the colour
	  * array.
	  */
	 private JPanel selectColorB(){
		 JPanel panel=new JPanel();
		 Dimension d=new Dimension(340, 32);
		 panel.setSize(d);
		 panel.setPreferredSize(d);
		 panel.setMinimumSize(d);
		 JLabel pointB=new JLabel("Point B : ");
		 cp2=new JPanel();
		 cp2.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		 cp2.setBackground(color[1]);
		 d=new Dimension(40, 20);
		 cp2.setSize(d);
		 cp2.setPreferredSize(d);
		 cp2.setMinimumSize(d);
		cb2=backGroundChoice();
 		cb2.addItemListener(this);
		cc2=new JButton("Make Color");
		cc2.setActionCommand("cc2");
		cc2.addActionListener(this);
		 panel.add(pointB);
		 panel.add(cp2);
		 panel.add(cb2);
		 panel.add(cc2);
		 return panel; 
	 }   
}
