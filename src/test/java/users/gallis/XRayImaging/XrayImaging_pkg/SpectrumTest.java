/*
 * Checks the tube spectrum and its filtered copy through the plotted trails, whose points sit at
 * the energies (k + 1) * dE, 0.5 keV apart. For exact values it calls spectrum and massAttenuation
 * directly. The default tube runs at 80 kVp with no ripple and a 0.25 cm filter of Z 13 and rho
 * 2.7.
 */
package users.gallis.XRayImaging.XrayImaging_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import org.junit.Test;
import org.opensourcephysics.drawing2d.ElementTrail;

/** The X-ray tube and the filter, and the rules of the spectra. */
public class SpectrumTest {

  /** The height of the trail at that energy. */
  private static double at(ElementTrail trail, double energy) {
    // Needs a grid energy such as 25, 60 or 90; any other energy finds no point and fails.
    for (double[] point : trail.getPoints()) if (Math.abs(point[0] - energy) < 1e-9) return point[1];
    throw new AssertionError("no point at " + energy + " keV");
  }

  @Test
  public void kvpRedrawsBothSpectraAndMoreKvpOrMasDarkensTheNextExposure() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      XrayImagingView view = model._view;
      view.ShowGraphscheckBox.doClick();
      view.Exposurebutton.doClick();
      double darkening = ExposureTest.meanDarkening(model);
      assertEquals(0, at(view.base_spectrumtrail, 90), 0);
      // At 80 kVp the continuum is (80 - E)/100: 0.2 at 60 keV, where no K line falls, and 0 at
      // 90.
      assertEquals(0.2, at(view.base_spectrumtrail, 60), 1e-9);
      Gui.drag(view.Emax_slider, (100 - 20) / 130.0);
      assertEquals(100, model.Emax, 0.1);
      assertEquals((model.Emax - 90) / 100, at(view.base_spectrumtrail, 90), 1e-9);
      assertTrue(at(view.mod_spectrumtrail, 90) > 0);
      // The filter multiplies each energy by exp(-mu * rho1 * t1). The base spectrum gets no such
      // factor, so the modified one stays below it.
      assertTrue(at(view.mod_spectrumtrail, 90) < at(view.base_spectrumtrail, 90));
      assertEquals(Color.RED, view.Exposurebutton.getBackground());
      view.Exposurebutton.doClick();
      assertTrue(ExposureTest.meanDarkening(model) > darkening);
      darkening = ExposureTest.meanDarkening(model);
      Gui.drag(view.mAs_slider, 0.5);
      assertTrue(model.mAs_calibrated > 20);
      assertEquals(Color.RED, view.Exposurebutton.getBackground());
      view.Exposurebutton.doClick();
      assertTrue(ExposureTest.meanDarkening(model) > darkening);
    });
  }

  @Test
  public void aThickerFilterLowersTheModifiedSpectrumMostAtLowEnergiesAndLightensTheNextExposure() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      XrayImagingView view = model._view;
      view.Exposurebutton.doClick();
      double darkening = ExposureTest.meanDarkening(model);
      double low = at(view.mod_spectrumtrail, 25);
      double high = at(view.mod_spectrumtrail, 70);
      double base = at(view.base_spectrumtrail, 25);
      Gui.drag(view.t1slider, 1 / 1.5);
      assertEquals(base, at(view.base_spectrumtrail, 25), 0);
      assertTrue(at(view.mod_spectrumtrail, 70) < high);
      // A thicker filter multiplies each energy by a further exp(-mu * 2.7 * dt). Here mu is about
      // 1.59 cm^2/g at 25 keV against 0.24 at 70, so the low end loses far more.
      assertTrue(at(view.mod_spectrumtrail, 25) / low < at(view.mod_spectrumtrail, 70) / high);
      assertEquals(Color.RED, view.Exposurebutton.getBackground());
      view.Exposurebutton.doClick();
      assertTrue(ExposureTest.meanDarkening(model) < darkening);
    });
  }

  @Test
  public void massAttenuationScalesAsTheCubeOfZAndTheInverseCubeOfE() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      // At E0 and Z0 the photoelectric term is tau0 itself, so the total is 0.15 + 0.18.
      assertEquals(0.15 + 0.18, model.massAttenuation(30, 7.4), 1e-12);
      double photoelectric = model.massAttenuation(40, 10) - 0.18;
      assertEquals(8 * photoelectric, model.massAttenuation(40, 20) - 0.18, 1e-12);
      assertEquals(photoelectric / 8, model.massAttenuation(80, 10) - 0.18, 1e-12);
    });
  }

  @Test
  public void theKLinesAppearOnlyAbove69Point5Kvp() throws Exception {
    Gui.run(() -> {
      XrayImaging model = new XrayImaging();
      int k58 = (int) Math.round(58 / model.dE) - 1;
      // Index 115 is 58 keV. At 69.5 kVp the lines stay off, leaving (69.5 - 58)/100 = 0.115. At
      // 80 kVp the line adds 2 * 10.5/100 = 0.21 to the continuum's 0.22.
      assertEquals((69.5 - 58) / 100, model.spectrum(69.5)[k58], 1e-12);
      assertEquals((80 - 58) / 100.0 + 2 * (80 - 69.5) / 100, model.spectrum(80)[k58], 1e-12);
    });
  }

  @Test
  public void rippleLowersTheHighEnergyEndMost() throws Exception {
    Gui.run(() -> {
      XrayImagingView view = new XrayImaging()._view;
      double low = at(view.mod_spectrumtrail, 30);
      double high = at(view.mod_spectrumtrail, 75);
      Gui.drag(view.ripple_slider, 0.3);
      // Ripple averages 20 voltages at or below Emax. At 75 keV, 5 keV under the 80 kVp peak, any
      // voltage drop shrinks the continuum proportionally far more than at 30 keV.
      assertTrue(at(view.mod_spectrumtrail, 75) / high < at(view.mod_spectrumtrail, 30) / low);
      assertTrue(at(view.mod_spectrumtrail, 30) < low);
    });
  }
}
