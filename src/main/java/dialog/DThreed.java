/*
 * Shows two modal option dialogs: getColor collects a front and a back colour, and getDescents
 * collects x/y offsets and an alpha value. The panel builders store their swatches, lists, buttons
 * and text fields in fields and register this object as their listener. That lets itemStateChanged
 * and actionPerformed update the shared color array and the matching swatch while the dialog is
 * open. Each getter reads its results after showOptionDialog returns.
 */
package dialog;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.TextField;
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

public class DThreed
  extends JOptionPane
  implements ItemListener, ActionListener
{
  /**
   * Foreside colour is at index 0 and backside at 1. Both start white, which matches the first
   * list entry, and getColor returns this same array.
   */
  Color [] color = new Color[]{ Color.white, Color.white };
  /**
   * selectColorA and selectColorB assign the list, swatch and button fields, so the listeners can
   * only act after getColor has built its panels. The descent and alpha panel builders assign X, Y
   * and A.
   */
  Choice cb1, cb2;
  JPanel cp1, cp2;
  JButton cc1, cc2;
  TextField X, Y, A;

  public DThreed()
  {
    JOptionPane.getRootFrame().setIconImage(JFont.ic_main);
  }

  public void actionPerformed(ActionEvent e)
  {
    // The action command set in selectColorA/B tells the two Make Color buttons apart. The chooser
    // always opens at white, not at the current colour.
    if(e.getActionCommand().equals("cc1")){
      // A cancelled chooser returns null, which keeps the colour as it was.
      Color made =JColorChooser.showDialog(this, "Make color", Color.white);
      if(made != null) color[0] = made;
      // The swatch takes the stored colour and is repainted, so the change shows while the dialog
      // is still open.
      cp1.setBackground(color[0]);
      cp1.repaint();
      cp1.updateUI();
    }
    else if(e.getActionCommand().equals("cc2")){
      Color made =JColorChooser.showDialog(this, "Make color", Color.white);
      if(made != null) color[1] = made;
      cp2.setBackground(color[1]);
      cp2.repaint();
      cp2.updateUI();
    }
  }


  /**
   * Clamps alpha to 0..255, so 300 becomes 255 and -3 becomes 0.
   */
  private int alphaCheck(int z)
  {
    if(z < 0)
      return 0;
    if(z > 255)
      return 255;
    return z;
  }

  private JPanel alphaPanel()
  {
    JPanel p = new JPanel();
    JLabel l1 = new JLabel("Alpha value");
    JLabel l2 = new JLabel("    ");
    // The default alpha is 200, and the field is kept in A so getDescents can read it after the
    // dialog closes.
    A = new TextField("200", 3);
    p.add(l1);
    p.add(l2);
    p.add(A);
    return p;
  }

  /**
   * These labels must match the strings tested in getSelectedColorItem, which maps the chosen
   * label back to a Color by its text.
   */
  Choice backGroundChoice()
  {
    Choice cb = new Choice();
    cb.addItemListener(this);
    cb.addItem("White");
    cb.addItem("Black");
    cb.addItem("Red");
    cb.addItem("Green");
    cb.addItem("Blue");
    cb.addItem("Yellow");
    cb.addItem("Orange");
    cb.addItem("Pink");
    cb.addItem("Cyan");
    cb.addItem("Magenta");
    cb.addItem("Gray");
    cb.addItem("DarkGray");
    cb.addItem("LightGray");
    return cb;
  }

  public Color[] getColor()
  {
    String titl = "Color determination";
    int button = JOptionPane.OK_CANCEL_OPTION;
    int type = JOptionPane.QUESTION_MESSAGE;

    MessagePanel mess = new MessagePanel("Input Foreside/Backside colors.");
    JPanel colorpanel = selectColorA();
    JPanel colorpanel2 = selectColorB();

    String [] selection = { "OK", "Cancel" } ;

    Object [] message = { mess, colorpanel, colorpanel2,"\n\n" };

    // showOptionDialog blocks until the dialog closes. Its return value is not examined, so the
    // array returned holds whatever was picked during the dialog.
    showOptionDialog(JFont.frame, message, titl,
                             button, type, null, selection, selection[0]);
    return color;
  }

  public int [] getDescents()
  {
    String titl = "Descent instruction";
    int button = JOptionPane.OK_OPTION;
    int type = JOptionPane.QUESTION_MESSAGE;

    MessagePanel mess =
      new MessagePanel("Please input x/y descents, also alpha value.",Color.blue, 12);
    JPanel xpanel = xdescentPanel();
    JPanel ypanel = ydescentPanel();
    JPanel apanel = alphaPanel();

    String [] selection = { "OK" } ;

    Object [] message = { mess, xpanel, ypanel, apanel, "\n\n" };

    showOptionDialog(JFont.frame, message, titl,
                             button, type, null, selection, selection[0]);

    // The values are read only after the modal dialog returns. Non-numeric text makes parseInt
    // throw NumberFormatException. Otherwise x and y are clamped to -40..40 and alpha to 0..255,
    // so entries -55, 12 and 300 yield {-40, 12, 255}.
    int [] msg = new int[3];
    msg[0] = Integer.parseInt(X.getText().trim());
    msg[1] = Integer.parseInt(Y.getText().trim());
    msg[2] = Integer.parseInt(A.getText().trim());
    msg[0] = limitCheck(msg[0]);
    msg[1] = limitCheck(msg[1]);
    msg[2] = alphaCheck(msg[2]);
    return msg;
  }

  private Color getSelectedColorItem(ItemEvent e)
  {
    String item = (String)e.getItem();
    // Any unlisted label falls through to white, and DarkGray uses an explicit RGB colour rather
    // than a Color constant.
    if(item.equals("Black"))
      return Color.black;
    else if(item.equals("Red"))
      return Color.red;
    else if(item.equals("Green"))
      return Color.green;
    else if(item.equals("Blue"))
      return Color.blue;
    else if(item.equals("Yellow"))
      return Color.yellow;
    else if(item.equals("Orange"))
      return Color.orange;
    else if(item.equals("Pink"))
      return Color.pink;
    else if(item.equals("Cyan"))
      return Color.cyan;
    else if(item.equals("Magenta"))
      return Color.magenta;
    else if(item.equals("Gray"))
      return Color.gray;
    else if(item.equals("DarkGray"))
      return new Color(116,116,116);
    else if(item.equals("LightGray"))
      return Color.lightGray;
    else if(item.equals("White"))
      return Color.white;
    else
      return Color.white;
  }

  public void itemStateChanged(ItemEvent e)
  {
     // The event source is compared by identity with the two stored lists to choose whether the
     // front or the back colour changes.
     Choice lb = (Choice)e.getSource();
     if(lb == cb1){
       color[0] = getSelectedColorItem(e);
       cp1.setBackground(color[0]);
       cp1.repaint();
       cp1.updateUI();
     }
     else if(lb == cb2){
       color[1] = getSelectedColorItem(e);
       cp2.setBackground(color[1]);
       cp2.repaint();
       cp2.updateUI();
     }
  }


  private int limitCheck(int z)
  {
    if(z < -40)
      return -40;
    if(z > 40)
      return 40;
    return z;
  }

  private JPanel selectColorA()
  {
    JPanel p = new JPanel();

    // Both colour rows get the same fixed 340x32 size, and each swatch is fixed at 40x20.
    Dimension d = new Dimension(340, 32);
    p.setSize(d);
    p.setPreferredSize(d);
    p.setMinimumSize(d);

    JLabel l1 = new JLabel("Foreside Color : ");
    cp1 = new JPanel();
    cp1.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    cp1.setBackground(color[0]);

    d = new Dimension(40, 20);
    cp1.setSize(d);
    cp1.setPreferredSize(d);
    cp1.setMinimumSize(d);
    cb1 = backGroundChoice();
    cb1.addItemListener(this);
    cc1 = new JButton("Make Color");
    cc1.setActionCommand("cc1");
    cc1.addActionListener(this);
    p.add(l1);
    p.add(cp1);
    p.add(cb1);
    p.add(cc1);
    return p;
  }

  private JPanel selectColorB()
  {
    JPanel p = new JPanel();

    Dimension d = new Dimension(340, 32);
    p.setSize(d);
    p.setPreferredSize(d);
    p.setMinimumSize(d);

    JLabel l1 = new JLabel("Backside Color : ");
    cp2 = new JPanel();
    cp2.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    cp2.setBackground(color[1]);
    d = new Dimension(40, 20);
    cp2.setSize(d);
    cp2.setPreferredSize(d);
    cp2.setMinimumSize(d);
    cb2 = backGroundChoice();
    cb2.addItemListener(this);
    cc2 = new JButton("Make Color");
    cc2.setActionCommand("cc2");
    cc2.addActionListener(this);
    p.add(l1);
    p.add(cp2);
    p.add(cb2);
    p.add(cc2);
    return p;
  }

  private JPanel xdescentPanel()
  {
    JPanel p = new JPanel();
    JLabel l1 = new JLabel("X Descent");
    JLabel l2 = new JLabel("    ");
    X = new TextField("-5", 3);
    p.add(l1);
    p.add(l2);
    p.add(X);
    return p;
  }

  private JPanel ydescentPanel()
  {
    JPanel p = new JPanel();
    JLabel l1 = new JLabel("Y Descent");
    JLabel l2 = new JLabel("    ");
    Y = new TextField("-5", 3);
    p.add(l1);
    p.add(l2);
    p.add(Y);
    return p;
  }
}
