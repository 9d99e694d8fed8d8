package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

public class TextEditTest {

  static int[] pixels(BufferedImage img) {
    return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
  }

  @Test
  public void cancelKeepsTheText() throws Exception {
    Editor e = Ui.newCanvas(200, 80);
    Ui.call("Text.Edit", "Edit text", Ui.text("Hello", null), "Rendering determination", Ui.press("OK"));
    int[] hello = pixels(Ui.paint(e));
    Ui.call("Text.Edit", "Edit text", Ui.press("Cancel"));
    int[] after = pixels(Ui.paint(e));
    assertTrue(Arrays.stream(hello).anyMatch(p -> (p & 0xff) < 64));
    assertTrue(Arrays.equals(hello, after));
  }
}
