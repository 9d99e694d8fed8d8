/*
 * Saves a canvas holding Hello, made once for the class, and reads each file back with ImageIO: a
 * GIF must match pixel for pixel, a JPEG must stay close at the typed quality, and a path in a
 * missing folder must raise a Save failed message.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Ui;

public class SaveTest {
  static BufferedImage canvas;

  @BeforeClass
  public static void canvasWithText() throws Exception {
    Ui.newCanvas(200, 80);
    Ui.call("Text.Edit", "Edit text", Ui.text("Hello", null), "Rendering determination", Ui.press("OK"));
    // Painted once before any save and reused by each test as the reference.
    canvas = Ui.paint(Ui.canvas());
  }

  @Test
  public void savesGifPixelForPixel() throws Exception {
    File f = File.createTempFile("canvas", ".gif");
    Ui.call("Save", "Save file", Ui.file(f));
    BufferedImage saved = ImageIO.read(f);
    assertEquals(canvas.getWidth(), saved.getWidth());
    assertEquals(canvas.getHeight(), saved.getHeight());
    for (int y = 0; y < canvas.getHeight(); y++)
      for (int x = 0; x < canvas.getWidth(); x++)
        assertEquals("pixel " + x + "," + y, canvas.getRGB(x, y), saved.getRGB(x, y));
  }

  @Test
  public void savesJpegAtTypedQuality() throws Exception {
    File f = File.createTempFile("canvas", ".jpg");
    Ui.call("Save", "Save file", Ui.file(f), "JPEG Quality ?", Ui.type("90"));
    BufferedImage saved = ImageIO.read(f);
    assertEquals(canvas.getWidth(), saved.getWidth());
    assertEquals(canvas.getHeight(), saved.getHeight());
    long diff = 0, dark = 0;
    for (int y = 0; y < canvas.getHeight(); y++)
      for (int x = 0; x < canvas.getWidth(); x++) {
        // Only the blue byte is compared; the summed difference divided by the pixel count must
        // average under 8, and over 100 pixels with blue below 64 show that text was drawn.
        diff += Math.abs((canvas.getRGB(x, y) & 0xff) - (saved.getRGB(x, y) & 0xff));
        if ((canvas.getRGB(x, y) & 0xff) < 64) dark++;
      }
    assertTrue("text drawn", dark > 100);
    assertTrue("colours kept", diff / (canvas.getWidth() * canvas.getHeight()) < 8);
    File best = File.createTempFile("canvas", ".jpeg"), over = File.createTempFile("canvas", ".JPG");
    Ui.call("Save", "Save file", Ui.file(best), "JPEG Quality ?", Ui.type("100"));
    Ui.call("Save", "Save file", Ui.file(over), "JPEG Quality ?", Ui.type("500"));
    // Typed 100 and 500 must give identical files, so the quality is expected capped at 100; the
    // larger file than at 90 shows the typed value is used, and the .jpeg and .JPG names must also
    // save as JPEG.
    assertTrue(Arrays.equals(Files.readAllBytes(best.toPath()), Files.readAllBytes(over.toPath())));
    assertTrue(best.length() > f.length());
  }

  @Test
  public void failedSaveIsTold() throws Exception {
    File f = new File(System.getProperty("java.io.tmpdir"), "no-such-folder/canvas.gif");
    Ui.call("Save", "Save file", Ui.file(f), "Save failed", Ui.press("OK"));
    assertFalse(f.exists());
  }
}
