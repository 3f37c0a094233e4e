/*
 * Checks the starting state that _resetModel and the view produce together, and the two window
 * check boxes. It also checks that the reset button restores that state after an exposure and
 * several changes.
 */
package users.gallis.XRayImaging.XrayImaging_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import javax.swing.JFrame;
import org.junit.Test;

/** The start, the windows and reset. */
public class XrayImagingTest {

  private static void assertStartingValues(XrayImaging model) {
    XrayImagingView view = model._view;
    assertEquals(80, model.Emax, 0);
    // Each slider's title must show the _resetModel value: 80 kVp, 10 mAs, filter Z 13, rho 2.70,
    // thickness 0.25, ripple 0, SID 100 and film 30.
    assertEquals("kVp=80.0", Gui.shown(view.Emax_slider));
    assertEquals("(approximate) mAs  10.0", Gui.shown(view.mAs_slider));
    assertEquals("Z = 13.0", Gui.shown(view.z1slider));
    assertEquals("\u03c1 = 2.70", Gui.shown(view.rho1slider));
    assertEquals("thickness =0.25", Gui.shown(view.t1slider));
    assertEquals("00", Gui.shown(view.ripple_slider));
    assertEquals("100", Gui.shown(view.SID_slider));
    assertEquals("30", Gui.shown(view.filmsize_slider));
    assertEquals("thickness  10.0", Gui.shown(view.Tslider));
    assertEquals("Cylinder Diameter   4.0", Gui.shown(view.Dslider));
    assertEquals("Z = 7.4", Gui.shown(view.slabZslider));
    assertEquals("Water", view.SlabcomboBox.getSelectedItem());
    assertEquals("Bone", view.leftcomboBox.getSelectedItem());
    assertEquals("\u03c1 = 1.85", Gui.shown(view.leftRhoslider));
    assertEquals("Air", view.rightcomboBox.getSelectedItem());
    assertEquals("Z = 7.6", Gui.shown(view.rightZslider));
    // settingsChanged turns the button red at every reset, because the film is stale until the
    // next exposure.
    assertEquals(Color.RED, view.Exposurebutton.getBackground());
    // _resetModel allocates a new, all-zero Intensity array. color_map[0] is grey 255, which the
    // film shows as white at the centre.
    for (double[] column : model.Intensity) for (double darkening : column) assertEquals(0, darkening, 0);
    assertEquals(Color.WHITE, Gui.pixel(view.XrayImagedrawingPanel, 0, 0));
    assertTrue(view.ExposureProfiletrail.getPoints().isEmpty());
    // These match showSampleGeometry true and showGraphs false after reset.
    assertTrue(view.SampleGeometryDisplayframe.isVisible());
    assertFalse(view.Graphsframe.isVisible());
  }

  @Test
  public void startOpensTheUnexposedFilmWithEveryControlAtItsStartingValue() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      assertEquals("X-Ray Imaging Simulation", ((JFrame) model._view.MainFrame).getTitle());
      assertTrue(model._view.MainFrame.isVisible());
      assertStartingValues(model);
    });
  }

  @Test
  public void theCheckBoxesOpenAndCloseTheirWindows() throws Exception {
    Gui.run(() -> {
      XrayImagingView view = new XrayImaging()._view;
      view.ShowGraphscheckBox.doClick();
      assertTrue(view.Graphsframe.isVisible());
      view.ShowGraphscheckBox.doClick();
      assertFalse(view.Graphsframe.isVisible());
      view.ShowSampleGeometrycheckBox.doClick();
      assertFalse(view.SampleGeometryDisplayframe.isVisible());
      view.ShowSampleGeometrycheckBox.doClick();
      assertTrue(view.SampleGeometryDisplayframe.isVisible());
    });
  }

  @Test
  public void resetPutsBackEveryStartingValue() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      XrayImagingView view = model._view;
      view.Exposurebutton.doClick();
      // The extreme drags give 150 kVp and the shortest SID, so reset has to restore both.
      Gui.drag(view.Emax_slider, 1);
      Gui.drag(view.SID_slider, 0);
      view.ShowGraphscheckBox.doClick();
      view.ShowSampleGeometrycheckBox.doClick();
      assertEquals(150, model.Emax, 0);
      // The reset button calls the simulation's reset, which runs _resetModel first and then the
      // view's reset.
      view.resetbutton.doClick();
      assertEquals(100, model.SID, 0);
      assertStartingValues(model);
    });
  }
}
