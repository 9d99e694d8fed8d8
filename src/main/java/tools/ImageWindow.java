/*
 * Scroll pane that loads one image file, waits until it is fully loaded, sizes itself to the image
 * and paints it at its top-left corner.
 */
package tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JScrollPane;

public class ImageWindow extends JScrollPane
{
    // Canvas image
    Image img = null;

    /**
     * Static, so each new window overwrites the path and size; Filer.Load reads them right after
     * constructing one.
     */
    public static String file= "";

    public static int Width  = 0;
    public static int Height = 0;

    public ImageWindow(String src)
    {
        img =  getImage(src);
        file = src;
        Width  = img.getWidth(this);
        Height =img.getHeight(this);
      System.out.println(""+Width+" : "+Height);
      // The image plus 8 by 4 pixels; a 200 by 100 image gives 208 by 104.
      Dimension  dimes =new Dimension(Width+8,Height+4);
      this.setSize(dimes);
      this.setPreferredSize(dimes);
      this.setMinimumSize(dimes);
      this.setBackground(Color.white);
    }

    public Image getImage(String path)
    {
      Image img = getToolkit().getImage(path);
      try
      {
        MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(img, 0);
        tracker.waitForID(0);
      }
      catch (Exception e)
      {
      }
    return img;
    }

    public boolean isOpaque()
    {
      return true;
    }

    public void paint(Graphics g)
    {
        g.drawImage(img, 0, 0, this);
    }
}
