package users.gallis.XRayImaging.XrayImaging_pkg;

import java.awt.Color;

/**
 * Model for the X-ray imaging simulation: an X-ray tube with a filter, a sample (a slab with two
 * cylinders side by side in it) and the film that the beam exposes. Units: cm, g/cm^3, keV, kV.
 */
public class XrayImaging extends org.colos.ejs.library.Model {

  // The materials of the option lists, Other last, and their Z and density
  private static final String MATERIALS = "Air;Fat;Water;Muscle;Bone;Aluminum;Iron;Copper;Iodine;Other";
  /**
   * Nine values for the first nine names: Other has none, so material() gives -1 for it and the
   * sliders' Z and rho stay as they are.
   */
  private static final double[] MATERIAL_Z = {7.6, 6.3, 7.4, 7.6, 13.8, 13, 26, 29, 53};
  private static final double[] MATERIAL_RHO = {0.0012, 0.92, 1.0, 1.05, 1.85, 2.7, 7.87, 8.96, 4.93};

  public XrayImagingSimulation _simulation;
  public XrayImagingView _view;

  // The slab: thickness T (Tmin..Tmax), width and length L. The cylinders: diameter D (Dmin..Dmax),
  // radius R.
  public double T, R, D, Tmin, Tmax, Dmin, Dmax, L;
  // The film's size, and the distance from the source to the image, now and at calibration
  public double Lfilm, SID0, SID;
  // The materials of the slab and of the left and right cylinders: the options, the choice, Z and rho
  public String optionsListSlab, OptionNowSlab, optionsListLeft, OptionNowLeft, optionsListRight, OptionNowRight;
  public double ZSlab, RhoSlab, ZLeft, RhoLeft, ZRight, RhoRight;
  // The tube: peak voltage Emax (kVp), the spectrum's energies and its tungsten K lines
  public double Em0, Im0, Emax, Imax;
  public int Npoints;
  public double dE, I58, I59p5, I67, I69, Ripple_percent;
  // Attenuation: photoelectric tau0 and Compton sigma0 at E0 and Z0
  public double E0, Z0, tau0, sigma0;
  // The filter
  public double Z1, rho1, t1;
  // The dose
  public double mAs_calibrated, mAs_factor, mAs_relative;
  // The film: its darkening, drawn through the colour map
  public int nx, ny;
  public double[][] Intensity;
  public Object[] color_map;
  public Object film_background_color, exposure_button_color;
  public boolean showSampleGeometry, showGraphs;
  // The spectrum at the peak voltage Emax, and the modified one that leaves the filter
  double[] baseSpectrum, modSpectrum;

  public static void main(String[] args) {
    new XrayImaging();
  }

  public XrayImaging() {
    _simulation = new XrayImagingSimulation(this, null, null);
    // Runs _resetModel once the view exists, so computeSpectra and the profile clearing reach the
    // trails; until then every field is zero or null.
    _simulation.reset(); // the view's elements exist now
  }

  @Override
  public void _resetModel() {
    T = 10;
    Tmax = 30;
    L = 40;
    D = 4;
    Dmin = 0.5;
    optionsListSlab = optionsListLeft = optionsListRight = MATERIALS;
    OptionNowSlab = "Water";
    ZSlab = MATERIAL_Z[material(OptionNowSlab)];
    RhoSlab = MATERIAL_RHO[material(OptionNowSlab)];
    OptionNowLeft = "Bone";
    ZLeft = MATERIAL_Z[material(OptionNowLeft)];
    RhoLeft = MATERIAL_RHO[material(OptionNowLeft)];
    OptionNowRight = "Air";
    ZRight = MATERIAL_Z[material(OptionNowRight)];
    RhoRight = MATERIAL_RHO[material(OptionNowRight)];
    Em0 = 100;
    Im0 = 1;
    Emax = 80;
    Npoints = 300;
    // 150 / 300 = 0.5 keV: bin k sits at (k + 1) * 0.5, from 0.5 to 150 keV, so the 58 keV line
    // falls exactly on bin 115.
    dE = 150.0 / Npoints;
    I58 = 2;
    I59p5 = 3.5;
    I67 = 1.2;
    I69 = 0.4;
    Ripple_percent = 0;
    E0 = 30;
    Z0 = 7.4;
    tau0 = 0.15;
    sigma0 = 0.18;
    Z1 = 13;
    rho1 = 2.7;
    t1 = 0.25;
    SID0 = 100;
    SID = 100;
    mAs_calibrated = 10;
    mAs_factor = 0.0674; // the film's calibration: a darkening near 0.5 behind the slab alone
    Lfilm = 30;
    nx = 256;
    ny = 64;
    // A new array on every reset, so the film starts unexposed (all zero).
    Intensity = new double[nx][ny];
    color_map = new Object[nx];
    for (int i = 0; i < nx; i++) {
      // Index 0 is white (255) and index nx - 1 black; integer division, e.g. i = 128 gives 255 -
      // 128 = 127.
      int grey = 255 - 255 * i / (nx - 1);
      color_map[i] = new Color(grey, grey, grey);
    }
    // White: the unexposed film, darkening 0.
    film_background_color = color_map[0];
    showSampleGeometry = true;
    showGraphs = false;
    settingsChanged();
    // The guard covers a reset before the view has its elements.
    if (_view != null && _view.ExposureProfiletrail != null) _view.ExposureProfiletrail.clear();
  }

