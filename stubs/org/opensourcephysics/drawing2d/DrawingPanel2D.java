/* Stand-in for the host UI library, written for this program: a panel with world bounds that draws its elements. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = Double.NaN;
  public double maximumX = Double.NaN;
  public double minimumY = Double.NaN;
  public double maximumY = Double.NaN;
  /**
   * autoscaleX and autoscaleY are only stored here: this stub draws whatever bounds worldBounds()
   * returns, unlike the EJS drawing panel, which fits an autoscaled axis to its elements.
   */
  public boolean autoscaleX;
  public boolean autoscaleY;
  /** The same scale on both axes. */
  public boolean square;
  protected final List<Drawable> drawables = new ArrayList<>();
  /** Room around the drawing, in pixels. */
  protected Insets margin = new Insets(0, 0, 0, 0);
  private double xmin;
  private double ymin;
  private double scaleX;
  private double scaleY;
  private int left;
  private int bottom;

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
    repaint();
  }

  public int xToPix(double x) {
    return left + (int) Math.round((x - xmin) * scaleX);
  }

  public int yToPix(double y) {
    return bottom - (int) Math.round((y - ymin) * scaleY);
  }

  /** The world drawn: {xmin, xmax, ymin, ymax}. */
  protected double[] worldBounds() {
    return new double[] {minimumX, maximumX, minimumY, maximumY};
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    double[] b = worldBounds();
    int w = getWidth() - margin.left - margin.right;
    int h = getHeight() - margin.top - margin.bottom;
    xmin = b[0];
    ymin = b[2];
    scaleX = w / (b[1] - b[0]);
    scaleY = h / (b[3] - b[2]);
    left = margin.left;
    bottom = margin.top + h;
    if (square) {
      double scale = Math.min(scaleX, scaleY);
      left += (int) ((w - scale * (b[1] - b[0])) / 2);
      bottom -= (int) ((h - scale * (b[3] - b[2])) / 2);
      scaleX = scaleY = scale;
    }
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : new ArrayList<>(drawables)) drawable.draw(this, g2);
  }
}
