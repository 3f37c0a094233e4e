/*
 * Checks three rules: the sample's widgets set the table values, settingsChanged keeps the
 * cylinders inside the slab, and a Z or rho drag marks only its own list as Other.
 */
package users.gallis.XRayImaging.XrayImaging_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import org.junit.Test;

/** The sample, and the rules that keep the cylinders in the slab and the material lists true. */
public class SampleTest {

  @Test
  public void theSampleWidgetsChangeTheModelTheGeometryAndTheNextExposure() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      XrayImagingView view = model._view;
      view.Exposurebutton.doClick();
      double bone = ExposureTest.darkening(model, -model.R);
      // Iron's entries in the tables are Z 26 and rho 7.87, and the Z slider's title follows the
      // new value.
      view.leftcomboBox.setSelectedItem("Iron");
      assertEquals(26, model.ZLeft, 0);
      assertEquals(7.87, model.RhoLeft, 0);
      assertEquals("Z = 26.0", Gui.shown(view.leftZslider));
      assertEquals(Color.RED, view.Exposurebutton.getBackground());
      view.Exposurebutton.doClick();
      assertTrue(ExposureTest.darkening(model, -model.R) < bone);
      Gui.drag(view.Dslider, 1);
      // D can rise only to T, here 10, which puts the cylinders' centres at -5 and 5.
      assertEquals(10, model.D, 1e-9);
      assertEquals(5, model.R, 1e-9);
      assertEquals(-5, view.Leftcylinder3D.x, 1e-9);
      assertEquals(10, view.Rightcylinder3D.sizeX, 1e-9);
      assertEquals(5, view.Rightcylinder3D.x, 1e-9);
      Gui.drag(view.Tslider, 1);
      assertEquals(30, model.T, 1e-9);
      assertEquals(30, view.slabbox3D.sizeY, 1e-9);
      assertEquals(-16, view.Filmbox3D.y, 1e-9);
      Gui.drag(view.slabRhoslider, 0.5);
      assertEquals(7, model.RhoSlab, 1e-9);
      // This is read before exposing: x = -14 lies outside the left cylinder (-10..0) and still
      // shows the earlier, thinner-slab exposure.
      double slab = ExposureTest.darkening(model, -14);
      view.Exposurebutton.doClick();
      assertTrue(ExposureTest.darkening(model, -14) < slab);
    });
  }

  @Test
  public void theCylindersNeverOutgrowTheSlab() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      XrayImagingView view = model._view;
      Gui.drag(view.Tslider, 1);
      // With T at 30, settingsChanged allows D from 0.5 to 30, and the test expects this fraction,
      // 19.5 of 29.5, to land near 20.
      Gui.drag(view.Dslider, 20 / 29.5 - 0.5 / 29.5);
      assertEquals(20, model.D, 0.05);
      Gui.drag(view.Tslider, 0);
      // T is clamped to at least D, so it drops to 20 and no further.
      assertEquals(model.D, model.T, 1e-9);
      Gui.drag(view.Dslider, 1);
      assertTrue(model.D <= model.T);
    });
  }

  @Test
  public void aZOrRhoDragSetsItsListToOtherAndOtherKeepsTheValues() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      XrayImagingView view = model._view;
      Gui.drag(view.leftZslider, 0.5);
      assertEquals("Other", model.OptionNowLeft);
      assertEquals("Other", view.leftcomboBox.getSelectedItem());
      assertEquals("Water", view.SlabcomboBox.getSelectedItem());
      assertEquals("Air", view.rightcomboBox.getSelectedItem());
      double z = model.ZLeft;
      view.rightcomboBox.setSelectedItem("Other");
      view.leftcomboBox.setSelectedItem("Other");
      // Other lies past the end of the tables, so material returns -1 and the Z and rho already
      // set stay.
      assertEquals(z, model.ZLeft, 0);
      assertEquals(0.0012, model.RhoRight, 0);
    });
  }
}
