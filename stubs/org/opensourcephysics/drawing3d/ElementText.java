/* Stand-in for the host UI library, written for this program: a text centred at x, y. */
package org.opensourcephysics.drawing3d;

import java.awt.Font;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

public class ElementText extends ElementShape {
  public String text = "";
  public Font font = new Font("Monospaced", Font.PLAIN, 12);

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    g.setFont(font);
    g.setColor(lineColor);
    java.awt.FontMetrics metrics = g.getFontMetrics();
    g.drawString(text, panel.xToPix(x) - metrics.stringWidth(text) / 2, panel.yToPix(y) + (metrics.getAscent() - metrics.getDescent()) / 2);
  }
}
