/*
 * Handles an internal frame's closing event by hiding the frame that fired it and decrementing the
 * shared static counter JFont.refeCount.
 */
package watcher;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import unnamed.JFont;

public class ImageWindowCloser extends InternalFrameAdapter {			// 图像窗口的监听
	public void internalFrameClosing(InternalFrameEvent event) {
		JInternalFrame frame = (JInternalFrame)event.getSource();
		frame.setVisible(false);
		JFont.refeCount--;
	}
}
