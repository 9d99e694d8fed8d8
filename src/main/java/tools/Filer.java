/*
 * Loads GIF and JPEG files into internal frames on the shared desktop pane and saves the first
 * frame's panel as GIF or JPEG. Both paths start with getFileName, which shows an AWT file dialog
 * and stores the chosen directory in the user.dir property. Save calls getCanvas first, which
 * records the panel's size in Width and Height; GIFSave and JPEGSave paint the component into an
 * off-screen image of that size and report any exception in an error dialog.
 */
package tools;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import dialog.DFiler;
import dialog.DJpeg;

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import painter.GIFEncoder;

import unnamed.JFont;

import watcher.ImageWindowCloser;

/**
 * 画像ファイルのロードやセーブをする
 */
public class Filer{
    /**
     * Desktop pane that Load adds image frames to and getCanvas reads the first frame from.
     */
    JDesktopPane lp;

    /**
     * Off-screen image size for both save methods, set by getCanvas.
     */
    int Width;
    int Height;

    //////////////////////////////////////////////
    //lp は JFont.lp、内部フレームを格納する
    //デスクトップペイン
    //////////////////////////////////////////////
    public Filer(){
        lp = JFont.lp;
    }

    /**
     * パネルをGIFフォーマットでセーブする。
     */
    public void GIFSave( JPanel  panel, String fileName ){
        FilterOutputStream    bufs = null;
        try{
            //パネルを非不透明にする。
            // With opacity off, the panel's paint does not fill its background into the image. The
            // panel stays non-opaque after the save.
            panel.setOpaque(false);

            //ファイルとそのストリームを開く。
            FileOutputStream     outs;
            outs = new FileOutputStream( fileName );
            bufs = new BufferedOutputStream( outs );

            //JComponent( panel ) から Image を得る。
            Image image = panel.createImage(Width,Height);

            //Graphics を得て canvas を描画する。
            Graphics g = image.getGraphics();
            panel.paint(g);
            GIFEncoder encoder;
            encoder = new GIFEncoder( image );
            encoder.Write( bufs );

            //ストリームを閉じる。
            bufs.close();
        }
        catch( Exception e ){
            // Any failure, including a null panel from Save, ends here and is shown to the user.
            System.err.println( "Caught : " + e );
            JOptionPane.showMessageDialog( JFont.frame, "Cannot save " + fileName + "\n" + e,
                                           "Save failed", JOptionPane.ERROR_MESSAGE );
        }
        finally{
            // Closed on a failure too, so that no file handle is left open.
            try{ if( bufs != null ) bufs.close(); }catch( IOException e ){}
        }
    }

    /**
     * コンポーネントをJPEGフォーマットでセーブする。
     */
    public void JPEGSave( Component comp, String fileName ){
        DJpeg dj = new DJpeg();
            // Divided by 100 for the encoder's 0.0 to 1.0 range; for example 75 becomes 0.75F.
            float quality = dj.getQuality() / 100.0F;

        FilterOutputStream    bufs = null;
        try{
            //ファイルとそのストリームを開く。
            FileOutputStream     outs;
            outs = new FileOutputStream( fileName );
            bufs = new BufferedOutputStream( outs );

            //Component( comp ) から Image を得る。
            Image image = comp.createImage( Width, Height );

            //Graphics を得て comp を描画する。
            Graphics g = image.getGraphics();
            comp.paint( g );

            JPEGImageEncoder jpeg;
            jpeg = JPEGCodec.createJPEGEncoder( bufs );

            // The cast assumes createImage returned a BufferedImage; any exception from it is
            // caught below and reported.
            JPEGEncodeParam param = JPEGCodec.getDefaultJPEGEncodeParam( ( BufferedImage ) image );
            param.setQuality( quality, true );

            jpeg.encode( ( BufferedImage ) image, param );

            //ストリームを閉じる。
            bufs.close();
        }
        catch( Exception e ){
            System.err.println( "Caught : " + e );
            JOptionPane.showMessageDialog( JFont.frame, "Cannot save " + fileName + "\n" + e,
                                           "Save failed", JOptionPane.ERROR_MESSAGE );
        }
        finally{
            try{ if( bufs != null ) bufs.close(); }catch( IOException e ){}
        }
    }

