/*
 * Draws text shapes as extruded 3D lettering. The constructor unpacks a positional Object array
 * into the offset, colour and font fields, and ThreeDPaint then paints in a fixed order: the glyph
 * translated by (xdescent, ydescent) as the back face, the side faces that getSidePath builds
 * between the original and translated outlines, and finally the original glyph on top. Because
 * each fill covers the earlier ones, changing this order would hide the front face or the sides.
 */
package painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;

import javax.swing.JPanel;

/**
 * ３次元描画クラス
 */
public class PThreeD
{
  protected JPanel canvas;
  protected int w=0;
  protected int h=0;
  protected String str="Welcom to JFont Editor";
  protected String fname = "Arial";
  protected String sizetype = ""; 
  protected int fsize=32;
  protected int fstyle=Font.PLAIN;
  /**
   * Pixel offsets of the back face from the front face; the defaults of -5 move it up and to the
   * left.
   */
  protected int xdescent = -5; 
  protected int ydescent = -5;
  /**
   * Alpha of the side colour, 0 to 255; the Color constructor throws IllegalArgumentException for
   * values outside that range.
   */
  protected int alpha    = 200;
  protected Color  ForeSide = Color.white;
  protected Color  BackSide = Color.orange;
  /**
   * Built from the default alpha of 200 when the field is initialised, so it has to be rebuilt
   * whenever alpha changes.
   */
  protected Color  CrossSide = new Color(0xff,0xff,0xff, alpha);

