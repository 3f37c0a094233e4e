/* Stand-in for the host UI library, written for this program: the 3D panel, drawn as a flat front view. */
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

public class ControlDrawingPanel3D extends ControlDrawingPanel {
  public ControlDrawingPanel3D() {
    super(new DrawingPanel3D());
  }
}
