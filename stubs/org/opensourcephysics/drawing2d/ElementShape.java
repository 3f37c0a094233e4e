/* Stand-in for the host UI library, written for this program: a rectangle or an ellipse centred at x, y. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

public class ElementShape implements Drawable {
  public double x;
  public double y;
  public double sizeX = 1;
  public double sizeY = 1;
  /** RECTANGLE or ELLIPSE. */
  public String style = "RECTANGLE";
  public Color fillColor = Color.BLUE;
  public Color lineColor = Color.BLACK;
  public boolean drawingFill = true;
  public boolean drawingLines = true;
  public boolean visible = true;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    int x0 = panel.xToPix(x - sizeX / 2);
    int x1 = panel.xToPix(x + sizeX / 2);
    int y0 = panel.yToPix(y + sizeY / 2);
    int y1 = panel.yToPix(y - sizeY / 2);
    Shape shape = style.equals("ELLIPSE") ? new Ellipse2D.Double(x0, y0, x1 - x0, y1 - y0) : new Rectangle(x0, y0, x1 - x0, y1 - y0);
    if (drawingFill) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (drawingLines) {
      g.setColor(lineColor);
      g.draw(shape);
    }
  }
}
