/* Stand-in for the host UI library, written for this program: a drawing panel with framed axes and a title. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.text.DecimalFormat;

/** With autoscale on, an axis spans the data of the trails, widened to take in the given bounds. */
public class PlottingPanel2D extends DrawingPanel2D {
  private static final DecimalFormat TICK = new DecimalFormat("0.##");
  public String title = "";

  public PlottingPanel2D() {
    margin = new Insets(20, 45, 25, 12);
  }

  @Override
  protected double[] worldBounds() {
    double[] data = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
    for (Drawable drawable : drawables) {
      if (!(drawable instanceof ElementTrail)) continue;
      for (double[] point : ((ElementTrail) drawable).getPoints()) {
        data[0] = Math.min(data[0], point[0]);
        data[1] = Math.max(data[1], point[0]);
        data[2] = Math.min(data[2], point[1]);
        data[3] = Math.max(data[3], point[1]);
      }
    }
    double[] b = super.worldBounds();
    for (int axis = 0; axis < 4; axis += 2) {
      if (axis == 0 ? autoscaleX : autoscaleY) {
        b[axis] = Double.isNaN(b[axis]) ? data[axis] : Math.min(data[axis], b[axis]);
        b[axis + 1] = Double.isNaN(b[axis + 1]) ? data[axis + 1] : Math.max(data[axis + 1], b[axis + 1]);
      }
      if (!(b[axis + 1] > b[axis])) {
        b[axis] = Double.isFinite(b[axis]) ? b[axis] : 0;
        b[axis + 1] = b[axis] + 1;
      }
    }
    return b;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    double[] b = worldBounds();
    int x0 = xToPix(b[0]);
    int x1 = xToPix(b[1]);
    int y0 = yToPix(b[2]);
    int y1 = yToPix(b[3]);
    g.setColor(Color.BLACK);
    g.drawRect(x0, y1, x1 - x0, y0 - y1);
    g.drawString(title, (x0 + x1 - g.getFontMetrics().stringWidth(title)) / 2, y1 - 6);
    for (int i = 0; i <= 4; i++) {
      String tx = TICK.format(b[0] + (b[1] - b[0]) * i / 4);
      String ty = TICK.format(b[2] + (b[3] - b[2]) * i / 4);
      int x = x0 + (x1 - x0) * i / 4;
      int y = y0 + (y1 - y0) * i / 4;
      g.drawLine(x, y0, x, y0 - 4);
      g.drawString(tx, x - g.getFontMetrics().stringWidth(tx) / 2, y0 + 15);
      g.drawLine(x0, y, x0 + 4, y);
      g.drawString(ty, x0 - 4 - g.getFontMetrics().stringWidth(ty), y + 5);
    }
  }
}
