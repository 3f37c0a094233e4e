/* Stand-in for the host UI library, written for this program: a label. */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() {
    return label;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "text":
        label.setText(value.toString());
        break;
      case "alignment":
        label.setHorizontalAlignment((Integer) constant(SwingConstants.class, value.toString().toUpperCase()));
        break;
      default:
        super.apply(property, value);
    }
  }
}