  /** Every change of a setting goes through here: the derived values and both spectra; the film wants a new exposure. */
  public void settingsChanged() {
    // T is clamped with the old D first, then D with the new T, so D <= T always holds afterwards.
    // Example: D = 20, T dragged to 0 gives T = 20.
    T = Math.min(Math.max(T, D), Tmax); // the slab holds the cylinders
    D = Math.min(Math.max(D, Dmin), T);
    R = D / 2;
    // Each slider's range follows the other: D may grow up to T, and T may shrink down to D.
    Dmax = T;
    Tmin = D;
    // The continuum's height at E = 0: 1 * 80 / 100 = 0.8 at the start.
    Imax = Im0 * Emax / Em0;
    // Inverse square in SID: at the start 0.0674 * 10 = 0.674, and SID = 200 gives a quarter of
    // that.
    mAs_relative = mAs_factor * mAs_calibrated * (SID0 / SID) * (SID0 / SID);
    computeSpectra();
    exposure_button_color = Color.RED;
  }

  /** The mass attenuation coefficient mu/rho (cm^2/g) at energy E of an element Z: photoelectric plus Compton. */
  double massAttenuation(double E, double Z) {
    // E must be above 0, which the bins (from 0.5 keV) ensure. Example, the aluminium filter at 30
    // keV: 0.15 * (13 / 7.4)^3 + 0.18 = 0.99 cm^2/g, so 2.7 g/cm^3 * 0.25 cm lets through about
    // e^-0.67 = 0.51.
    return tau0 * Math.pow(Z / Z0, 3) * Math.pow(E0 / E, 3) + sigma0;
  }

  /** The tube's spectrum at the peak voltage V, at the energies E_k = (k + 1) dE. */
  double[] spectrum(double V) {
    double[] spectrum = new double[Npoints];
    // A straight line falling to 0 at V, and 0 from V up. At V = 80: 60 keV gives 0.2.
    for (int k = 0; k < Npoints; k++) spectrum[k] = (k + 1) * dE < V ? Im0 * (V - (k + 1) * dE) / Em0 : 0;
    if (V > 69.5) { // above tungsten's K edge, its K lines
      double[] lines = {58, 59.5, 67, 69};
      double[] strengths = {I58, I59p5, I67, I69};
      // The bin whose energy (k + 1) dE is nearest the line. Each line grows with V - 69.5: at 80
      // kV the 58 keV bin gains 2 * 10.5 / 100 = 0.21.
      for (int i = 0; i < lines.length; i++) spectrum[(int) Math.round(lines[i] / dE) - 1] += strengths[i] * Im0 * (V - 69.5) / Em0;
    }
    return spectrum;
  }

