/* Stand-in for the host UI library, written for this program: a panel. */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();
  private String borderType;
  private String borderTitle = "";
  private Color borderColor = Color.GRAY;
  private int[] margin;

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "layout":
        panel.setLayout(toLayout(value, panel));
        return;
      case "border":
        margin = toInts(value);
        break;
      case "borderType":
        borderType = value.toString();
        break;
      case "borderTitle":
        borderTitle = value.toString();
        break;
      case "borderColor":
        borderColor = toColor(value);
        break;
      default:
        super.apply(property, value);
        return;
    }
    Border line = borderType == null ? null
        : borderType.endsWith("BEVEL") ? BorderFactory.createBevelBorder(borderType.startsWith("RAISED") ? BevelBorder.RAISED : BevelBorder.LOWERED)
        : new LineBorder(borderColor, 1, borderType.startsWith("ROUNDED"));
    if (line != null && borderType.endsWith("TITLED")) line = BorderFactory.createTitledBorder(line, borderTitle);
    Border space = margin == null ? null : BorderFactory.createEmptyBorder(margin[0], margin[1], margin[2], margin[3]);
    panel.setBorder(line == null ? space : space == null ? line : BorderFactory.createCompoundBorder(line, space));
  }
}
