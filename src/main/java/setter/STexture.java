/*
 * Turns a user-chosen image file into a TexturePaint. setTexture gets a path from Filer and loads
 * the image through getImage, which waits on a MediaTracker. It then copies the image into an
 * opaque BufferedImage and wraps that in a TexturePaint anchored at the origin. It returns null
 * when no path is chosen or when the image has no usable size.
 */
package setter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import tools.Filer;

/**
 * テクスチャー選択クラス
 */
public class STexture
{
  JPanel canvas;
    
  //*******************************コンストラクタ********************************
  /**
   * コンストラクタ
   * @param canvas 各描画をするコンポーネント
   */
  public STexture(JPanel canvas)
  {
    this.canvas=canvas;
  }
  //**********************************************************************
  /**
   * イメージファイルをロードし、MediaTrackerで読み込みの完了を待ってからイメージを返す
   * @param location path名
   */
  public Image getImage(String location)
  {
    Image img=canvas.getToolkit().getImage(location);
    try {
      MediaTracker tracker=new MediaTracker(canvas);
      tracker.addImage(img,0);
      tracker.waitForID(0);
    }
    catch(Exception e){}
    return img;
  }
  //**********************************************************************
  /**
   * TexturePaint用イメージを読み込む
   * TexaturePaint用に画像を使い易い形に変換する。
   * 1.画像のロード後、そのサイズのBufferedImageで新規に領域を作成する。
   * 2.BufferedImageに対し、Graphics2D.drawImage(img,0,0,null)で描画する。
   * 3.TexturePaintにより、新しく作ったBufferedImageとRectangleで領域を定義する。
   * 　（すべて「0,0」から塗る領域を定義する。）
   * 4.作ったTexturePaintを返す。
   */
  public Paint setTexture()
  {
    Filer fl=new Filer();
    String path=fl.getFileName("LOAD");
    
    if (path==null) return null;
    // getImage waits on a MediaTracker and swallows its exceptions, so a failed load is detected
    // only through the size check below.
    Image  img=getImage(path);            //APIにイメージのロードを依頼
    if (img==null) return null;
    
    int  w        =img.getWidth(canvas);
    int  h        =img.getHeight(canvas);
    // getWidth and getHeight return -1 when the size is unknown, which also covers a file that
    // failed to load.
    if (w<=0 || h<=0) return null;        //読み込みに失敗した場合
    // TYPE_INT_RGB has no alpha channel, so transparent pixels of the source image end up as the
    // white background cleared below.
    BufferedImage bimg=new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
    Graphics2D    g2d =bimg.createGraphics();    //BufferedImageからGraphics2D取得
    g2d.setBackground(Color.white);        //背景を白で塗る
    g2d.clearRect(0,0,w,h);
    g2d.drawImage(img,0,0,null);    //イメージを描画
    // An anchor of the image's own size at 0,0 tiles the texture from the user-space origin, so
    // tiles line up across every shape that is filled with this paint.
    return new TexturePaint(bimg,new Rectangle(0,0,w,h));
  }
}
//--------------------------------------------------------------------------------------
