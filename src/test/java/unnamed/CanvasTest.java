/*
 * Checks the Canvas commands: New makes numbered canvases of the typed size, Background paints
 * colour, texture, image, gradient and night-sky backgrounds and asks for a canvas first when none
 * exists, and clear removes every frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Test;

public class CanvasTest {

  static int rgb(BufferedImage img, int x, int y) {
    // The alpha byte is dropped so colours compare as plain RGB values.
    return img.getRGB(x, y) & 0xffffff;
  }

  @Test
  public void newMakesNumberedCanvasesOfTheTypedSize() throws Exception {
    Ui.newCanvas(320, 180);
    assertEquals("EditCanvas 1", Ui.frames()[0].getTitle());
    assertEquals(new Dimension(320, 180), Ui.canvas().getSize());
    Ui.call("New", "Make a new canvas", Ui.type("240", "60"));
    assertEquals(2, Ui.frames().length);
    // The newer canvas is expected at index 0 of getAllFrames, which Ui.canvas also reads.
    assertEquals("EditCanvas 2", Ui.frames()[0].getTitle());
    assertEquals(new Dimension(240, 60), Ui.canvas().getSize());
  }

  @Test
  public void backgroundWithoutCanvasWarnsFirst() throws Exception {
    Ui.call("clear");
    Ui.call("Background", "Make a new canvas", Ui.type("120", "90"),
        "Background of canvas", Ui.check("Color"), " Color decision", Ui.choose("Red"));
    assertEquals(1, Ui.frames().length);
    BufferedImage img = Ui.paint(Ui.canvas());
    assertEquals(new Dimension(120, 90), Ui.canvas().getSize());
    assertEquals(0xff0000, rgb(img, 60, 45));
  }

  @Test
  public void backgroundTypesPaintTheCanvas() throws Exception {
    Editor e = Ui.newCanvas(200, 100);
    File pic = Ui.picture(10, 4);
    Ui.call("Background", "Background of canvas", Ui.check("Texture"), "Load file", Ui.file(pic));
    BufferedImage img = Ui.paint(e);
    // Ui.picture makes x 0 to 4 red and 5 to 9 blue; repeated every 10 pixels, x 22 falls at 2 in
    // its tile and x 27 at 7.
    assertEquals(0xff0000, rgb(img, 22, 1));
    assertEquals(0x0000ff, rgb(img, 27, 1));
    Ui.call("Background", "Background of canvas", Ui.check("Image"), "Load file", Ui.cancelFile());
    // A cancelled file dialog must keep the previous background.
    assertEquals(0x0000ff, rgb(Ui.paint(e), 27, 1));

    Ui.call("Background", "Background of canvas", Ui.check("Image"), "Load file", Ui.file(pic));
    img = Ui.paint(e);
    // As an image the picture is expected stretched over the canvas, so its left half near x 60 is
    // red and its right half near x 140 blue.
    assertEquals(0xff0000, rgb(img, 60, 50));
    assertEquals(0x0000ff, rgb(img, 140, 50));
    Ui.call("Background", "Background of canvas", Ui.check("Texture"), "Load file", Ui.cancelFile());
    assertEquals(0x0000ff, rgb(Ui.paint(e), 140, 50));

    Ui.call("Background", "Background of canvas", Ui.check("Gradient"),
        "Determinatin of gradient paint", Ui.check("Vertical_Gradient"),
        "Determinatin of colors", Ui.choose("Red", "Blue"));
    img = Ui.paint(e);
    assertTrue(rgb(img, 100, 0) > 0xf00000 && rgb(img, 100, 99) < 0x100000);
    assertTrue((rgb(img, 100, 0) & 0xff) < 0x10 && (rgb(img, 100, 99) & 0xff) > 0xf0);

    Ui.call("Background", "Background of canvas", Ui.check("Gradient"),
        "Determinatin of gradient paint", Ui.check("Diamond_Gradient"),
        "Determinatin of colors", Ui.choose("Black", "White"));
    img = Ui.paint(e);
    // The diamond gradient must be near black at all four corners and near white at the centre.
    for (int[] corner : new int[][]{{0, 0}, {199, 0}, {0, 99}, {199, 99}})
      assertTrue(rgb(img, corner[0], corner[1]) < 0x080808);
    assertTrue(rgb(img, 100, 50) > 0xf0f0f0);

    Ui.call("Background", "Background of canvas", Ui.check("NightSky"));
    img = Ui.paint(e);
    int sky = 0, stars = 0;
    for (int y = 0; y < 100; y++)
      for (int x = 0; x < 200; x++)
        if (rgb(img, x, y) == 0x001658) sky++; else stars++;
    assertTrue(sky > 15000 && stars > 20);
  }

  @Test
  public void clearRemovesFramesAndTextMakesACanvasFirst() throws Exception {
    Ui.newCanvas(100, 50);
    Ui.call("New", "Make a new canvas", Ui.type("100", "50"));
    Ui.call("clear");
    assertEquals(0, Ui.frames().length);
    Ui.call("Text.Edit", "Make a new canvas", Ui.type("150", "60"),
        "Edit text", Ui.text("Hi", null), "Rendering determination", Ui.press("OK"));
    assertEquals(1, Ui.frames().length);
    assertEquals(new Dimension(150, 60), Ui.canvas().getSize());
  }
}
