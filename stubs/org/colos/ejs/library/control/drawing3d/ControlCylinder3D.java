/* Stand-in for the host UI library, written for this program: a cylinder along z, drawn as its x-y ellipse. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.opensourcephysics.drawing3d.ElementCylinder;

public class ControlCylinder3D extends ControlShape2D {
  public ControlCylinder3D() {
    super(new ElementCylinder());
  }
}
