package watcher;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WindowCloser extends WindowAdapter {			// 主窗口的监听
	public void windowClosing(WindowEvent event) {
		// Closing the window by its X ends the whole program.
		System.exit(0);
	}
}
