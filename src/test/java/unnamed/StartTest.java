/*
 * Starts the program through Ui.program and checks the menu bar, each menu's text and item texts
 * in order, against a fixed string, then checks that the four static buttons carry their labels
 * and two of them show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.Test;

public class StartTest {

  @Test
  public void mainShowsMenusAndButtons() throws Exception {
    Ui.program();
    assertTrue(JFont.frame.isShowing());
    JMenuBar bar = JFont.frame.getJMenuBar();
    String menus = "";
    for (int i = 0; i < bar.getMenuCount(); i++) {
      JMenu m = bar.getMenu(i);
      menus += m.getText() + ":";
      for (int j = 0; j < m.getItemCount(); j++) menus += " " + m.getItem(j).getText();
      menus += ";";
    }
    assertEquals("File: Load Save Exit;Canvas: New Background Clear;Text: Edit Render Size Color Style;", menus);
    assertEquals("New Clear Text Save", JFont.New.getText() + " " + JFont.clear.getText() + " "
        + JFont.text.getText() + " " + JFont.save.getText());
    assertTrue(JFont.New.isShowing() && JFont.save.isShowing());
  }
}
