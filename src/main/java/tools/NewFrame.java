/*
 * Builds a closable, resizable internal frame around an Editor, titled and placed from
 * JFont.editCount, and sized to the editor's current width and height.
 */
package tools;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;

import unnamed.Editor;
import unnamed.JFont;

import watcher.EditWindowCloser;

/**
 * Editor を表示する内部フレーム。
 * EditWindowCloser をリスナーとして登録する。
 */
public class NewFrame extends JInternalFrame{

    protected int w;
    protected int h;

    public NewFrame(Editor editor) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Image image     = toolkit.getImage(
                                "images/ic_JFont_Editor.gif");
        setFrameIcon( new ImageIcon( image ) );

        setClosable(true);
        setMaximizable(true);
        setIconifiable(true);
        setResizable(true);

        //タイトル設定
        setTitle("EditCanvas " + (Integer.toString(JFont.editCount+1)));

        //EditWindowCloser イベントリスナーの登録
        addInternalFrameListener(new EditWindowCloser());

        //サイズ設定
        int MARGIN = 0;
        // The editor's size is read before it becomes the content pane; the frame adds 6 and 24
        // pixels for its borders and title bar.
        w = editor.getWidth();
        h = editor.getHeight();

        setSize(w+MARGIN+6,h+MARGIN+24);
        setContentPane(editor);
        // Cascades 20 pixels down and right per counted editor, wrapping every 10: editCount 13
        // places it at 60, 60 with the title EditCanvas 14.
        setBounds(20*(JFont.editCount%10),
                  20*(JFont.editCount%10),
                  w+MARGIN+6, h+MARGIN+24);
        // Fitted to the canvas, so that it keeps the typed size whatever the borders and title bar.
        editor.setPreferredSize(new Dimension(w,h));
        pack();
        setVisible(true);
    }
}
