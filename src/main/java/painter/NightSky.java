/*
 * Fills the area dark blue, then scatters 240 2x2 squares at random spots, cycling through six
 * colours. Each square is drawn with a random SRC_OVER alpha, and that composite stays set on g
 * afterwards.
 */
package painter;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class NightSky
{
    public NightSky(Graphics2D g, int w, int h) {
        int k = 240;
        Color [] color = new Color[]{Color.yellow, Color.red, Color.orange,
                                   Color.pink, Color.green, Color.white };
        Rectangle2D sq = new Rectangle2D.Double();
        g.setColor(new Color(0, 22, 88));
        g.fill3DRect(0, 0, w, h, true);
        float alpha;
        for(int i = 0; i < k; i++) {
          g.setColor(color[i%6]);
          alpha = (float)Math.random();
          g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
            alpha));
          sq.setRect(w*Math.random(), h*Math.random(), 2, 2);
          g.fill(sq);
        }
    }
}
