/*
 * Adds the shared message icon as a label and records that icon's width and height in init. On
 * paint it draws the board image at the origin, then the message in the chosen colour, font name
 * and size. Each constructor stores its arguments before calling init, and any left out keep the
 * field defaults.
 */
package dialog;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.JFont;

import watcher.WindowCloser;

/**
 * Shows JFont.messIcon as a label and paints JFont.messageBoard with one centred line of text on
 * top.
 */
public class MessagePanel extends JPanel
{
  Image board;
  int Width;
  int Height;
  String message = "JFont";
  Color color = Color.blue;
  int fsize = 14;
  String fontn = "serif";

  public MessagePanel()
  {
    init();
  }

  public MessagePanel(String message)
  {
    this.message = message;
    init();
  }

  public MessagePanel(String message, Color color)
  {
    this.message = message;
    this.color = color;
    init();
  }

  public MessagePanel(String message, Color color, int fsize)
  {
    this.message = message;
    this.color = color;
    this.fsize = fsize;
    init();
  }
  public MessagePanel(String message, Color color, int fsize, String fontn)
  {
    this.message = message;
    this.color = color;
    this.fsize = fsize;
    this.fontn = fontn;
    init();
  }

  private void init()
  {
    JLabel icon = new JLabel();
    ImageIcon imageicon = JFont.messIcon;
    icon.setIcon(imageicon);
    add(icon);
    // paint centres the text using these icon dimensions, not the panel's current size.
    Width = imageicon.getIconWidth();
    Height = imageicon.getIconHeight();
    board = JFont.messageBoard;     // Get JFont messageBoard.
  }

  public static void main(String [] p)
  {
    JFrame f = new JFrame(" ToolBoxWin32 : midi");
    f.addWindowListener(new WindowCloser());
    JFont jfont = new JFont();
    MessagePanel sp = new MessagePanel("Test");
    Container con = f.getContentPane();
    con.add("Center",sp);
    f.pack();
    f.setSize(new Dimension(400,300));
    Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 400x300 frame, so on a 1920-pixel-wide screen x is 760.
    f.setLocation(sz.width/2-200, sz.height/2-150);
    f.show();
  }

  public void paint(Graphics g)
  {
    g.drawImage(board, 0, 0, this);

    // A null message leaves only the board image drawn.
    if(message == null)
      return;
    Graphics2D g2mess = (Graphics2D)g;  // Cast to 2D.
    FontRenderContext mfrc = g2mess.getFontRenderContext();
    Font mfont = new Font(fontn, Font.PLAIN, fsize);
    TextLayout tl = new TextLayout(message, mfont, mfrc);
    g2mess.setColor(color);
    int textW = (int)tl.getBounds().getWidth();
    // The text is centred on the icon width with its baseline 6 pixels below the middle. For a
    // 300x40 icon and 100-pixel-wide text it starts at x 100 with baseline 26.
    tl.draw( g2mess, Width/2 - textW/2, Height - Height/2 + 6);
  }

  private Image setImage(String imgPath)
  {
    // Loads a class-path resource and waits on a MediaTracker until it has loaded. Any exception
    // is ignored and the image is returned as it is.
    URL url = getClass().getResource(imgPath);
    Image img = getToolkit().getImage(url);
    try {
      MediaTracker tracker = new MediaTracker(this);
      tracker.addImage(img, 0);
      tracker.waitForID(0);
    } catch (Exception e) {}
    return img;
  }
}
