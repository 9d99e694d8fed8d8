/*
 * Builds the main window: a desktop pane that holds one internal frame per Editor canvas, plus a
 * toolbar and a menu bar whose items each carry a command string. Every button and menu item goes
 * through actionPerformed to mainloop, which refreshes the list of open frames and sends text and
 * background commands to the Editor in the first frame of that list. Static fields hold the shared
 * window state: frame is repainted by Editor, lp holds the canvases and editCount tells whether a
 * canvas exists. main creates frame and the JFont panel, so it runs before any command.
 */
package unnamed;

import dialog.DExit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.SoftBevelBorder;

import tools.Filer;
import tools.FontFile;
import tools.NewFrame;

import watcher.WindowCloser;

public class JFont extends JPanel implements ActionListener{
//------------------------------------------------------------------------------
//  Parameters of Frame variables.
//------------------------------------------------------------------------------
  public static JFont       JF;
  /**
   * Top-level window, created in main. Editor calls repaint on it after its dialogs, so it must be
   * set before any canvas is edited.
   */
  public static JFrame      frame;
  public static JPanel      canvas;
  /**
   * Initial frame size in pixels, also used to center the frame on the screen.
   */
  public static int         WIDTH  = 540;
  public static int         HEIGHT = 360;
  /**
   * Desktop pane that owns every canvas frame; mainloop reads its frames on each command.
   */
  public static JDesktopPane  lp;
  public static int         layer  = 0;
  /**
   * Number of canvases made since start or since the last Clear. When it is zero, Background and
   * Text commands open a Warning canvas first.
   */
  public static int         editCount  = 0;
  public static int         refeCount  = 0;
  public static Image       ic_main;
  public static Image       ic_edit;
  public static Image       ic_file;
  public static Image       messageBoard;
  public static ImageIcon   messIcon;
  /**
   * Frames of lp as read at the start of mainloop, or read again after a Warning canvas is made.
   */
  JInternalFrame[]          jif;
  public static JButton     New,clear,text,save;

  /**
   * Loads the four images and the message icon, then places the toolbar at the bottom and the
   * desktop pane in the center. ToolBar first adds the toolbar at Center; adding it again at South
   * moves it, which leaves Center for lp.
   */
  public JFont(){

    ic_main = setImage("images/ic_JFont.gif");
    ic_edit     = setImage("images/ic_JFont_Editor.gif");
    ic_file     = setImage("images/ic_JFont_Reference.gif");
    messageBoard = setImage("images/message.jpg");
    // Unlike setImage, ImageIcon with a string reads a file path relative to the working
    // directory.
    messIcon = new ImageIcon("images/message.jpg");

    setLayout(new BorderLayout());
    lp = new JDesktopPane();
    lp.setOpaque(false);
    lp.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    lp.setBackground(Color.white);

    add("South",ToolBar());
    add("Center",lp);

    setVisible(true);
  }
//------------------------------------------------------------------------------
//  Make a new canvas frame on the desktop.
//------------------------------------------------------------------------------
  private void MakeCanvas(){
    Editor editor  = new Editor();
    JInternalFrame f = new NewFrame(editor);
    // Every canvas goes on the default layer of the desktop pane.
    lp.add(f,JLayeredPane.DEFAULT_LAYER);
    lp.repaint();
    // A vetoed selection is ignored, and the canvas is still counted.
    try{
      f.setSelected(true);
    }
    catch(PropertyVetoException ve){
    }
    editCount++;
  }

