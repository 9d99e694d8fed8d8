/*
 * Loads an image chosen by the user. setImage asks Filer for a path and returns null if none is
 * given; otherwise getImage creates the image through the canvas Toolkit and blocks on a
 * MediaTracker until loading finishes.
 */
package setter;

import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JPanel;

import tools.Filer;

/**
 * イメージ選択クラス
 */
public class SImage
{
  JPanel canvas;
    
  //*******************************コンストラクタ********************************
  /**
   * コンストラクタ
   * @param canvas 各描画をするコンポーネント
   */
  public SImage(JPanel canvas)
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
    // Toolkit.getImage starts loading asynchronously, which is why the tracker wait follows.
    Image img=canvas.getToolkit().getImage(location);
    try {
      MediaTracker tracker=new MediaTracker(canvas);
      tracker.addImage(img,0);
      // Any exception, such as an interruption while waiting, is swallowed, so the returned image
      // may be only partly loaded.
      tracker.waitForID(0);
    }
    catch(Exception e){}
    return img;
  }
  //**********************************************************************
  /**
   * Filerで取得したファイル名のイメージを読み込む
   */
  public Image setImage()
  {
    Filer fl=new Filer();
    String path=fl.getFileName("LOAD");
    
    if (path==null) return null;
    return getImage(path);
  }
}
//--------------------------------------------------------------------------------------
