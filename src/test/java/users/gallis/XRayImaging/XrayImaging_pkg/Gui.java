package users.gallis.XRayImaging.XrayImaging_pkg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Drives the program's widgets the way a user does, on the Swing event thread. */
final class Gui {
  interface Steps {
    void run() throws Exception;
  }

  private Gui() {
  }

  /** Runs the steps on the event thread, then closes every window. */
  static void run(Steps steps) throws Exception {
    FutureTask<Void> task = new FutureTask<>(() -> {
      try {
        steps.run();
      } finally {
        // In finally, so a failing test leaves no window open for the next one.
        for (Window window : Window.getWindows()) window.dispose();
      }
      return null;
    });
    // invokeAndWait does not see what the steps throw; FutureTask keeps it for get().
    SwingUtilities.invokeAndWait(task);
    try {
      task.get();
    } catch (ExecutionException e) {
      // An AssertionError is an Error and goes out as it is, so JUnit reports the failure itself.
      if (e.getCause() instanceof Error) throw (Error) e.getCause();
      throw (Exception) e.getCause();
    }
  }

  /** Drags the slider to that fraction of its track, and lets it go. */
  static void drag(JSliderDouble slider, double fraction) {
    // The value changes while adjusting, then the release, as a drag does.
    slider.setValueIsAdjusting(true);
    slider.setValue((int) Math.round(slider.getMinimum() + fraction * (slider.getMaximum() - slider.getMinimum())));
    slider.setValueIsAdjusting(false);
  }

  /** The value that the slider shows. */
  static String shown(JSliderDouble slider) {
    return ((TitledBorder) slider.getBorder()).getTitle();
  }

  /** The colour that the panel paints at the point (x, y) of its world. */
  static Color pixel(DrawingPanel2D panel, double x, double y) {
    // Before layout the panel may have no size, and the image needs its width and height.
    SwingUtilities.getWindowAncestor(panel).validate(); // the layout that the event queue has not run yet
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    panel.paint(g);
    g.dispose();
    return new Color(image.getRGB(panel.xToPix(x), panel.yToPix(y)));
  }
}
