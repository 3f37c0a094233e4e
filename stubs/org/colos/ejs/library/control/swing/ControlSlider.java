/* Stand-in for the host UI library, written for this program: a slider. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import org.colos.ejs.library.control.ControlElement;

/** A user's drag writes the variable and runs the dragaction; the release runs the action. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (slider.setting) return;
      double value = slider.stepValue();
      if (value != slider.value) {
        slider.value = value;
        slider.sync();
        userChanged("variable", value, "dragaction");
      }
      if (!slider.getValueIsAdjusting()) runAction("action");
    });
  }

  @Override
  public Object getObject() {
    return slider;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
        slider.value = toDouble(value);
        break;
      case "minimum":
        slider.minimum = toDouble(value);
        break;
      case "maximum":
        slider.maximum = toDouble(value);
        break;
      case "format":
        slider.format = new DecimalFormat(value.toString().replace("$\\rho$", "\u03c1"));
        break;
      case "foreground":
        slider.border.setTitleColor(toColor(value));
        super.apply(property, value);
        break;
      default:
        super.apply(property, value);
    }
    slider.sync();
  }
}
