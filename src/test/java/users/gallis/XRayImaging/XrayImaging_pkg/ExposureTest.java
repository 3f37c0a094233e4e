/*
 * Exposes the default sample and reads the film back through two helpers over the Intensity array.
 * The default sample is a 10 cm water slab holding a 4 cm bone cylinder left of centre and an air
 * one right of it. The tests cover the darkening pattern, the inverse-square effect of the source
 * distance, the film-size limits and the cylinder chords. Each test runs inside Gui.run, so the
 * widgets are driven on the event thread.
 */
package users.gallis.XRayImaging.XrayImaging_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.List;
import org.junit.Test;

/** The exposure, the distance and the film size, and the chords through the cylinders. */
public class ExposureTest {

  /** The darkening of the film column at x. */
  static double darkening(XrayImaging model, double x) {
    // Picks the nearest of the nx columns: with Lfilm 30 and nx 256, x = -10 gives round(5/30 *
    // 255) = round(42.5) = 43. Row 0 serves because each column holds one value.
    return model.Intensity[(int) Math.round((x + model.Lfilm / 2) / model.Lfilm * (model.nx - 1))][0];
  }

  /** The film's mean darkening. */
  static double meanDarkening(XrayImaging model) {
    double sum = 0;
    for (double[] column : model.Intensity) sum += column[0];
    return sum / model.nx;
  }

  @Test
  public void exposureShowsTheLighterBoneBandAndTheDarkerAirBand() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      XrayImagingView view = model._view;
      view.Exposurebutton.doClick();
      double slab = darkening(model, -10);
      // At x = -10 the ray misses both cylinders, and the mAs_factor calibration puts the slab
      // alone near 0.5.
      assertEquals(0.5, slab, 0.01);
      assertTrue(darkening(model, -model.R) < slab);
      assertTrue(darkening(model, model.R) > slab);
      assertEquals(Color.GREEN, view.Exposurebutton.getBackground());
      int grey = Gui.pixel(view.XrayImagedrawingPanel, -10, 0).getRed();
      // Less darkening paints a lighter grey, so bone shows a higher red channel than the slab and
      // air a lower one.
      assertTrue(Gui.pixel(view.XrayImagedrawingPanel, -model.R, 0).getRed() > grey);
      assertTrue(Gui.pixel(view.XrayImagedrawingPanel, model.R, 0).getRed() < grey);
      List<double[]> profile = view.ExposureProfiletrail.getPoints();
      assertEquals(model.nx, profile.size());
      assertEquals(-15, profile.get(0)[0], 1e-9);
      assertEquals(15, profile.get(model.nx - 1)[0], 1e-9);
      for (int i = 0; i < model.nx; i++) assertEquals(model.Intensity[i][model.ny / 2], profile.get(i)[1], 0);
    });
  }

  @Test
  public void sidMovesTheSourceAndALongerSidGivesALighterFilm() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      XrayImagingView view = model._view;
      view.Exposurebutton.doClick();
      double before = meanDarkening(model);
      double mAs = model.mAs_relative;
      Gui.drag(view.SID_slider, 1);
      assertEquals(200, model.SID, 0);
      // mAs_relative scales with (SID0/SID)^2, so doubling SID from 100 to 200 quarters it.
      assertEquals(mAs / 4, model.mAs_relative, 1e-12);
      assertEquals(200, view.Xray_Sourcebox3D.y, 0);
      assertEquals(208, view.Xray_source_labeltext3D.y, 0);
      assertEquals(Color.RED, view.Exposurebutton.getBackground());
      view.Exposurebutton.doClick();
      assertTrue(meanDarkening(model) < before);
    });
  }

  @Test
  public void theFilmSizeRunsFromATenthOfTheSlabToTheSlab() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      XrayImagingView view = model._view;
      view.Exposurebutton.doClick();
      Gui.drag(view.filmsize_slider, 0);
      // The slider's minimum is L/10, which is 4 for the 40 cm slab.
      assertEquals(4, model.Lfilm, 1e-9);
      Gui.drag(view.filmsize_slider, 1);
      assertEquals(40, model.Lfilm, 1e-9);
      assertEquals(40, view.film_image_shape.sizeX, 1e-9);
      assertEquals(20, view.Xray_image_scalarField.maximumX, 1e-9);
      assertEquals(-20, view.Xray_image_scalarField.minimumY, 1e-9);
      assertEquals(40, view.Filmbox3D.sizeX, 1e-9);
      assertEquals(Color.RED, view.Exposurebutton.getBackground());
      view.Exposurebutton.doClick();
      assertEquals(-20, view.ExposureProfiletrail.getPoints().get(0)[0], 1e-9);
    });
  }

  @Test
  public void theChordsAreZeroOutsideTheCylinders() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      // With R = 2, a ray 1 from the centre cuts 2*sqrt(4 - 1) = 2*sqrt(3), while a ray at 2.5
      // misses the cylinder.
      assertEquals(2 * Math.sqrt(3), model.chord(1, 0), 1e-12);
      assertEquals(0, model.chord(2.5, 0), 0);
      model._view.Exposurebutton.doClick();
      for (int i = 0; i < model.nx; i++) {
        double x = -model.Lfilm / 2 + model.Lfilm * i / (model.nx - 1);
        // The cylinders span -D..0 and 0..D, so at |x| >= D only the slab attenuates and each such
        // column equals column 0 at x = -15.
        if (Math.abs(x) >= model.D) assertEquals(model.Intensity[0][0], model.Intensity[i][0], 1e-12);
      }
    });
  }
}