  /**
   * Same as MakeCanvas but with the Warning Editor. It reads jif again afterwards, because
   * mainloop read jif before this frame was added and then indexes jif[0].
   */
  private void MakeCanvas(String error){
    Editor editor  = new Editor("Warning");
    JInternalFrame f = new NewFrame(editor);
    lp.add(f,JLayeredPane.DEFAULT_LAYER);
    lp.repaint();
    try{
      f.setSelected(true);
    }
    catch(PropertyVetoException ve){}
    editCount++;
    jif = lp.getAllFrames();
  }
//------------------------------------------------------------------------------
//  Make Commands on Menu and implement Message.
//------------------------------------------------------------------------------
  private JMenuBar Menu(){
    // Each item's action command is the string that mainloop matches. The Clear item sends
    // lowercase clear, and the Text items use the Text. prefix that mainloop dispatches on.
    JMenuBar jmb=new JMenuBar();
    JMenu jm;
    JMenuItem jmi;

    jm=new JMenu("File");
    jmi=new JMenuItem("Load");
    jmi.setToolTipText("Load a file");
    jmi.setActionCommand("Load");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmi=new JMenuItem("Save");
    jmi.setToolTipText("Save image to file");
    jmi.setActionCommand("Save");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmi=new JMenuItem("Exit");
    jmi.setToolTipText("Quit JFont ?");
    jmi.setActionCommand("Exit");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmb.add(jm);

    jm=new JMenu("Canvas");
    jmi=new JMenuItem("New");
    jmi.setToolTipText("Make a new canvas");
    jmi.setActionCommand("New");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmi=new JMenuItem("Background");
    jmi.setToolTipText("Draw Background");
    jmi.setActionCommand("Background");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmi=new JMenuItem("Clear");
    jmi.setToolTipText("Clear all canvases");
    jmi.setActionCommand("clear");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmb.add(jm);

    jm=new JMenu("Text");
    jmi=new JMenuItem("Edit");
    jmi.setToolTipText("Re-input text");
    jmi.setActionCommand("Text.Edit");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmi=new JMenuItem("Render");
    jmi.setToolTipText("Change rendering type");
    jmi.setActionCommand("Text.Render");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmi=new JMenuItem("Size");
    jmi.setToolTipText("Change font size");
    jmi.setActionCommand("Text.Size");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmi=new JMenuItem("Color");
    jmi.setToolTipText("Change font color");
    jmi.setActionCommand("Text.Color");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmi=new JMenuItem("Style");
    jmi.setToolTipText("Change font style attribute");
    jmi.setActionCommand("Text.Style");
    jmi.addActionListener(this);
    jm.add(jmi);

    jmb.add(jm);

    return jmb;
  }

  /**
   * Builds the four toolbar buttons, whose commands reuse the menu strings so both lead to the
   * same mainloop branches.
   */
  private JPanel ToolBar(){
    JPanel tool=new JPanel();
    New=new JButton("New");    //make new canvas.
    New.setActionCommand("New");
    New.addActionListener(this);
    tool.add(New);

    clear=new JButton("Clear");    //clear all canvases.
    clear.setActionCommand("clear");
    clear.addActionListener(this);
    tool.add(clear);

    text=new JButton("Text");// text  change.
    text.setActionCommand( "Text.Edit" );
    text.addActionListener(this);
    tool.add(text);

    save=new JButton("Save");    //saving.
    save.setActionCommand("Save");
    save.addActionListener(this);
    tool.add(save);

    add(tool,"Center");
    return tool;
  }

