package unnamed;

import static org.junit.Assert.fail;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Graphics2D;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

/**
 * Drives the program as its menu does and answers its dialogs from another thread: each dialog is
 * found by its title among the showing windows, its fields are filled and its button pressed.
 */
public class Ui {
  public interface Task { void run() throws Exception; }
  public interface Answer { void on(Window w) throws Exception; }

  static final long WAIT = 20000;

  /** The program as JFont.main builds it, started once; a missing font list is set up first. */
  public static JFont program() throws Exception {
    if (JFont.frame == null) {
      Task start = () -> JFont.main(new String[0]);
      if (new File("AllFonts.txt").exists()) drive(start);
      else drive(start, "Setup available Fonts on your PC", press("OK"));
    }
    return (JFont) JFont.frame.getContentPane().getComponent(0);
  }

  /** Runs a menu command on the event thread, answering the dialogs in the order given. */
  public static void call(final String command, Object... titlesAndAnswers) throws Exception {
    final JFont jf = program();
    drive(() -> SwingUtilities.invokeAndWait(() -> jf.mainloop(command)), titlesAndAnswers);
  }

  /** Clears the desktop, then makes a canvas of the given size. */
  public static Editor newCanvas(int w, int h) throws Exception {
    call("clear");
    call("New", "Make a new canvas", type("" + w, "" + h));
    return canvas();
  }

  public static void drive(Task task, Object... titlesAndAnswers) throws Exception {
    final Throwable[] failure = new Throwable[1];
    Thread t = new Thread(() -> {
      try { task.run(); } catch (Throwable e) { failure[0] = e; }
    });
    t.start();
    String missing = null;
    for (int i = 0; i < titlesAndAnswers.length && missing == null; i += 2) {
      final Window w = await((String) titlesAndAnswers[i], t);
      if (w == null) { missing = (String) titlesAndAnswers[i]; break; }
      final Answer a = (Answer) titlesAndAnswers[i + 1];
      SwingUtilities.invokeAndWait(() -> {
        try { a.on(w); } catch (Exception e) { failure[0] = e; }
      });
      for (long end = System.currentTimeMillis() + WAIT; w.isShowing() && System.currentTimeMillis() < end;)
        Thread.sleep(20);
    }
    t.join(missing == null ? WAIT : 1);
    String left = showing();
    // A dialog nobody answers is closed, so that the next test starts with none.
    for (long end = System.currentTimeMillis() + WAIT; t.isAlive() && System.currentTimeMillis() < end; t.join(50))
      for (Window w : Window.getWindows()) if (w instanceof Dialog && w.isShowing()) w.dispose();
    Throwable e = failure[0];
    while (e instanceof InvocationTargetException) e = e.getCause();
    if (e instanceof Exception) throw (Exception) e;
    if (e != null) throw (Error) e;
    if (missing != null) fail("no dialog \"" + missing + "\", showing " + left);
    if (!left.equals("[]")) fail("left waiting on " + left);
  }

  static Window await(String title, Thread task) throws Exception {
    for (long end = System.currentTimeMillis() + WAIT; System.currentTimeMillis() < end && task.isAlive();) {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) return w;
      Thread.sleep(20);
    }
    return null;
  }

  static String showing() {
    List<String> titles = new ArrayList<>();
    for (Window w : Window.getWindows())
      if (w instanceof Dialog && w.isShowing()) titles.add(((Dialog) w).getTitle());
    return titles.toString();
  }

  /** Fills the text fields in order, then presses OK. */
  public static Answer type(String... texts) {
    return w -> {
      List<TextField> fields = all(w, TextField.class);
      for (int i = 0; i < texts.length; i++) fields.get(i).setText(texts[i]);
      button(w, "OK").doClick();
    };
  }

  public static Answer press(String label) {
    return w -> button(w, label).doClick();
  }

  /** Checks the box of that label (or unchecks it when already checked), then presses OK. */
  public static Answer check(String... labels) {
    return w -> {
      for (String label : labels) button(w, label).doClick();
      button(w, "OK").doClick();
    };
  }

  /** Picks an item in each colour choice in order, as a user's pick does, then presses OK. */
  public static Answer choose(String... items) {
    return w -> {
      pick(w, items);
      button(w, "OK").doClick();
    };
  }

  /** Picks as choose does, then opens the colour chooser with the first Make Color and cancels it, then presses OK. */
  public static Answer chooseAndCancelMake(String... items) {
    return w -> {
      pick(w, items);
      SwingUtilities.invokeLater(() -> {
        for (Window c : Window.getWindows())
          if (c instanceof Dialog && c.isShowing() && "Make color".equals(((Dialog) c).getTitle())) button(c, "Cancel").doClick();
      });
      button(w, "Make Color").doClick();
      button(w, "OK").doClick();
    };
  }

  static void pick(Window w, String... items) {
    List<Choice> choices = all(w, Choice.class);
    for (int i = 0; i < items.length; i++) {
      Choice c = choices.get(i);
      c.select(items[i]);
      c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, items[i], ItemEvent.SELECTED));
    }
  }

  /** The text and the font of the Edit text dialog; a null font keeps the selection. */
  public static Answer text(String text, String font) {
    return w -> {
      all(w, TextField.class).get(0).setText(text);
      if (font != null) all(w, JList.class).get(0).setSelectedValue(font, true);
      button(w, "OK").doClick();
    };
  }

  /** Answers the AWT file dialog with a file and hides it. */
  public static Answer file(File f) {
    return w -> {
      FileDialog fd = (FileDialog) w;
      fd.setVisible(false);
      fd.setDirectory(f.getAbsoluteFile().getParent() + File.separator);
      fd.setFile(f.getName());
    };
  }

  /** Cancels the AWT file dialog. */
  public static Answer cancelFile() {
    return w -> {
      w.setVisible(false);
      ((FileDialog) w).setFile(null);
    };
  }

  static AbstractButton button(Window w, String label) {
    for (AbstractButton b : all(w, AbstractButton.class)) if (label.equals(b.getText())) return b;
    throw new AssertionError("no button " + label + " in " + ((Dialog) w).getTitle());
  }

  @SuppressWarnings("unchecked")
  public static <T> List<T> all(Component c, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(c)) found.add((T) c);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents()) found.addAll(all(child, type));
    return found;
  }

  /** A GIF file of that size, red on its left half and blue on its right. */
  public static File picture(int w, int h) throws Exception {
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < h; y++)
      for (int x = 0; x < w; x++) img.setRGB(x, y, x < w / 2 ? 0xff0000 : 0x0000ff);
    File f = File.createTempFile("picture", ".gif");
    ImageIO.write(img, "gif", f);
    return f;
  }

  /** The front canvas: the content of the first frame on the desktop. */
  public static Editor canvas() {
    return (Editor) JFont.lp.getAllFrames()[0].getContentPane();
  }

  public static JInternalFrame[] frames() {
    return JFont.lp.getAllFrames();
  }

  /** The canvas as it paints itself, on the event thread as the program paints it. */
  public static BufferedImage paint(Editor e) throws Exception {
    BufferedImage img = new BufferedImage(e.getWidth(), e.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    SwingUtilities.invokeAndWait(() -> e.paint(g));
    g.dispose();
    return img;
  }
}