  /** The base spectrum, and the modified one: the mean over one ripple cycle, times the filter's transmission. */
  void computeSpectra() {
    baseSpectrum = spectrum(Emax);
    modSpectrum = new double[Npoints];
    // Twenty voltages over half a sine cycle, from Emax (1 - ripple) at n = 0 up to Emax at n =
    // 10. With 10 % at 80 kV they run from 72 to 80 kV; with 0 all twenty equal the base spectrum.
    double ripple = Ripple_percent / 100;
    for (int n = 0; n < 20; n++) {
      double[] spectrum = spectrum(Emax * (1 - ripple * (1 - Math.abs(Math.sin(Math.PI * n / 20)))));
      for (int k = 0; k < Npoints; k++) modSpectrum[k] += spectrum[k] / 20;
    }
    // The filter comes after the averaging; the base spectrum has neither ripple nor filter.
    for (int k = 0; k < Npoints; k++) modSpectrum[k] *= Math.exp(-massAttenuation((k + 1) * dE, Z1) * rho1 * t1);
    if (_view == null || _view.base_spectrumtrail == null) return; // the view's elements do not exist yet
    _view.base_spectrumtrail.clear();
    _view.mod_spectrumtrail.clear();
    for (int k = 0; k < Npoints; k++) {
      _view.base_spectrumtrail.addPoint((k + 1) * dE, baseSpectrum[k]);
      _view.mod_spectrumtrail.addPoint((k + 1) * dE, modSpectrum[k]);
    }
  }

  /** The chord that a ray at x cuts through a cylinder of radius R centred at c: 0 outside it. */
  double chord(double x, double c) {
    // Strict <, so a ray tangent to the cylinder gets 0. Example: R = 2, x = 1, c = 0 gives 2 *
    // sqrt(3).
    return Math.abs(x - c) < R ? 2 * Math.sqrt(R * R - (x - c) * (x - c)) : 0;
  }

  /** Exposes the film, column by column across x, to the modified spectrum through the sample. */
  public void _method_for_Exposurebutton_action() {
    _view.ExposureProfiletrail.clear();
    // The cylinders sit at -R and +R and touch at x = 0, so at most one chord is nonzero, and T -
    // left - right >= T - D >= 0.
    for (int i = 0; i < nx; i++) {
      // Column 0 at -Lfilm/2 and column nx - 1 at +Lfilm/2: for 30 cm, steps of 30 / 255 = 0.118
      // cm.
      double x = -Lfilm / 2 + Lfilm * i / (nx - 1);
      double left = chord(x, -R);
      double right = chord(x, R);
      double exposure = 0;
      for (int k = 0; k < Npoints; k++) {
        double E = (k + 1) * dE;
        // Each energy is attenuated through the slab path outside the cylinders plus each
        // cylinder's chord.
        exposure += modSpectrum[k] * Math.exp(-massAttenuation(E, ZSlab) * RhoSlab * (T - left - right)
            - massAttenuation(E, ZLeft) * RhoLeft * left - massAttenuation(E, ZRight) * RhoRight * right) * dE;
      }
      // Darkening stays in 0..1 and saturates as the dose grows; every row of a column gets the
      // same value.
      java.util.Arrays.fill(Intensity[i], 1 - Math.exp(-mAs_relative * exposure));
      _view.ExposureProfiletrail.addPoint(x, Intensity[i][ny / 2]);
    }
    // Green until the next settingsChanged turns it red again.
    exposure_button_color = Color.GREEN;
  }

  // The tube and the filter

  public void _method_for_Emax_slider_dragaction() {
    settingsChanged();
  }

  public void _method_for_mAs_slider_dragaction() {
    settingsChanged();
  }

  public void _method_for_mAs_slider_action() {
    settingsChanged();
  }

  public void _method_for_ripple_slider_dragaction() {
    settingsChanged();
  }

  public void _method_for_z1slider_dragaction() {
    settingsChanged();
  }

  public void _method_for_rho1slider_dragaction() {
    settingsChanged();
  }

  public void _method_for_t1slider_dragaction() {
    settingsChanged();
  }

  public void _method_for_resetbutton_action() {
    _simulation.reset();
  }

  // The sample

  /** The index of a material in MATERIAL_Z and MATERIAL_RHO; -1 for Other. */
  private static int material(String name) {
    int index = java.util.Arrays.asList(MATERIALS.split(";")).indexOf(name);
    // indexOf gives -1 for an unknown name, and Other's index (9) is past the tables, so both come
    // out as -1.
    return index < MATERIAL_Z.length ? index : -1;
  }

  public void _method_for_SlabcomboBox_action() {
    int material = material(OptionNowSlab);
    // For Other the current Z and rho stay, so the values set by the sliders are kept.
    if (material >= 0) {
      ZSlab = MATERIAL_Z[material];
      RhoSlab = MATERIAL_RHO[material];
    }
    settingsChanged();
  }

  public void _method_for_leftcomboBox_action() {
    int material = material(OptionNowLeft);
    if (material >= 0) {
      ZLeft = MATERIAL_Z[material];
      RhoLeft = MATERIAL_RHO[material];
    }
    settingsChanged();
  }

