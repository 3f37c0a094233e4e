/* Stand-in for the host UI library, written for this program: a cylinder along z, drawn as its x-y ellipse. */
package org.opensourcephysics.drawing3d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ElementCylinder extends ElementShape {
  public ElementCylinder() {
    style = "ELLIPSE";
  }
}