    /**
     * Asks for an image file and shows it in a new internal frame on lp; on cancel the frame,
     * already set up, is simply never added. Frames cascade 20 pixels per opened image, wrapping
     * every 10, right of the desktop's middle: refeCount 12 on an 800-wide desktop gives x 440, y
     * 40.
     */
    public void Load(){
        int    desktopWidth = lp.getWidth();

        JInternalFrame  frame = new JInternalFrame();

        //ICONイメージを設定
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Image image     = toolkit.getImage("images/ic_JFont_Reference.gif");
        frame.setFrameIcon( new ImageIcon( image ) );

        //リサイズ可
        frame.setClosable(true);
        frame.setMaximizable(true);
        frame.setIconifiable(true);
        frame.setResizable(true);

        //ImageWindowCloser イベントリスナーの登録
        frame.addInternalFrameListener(new ImageWindowCloser());

        //画像ファイルを読み込む
        String src=getFileName("LOAD");
        if (src==null) return;//キャンセルボタンが押された

        // Its constructor waits for the image and leaves the size and path in ImageWindow's static
        // fields, which are read just below.
        ImageWindow         canvas
            = new ImageWindow( src );
        //internalframe サイズ設定
        frame.setBounds( desktopWidth/2 + 20 * ( JFont.refeCount % 10 ),
                         20 * ( JFont.refeCount % 10 ),
                         ImageWindow.Width+6,
                         ImageWindow.Height+23);
        JFont.refeCount ++;

        //internalFrame Layer設定
        Integer layer = JLayeredPane.DEFAULT_LAYER;

        // AddTransform canvas
        frame.setContentPane(canvas);
        // Fitted to the image, whatever the borders and title bar.
        frame.pack();

        // Add Title
        frame.setTitle(ImageWindow.file);

        // Add Window Frame
        frame.setVisible(true);
        // A vetoed selection is ignored; the frame stays shown, only unselected.
        lp.add(frame,layer);
        try {
            frame.setSelected(true);
        } catch(PropertyVetoException pve) {
        }

    }

    /**
     * Picks the format from the extension without regard to case, so a.Jpeg goes to JPEGSave; a
     * name with any other ending saves nothing. getCanvas runs before the dialog.
     */
    public void Save(){
        JPanel canvas = getCanvas();

        //画像ファイルを保存する
        String dst = getFileName("SAVE");
        if (dst==null) return;//キャンセルボタンが押された

        if( (dst.toUpperCase()).endsWith( ".GIF" )) GIFSave(canvas,dst);
        else if( (dst.toUpperCase()).endsWith( ".JPG" ))JPEGSave(canvas,dst);
        else if( (dst.toUpperCase()).endsWith( ".JPEG"))JPEGSave(canvas,dst);
    }

    /**
     * Gives null when both JFont.editCount and JFont.refeCount are zero; otherwise it expects lp
     * to hold a frame, takes the first one getAllFrames returns and casts its content pane to
     * JPanel.
     */
    private JPanel getCanvas(){
        if(JFont.editCount==0 &&
           JFont.refeCount==0 ){
          //NoImage
              return null;
        }

        //先頭のフレームの内容を取得する
        JInternalFrame ef[] = lp.getAllFrames();
        JInternalFrame  f   = ef[0];

        Container contain   = f.getContentPane();
        JPanel    canvas     = ( JPanel ) contain;

        //幅、高さを退避
        Width  = canvas.getWidth();
        Height = canvas.getHeight();
        return canvas;
    }

    /**
     * Returns the chosen directory plus file name with backslashes turned into slashes, or null on
     * cancel or a mode other than LOAD or SAVE. A LOAD choice that isImageFile rejects shows
     * DFiler's notice and asks again by calling itself, until a valid name or cancel. Storing the
     * directory as user.dir makes the next dialog open there.
     */
    public String getFileName(String mode){
        FileDialog dialog  = null;
        if(mode.equals("LOAD")){
            dialog=new FileDialog(
                                  JFont.frame,
                                  "Load file",
                                  FileDialog.LOAD);
        }else if(mode.equals("SAVE")){
            dialog=new FileDialog(
                                  JFont.frame,
                                  "Save file",
                                  FileDialog.SAVE);
        }else{
          //想定外のモード
            return null;
        }

        //置き場所設定を変更
        dialog.setDirectory(System.getProperty("user.dir"));

        if(mode.equals("LOAD")) dialog.setFile("*.GIF;*.JPG;*.JPEG");

        dialog.show();

        String    name=dialog.getFile();
        if( name==null ){ return name;//キャンセルボタンが押された
        }
        //ファイル名の検証
        if(mode.equals("LOAD")){
                if(!isImageFile(name)){
                    DFiler df = new DFiler();
                    df.InvalidFileName();
                    return getFileName("LOAD");
                }
        }

        //区切り文字を / に統一する
        String dst=dialog.getDirectory ().replace('\\','/')+name;

        //置き場所を記憶させる。
        System.setProperty("user.dir",dialog.getDirectory());

        return dst;
    }

   private boolean isCorrect( String dst ){
      if( ! isImageFile(dst) )  return false;
      File fd = new File( dst );
      if( fd.exists() )         return true;
      return false;
   }

    /**
     * Accepts .gif, .jpg and .jpeg only in all-lowercase or all-uppercase; a mixed-case name such
     * as a.Gif returns false.
     */
    boolean isImageFile(String name){
        if(name.endsWith(".gif")) return true;
        if(name.endsWith(".GIF")) return true;
        if(name.endsWith(".jpg")) return true;
        if(name.endsWith(".JPG")) return true;
        if(name.endsWith(".jpeg")) return true;
        if(name.endsWith(".JPEG")) return true;
        return false;
    }
}