  public void _method_for_rightcomboBox_action() {
    int material = material(OptionNowRight);
    if (material >= 0) {
      ZRight = MATERIAL_Z[material];
      RhoRight = MATERIAL_RHO[material];
    }
    settingsChanged();
  }

  public void _method_for_Tslider_dragaction() {
    settingsChanged();
  }

  public void _method_for_Dslider_dragaction() {
    settingsChanged();
  }

  public void _method_for_slabZslider_dragaction() {
    // A dragged Z or rho no longer matches the listed material, so the list shows Other.
    OptionNowSlab = "Other";
    settingsChanged();
  }

  public void _method_for_slabRhoslider_dragaction() {
    OptionNowSlab = "Other";
    settingsChanged();
  }

  public void _method_for_leftZslider_dragaction() {
    OptionNowLeft = "Other";
    settingsChanged();
  }

  public void _method_for_leftRhoslider_dragaction() {
    OptionNowLeft = "Other";
    settingsChanged();
  }

  public void _method_for_rightZslider_dragaction() {
    OptionNowRight = "Other";
    settingsChanged();
  }

  public void _method_for_rightRhoslider_dragaction() {
    OptionNowRight = "Other";
    settingsChanged();
  }

  // Sample Geometry: the slab, L wide and long, with the cylinders along z side by side in its middle

  public double _method_for_Leftcylinder3D_x() {
    // The left cylinder spans -D..0 and the right one 0..D.
    return -R;
  }

  public double _method_for_Leftcylinder3D_sizeX() {
    return D;
  }

  public double _method_for_Leftcylinder3D_sizeY() {
    return D;
  }

  public double _method_for_Leftcylinder3D_sizeZ() {
    return L;
  }

  public double _method_for_Rightcylinder3D_x() {
    return R;
  }

  public double _method_for_Rightcylinder3D_sizeX() {
    return D;
  }

  public double _method_for_Rightcylinder3D_sizeY() {
    return D;
  }

  public double _method_for_Rightcylinder3D_sizeZ() {
    return L;
  }

  public double _method_for_slabbox3D_sizeX() {
    return L;
  }

  public double _method_for_slabbox3D_sizeZ() {
    return L;
  }

  // The distance and the film

  public void _method_for_SID_slider_dragaction() {
    settingsChanged();
  }

  public void _method_for_SID_slider_action() {
    settingsChanged();
  }

  public void _method_for_filmsize_slider_dragaction() {
    settingsChanged();
  }

  // Sample Geometry: the source at y = SID, the film below the slab

  public double _method_for_Filmbox3D_y() {
    // 1 cm below the slab's lower face: T = 30 gives -16.
    return -T / 2 - 1;
  }

  public double _method_for_Filmbox3D_sizeX() {
    return Lfilm;
  }

  public double _method_for_Filmbox3D_sizeZ() {
    return Lfilm;
  }

  public double _method_for_Xray_source_labeltext3D_y() {
    return SID + 8;
  }

  public double _method_for_Xray_film_labeltext3D_y() {
    return -T / 2 - 4;
  }

  // The film view: the film, and its image, span -Lfilm/2..Lfilm/2

  public double _method_for_XrayImagedrawingPanel_minimumX() {
    // A 5 % margin on each side of the film.
    return -0.55 * Lfilm;
  }

  public double _method_for_XrayImagedrawingPanel_maximumX() {
    return 0.55 * Lfilm;
  }

  public double _method_for_XrayImagedrawingPanel_minimumY() {
    return -0.55 * Lfilm;
  }

  public double _method_for_XrayImagedrawingPanel_maximumY() {
    return 0.55 * Lfilm;
  }

  public double _method_for_film_image_shape_sizeX() {
    return Lfilm;
  }

  public double _method_for_film_image_shape_sizeY() {
    return Lfilm;
  }

  public double _method_for_Xray_image_scalarField_minimumX() {
    return -Lfilm / 2;
  }

  public double _method_for_Xray_image_scalarField_maximumX() {
    return Lfilm / 2;
  }

  public double _method_for_Xray_image_scalarField_minimumY() {
    return -Lfilm / 2;
  }

  public double _method_for_Xray_image_scalarField_maximumY() {
    return Lfilm / 2;
  }

  public double _method_for_filmsize_slider_minimum() {
    // L / 10 = 4 cm with the slab 40 cm wide.
    return L / 10;
  }

}
