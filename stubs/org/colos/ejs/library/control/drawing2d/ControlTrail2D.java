/* Stand-in for the host UI library, written for this program: a trail of points, which the model adds. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlElement {
  private final ElementTrail trail = new ElementTrail();

  @Override
  public Object getObject() {
    return trail;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "lineColor":
        trail.lineColor = toColor(value);
        break;
      case "lineWidth":
        trail.lineWidth = (float) toDouble(value);
        break;
      case "norepeat":
        trail.norepeat = toBoolean(value);
        break;
      case "visible":
        trail.visible = toBoolean(value);
        break;
      default:
        super.apply(property, value);
    }
  }
}
