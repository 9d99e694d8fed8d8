/*
 * Tests the Text menu on a 300 by 120 canvas that holds Hello in Dialog.plain before each test.
 * Commands run through Ui.call, the canvas is painted into an image, and count and text measure
 * colour coverage and the box of drawn pixels, which each test compares across fonts, render
 * types, sizes, colours and styles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class TextTest {
  Editor e;

  @Before
  public void hello() throws Exception {
    e = Ui.newCanvas(300, 120);
    Ui.call("Text.Edit", "Edit text", Ui.text("Hello", "Dialog.plain"), "Rendering determination", Ui.press("OK"));
  }

  static int[] pixels(BufferedImage img) {
    // With a scan width equal to the image width, all pixels come back row by row in one array, so
    // two images compare with Arrays.equals.
    return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
  }

  /** How many pixels are near the colour. */
  static int count(BufferedImage img, int rgb) {
    int n = 0;
    for (int p : pixels(img))
      if (Math.abs((p >> 16 & 0xff) - (rgb >> 16 & 0xff)) + Math.abs((p >> 8 & 0xff) - (rgb >> 8 & 0xff))
          + Math.abs((p & 0xff) - (rgb & 0xff)) < 40) n++;
    return n;
  }

  /** The bounds of the pixels that are not white. */
  static Rectangle text(BufferedImage img) {
    Rectangle r = null;
    for (int y = 0; y < img.getHeight(); y++)
      for (int x = 0; x < img.getWidth(); x++)
        if ((img.getRGB(x, y) & 0xffffff) != 0xffffff) {
          // Stays null when every pixel is white, and each caller reads its fields, so a blank
          // canvas fails with an exception.
          if (r == null) r = new Rectangle(x, y, 1, 1); else r.add(new Rectangle(x, y, 1, 1));
        }
    return r;
  }

  @Test
  public void editDrawsTheTextCentredInTheChosenFont() throws Exception {
    List<String> fonts = Files.readAllLines(new File("AllFonts.txt").toPath());
    Ui.call("Text.Edit", "Edit text", Ui.text("Hello", fonts.get(0)), "Rendering determination", Ui.press("OK"));
    BufferedImage first = Ui.paint(e);
    Rectangle r = text(first);
    assertTrue(count(first, 0) > 100);
    // The box of non-white pixels must centre within 10 pixels of the canvas centre (150, 60).
    assertTrue(Math.abs(r.getCenterX() - 150) < 10 && Math.abs(r.getCenterY() - 60) < 10);
    Ui.call("Text.Edit", "Edit text", Ui.text("Hello", fonts.get(fonts.size() - 1)),
        "Rendering determination", Ui.press("OK"));
    assertFalse(Arrays.equals(pixels(first), pixels(Ui.paint(e))));
  }

  @Test
  public void cancelKeepsTheText() throws Exception {
    int[] hello = pixels(Ui.paint(e));
    Ui.call("Text.Edit", "Edit text", Ui.press("Cancel"));
    assertTrue(Arrays.equals(hello, pixels(Ui.paint(e))));
  }

  /** Runs the command, checks the box in its first dialog and answers the dialogs that follow. */
  static BufferedImage pick(String command, String title, String box, Object... dialogs) throws Exception {
    // Ui.call takes the first dialog's title and the check for its box, then the remaining title
    // and answer pairs.
    Object[] all = new Object[dialogs.length + 2];
    all[0] = title;
    all[1] = Ui.check(box);
    System.arraycopy(dialogs, 0, all, 2, dialogs.length);
    Ui.call(command, all);
    return Ui.paint(Ui.canvas());
  }

  static BufferedImage render(String type, Object... dialogs) throws Exception {
    return pick("Text.Render", "Rendering determination", type, dialogs);
  }

  @Test
  public void renderTypesDrawWithTheirDialogs() throws Exception {
    BufferedImage img = render("Fill", " Color decision", Ui.choose("Red"));
    int filled = count(img, 0xff0000);
    assertTrue(filled > 500);
    Rectangle front = text(img);
    int drawn = count(render("Draw", " Color decision", Ui.choose("Blue")), 0x0000ff);
    // Draw must paint fewer pixels than Fill, so only outlines are expected.
    assertTrue(drawn > 100 && drawn < filled);
    // chooseAndCancelMake also opens and cancels the Make color chooser, which must leave the
    // picked Green and Magenta in place.
    img = render("FillAndDraw", " Color determination", Ui.chooseAndCancelMake("Green", "Magenta"));
    assertTrue(count(img, 0x00ff00) > 200 && count(img, 0xff00ff) > 200);
    File pic = Ui.picture(10, 4);
    img = render("Texture", "Load file", Ui.file(pic));
    assertTrue(count(img, 0xff0000) > 100 && count(img, 0x0000ff) > 100);
    img = render("Image", "Load file", Ui.file(pic));
    Rectangle r = text(img);
    // The image is expected stretched across the text box: red in its left third, blue in its
    // right third.
    assertTrue(count(img.getSubimage(r.x, r.y, r.width / 3, r.height), 0xff0000) > 100);
    assertTrue(count(img.getSubimage(r.x + r.width * 2 / 3, r.y, r.width / 3, r.height), 0x0000ff) > 100);
    img = render("Gradient", "Determinatin of colors", Ui.chooseAndCancelMake("Red", "Blue"));
    r = text(img);
    // The gradient must show red in the top 4 rows of the text box and blue in the bottom 4.
    assertTrue(count(img.getSubimage(r.x, r.y, r.width, 4), 0xff0000) > 10);
    assertTrue(count(img.getSubimage(r.x, r.y + r.height - 4, r.width, 4), 0x0000ff) > 10);
    img = render("3DStyle", "Color determination", Ui.chooseAndCancelMake("Yellow", "Blue"),
        "Descent instruction", Ui.type("-8", "-8", "255"));
    assertTrue(count(img, 0xffff00) > 300 && count(img, 0x0000ff) > 300);
    r = text(img);
    // With the typed offsets of -8, the 3DStyle drawing must reach at least 6 pixels further up
    // and left than the Fill box kept as front.
    assertTrue(r.x <= front.x - 6 && r.y <= front.y - 6);
  }

  @Test
  public void textureAndImageTextKeepTheirOwnPictureOverEachBackground() throws Exception {
    File pic = Ui.picture(10, 4), white = new File("images/Title.gif");
    render("Texture", "Load file", Ui.file(pic));
    Ui.call("Background", "Background of canvas", Ui.check("Gradient"), "Determinatin of gradient paint",
        Ui.check("Vertical_Gradient"), "Determinatin of colors", Ui.choose("Green", "Green"));
    BufferedImage img = Ui.paint(e);
    // Over a green gradient background, red texture pixels must remain, with over 20000 of the
    // 36000 pixels green.
    assertTrue(count(img, 0xff0000) > 100 && count(img, 0x00ff00) > 20000);
    for (String type : new String[]{"Texture", "Image"}) {
      render(type, "Load file", Ui.file(pic));
      // A background of the same kind must not replace the picture the text already uses, so red
      // still shows over Title.gif.
      Ui.call("Background", "Background of canvas", Ui.check(type), "Load file", Ui.file(white));
      assertTrue(type, count(Ui.paint(e), 0xff0000) > 100);
    }
  }

  static BufferedImage size(String type, Object... dialogs) throws Exception {
    return pick("Text.Size", "Method for font size determination", type, dialogs);
  }

  @Test
  public void sizeIsTypedWithinRangeOrFittedToTheWidth() throws Exception {
    int justified = text(size("Justification")).width;
    assertTrue(justified < 300);
    int maximum = text(size("Maximum")).width;
    // Justification must stay narrower than the canvas, and Maximum wider than it, between 271 and
    // 300 pixels.
    assertTrue(maximum > justified && maximum > 270 && maximum <= 300);
    int h20 = text(size("Option", "Font size determination", Ui.type("20"))).height;
    int h40 = text(size("Option", "Font size determination", Ui.type("40"))).height;
    assertTrue(h40 > h20 * 3 / 2);
    int[] max = pixels(size("Option", "Font size determination", Ui.type("200")));
    // 900 must draw as 200 does and 1 as 8 does, so typed sizes are expected clamped to that
    // range.
    assertTrue(Arrays.equals(max, pixels(size("Option", "Font size determination", Ui.type("900")))));
    int[] min = pixels(size("Option", "Font size determination", Ui.type("8")));
    assertTrue(Arrays.equals(min, pixels(size("Option", "Font size determination", Ui.type("1")))));
  }

  @Test
  public void colorOfTheRenderingTypeIsDrawn() throws Exception {
    Ui.call("Text.Color", " Color decision", Ui.chooseAndCancelMake("Green"));
    BufferedImage img = Ui.paint(e);
    assertTrue(count(img, 0x00ff00) > 500);
    // No pixel may stay near black, so the whole text must take the picked green.
    assertEquals(0, count(img, 0));
  }

  @Test
  public void styleChangesTheDrawing() throws Exception {
    BufferedImage plain = Ui.paint(e);
    Ui.call("Text.Style", "Font style attribute", Ui.check("ITALIC"));
    BufferedImage italic = Ui.paint(e);
    assertFalse(Arrays.equals(pixels(plain), pixels(italic)));
    Ui.call("Text.Style", "Font style attribute", Ui.check("BOLD"));
    // BOLD must raise the near-black pixel count by over a quarter above the plain drawing.
    assertTrue(count(Ui.paint(e), 0) > count(plain, 0) * 5 / 4);
  }
}
