/* Stand-in for the host UI library, written for this program: a box, drawn as its x-y rectangle. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.opensourcephysics.drawing3d.ElementBox;

public class ControlBox3D extends ControlShape2D {
  public ControlBox3D() {
    super(new ElementBox());
  }
}
