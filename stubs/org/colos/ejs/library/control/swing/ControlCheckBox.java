/* Stand-in for the host UI library, written for this program: a check box. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> userChanged("variable", box.isSelected(), "action"));
  }

  @Override
  public Object getObject() {
    return box;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
      case "selected":
        box.setSelected(toBoolean(value));
        break;
      case "text":
        box.setText(value.toString());
        break;
      default:
        super.apply(property, value);
    }
  }
}
