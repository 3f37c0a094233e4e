/* Stand-in for the host UI library, written for this program: a slider of doubles. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** A slider whose int steps span [minimum, maximum], and which shows its value in its format. */
public class JSliderDouble extends JSlider {
  static final int STEPS = 1000;
  double minimum = 0;
  double maximum = 1;
  double value;
  DecimalFormat format;
  boolean setting;
  final TitledBorder border = BorderFactory.createTitledBorder("");

  public JSliderDouble() {
    super(0, STEPS, 0);
    setBorder(border);
  }

  /** The value of the step that the slider stands at. */
  double stepValue() {
    return minimum + (maximum - minimum) * getValue() / STEPS;
  }

  /** Moves the slider to the step nearest its value, and shows the value. */
  void sync() {
    setting = true;
    setValue(maximum > minimum ? (int) Math.round((value - minimum) / (maximum - minimum) * STEPS) : 0);
    setting = false;
    border.setTitle(format == null ? "" : format.format(value));
    repaint();
  }
}
