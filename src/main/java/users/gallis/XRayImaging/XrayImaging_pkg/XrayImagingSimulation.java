package users.gallis.XRayImaging.XrayImaging_pkg;

/**
 * Joins the model XrayImaging and its view XrayImagingView.
 */
class XrayImagingSimulation extends org.colos.ejs.library.Simulation {

  public XrayImagingSimulation(XrayImaging _model, String _name, java.awt.Frame _frame) {
    super(_model);
    // The view is built before the model's first reset.
    setView(new XrayImagingView(this, _name, _frame));
  }

}
