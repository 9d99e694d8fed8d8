/*
 * Collects the arguments for placing text. These are the text itself and a font name picked from a
 * list read from AllFonts.txt, plus a font style and a rendering type chosen in two separate
 * dialogs. The font list's selection listener writes the picked name and index into fields that
 * outlive each dialog, so getTextArgs returns whatever the list last reported. The style and
 * rendering dialogs build check boxes fresh each time and read them back after the dialog closes.
 * This object is also a clipboard owner that only logs when its contents are replaced.
 */
package dialog;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.TextField;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.JFont;

/** Dialog for Text Font.
 *
 * About the method
 * allFonts() :
 *  scrolling list for font's name.
 *
 * getFontStyle() :
 *  add option values for given font style attributes.
 *  get font style attribute.
 *
 * RenderingType() :
 *  check rendering type.  
 *
 * getTextArgs() :
 *  get arguments for text.
 *  
 */
public class DText  extends JOptionPane implements ClipboardOwner, ItemListener, ListSelectionListener{

	public DText(){
		getRootFrame().setIconImage(JFont.ic_main);
	}

	/**
	 * font and num persist between calls. num seeds the list selection in allFonts, and font is
	 * what getTextArgs returns. font keeps its default only while the list is empty.
	 */
	String font="Arial";
	/**
	 * Index of the last font picked in the list. It starts at 0, so the first dialog opens with
	 * the first font in the file selected.
	 */
	int num=0;

	/***********************************************
	 *   font attribute determination
	 */
	private JCheckBox[] FontStyle(){
		JCheckBox checkBox[]=new JCheckBox[3];
	    ButtonGroup bg=new ButtonGroup();
		JCheckBox plain=new JCheckBox("PLAIN", true);
	    bg.add(plain);
		JCheckBox italic=new JCheckBox("ITALIC");
	    bg.add(italic);
		JCheckBox bold=new JCheckBox("BOLD");
	    checkBox[0]=plain;
	    checkBox[1]=italic;
	    checkBox[2]=bold;
	    return checkBox;
	}
	/**
	 * Adds the style constants of the checked boxes. PLAIN is 0, BOLD 1 and ITALIC 2, so ITALIC
	 * with BOLD gives 2+1=3, which is Font.BOLD|Font.ITALIC. PLAIN alone gives 0.
	 */
	private int FontStyleValue(JCheckBox checkBox[]){
		int k=0;
		if(checkBox[0].isSelected())k=k+Font.PLAIN;
		if(checkBox[1].isSelected())k=k+Font.ITALIC;
		if(checkBox[2].isSelected())k=k+Font.BOLD;
		return k;
	}

	/*****************************************
	 *   rendering type determination
	 */
	private JCheckBox[] RenderingType(){
		// All seven boxes are in one ButtonGroup, so they act like radio buttons, with Fill
		// checked at first. The array order is the order shown in the dialog.
		JCheckBox checkBox[]=new JCheckBox[7];
	    ButtonGroup bg=new ButtonGroup();
		JCheckBox fill =new JCheckBox("Fill", true);
	    bg.add(fill);
		JCheckBox draw=new JCheckBox("Draw");
	    bg.add(draw);
		JCheckBox fd=new JCheckBox("FillAndDraw");
	    bg.add(fd);
		JCheckBox texture=new JCheckBox("Texture");
	    bg.add(texture);
		JCheckBox image=new JCheckBox("Image");
	    bg.add(image);
		JCheckBox gradient=new JCheckBox("Gradient");
	    bg.add(gradient);
		JCheckBox threeDStyle=new JCheckBox("3DStyle");
	    bg.add(threeDStyle);
	    checkBox[0]=fill;
	    checkBox[1]=draw;
	    checkBox[2]=fd;
	    checkBox[3]=texture;
	    checkBox[4]=image;
	    checkBox[5]=gradient;
	    checkBox[6]=threeDStyle;
	    return checkBox;
	}

	/****************
	 * font list
	 */
	public JScrollPane allFonts(){
		
		Vector v= getFontsVector();
		JList jlist=new JList(v);
		jlist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The listener has to be attached before the selection is restored below. Otherwise that
		// first selection would not update font and num.
		jlist.addListSelectionListener(this);
		// Restores the index the user last picked; the listener stores it as the font.
		jlist.setSelectedIndex(num);
		JScrollPane jsPane=new JScrollPane(jlist);
		Dimension d=new Dimension(250, 60);
		jsPane.setMinimumSize(d);
		jsPane.setPreferredSize(d);
		return jsPane;
	}
	
