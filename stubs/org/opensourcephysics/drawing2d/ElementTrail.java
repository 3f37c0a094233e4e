/* Stand-in for the host UI library, written for this program: a line through the points added to it. */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElementTrail implements Drawable {
  private final List<double[]> points = new ArrayList<>();
  public Color lineColor = Color.BLACK;
  public float lineWidth = 1;
  /** A point equal to the one before is not added. */
  public boolean norepeat;
  public boolean visible = true;

  public void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] {x, y});
  }

  public void clear() {
    points.clear();
  }

  /** The points, each {x, y}. */
  public List<double[]> getPoints() {
    return Collections.unmodifiableList(points);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    for (int i = 1; i < points.size(); i++) {
      double[] a = points.get(i - 1);
      double[] b = points.get(i);
      g.drawLine(panel.xToPix(a[0]), panel.yToPix(a[1]), panel.xToPix(b[0]), panel.yToPix(b[1]));
    }
  }
}
