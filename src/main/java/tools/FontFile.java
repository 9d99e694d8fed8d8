/*
 * Makes sure AllFonts.txt exists in the working directory: if it is missing, DSetup's confirmation
 * runs and then a centered 360 by 200 window shows the Title panel while it writes the font list,
 * hiding the window once the list is done.
 */
package tools;

import dialog.DSetup;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JWindow;

public class FontFile {

    Title title = new Title();

    public void isAvailableFontFile(){
        File file = new File("AllFonts.txt");
        if( file.exists() ) return;
        DSetup ds = new DSetup();

        ds.confirmFontSetup();
        setAvailableFont();
    }

    protected void setAvailableFont(){
        int Width = 360;
        int Height= 200;
        JWindow window = new JWindow();

        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        window.setLocation(dim.width/2-Width/2,dim.height/2-Height/2);
        window.setSize(Width,Height);
        window.getContentPane().add(title);
        window.setVisible(true);

        title.SetupAllFonts();
        window.setVisible(false);
        window.setEnabled(false);
    }
}
