/* Stand-in for the host UI library, written for this program: a shape. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  protected final ElementShape shape;

  public ControlShape2D() {
    this(new ElementShape());
  }

  protected ControlShape2D(ElementShape shape) {
    this.shape = shape;
  }

  @Override
  public Object getObject() {
    return shape;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "x":
        shape.x = toDouble(value);
        break;
      case "y":
        shape.y = toDouble(value);
        break;
      case "sizeX":
        shape.sizeX = toDouble(value);
        break;
      case "sizeY":
        shape.sizeY = toDouble(value);
        break;
      case "style":
        shape.style = value.toString();
        break;
      case "fillColor":
        shape.fillColor = toColor(value);
        break;
      case "lineColor":
        shape.lineColor = toColor(value);
        break;
      case "drawingFill":
        shape.drawingFill = toBoolean(value);
        break;
      case "drawingLines":
        shape.drawingLines = toBoolean(value);
        break;
      case "visible":
        shape.visible = toBoolean(value);
        break;
      default:
        super.apply(property, value);
    }
  }
}
