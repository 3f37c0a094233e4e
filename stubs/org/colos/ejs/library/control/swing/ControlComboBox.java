/* Stand-in for the host UI library, written for this program: a list of options. */
package org.colos.ejs.library.control.swing;

import javax.swing.JComboBox;
import org.colos.ejs.library.control.ControlElement;

public class ControlComboBox extends ControlElement {
  private final JComboBox<String> box = new JComboBox<>();
  private String options = "";
  private boolean setting;

  public ControlComboBox() {
    box.addActionListener(e -> {
      if (!setting) userChanged("variable", box.getSelectedItem(), "action");
    });
  }

  @Override
  public Object getObject() {
    return box;
  }

  @Override
  protected void apply(String property, Object value) {
    setting = true;
    try {
      switch (property) {
        case "options":
          if (value.equals(options)) break;
          options = value.toString();
          box.removeAllItems();
          for (String option : options.split(";")) box.addItem(option);
          break;
        case "variable":
          box.setSelectedItem(value);
          break;
        default:
          super.apply(property, value);
      }
    } finally {
      setting = false;
    }
  }
}
