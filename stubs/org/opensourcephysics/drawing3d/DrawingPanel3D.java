/* Stand-in for the host UI library, written for this program. The 3D renderer is not rebuilt:
 * this panel draws a flat front view, x across and y up, z left out. */
package org.opensourcephysics.drawing3d;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class DrawingPanel3D extends DrawingPanel2D {
}
