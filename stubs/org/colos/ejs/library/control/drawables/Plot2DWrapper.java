/* Stand-in for the host UI library, written for this program: a scalar field drawn as coloured cells. */
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** z[i][j] is the cell i across x and j up y, painted colormode[level of z]. */
public class Plot2DWrapper implements Drawable {
  public double[][] z;
  public double minimumX = -1;
  public double maximumX = 1;
  public double minimumY = -1;
  public double maximumY = 1;
  public double minimumZ = 0;
  public double maximumZ = 1;
  public int levels = 1;
  public Object[] colormode;
  public boolean visible = true;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || z == null || z.length == 0 || colormode == null) return;
    int nx = z.length;
    int ny = z[0].length;
    int top = Math.min(levels, colormode.length) - 1;
    for (int i = 0; i < nx; i++) {
      int x0 = panel.xToPix(minimumX + (maximumX - minimumX) * i / nx);
      int x1 = panel.xToPix(minimumX + (maximumX - minimumX) * (i + 1) / nx);
      for (int j = 0; j < ny; j++) {
        int y0 = panel.yToPix(minimumY + (maximumY - minimumY) * (j + 1) / ny);
        int y1 = panel.yToPix(minimumY + (maximumY - minimumY) * j / ny);
        int level = (int) Math.floor((z[i][j] - minimumZ) / (maximumZ - minimumZ) * levels);
        g.setColor((Color) colormode[Math.max(0, Math.min(top, level))]);
        g.fillRect(x0, y0, x1 - x0, y1 - y0);
      }
    }
  }
}
