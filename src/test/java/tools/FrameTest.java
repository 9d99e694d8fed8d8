/*
 * Drives Load and the closing of internal frames, checking the static counters JFont.refeCount and
 * JFont.editCount and the ImageWindow size fields.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JInternalFrame;

import org.junit.Test;

import unnamed.JFont;
import unnamed.Ui;

public class FrameTest {

  @Test
  public void loadRefusesANonImageThenOpensTheImage() throws Exception {
    Ui.newCanvas(200, 80);
    File pic = Ui.picture(90, 70);
    // The text file must be refused with an Invalid File Name message, after which a second Load
    // file dialog takes the picture.
    Ui.call("Load", "Load file", Ui.file(new File("notes.txt")), "Invalid File Name", Ui.press("OK"),
        "Load file", Ui.file(pic));
    JInternalFrame f = Ui.frames()[0];
    ImageWindow w = (ImageWindow) f.getContentPane();
    assertEquals(1, JFont.refeCount);
    assertEquals(90, ImageWindow.Width);
    assertEquals(70, ImageWindow.Height);
    assertTrue(w.getWidth() >= 90 && w.getHeight() >= 70);
    assertTrue(f.getTitle().endsWith(pic.getName()));
  }

  @Test
  public void exitCancelKeepsRunningAndClosingFramesLowersTheCounts() throws Exception {
    Ui.call("Exit", "Quit JFont !", Ui.press("Cancel"));
    assertTrue(JFont.frame.isShowing());
    Ui.newCanvas(200, 80);
    Ui.call("New", "Make a new canvas", Ui.type("200", "80"));
    Ui.call("Load", "Load file", Ui.file(new File("images/Title.gif")));
    assertEquals(2, JFont.editCount);
    assertEquals(1, JFont.refeCount);
    // doDefaultCloseAction closes each frame as its close button would; both counts must fall back
    // to zero.
    for (JInternalFrame f : Ui.frames()) f.doDefaultCloseAction();
    assertEquals(0, JFont.editCount);
    assertEquals(0, JFont.refeCount);
  }
}
