/*
 * Holds the text, font name, size and style in static fields, so each construction replaces them
 * for every instance. getShape turns that text into an outline Shape.
 */
package painter;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;

public class FontShape {

  protected static int w = 0;
  protected static int h = 0;
  protected static String str = "Welcom to JFont Editor";
  protected static String fname = "Arial";
  protected static String sizetype = "";
  protected static int fsize = 32;
  protected static int fstyle = 0;

  /**
   * Expects o[0] = {w, h}, o[1] text, o[2] font name, o[3] size type and o[4] = {size, style}.
   */
  public FontShape(Object [] o) {
    int [] p = (int [])o[0];
    w = p[0];
    h = p[1];
    str = (String)o[1];
    fname = (String)o[2];
    sizetype = (String)o[3];
    int [] q = (int [])o[4];
    fsize = q[0];
    fstyle = q[1];
  }

  public Shape getShape(Graphics2D g2) {
    FontRenderContext frc = g2.getFontRenderContext();
    Font font = new Font(fname, fstyle, fsize).deriveFont(fstyle, fsize);
    GlyphVector gv = font.createGlyphVector(frc, str);
    return gv.getOutline();
  }
}
