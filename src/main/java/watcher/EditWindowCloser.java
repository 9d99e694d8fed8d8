/*
 * Handles an internal frame's closing event by hiding the frame that fired it and decrementing the
 * shared static counter JFont.editCount.
 */
package watcher;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import unnamed.JFont;

public class EditWindowCloser extends InternalFrameAdapter {			// 编辑窗口的监听
	public void internalFrameClosing(InternalFrameEvent event) {
		JInternalFrame frame = (JInternalFrame) event.getSource();
		frame.setVisible(false);
		JFont.editCount--;
	}
}
