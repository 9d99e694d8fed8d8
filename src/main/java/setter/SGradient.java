package setter;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.JPanel;

import unnamed.Editor;

/**
 * グラデーション選択クラス
 */
public class SGradient
{
	/**
	 * These fields are static, so every new instance overwrites the canvas and size used by all
	 * instances.
	 */
	private static JPanel canvas;
    private static Editor editor;
    private static int w, h;
    //*******************************コンストラクタ*******************************
  /**
   * コンストラクタ
   * @param canvas 各描画をするコンポーネント
   */
	public SGradient(JPanel canvas)
    {
    	SGradient.canvas = canvas;
        // The size is captured once here, so a later resize of canvas is not reflected in the
        // gradients.
        w = canvas.getWidth();
        h = canvas.getHeight();
    }
    //**********************************************************************
  /**
   * ダイアモンドの四つの描画領域を2色で作り、描画領域と描画色（GrdientPaint）を返す
   * @param color ダイアモンドの四つの描画領域を作る2色
   */
	public Object DiamondGradient(Color[] color)
    {
    	// Returns {Rectangle[4], Paint[4]}, where rect[i] is painted with pnt[i]. color needs at
    	// least two entries.
    	Rectangle[] rect = {null, null, null, null};
        Paint[]     pnt  = {null, null, null, null}; 
/*
row         col 1          col  2
row  1 (0.0h/2)*(0.0w/2)  (0.0h/2)*(1.0w/2)
row  2 (1.0h/2)*(0.0w/2)  (1.0h/2)*(1.0w/2)

x=0.0,y=0.0を基準にx,yを取得（0,0は画面の左上）
                               x     y  w   h
col 1_row1  rect1     (0.0h/2,0.0w/2)+(h/2,w/2)
col 2_row1  rect2     (1.0h/2,0.0w/2)+(h/1,w/2)
col 1_row2  rect3     (0.0h/2,1.0w/2)+(h/2,w/1)
col 2_row2  rect4     (1.0h/2,1.0w/2)+(h/1,w/1)
*/
//col 1_row1                                             x  y   w   h
		rect[0] = new Rectangle(   0, 0, w/2, h/2 );
		// In every quadrant color[0] sits at the outer corner and color[1] at the center. For
		// w=200 and h=100 the center is (100,50), giving a diamond of color[1].
		pnt[0]  = new GradientPaint(0, 0, color[0], w/2, h/2, color[1]);
//col 2_row1                                             x  y   w   h
		rect[1] = new Rectangle( w/2, 0, w,   h/2 );
		pnt[1]  = new GradientPaint(w, 0, color[0], w/2, h/2, color[1]);
//col 1_row2                                             x  y   w   h
		rect[2] = new Rectangle(   0, h/2, w/2, h );
		// The end points are given center-first here, but the colors are swapped to match, so the
		// corner still gets color[0].
		pnt[2]  = new GradientPaint(w/2, h/2, color[1], 0, h, color[0]); //色を逆にすると完璧・・・
//col 2_row2                                             x  y   w   h
		rect[3] = new Rectangle( w/2, h/2, w,   h);
		pnt[3]  = new GradientPaint(w/2, h/2, color[1], w, h, color[0]);
        
        return new Object[]{rect, pnt};
    }
    //*********************************************************************
  /**
   * 名前で指定された向きのグラデーションを作って返す
   * 該当する名前がない場合はnullを返す
   * @param name グラデーション名
   * @param color グラデーション描画色
   */
	public Paint setGradient(String name, Color[] color)
    {
    	GradientPaint pnt=null;

		// name must not be null. Any unmatched name returns null.
		if(name.equals("Horizontal_Gradient"))
        {//水平
            // For w=200 and h=100 this runs from (0,50) to (200,50).
            pnt = new GradientPaint(0, h/2, color[0], w, h/2, color[1]);
		}
        else if(name.equals("Left_Right_Gradient"))
        {//左対角線
			pnt = new GradientPaint(0, 0, color[0], w, h, color[1]);
        }
        else if(name.equals("Vertical_Gradient"))
        {//垂直
            pnt = new GradientPaint(w/2, 0, color[0], w/2, h, color[1]);
		}
        else if(name.equals("Right_Left_Gradient"))
        {//右対角線
			pnt = new GradientPaint(w, 0, color[0], 0, h, color[1]);
        }
    	return pnt;
    }
}
//--------------------------------------------------------------------------------------
