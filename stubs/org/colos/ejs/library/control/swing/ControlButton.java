/* Stand-in for the host UI library, written for this program: a button. */
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> runAction("action"));
  }

  @Override
  public Object getObject() {
    return button;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "text":
        button.setText(value.toString());
        break;
      case "image":
        java.net.URL image = findResource(value.toString());
        button.setIcon(image == null ? null : new ImageIcon(image));
        break;
      default:
        super.apply(property, value);
    }
  }
}