  public void actionPerformed(ActionEvent e){
    mainloop(e.getActionCommand());
  }
//------------------------------------------------------------------------------
//  Main Method.
//------------------------------------------------------------------------------
  public static void main(String args[]){
//..............................................................................
//  1.Check Availability of FontFiles.
//..............................................................................
    FontFile f=new FontFile();
    // The font file check runs before any window is made; a Warning Editor repeats it.
    f.isAvailableFontFile();
//..............................................................................
//  2.Start Program.
//..............................................................................
    try{
      // If the system look and feel cannot be set, the error is printed and startup continues with
      // the default one.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch(Exception e){
      System.out.println("Could not set L&F: " + e);
      e.printStackTrace();
    }
    WindowCloser window=new WindowCloser();
    frame=new JFrame("JFont");
    frame.addWindowListener(window);
    Toolkit tk=Toolkit.getDefaultToolkit();
    Image image=tk.getImage("images/ic_JFont.gif");
    frame.setIconImage(image);
    // Menu is an instance method, so this panel is built before the menu bar is attached below.
    JFont jfont=new JFont();

//------------------------------------------------------------------------------
//  Redirect error output to the file "error".
//------------------------------------------------------------------------------
    try{
      // From here on, System.err writes to a file named error in the working directory, which is
      // replaced on each start. If the file cannot be opened, the console stays in use.
      File          err = new File("error");
      FileOutputStream ferr = new FileOutputStream(err);
      PrintStream   ps  = new PrintStream( ferr );
      System.setErr(ps);
    }
    catch(Exception e){}
//------------------------------------------------------------------------------
    frame.setSize(WIDTH,HEIGHT);
    Dimension screen=Toolkit.getDefaultToolkit().getScreenSize();
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add(jfont,BorderLayout.CENTER);
    // Centers the frame; on a 1920 by 1080 screen it is placed at (690, 360).
    frame.setLocation(screen.width/2-WIDTH/2 , screen.height/2-HEIGHT/2);
    frame.setJMenuBar(jfont.Menu());
    frame.validate();
    frame.repaint();
    frame.setVisible(true);
    jfont.requestDefaultFocus();
  }

  /**
   * Dispatches one command string. The checks are separate ifs, so a command runs only the block
   * whose string it equals or, for Text., starts with.
   */
  public void mainloop(String command){
    jif = lp.getAllFrames();
//..............................................................................
    if(command.equals("Exit")){
      DExit exit=new DExit();
      // Only a return of 0 from the exit dialog ends the program.
      if(exit.doClick()==0) System.exit(0);
    }
//------------------------------------------------------------------------------
    if(command.equals("Load")){
      new Filer().Load();
    }
//------------------------------------------------------------------------------
    if(command.equals("Save")){
      new Filer().Save();
    }
//------------------------------------------------------------------------------
    if(command.equals("New")){
      MakeCanvas();
    }
//------------------------------------------------------------------------------
    if(command.equals("Background")){
      // With no canvas counted, a Warning canvas is made first so that jif[0] exists.
      if(editCount == 0) MakeCanvas("Warning");
      ((Editor) jif[ 0 ].getContentPane()).setBackground();
      jif[ 0 ].updateUI();
    }
//------------------------------------------------------------------------------
    if(command.equals("clear")){
      // Removes every canvas frame. Resetting editCount makes the next Background or Text command
      // open a Warning canvas.
      lp.removeAll();
      editCount = 0; refeCount = 0;
      lp.repaint();
    }
//------------------------------------------------------------------------------
//  When a text request is at.
//------------------------------------------------------------------------------
    if( command.startsWith("Text.") ){
      if(editCount == 0) MakeCanvas("Warning");
      // Text commands act on the first frame returned by lp, and the cast requires that frame's
      // content pane to be an Editor.
      Editor edit = (Editor) jif[0].getContentPane();
      if     ( command.equals( "Text.Edit" ) ) edit.EditText();
      else if( command.equals( "Text.Render" ) ) edit.RenderChange();
      else if( command.equals( "Text.Size" ) ) edit.getFontSize();
      else if( command.equals( "Text.Color" ) ) edit.getFontColor();
      else if( command.equals( "Text.Style" ) ) edit.getFontStyle();
      jif[0].updateUI();
    }
//------------------------------------------------------------------------------
    if(command.equals("")){
    }
  }

  /**
   * Loads an image from the class path and blocks in MediaTracker until loading ends. The name has
   * no leading slash, so it is looked up relative to this class's package. Errors while waiting
   * are ignored, and the image is returned anyway.
   */
  public Image setImage(String iconSource){
    URL imgURL = getClass().getResource( iconSource );
    Image iconImg = getToolkit().getImage( imgURL );
//------------------------------------------------------------------------------
//  Wait until the image data has been loaded.
//------------------------------------------------------------------------------
    try{
      MediaTracker m = new MediaTracker(this);
      m.addImage(iconImg, 0);
      m.waitForID(0);
    }
    catch(Exception e){}
//------------------------------------------------------------------------------
    return iconImg;
  }


}