    /** Parse AllFonts.txt file.
     *  @return Vector, empty when the file cannot be read */
    public Vector getFontsVector(){
    	// If the file is missing or unreadable, the exception is printed and this empty vector is
    	// returned, so the list shows no fonts.
    	Vector v=new Vector();
		try{
			File fcf=new File("AllFonts.txt");
			RandomAccessFile raf=new RandomAccessFile(fcf, "r");
			// The capacity is the file's byte count. Since each line takes at least one byte, the
			// capacity is never smaller than the number of lines.
			v=new Vector((int)raf.length());
			int len=(int)raf.length();
			byte b[]=new byte[len];
        	int rlen;
	        // The whole file is read in one call and decoded with the platform's default charset.
	        // Each line, without its line ending, becomes one list entry in file order.
	        if((rlen=raf.read(b, 0, len))!=-1){
				String str=new String(b);
				Reader xs=new StringReader(str);
				LineNumberReader ln=new LineNumberReader(xs);
				String s;
				while((s=ln.readLine())!=null){
            		v.addElement(s);
				}
				xs.close();
				ln.close();
			}
			raf.close();
		}catch(IOException e){
			System.err.println(e);
		}
		return v;
    }

	/******************
	 * font style
	 */
	public int getFontStyle(){
	    String title="Font style attribute";
	    int i=JOptionPane.OK_CANCEL_OPTION;
	    int m=JOptionPane.QUESTION_MESSAGE;
	    JPanel mp=new MessagePanel("Add font attribute.");
	    JCheckBox checkBox[]=FontStyle();
	    Object message[]=new Object[5];
	    message[0]=mp;
	    message[1]=checkBox[0];
	    message[2]=checkBox[1];
	    message[3]=checkBox[2];
	    message[4]="\n\n";
	    Object response[]=new Object[2];
	    response[0]="OK";
	    response[1]="Cancel";
	    // The button index is not read, so the style is worked out from the boxes whichever button
	    // closes the dialog.
	    JOptionPane.showOptionDialog(
	    JFont.frame,
	    message,
	    title,
	    i,
	    m,
	    null,
	    response,
	    response[0]
	    );
	    return FontStyleValue(checkBox);
	 }

	/**********************
	 * rendering type
	 */
	public String getRenderingType(){

	    String s="Rendering determination";
	    int i=JOptionPane.OK_CANCEL_OPTION;
	    int m=JOptionPane.QUESTION_MESSAGE;
	    JPanel mp=new MessagePanel("Please decide rendering type.");
	    JCheckBox checkBox[]=RenderingType();

	    Object message[]=new Object[9];
	    message[0]=mp;
	    message[1]=checkBox[0];
	    message[2]=checkBox[1];
	    message[3]=checkBox[2];
	    message[4]=checkBox[3];
	    message[5]=checkBox[4];
	    message[6]=checkBox[5];
	    message[7]=checkBox[6];
	    message[8]="\n";
	    Object response[]=new Object[2];
	    response[0]="OK";
	    response[1]="Cancel";
	    JOptionPane.showOptionDialog(
	    JFont.frame,
	    message,
	    s,
	    i,
	    m,
	    null,
	    response,
	    response[0]
	    );

	    // The loop stops at the first checked box and returns its label. For example, checking the
	    // fourth box returns "Texture".
	    int k=0;
	    for(k=0;k<checkBox.length;k++){
	    	if(checkBox[k].isSelected())break;
	    }
	    return checkBox[k].getText();
	}
	
	/**
	* Get input from Texting Dialog. 
	*/
	public String[] getTextArgs(String text){
	    String s="Edit text";
	    int i=JOptionPane.OK_CANCEL_OPTION;
	    int m=JOptionPane.QUESTION_MESSAGE;
	    JPanel mp=new MessagePanel("Please input text and select Font.");
	    TextField setText=new TextField(32);
	    setText.setText(text);
	    // Building the list selects the saved index, and through the listener this sets font
	    // before the dialog appears.
	    JScrollPane list=allFonts();
	    Object message[]=new Object[5];
	    message[0]=mp;
	    message[1]=setText;
	    message[2]=list;
	    message[3]="\n";
	    message[4]="\n\n";
	    Object response[]=new Object[2];
	    response[0]="OK";
	    response[1]="Cancel";
	    int o=JOptionPane.showOptionDialog(
	    			      JFont.frame,
	    			      message,
	    			      s,
	    			      i,
	    			      m,
	    			      null,
	    			      response,
	    			      response[0]
	    			  );
	    // OK is index 0. Cancel gives 1 and closing the window gives -1, and both of these make
	    // the method return null.
	    if(o!=0)return null;	//in case of cansel.
	    String[] args=new String[2]; 
	    args[0]=setText.getText();	
	    // This is the last font the list reported. It can carry over from an earlier call if the
	    // user changed nothing.
	    args[1]=font;	
	    return args;
   }
	
	public void itemStateChanged(ItemEvent ie){
	}

	Clipboard clipboard = getToolkit().getSystemClipboard();
	public void lostOwnership(
		    Clipboard clipboard,
		    Transferable contents) {
		System.out.println("Clipboard contents replaced");
	}

	public void valueChanged(ListSelectionEvent lse){
		// Events fired while a selection is still changing are skipped, so font and num are only
		// updated once the selection settles.
		if(lse.getValueIsAdjusting()) return;
		JList list=(JList)lse.getSource();
		// An empty selection leaves font and num as they were, so the previous pick stays in
		// effect.
		if(list.isSelectionEmpty()){
		}else{
			font=(String)list.getSelectedValue();
			num=list.getSelectedIndex();
		}
	}
}
