/* Stand-in for the host UI library, written for this program: a text, drawn at its x and y. */
package org.colos.ejs.library.control.drawing3d;

import java.awt.Font;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.opensourcephysics.drawing3d.ElementText;

public class ControlText3D extends ControlShape2D {
  public ControlText3D() {
    super(new ElementText());
  }

  @Override
  protected void apply(String property, Object value) {
    ElementText text = (ElementText) shape;
    switch (property) {
      case "text":
        text.text = value.toString();
        break;
      case "font": // "Monospaced,BOLD,12"
        String[] font = value.toString().split(",");
        text.font = new Font(font[0], (Integer) constant(Font.class, font[1]), Integer.parseInt(font[2]));
        break;
      default:
        super.apply(property, value);
    }
  }
}
