/* Stand-in for the host UI library, written for this program: a scalar field. */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

public class ControlScalarField extends ControlElement {
  private final Plot2DWrapper field = new Plot2DWrapper();

  @Override
  public Object getObject() {
    return field;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "z":
        field.z = (double[][]) value;
        break;
      case "minimumX":
        field.minimumX = toDouble(value);
        break;
      case "maximumX":
        field.maximumX = toDouble(value);
        break;
      case "minimumY":
        field.minimumY = toDouble(value);
        break;
      case "maximumY":
        field.maximumY = toDouble(value);
        break;
      case "minimumZ":
        field.minimumZ = toDouble(value);
        break;
      case "maximumZ":
        field.maximumZ = toDouble(value);
        break;
      case "levels":
        field.levels = (int) toDouble(value);
        break;
      case "colormode":
        field.colormode = (Object[]) value;
        break;
      case "visible":
        field.visible = toBoolean(value);
        break;
      default:
        super.apply(property, value);
    }
  }
}
