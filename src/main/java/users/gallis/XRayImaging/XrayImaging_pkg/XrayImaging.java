package users.gallis.XRayImaging.XrayImaging_pkg;

import java.awt.Color;

/**
 * Model for the X-ray imaging simulation: an X-ray tube with a filter, a sample (a slab with two
 * cylinders side by side in it) and the film that the beam exposes. Units: cm, g/cm^3, keV, kV.
 */
public class XrayImaging extends org.colos.ejs.library.Model {

  // The materials of the option lists, Other last, and their Z and density
  private static final String MATERIALS = "Air;Fat;Water;Muscle;Bone;Aluminum;Iron;Copper;Iodine;Other";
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

  public static void main(String[] args) {
    new XrayImaging();
  }

  public XrayImaging() {
    _simulation = new XrayImagingSimulation(this, null, null);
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
    ZSlab = MATERIAL_Z[2];
    RhoSlab = MATERIAL_RHO[2];
    OptionNowLeft = "Bone";
    ZLeft = MATERIAL_Z[4];
    RhoLeft = MATERIAL_RHO[4];
    OptionNowRight = "Air";
    ZRight = MATERIAL_Z[0];
    RhoRight = MATERIAL_RHO[0];
    Em0 = 100;
    Im0 = 1;
    Emax = 80;
    Npoints = 300;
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
    mAs_factor = 0.01;
    Lfilm = 30;
    nx = 256;
    ny = 64;
    Intensity = new double[nx][ny];
    color_map = new Object[nx];
    for (int i = 0; i < nx; i++) {
      int grey = 255 - 255 * i / (nx - 1);
      color_map[i] = new Color(grey, grey, grey);
    }
    film_background_color = color_map[0];
    showSampleGeometry = true;
    showGraphs = false;
    settingsChanged();
  }

  /** Every change of a setting goes through here: the derived values, then the button turns red. */
  public void settingsChanged() {
    R = D / 2;
    Dmax = T;
    Tmin = D;
    Imax = Im0 * Emax / Em0;
    mAs_relative = mAs_factor * mAs_calibrated * (SID0 / SID) * (SID0 / SID);
    exposure_button_color = Color.RED;
  }

  public void _method_for_resetbutton_action() {
    _simulation.reset();
  }

  // The film view: the film, and its image, span -Lfilm/2..Lfilm/2

  public double _method_for_XrayImagedrawingPanel_minimumX() {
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
    return L / 10;
  }

}
