/*
 * Splash panel that paints images/Title.gif with the name of the font being checked, and writes
 * AllFonts.txt listing each font from the local graphics environment that can display its own
 * name. The image and its size are static and loaded by the constructor, which blocks until the
 * width is known; FontFile shows the panel in a window and calls SetupAllFonts, while main does
 * the same standalone and then exits the VM.
 */
package tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JWindow;

class Title extends JPanel{
    public static Image img;
    public static int width  = 0;
    public static int height = 0;

    public static void main(String[] args){
        JWindow window = new JWindow();
        window.setBackground(new Color(0,22,88));
        Title title = new Title();
        window.getContentPane().add(title);

        while(width == 0){}
        //画面中央寄せ
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

        window.setLocation(  dim.width/2  - width/2,
                             dim.height/2 - height/2 );

        window.setSize(width,height);
        window.setVisible(true);
        title.SetupAllFonts();
        System.exit(0);
    }

    //表示中のフォント名
    public String font = "Checking environment  ...";

    //SetupAllFonts の完了で false になる
    boolean Setup = true;

    private Vector fonts = new Vector();

    public Title(){
        setImage();
        while(width==0){}
        setSize(width,height);

    }

    /**
     * Runs on the calling thread; each name that passes is stored in font and a repaint is
     * requested so the panel shows progress. If the file cannot be created it returns at once and
     * Setup stays true.
     */
    public void SetupAllFonts(){
        //ファイルを作成する
        File f = new File( "AllFonts.txt" );
        FileWriter writer = null;
        try{
            writer = new FileWriter( f );
        }catch( IOException e ){
            // No list can be written, so none is made.
            System.err.println( e );
            return;
        }

        //全フォントを取得する
        GraphicsEnvironment ge;
        ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        Font[] list = ge.getAllFonts();

        for(int i=0; i<list.length; i++){
            String name = list[i].getName();
            // canDisplayUpTo returns -1 when the font has glyphs for every character of the
            // string, so fonts that cannot render their own name are left out.
            if( list[i].canDisplayUpTo(name) == -1){
                font = name;
                try{
                    writer.write( font + "\n" );
                    //書き出したフォント名を表示する
                    repaint();
                }
                catch ( IOException e ) {
                    try{ writer.close(); }catch( IOException a ){}
                }
                catch( RuntimeException err){
                    new Assert();
                }
            }
        }

        //フラグをセットする。
        Setup = false;
        try{ writer.close(); }catch( IOException e ){}
    }

    public void paint(Graphics g){
        g.drawImage(img,0,0,this);
        g.setColor( new Color( 0, 22, 88 ) );
        // A dark blue box under the text covers the previous font name before the new one is drawn
        // at baseline 170.
        g.fillRect( 40, 130, 300, 56 );
        g.setColor(Color.white);
        g.drawString("Available font : " + font,40,170);
    }

    private void setImage(){
        img
            = getToolkit().getImage("images/Title.gif");
        try{
            MediaTracker tracker = new MediaTracker(this);
            tracker.addImage(img, 0);
            tracker.waitForID(0);
        }catch(Exception e){}
        width = img.getWidth(this);
        height =img.getHeight(this);

    }
}
