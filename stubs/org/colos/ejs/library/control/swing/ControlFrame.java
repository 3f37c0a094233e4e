/* Stand-in for the host UI library, written for this program: a window. */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;
import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        userChanged("visible", false, null);
      }
    });
  }

  @Override
  public Object getObject() {
    return frame;
  }

  @Override
  protected Container getContainer() {
    return frame.getContentPane();
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title":
        frame.setTitle(value.toString());
        break;
      case "layout":
        frame.getContentPane().setLayout(toLayout(value, frame.getContentPane()));
        break;
      case "visible":
        if (frame.isVisible() != toBoolean(value)) frame.setVisible(toBoolean(value));
        break;
      case "location":
        frame.setLocation(toInts(value)[0], toInts(value)[1]);
        break;
      case "size":
        frame.setSize(toInts(value)[0], toInts(value)[1]);
        break;
      case "resizable":
        frame.setResizable(toBoolean(value));
        break;
      case "background":
        frame.getContentPane().setBackground(toColor(value));
        break;
      case "exit":
        frame.setDefaultCloseOperation(toBoolean(value) ? WindowConstants.EXIT_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE);
        break;
      default:
        super.apply(property, value);
    }
  }
}
