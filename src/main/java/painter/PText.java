package painter;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

import javax.swing.JPanel;

/**
 * 文字描画クラス
 */
public class PText
{

  protected JPanel canvas;
        protected int w,h;
        
  /**
   * コンストラクタ
   * @param canvas Paintで描画するコンポーネント
   * @param w      キャンバスの幅
   * @param h      キャンバスの高さ
   */
        public PText(JPanel canvas, int w, int h)
        {
              this.canvas=canvas;
              // w is read by gradientPaint as the horizontal center of the gradient.
              this.w=w;
              this.h=h;
        }
        //----------------------------------------------------------------------------------------------
  /**
   * Drawの描画処理
   * アウトラインのみを描画する
   * g.draw(font);
   * @param g     Graphics2D
   * @param font  文字シェイプ
   * @param color アウトラインの色
   */
        public void drawFontShape(Graphics2D g,Shape font,Color color)
        {
		    // The outline uses whatever stroke g currently has.
		    g.setColor(color);
            g.draw(font);
        }
        //----------------------------------------------------------------------------------------------
  /**
   * Fillの描画処理
   * 内部の色とアウトラインの色、アウトラインの太さを指定し、文字の描画を行う
   * g.fill(font)とg.draw(font)の組み合わせ
   * @param g           Graphics2D
   * @param font        文字シェイプ
   * @param fillColor   内部の色
   * @param drawColor   アウトラインの色
   * @param outlineStroke  アウトラインの太さ
   */
        public void fillAndDraw(Graphics2D g,Shape font,Color fillColor,Color drawColor,Stroke outlineStroke)
        {
                        //内部の色を指定し、Fillを行う
            g.setColor(fillColor);
            // Fill comes first so the outline is painted over the fill's edge. The stroke and
            // color set here stay on g after return.
            g.fill(font);
                        //アウトラインの太さを指定する
            g.setStroke(outlineStroke);
                        //アウトラインの色を指定する
            g.setColor(drawColor);
                        //Drawを行う
            g.draw(font);
        }
        //----------------------------------------------------------------------------------------------
  /**
   * Fillの描画処理
   * 内部の色のみで文字を描画する
   * g.fill(font);
   * @param g           Graphics2D
   * @param font        文字シェイプ
   * @param fillColor   内部の色
   */
        public void fillFontShape(Graphics2D g,Shape font,Color fillColor)
        {
            g.setColor(fillColor);
            g.fill(font);
		}
        //----------------------------------------------------------------------------------------------
  /**
   * Fillの描画処理
   * 文字シェイプをクリップ領域に設定し、文字の外接矩形に合わせて指定画像を描画する。
   * fillColorがnullでなければ、先にその色でアウトラインを描く。
   * @param g             Graphics2D
   * @param font          文字シェイプ
   * @param fillImg       文字の内部で使用する画像
   * @param fillColor     アウトラインの色
   */
        public void fillFontWithImage(Graphics2D g,Shape font,Image fillImg,Color fillColor)
        {
                        // A null image returns before anything is drawn, so the outline is skipped
                        // too, even when fillColor is given.
                        if(fillImg == null)return;
                        Rectangle bounds = font.getBounds();
                        if(fillColor != null)
                        {
                            g.setColor(fillColor);
                            // The outline is drawn before the clip is set, so it is not cut down
                            // to the glyph interior.
                            g.draw(font);	//アウトラインを描くにはDrawが必要。
                        }
            // setClip replaces any clip already on g and is still in effect after this method
            // returns.
            g.setClip(font);
            // The image is stretched to the integer bounding box of the glyphs, and canvas is the
            // observer for late-arriving pixels.
            g.drawImage(fillImg, bounds.x, bounds.y,
                         bounds.width, bounds.height, canvas);
        }
        //----------------------------------------------------------------------------------------------
  /**
   * Fillの描画処理
   * TexturePaintなどのPaintで文字を塗りつぶし、アウトラインを描く
   * @param g           Graphics2D
   * @param font        文字シェイプ
   * @param pattern     塗りつぶしに使うPaint
   * @param outlineStroke  アウトラインの太さ
   * @param drawColor   アウトラインの色
   */
        public void fillTextureShape(Graphics2D g,Shape font,Paint pattern,Stroke outlineStroke, Color drawColor)
        {
                                //TexturePaintしてdrawを行う
            g.setPaint(pattern);
            g.fill(font);
                                //アウトラインの太さを指定する
            g.setStroke(outlineStroke);
                                //アウトラインの色を指定する
            g.setColor(drawColor);
                                //Drawを行う
            g.draw(font);
        }
        //----------------------------------------------------------------------------------------------
  /**
   * Fillの描画処理
   * GradientPaintを使用して、2色のグラデーションで文字を塗りつぶす
   * 文字の範囲にGradientPaintを適用させる為、文字シェイプから指定範囲を作り出している
   * @param g           Graphics2D
   * @param font        文字シェイプ
   * @param topcolor     描画する色1
   * @param bottomcolor  描画する色2
   */
        public void gradientPaint(Graphics2D g,Shape font,Color topcolor,Color bottomcolor)
        {
                        // The gradient is vertical: x stays at w/2 and only y varies. For bounds
                        // y=40 and height=30 it runs from y=40 to y=70, and above and below that
                        // the end colors hold.
                        Rectangle rect = font.getBounds();
                        float y = (float)rect.getY();
                        float height = (float)(y+rect.getHeight());
                        g.setPaint(new GradientPaint(this.w/2,y,topcolor,this.w/2,height,bottomcolor));
                        g.fill(font);
        }
}
//--------------------------------------------------------------------------------------
