/* Stand-in for the host UI library, written for this program: a box, drawn as its x-y rectangle. */
package org.opensourcephysics.drawing3d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ElementBox extends ElementShape {
}
