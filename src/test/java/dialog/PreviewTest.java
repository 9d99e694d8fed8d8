/*
 * Runs the main methods of three dialog classes through Ui.drive, answering the new-canvas dialog
 * the second one raises, then expects a showing frame for each listed title and disposes it.
 */
package dialog;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;

import org.junit.Test;

import unnamed.Ui;

public class PreviewTest {

  @Test
  public void previewsShowTheirWindows() throws Exception {
    Ui.drive(() -> DExit.main(new String[0]));
    Ui.drive(() -> DCSize.main(new String[0]), "Make a new canvas", Ui.type("100", "50"));
    Ui.drive(() -> MessagePanel.main(new String[0]));
    for (String title : new String[]{" Test", "Test", " ToolBoxWin32 : midi"}) {
      Frame f = frame(title);
      assertTrue(title, f != null && f.isShowing());
      f.dispose();
    }
  }

  /**
   * The title must match exactly, so the leading spaces in the listed titles count.
   */
  static Frame frame(String title) {
    for (Window w : Window.getWindows())
      if (w instanceof Frame && title.equals(((Frame) w).getTitle()) && w.isShowing()) return (Frame) w;
    return null;
  }
}
