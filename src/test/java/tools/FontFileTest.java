/*
 * Checks the font list AllFonts.txt: a first start writes every font that can display its own
 * name, the Edit text dialog offers that list with its first name selected, and tools.Title in its
 * own JVM exits with 0.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

import unnamed.Ui;

public class FontFileTest {

  @Test
  public void setupListsTheFontsAndTheTextDialogOffersThem() throws Exception {
    // Deleting the file makes Ui.program answer the set-up notice, but only on the first start in
    // this JVM, since Ui.program does nothing once JFont.frame exists.
    new File("AllFonts.txt").delete();
    Ui.program(); // starts as main does, answering the set-up notice
    List<String> expected = new ArrayList<>();
    for (Font f : GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts())
      if (f.canDisplayUpTo(f.getName()) == -1) expected.add(f.getName());
    assertFalse(expected.isEmpty());
    assertEquals(expected, Files.readAllLines(new File("AllFonts.txt").toPath()));

    final List<Object> offered = new ArrayList<>();
    Ui.newCanvas(200, 80);
    Ui.call("Text.Edit", "Edit text", (Ui.Answer) w -> {
      ListModel m = Ui.all(w, JList.class).get(0).getModel();
      for (int i = 0; i < m.getSize(); i++) offered.add(m.getElementAt(i));
      Ui.text("Hi", null).on(w);
    }, "Rendering determination", Ui.press("OK"));
    assertEquals(expected, offered);
    String[][] args = new String[1][];
    // getTextArgs runs off the event thread so its modal dialog can be answered; index 1 of its
    // result should be the selected font.
    Ui.drive(() -> args[0] = new dialog.DText().getTextArgs("Hi"), "Edit text", Ui.press("OK"));
    assertEquals("the font shown selected", expected.get(0), args[0][1]);

    new File("AllFonts.txt").delete(); // the text dialog still opens, offering no font
    Ui.call("Text.Edit", "Edit text", Ui.text("Hi", null), "Rendering determination", Ui.press("OK"));
  }

  @Test
  public void titleMainWritesTheListAndEnds() throws Exception {
    File list = new File("AllFonts.txt");
    list.delete();
    // A directory of that name cannot be opened as a file, so writing the list fails.
    list.mkdir(); // a list that cannot be written
    try {
      assertEquals(0, title());
    } finally {
      list.delete();
    }
    assertEquals(0, title());
    assertTrue(Files.readAllLines(list.toPath()).contains("Dialog.plain"));
  }

  static int title() throws Exception {
    String java = System.getProperty("java.home") + "/bin/java";
    Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "tools.Title")
        .inheritIO().start();
    // A hung child is killed after 60 seconds so the second waitFor returns instead of blocking.
    if (!p.waitFor(60, TimeUnit.SECONDS)) p.destroyForcibly();
    return p.waitFor();
  }
}