  /**
   * コンストラクタ
   * 配列の中はすべてObject型。
   *@param arg 3D描画に必要なデータ（すべてOject型配列）
   * ・０番目のObject…描画範囲wとh （int型）
   * ・１番目のObject…描画文字列（String型）
   * ・２番目のObject…フォント種類（String型）
   * ・３番目のObject…フォントのサイズ表示? （String型(point or pixel)）
   * ・４番目のObject…フォントの大きさ,フォントスタイル（int型）
   * ・５番目のObject…文字色,影の色（Color型）
   * ・６番目のObject…x、y、alpha（影の落とし方）（int型）
   */
        public PThreeD(Object[] arg)
        {
            // arg needs at least seven elements of the listed types; a shorter array throws
            // ArrayIndexOutOfBoundsException and a wrong element type throws ClassCastException.
            int[] ext=(int[])arg[0];
			w=ext[0];h=ext[1];
			str=(String)arg[1];
			fname=(String)arg[2];
			sizetype=(String)arg[3];
			int[] tmpFont=(int[])arg[4];
			fsize=tmpFont[0]; fstyle=tmpFont[1];

            // col[0] fills the front face, and col[1] fills the back face and also outlines the
            // front face.
            Color[] col=(Color[])arg[5];
			ForeSide=col[0]; BackSide=col[1];
			
			int[] tmpShow=(int[])arg[6];
            xdescent=tmpShow[0]; ydescent=tmpShow[1]; alpha=tmpShow[2];
            // Rebuilt here because the field initialiser used the default alpha and not the one
            // just read.
            CrossSide = new Color(0xff, 0xff, 0xff, alpha);
            
        }
        //----------------------------------------------------------------------------------------------
  /**
   * 立体文字の描画処理
   * xdescent,ydescentだけずらした文字シェイプを影として描き、元の文字との間の側面を
   * 半透明色で塗ってから、元の文字を描画する。
   * @param g             Graphics2D
   * @param font          文字シェイプ
   */
        public void ThreeDPaint(Graphics2D g,Shape font)
        {
			//指定の影の位置に設定しているxdescent,ydescentからAffineTransformのgetTranslateInstance
			//を取得し、TransForm（変形）させた文字シェイプを作る。getTranslateInstanceであるので、
			//平行移動のみを行う。
			AffineTransform at = AffineTransform.getTranslateInstance(xdescent,ydescent);
			// The translated copy is only painted as the back face; the side faces are built from
			// the same transform.
			Shape shifted = at.createTransformedShape(font);
				//元の文字シェイプと平行移動した文字シェイプの間の側面を作成する
                        GeneralPath path = getSidePath(at, font);
				//平行移動した文字シェイプに色を塗る。
			g.setColor(BackSide);
			// The back face is filled first so that the side faces and the front face cover it.
			g.fill(shifted);
				//側面を指定し、色を塗る
			g.setColor(CrossSide);
			// The translucent side colour lets the back face show through the sides.
			g.fill(path);
				//文字シェイプを描く。
			g.setColor(ForeSide);
			g.fill(font);
			g.setColor(BackSide);
			// Outlining the front face in the back colour separates it visually from the side
			// faces behind it.
			g.draw(font);
		}
        //----------------------------------------------------------------------------------------------
  /**        
   * 文字シェイプのアウトラインを各セグメントごとに走査し、前のポイントと新しいポイント、
   * およびそれらをアフィン変換したポイントを結んで側面の領域を作っていく。
   * 向きはLine2D.relativeCCWで判定して揃える。
   * @param at         アフィン変換
   * @param font       文字シェイプ
   */
        private GeneralPath getSidePath(AffineTransform at,Shape font)
        {
			// point receives up to three coordinate pairs from currentSegment, and newpt receives
			// the same pairs after translation.
			float[] point = new float[6];
            float[] newpt = new float[6];

			PathIterator pi = font.getPathIterator(null);

			// px,py is the untranslated pen position and pt1x,pt1y is its translated copy; mx,my
			// and mt1x,mt1y keep the start of the current subpath so that SEG_CLOSE can join back
			// to it.
			float px = 0, py = 0;
            float pt1x = 0, pt1y = 0;
            float mx = 0, my = 0;
            float mt1x = 0, mt1y = 0;

            // Every segment adds its own closed quad, and the relativeCCW checks give all quads
            // the same winding, so overlapping side faces do not cancel out under the non-zero
            // rule.
            GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
			while (!pi.isDone()) {
                switch (pi.currentSegment(point)) {
                case PathIterator.SEG_MOVETO:
			        // A move only updates the pen, so only its single point is translated and no
			        // face is added.
			        at.transform(point,0,newpt,0,1);
	
                    px = point[0];
                    py = point[1];
                    pt1x = newpt[0];
                    pt1y = newpt[1];
                    
                    mx = px;
                    my = py;                        
                    mt1x = pt1x;
                    mt1y = pt1y;                        
                    break;

                 case PathIterator.SEG_LINETO:
			        at.transform(point,0,newpt,0,1);

                    // relativeCCW tells which side of the line from the pen to its translated copy
                    // the segment end lies on. With an offset of -5,-5, the pen at (0,0) and the
                    // end at (10,0), it returns -1, so the quad runs (0,0), (10,0), (5,-5),
                    // (-5,-5).
                    if (Line2D.relativeCCW(px, py, pt1x, pt1y,
                                           point[0], point[1]) < 0) {
                        path.moveTo(px, py);
                        path.lineTo(point[0], point[1]);
                        path.lineTo(newpt[0], newpt[1]);
                        path.lineTo(pt1x, pt1y);
                        path.lineTo(px, py);
                    } else {
                        path.moveTo(px, py);
                        path.lineTo(pt1x, pt1y);
                        path.lineTo(newpt[0], newpt[1]);
                        path.lineTo(point[0], point[1]);
                        path.lineTo(px, py);
                    }
                    
                    px = point[0];
                    py = point[1];
                    pt1x = newpt[0];
                    pt1y = newpt[1];
                    break;

                // The original curve is traced forward and the translated curve backward; a
                // quadratic traced in reverse keeps the same control point.
                case PathIterator.SEG_QUADTO:
			        at.transform(point,0,newpt,0,2);

                    if (Line2D.relativeCCW(px, py, pt1x, pt1y,
                                           point[2], point[3]) < 0) {
                        path.moveTo(px, py);
                        path.quadTo(point[0], point[1], point[2], point[3]);
                        path.lineTo(newpt[2], newpt[3]);
                        path.quadTo(newpt[0], newpt[1], pt1x, pt1y);
                        path.lineTo(px, py);
                    } else {
                        path.moveTo(px, py);
                        path.lineTo(pt1x, pt1y);
                        path.quadTo(newpt[0], newpt[1], newpt[2], newpt[3]);
                        path.lineTo(point[2], point[3]);
                        path.quadTo(point[0], point[1], px, py);
                    }
					
                    px = point[2];
                    py = point[3];
                    pt1x = newpt[2];
                    pt1y = newpt[3];
                    break;

                // A cubic traced in reverse needs its two control points swapped, which is why
                // newpt[2] comes before newpt[0] in the reversed curves.
                case PathIterator.SEG_CUBICTO:
			        at.transform(point,0,newpt,0,3);

                    if (Line2D.relativeCCW(px, py, pt1x, pt1y,
                                           point[4], point[5]) < 0) {
                        path.moveTo(px, py);
                        path.curveTo(point[0], point[1], point[2], point[3],
                                     point[4], point[5]);
                        path.lineTo(newpt[4], newpt[5]);
                        path.curveTo(newpt[2], newpt[3], newpt[0], newpt[1],
                                     pt1x, pt1y);
                        path.lineTo(px, py);
                    } else {
                        path.moveTo(px, py);
                        path.lineTo(pt1x, pt1y);
                        path.curveTo(newpt[0], newpt[1], newpt[2], newpt[3],
                                     newpt[4], newpt[5]);
                        path.lineTo(point[4], point[5]);
                        path.curveTo(point[2], point[3], point[0], point[1],
                                     px, py);
                    }
                    
                    px = point[4];
                    py = point[5];
                    pt1x = newpt[4];
                    pt1y = newpt[5];
                    break;

                // Closing adds the face for the implicit edge back to the subpath start, and then
                // moves the pen back to that start, as the path itself does.
                case PathIterator.SEG_CLOSE:
                    if (Line2D.relativeCCW(px, py, pt1x, pt1y, mx, my) < 0) {
                        path.moveTo(px, py);
                        path.lineTo(mx, my);
                        path.lineTo(mt1x, mt1y);
                        path.lineTo(pt1x, pt1y);
                        path.lineTo(px, py);
                    } else {
                        path.moveTo(px, py);
                        path.lineTo(pt1x, pt1y);
                        path.lineTo(mt1x, mt1y);
                        path.lineTo(mx, my);
                        path.lineTo(px, py);
                    }

                    px = mx;
                    py = my;
                    pt1x = mt1x;
                    pt1y = mt1y;
                    break;
                }
                // Each segment is handled exactly once before the iterator moves on, including
                // SEG_MOVETO, which adds nothing.
                pi.next();
            } 

			// The path holds only the side faces; the front and back faces are filled separately
			// by ThreeDPaint.
			return path;
        }
}
//--------------------------------------------------------------------------------------
