/*
 * Round-trips images through GIFEncoder and the ImageIO reader: 256 colours of noise must come
 * back pixel for pixel, and more colours must bring a message and write nothing.
 */
package painter;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;

public class GIFEncoderTest {

  /** 256 colours in noise: the LZW table fills and is cleared many times. */
  @Test
  public void encodesFullPaletteExactly() throws Exception {
    BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
    Random r = new Random(7);
    for (int y = 0; y < 200; y++)
      for (int x = 0; x < 300; x++) {
        // All 256 indexes appear in row 0 before the seeded noise, and the red channel alone keeps
        // each index a distinct colour.
        int i = (x + y * 300) < 256 ? x : r.nextInt(256);
        img.setRGB(x, y, (i << 16) | ((255 - i) << 8) | (i * 7 & 0xff));
      }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new GIFEncoder(img).Write(out);
    BufferedImage back = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
    for (int y = 0; y < 200; y++)
      for (int x = 0; x < 300; x++)
        assertEquals(x + "," + y, img.getRGB(x, y), back.getRGB(x, y));
  }

  @Test
  public void moreThan256ColoursShowAMessage() throws Exception {
    BufferedImage img = new BufferedImage(300, 1, BufferedImage.TYPE_INT_RGB);
    // Each x from 0 to 299 is its own colour, 300 in all, more than a 256-entry palette holds.
    for (int x = 0; x < 300; x++) img.setRGB(x, 0, x);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Either a thrown refusal or a plain return passes, as long as the message was answered and no
    // byte reached the stream.
    try {
      unnamed.Ui.drive(() -> new GIFEncoder(img).Write(out), "Too many colors", unnamed.Ui.press("OK"));
    } catch (IllegalArgumentException refused) {
    }
    assertEquals("no broken GIF written", 0, out.size());
  }
}
