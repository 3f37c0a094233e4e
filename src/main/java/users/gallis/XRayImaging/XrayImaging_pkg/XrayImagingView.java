/*
 * Builds the Swing window for the X-ray imaging model and keeps it in step with the model's public
 * fields. The window has a film image drawn as a colour-mapped scalar field, sliders and combo
 * boxes for the beam, filter, slab and cylinders, a graphs frame with spectrum and
 * exposure-profile trails, and a 3D sketch of source, sample and film. The constructor links view
 * and model, builds every element on the Swing event thread and registers 52 model variables by
 * name, so element properties can bind to them. Values flow both ways: read(String) copies one
 * edited variable into the model, and propagateValues pushes every variable whose flag is still
 * set back out to the view. blockVariable clears a flag, read sets it again, and reset sets all
 * flags after restoring fixed element properties.
 */
package users.gallis.XRayImaging.XrayImaging_pkg;

/**
 * View Class for Model XrayImaging
 */
class XrayImagingView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View 
{


/**
 * Simulation that owns this view. propagateValues asks it for its playing and paused state, and
 * the constructor registers it under the target name _simulation.
 */
private XrayImagingSimulation _simulation = null;

/**
 * Model whose public fields read(String) writes and propagateValues reads. The constructor takes
 * it from the simulation, casts it to XrayImaging and gives it a back reference to this view, so
 * view and model each reach the other directly.
 */
private XrayImaging _model = null;



  /**
   * The indentation of these public fields mirrors the containment tree that createControl builds
   * through each element's parent property. Each field is set from the object returned by its
   * addElement call, so all of them stay null until createControl has run on the event thread.
   */
  public java.awt.Component MainFrame; 
    /**
     * Image area of the main frame. Its x and y limits come from model methods rather than fixed
     * numbers, and square is on, so changing film geometry in the model changes the visible
     * region.
     */
    public org.opensourcephysics.drawing2d.DrawingPanel2D XrayImagedrawingPanel; 
      public org.opensourcephysics.drawing2d.ElementShape film_image_shape; 
      public org.colos.ejs.library.control.drawables.Plot2DWrapper Xray_image_scalarField; 
    public javax.swing.JPanel CONTROLpanel; 
      public javax.swing.JPanel XrayControlsPanel; 
        public javax.swing.JPanel top_XRayControlspanel; 
          public javax.swing.JButton Exposurebutton; 
          public javax.swing.JPanel XraySliderspanel; 
            public org.colos.ejs.library.control.swing.JSliderDouble Emax_slider; 
            public org.colos.ejs.library.control.swing.JSliderDouble mAs_slider; 
        public javax.swing.JPanel filterpanel; 
          public javax.swing.JLabel filter1label; 
          public org.colos.ejs.library.control.swing.JSliderDouble z1slider; 
          public org.colos.ejs.library.control.swing.JSliderDouble rho1slider; 
          public org.colos.ejs.library.control.swing.JSliderDouble t1slider; 
        public javax.swing.JPanel ripple_filmsize_panel; 
          public javax.swing.JPanel ripple_panel; 
            public javax.swing.JLabel ripple_label; 
            public org.colos.ejs.library.control.swing.JSliderDouble ripple_slider; 
          public javax.swing.JPanel SIDpanel; 
            public javax.swing.JLabel SID_label; 
            public org.colos.ejs.library.control.swing.JSliderDouble SID_slider; 
          public javax.swing.JPanel filmsize_panel; 
            public javax.swing.JLabel filmsize_label; 
            public org.colos.ejs.library.control.swing.JSliderDouble filmsize_slider; 
      public javax.swing.JPanel MaterialPropertiespanel; 
        public javax.swing.JPanel SlabControlpanel; 
          public javax.swing.JLabel slab_labels; 
          public org.colos.ejs.library.control.swing.JSliderDouble Tslider; 
          public org.colos.ejs.library.control.swing.JSliderDouble slabZslider; 
          public org.colos.ejs.library.control.swing.JSliderDouble slabRhoslider; 
          public javax.swing.JComboBox SlabcomboBox; 
        public javax.swing.JPanel cylinderControlpanel; 
          public org.colos.ejs.library.control.swing.JSliderDouble Dslider; 
          public javax.swing.JPanel slabcontrolspacerpanel; 
            public javax.swing.JPanel LeftCylinderControlpanel; 
              public javax.swing.JLabel left_label; 
              public org.colos.ejs.library.control.swing.JSliderDouble leftZslider; 
              public org.colos.ejs.library.control.swing.JSliderDouble leftRhoslider; 
              public javax.swing.JComboBox leftcomboBox; 
            public javax.swing.JPanel RightCylinderControlPanel; 
              public javax.swing.JLabel right_labels; 
              public org.colos.ejs.library.control.swing.JSliderDouble rightZslider; 
              public org.colos.ejs.library.control.swing.JSliderDouble rightRhoslider; 
              public javax.swing.JComboBox rightcomboBox; 
      public javax.swing.JPanel displayOptionspanel; 
        public javax.swing.JCheckBox ShowGraphscheckBox; 
        public javax.swing.JCheckBox ShowSampleGeometrycheckBox; 
        public javax.swing.JButton resetbutton; 
    /**
     * Second top-level window. Its visibility follows showGraphs, and it holds two plotting
     * panels, one for the beam spectrum and one for the film exposure profile.
     */
    public java.awt.Component Graphsframe; 
      public org.opensourcephysics.drawing2d.PlottingPanel2D XRaySpectrumplottingPanel; 
        public org.opensourcephysics.drawing2d.ElementTrail base_spectrumtrail; 
        public org.opensourcephysics.drawing2d.ElementTrail mod_spectrumtrail; 
      public org.opensourcephysics.drawing2d.PlottingPanel2D ExposureProfilePlottingPanel; 
        public org.opensourcephysics.drawing2d.ElementTrail ExposureProfiletrail; 
    /**
     * Third top-level window. Its visibility follows showSampleGeometry, and it holds the 3D scene
     * with the two cylinders, the slab, the source and the film.
     */
    public java.awt.Component SampleGeometryDisplayframe; 
      public org.opensourcephysics.drawing3d.DrawingPanel3D drawingPanel3D; 
        public org.opensourcephysics.drawing3d.ElementCylinder Leftcylinder3D; 
        public org.opensourcephysics.drawing3d.ElementCylinder Rightcylinder3D; 
        public org.opensourcephysics.drawing3d.ElementBox slabbox3D; 
        public org.opensourcephysics.drawing3d.ElementBox Xray_Sourcebox3D; 
        public org.opensourcephysics.drawing3d.ElementText Xray_source_labeltext3D; 
        public org.opensourcephysics.drawing3d.ElementBox Filmbox3D; 
        public org.opensourcephysics.drawing3d.ElementText Xray_film_labeltext3D; 

  /**
   * Constructor XrayImagingView
   */
  public XrayImagingView(final XrayImagingSimulation _simulation, final String _name, final java.awt.Frame _frame)
  {
    // The base control receives the simulation, the view name and the parent frame before any
    // element or target exists, so nothing below can run before this call.
    super(_simulation,_name,_frame);
    // Store links to the simulation and the model
    this._simulation = _simulation;
    // The cast fails with a ClassCastException if the simulation holds any other model type, and
    // the view cannot be built in that case.
    _model = (XrayImaging) _simulation.getModel();
    // The model gets its reference to this view before it is reset and initialised, so model code
    // that runs during those calls can already reach the view.
    _model._view = this;
    // Registers the simulation and the model under the names _simulation and _model. Action
    // strings such as _model._method_for_Exposurebutton_action() and the percent-wrapped property
    // values in createControl are resolved against these target names, so renaming a target breaks
    // every string that uses it.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset and initialised before any control exists, so its fields already hold
    // their starting values when the controls are created and first filled.
    _model._resetModel(); 	
    initialize();
    // Updating the simulation from the view is switched off while the controls are built and first
    // filled. It is switched back on only after the second update, once every element exists and
    // shows the model's values.
    setUpdateSimulation(false);
    // Without the jnlp.codebase system property, getProperty returns null and the URL constructor
    // throws. The empty catch then leaves the user codebase unset and construction goes on. A
    // malformed property value is ignored the same way.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception e) {};
    // This update runs before any control has been created, so it can only touch the view's own
    // state and not yet the Swing elements.
    update();
    // Swing components must be created on the event dispatch thread. If the constructor already
    // runs there, createControl is called directly, because invokeAndWait would throw when called
    // from that thread. Otherwise invokeAndWait blocks until every element exists, so the steps
    // below see a complete element tree. Both caught exceptions are only printed, and construction
    // continues with whatever elements were made.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else try { javax.swing.SwingUtilities.invokeAndWait(new Runnable(){ public void run(){ createControl(); }});
    } catch(java.lang.reflect.InvocationTargetException exc){ exc.printStackTrace();
    } catch(java.lang.InterruptedException exc){ exc.printStackTrace(); }
    // Runs after createControl, since the menu entries can only list elements that have already
    // been added.
    addElementsMenuEntries();
    // Update the view to the values of the underlying simulation.
    update();
    // From here on, edits made in the controls may flow back into the simulation; this happens
    // only after the second update has filled every control.
    setUpdateSimulation(true);
    // Registers each model variable by name. Element properties given a bare variable name, such
    // as the slider bounds Tmin and Tmax or the scalar field's Intensity, link to these names.
    // Each name must match a branch in read(String), in propagateValues and in blockVariable, and
    // must have its own flag field, or edits and updates for that variable are silently dropped.
    addListener("T");
    addListener("R");
    addListener("D");
    addListener("Tmin");
    addListener("Tmax");
    addListener("Dmin");
    addListener("Dmax");
    addListener("L");
    addListener("Lfilm");
    addListener("SID0");
    addListener("SID");
    addListener("optionsListSlab");
    addListener("OptionNowSlab");
    addListener("ZSlab");
    addListener("RhoSlab");
    addListener("optionsListLeft");
    addListener("OptionNowLeft");
    addListener("ZLeft");
    addListener("RhoLeft");
    addListener("optionsListRight");
    addListener("OptionNowRight");
    addListener("ZRight");
    addListener("RhoRight");
    addListener("Em0");
    addListener("Im0");
    addListener("Emax");
    addListener("Imax");
    addListener("Npoints");
    addListener("dE");
    addListener("I58");
    addListener("I59p5");
    addListener("I67");
    addListener("I69");
    addListener("Ripple_percent");
    addListener("E0");
    addListener("Z0");
    addListener("tau0");
    addListener("sigma0");
    addListener("Z1");
    addListener("rho1");
    addListener("t1");
    addListener("mAs_calibrated");
    addListener("mAs_factor");
    addListener("mAs_relative");
    addListener("nx");
    addListener("ny");
    addListener("Intensity");
    addListener("color_map");
    addListener("film_background_color");
    addListener("showSampleGeometry");
    addListener("showGraphs");
    addListener("exposure_button_color");
  } // end of constructor

	/* 
   * Reads the view information and uses it to update the simulation
   */
  public void read() { }
  
  /* 
   * Reads the information of only one element of the view and uses it to update the simulation
   */
  public void read(final String _variable) { 
    // Every branch is a separate if rather than an else-if chain, so all 52 names are compared on
    // each call. A name that matches none of them changes nothing.
    if("T".equals(_variable)) {
      // Copies the view's value into the model field, then sets the flag again. This undoes
      // blockVariable and lets propagateValues push this variable back to the view from the next
      // refresh on.
      _model.T = getDouble("T");
      __T_canBeChanged__ = true;
    } // end of "T" code
    if("R".equals(_variable)) {
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    } // end of "R" code
    if("D".equals(_variable)) {
      _model.D = getDouble("D");
      __D_canBeChanged__ = true;
    } // end of "D" code
    if("Tmin".equals(_variable)) {
      _model.Tmin = getDouble("Tmin");
      __Tmin_canBeChanged__ = true;
    } // end of "Tmin" code
    if("Tmax".equals(_variable)) {
      _model.Tmax = getDouble("Tmax");
      __Tmax_canBeChanged__ = true;
    } // end of "Tmax" code
    if("Dmin".equals(_variable)) {
      _model.Dmin = getDouble("Dmin");
      __Dmin_canBeChanged__ = true;
    } // end of "Dmin" code
    if("Dmax".equals(_variable)) {
      _model.Dmax = getDouble("Dmax");
      __Dmax_canBeChanged__ = true;
    } // end of "Dmax" code
    if("L".equals(_variable)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    } // end of "L" code
    if("Lfilm".equals(_variable)) {
      _model.Lfilm = getDouble("Lfilm");
      __Lfilm_canBeChanged__ = true;
    } // end of "Lfilm" code
    if("SID0".equals(_variable)) {
      _model.SID0 = getDouble("SID0");
      __SID0_canBeChanged__ = true;
    } // end of "SID0" code
    if("SID".equals(_variable)) {
      _model.SID = getDouble("SID");
      __SID_canBeChanged__ = true;
    } // end of "SID" code
    if("optionsListSlab".equals(_variable)) {
      // The option lists and current choices for the three combo boxes travel as plain strings.
      // The model receives whatever string the view holds, and nothing is checked against the
      // list.
      _model.optionsListSlab = getString("optionsListSlab");
      __optionsListSlab_canBeChanged__ = true;
    } // end of "optionsListSlab" code
    if("OptionNowSlab".equals(_variable)) {
      _model.OptionNowSlab = getString("OptionNowSlab");
      __OptionNowSlab_canBeChanged__ = true;
    } // end of "OptionNowSlab" code
    if("ZSlab".equals(_variable)) {
      _model.ZSlab = getDouble("ZSlab");
      __ZSlab_canBeChanged__ = true;
    } // end of "ZSlab" code
    if("RhoSlab".equals(_variable)) {
      _model.RhoSlab = getDouble("RhoSlab");
      __RhoSlab_canBeChanged__ = true;
    } // end of "RhoSlab" code
    if("optionsListLeft".equals(_variable)) {
      _model.optionsListLeft = getString("optionsListLeft");
      __optionsListLeft_canBeChanged__ = true;
    } // end of "optionsListLeft" code
    if("OptionNowLeft".equals(_variable)) {
      _model.OptionNowLeft = getString("OptionNowLeft");
      __OptionNowLeft_canBeChanged__ = true;
    } // end of "OptionNowLeft" code
    if("ZLeft".equals(_variable)) {
      _model.ZLeft = getDouble("ZLeft");
      __ZLeft_canBeChanged__ = true;
    } // end of "ZLeft" code
    if("RhoLeft".equals(_variable)) {
      _model.RhoLeft = getDouble("RhoLeft");
      __RhoLeft_canBeChanged__ = true;
    } // end of "RhoLeft" code
    if("optionsListRight".equals(_variable)) {
      _model.optionsListRight = getString("optionsListRight");
      __optionsListRight_canBeChanged__ = true;
    } // end of "optionsListRight" code
    if("OptionNowRight".equals(_variable)) {
      _model.OptionNowRight = getString("OptionNowRight");
      __OptionNowRight_canBeChanged__ = true;
    } // end of "OptionNowRight" code
    if("ZRight".equals(_variable)) {
      _model.ZRight = getDouble("ZRight");
      __ZRight_canBeChanged__ = true;
    } // end of "ZRight" code
    if("RhoRight".equals(_variable)) {
      _model.RhoRight = getDouble("RhoRight");
      __RhoRight_canBeChanged__ = true;
    } // end of "RhoRight" code
    if("Em0".equals(_variable)) {
      _model.Em0 = getDouble("Em0");
      __Em0_canBeChanged__ = true;
    } // end of "Em0" code
    if("Im0".equals(_variable)) {
      _model.Im0 = getDouble("Im0");
      __Im0_canBeChanged__ = true;
    } // end of "Im0" code
    if("Emax".equals(_variable)) {
      _model.Emax = getDouble("Emax");
      __Emax_canBeChanged__ = true;
    } // end of "Emax" code
    if("Imax".equals(_variable)) {
      _model.Imax = getDouble("Imax");
      __Imax_canBeChanged__ = true;
    } // end of "Imax" code
    if("Npoints".equals(_variable)) {
      // Npoints, nx and ny are read with getInt, matching their integer fields in the model. All
      // other numeric variables here are read as doubles.
      _model.Npoints = getInt("Npoints");
      __Npoints_canBeChanged__ = true;
    } // end of "Npoints" code
    if("dE".equals(_variable)) {
      _model.dE = getDouble("dE");
      __dE_canBeChanged__ = true;
    } // end of "dE" code
    if("I58".equals(_variable)) {
      _model.I58 = getDouble("I58");
      __I58_canBeChanged__ = true;
    } // end of "I58" code
    if("I59p5".equals(_variable)) {
      _model.I59p5 = getDouble("I59p5");
      __I59p5_canBeChanged__ = true;
    } // end of "I59p5" code
    if("I67".equals(_variable)) {
      _model.I67 = getDouble("I67");
      __I67_canBeChanged__ = true;
    } // end of "I67" code
    if("I69".equals(_variable)) {
      _model.I69 = getDouble("I69");
      __I69_canBeChanged__ = true;
    } // end of "I69" code
    if("Ripple_percent".equals(_variable)) {
      _model.Ripple_percent = getDouble("Ripple_percent");
      __Ripple_percent_canBeChanged__ = true;
    } // end of "Ripple_percent" code
    if("E0".equals(_variable)) {
      _model.E0 = getDouble("E0");
      __E0_canBeChanged__ = true;
    } // end of "E0" code
    if("Z0".equals(_variable)) {
      _model.Z0 = getDouble("Z0");
      __Z0_canBeChanged__ = true;
    } // end of "Z0" code
    if("tau0".equals(_variable)) {
      _model.tau0 = getDouble("tau0");
      __tau0_canBeChanged__ = true;
    } // end of "tau0" code
    if("sigma0".equals(_variable)) {
      _model.sigma0 = getDouble("sigma0");
      __sigma0_canBeChanged__ = true;
    } // end of "sigma0" code
    if("Z1".equals(_variable)) {
      _model.Z1 = getDouble("Z1");
      __Z1_canBeChanged__ = true;
    } // end of "Z1" code
    if("rho1".equals(_variable)) {
      _model.rho1 = getDouble("rho1");
      __rho1_canBeChanged__ = true;
    } // end of "rho1" code
    if("t1".equals(_variable)) {
      _model.t1 = getDouble("t1");
      __t1_canBeChanged__ = true;
    } // end of "t1" code
    if("mAs_calibrated".equals(_variable)) {
      _model.mAs_calibrated = getDouble("mAs_calibrated");
      __mAs_calibrated_canBeChanged__ = true;
    } // end of "mAs_calibrated" code
    if("mAs_factor".equals(_variable)) {
      _model.mAs_factor = getDouble("mAs_factor");
      __mAs_factor_canBeChanged__ = true;
    } // end of "mAs_factor" code
    if("mAs_relative".equals(_variable)) {
      _model.mAs_relative = getDouble("mAs_relative");
      __mAs_relative_canBeChanged__ = true;
    } // end of "mAs_relative" code
    if("nx".equals(_variable)) {
      _model.nx = getInt("nx");
      __nx_canBeChanged__ = true;
    } // end of "nx" code
    if("ny".equals(_variable)) {
      _model.ny = getInt("ny");
      __ny_canBeChanged__ = true;
    } // end of "ny" code
    if("Intensity".equals(_variable)) {
      // Copy only the part that fits into the model's array
      double[][] values = (double[][]) getValue("Intensity").getObject();
      // The model's Intensity array is never reallocated here: values are copied into it, and the
      // copy is clipped to the smaller size in each dimension. With a 3x5 view array and a 2x4
      // model array, only the first two rows and four columns are copied. With a single row of 2
      // values, only Intensity[0][0..1] change and all other model cells keep their old values.
      int rows = values.length;
      if (rows > _model.Intensity.length) rows = _model.Intensity.length;
      for (int i = 0; i < rows; i++) {
        // Column counts are taken row by row, so rows of different lengths on either side are
        // clipped one at a time.
        int cols = values[i].length;
        if (cols > _model.Intensity[i].length) cols = _model.Intensity[i].length;
        for (int j = 0; j < cols; j++) _model.Intensity[i][j] = values[i][j];
      }
      __Intensity_canBeChanged__ = true;
    } // end of "Intensity" code
    if("color_map".equals(_variable)) {
      // Same clipping for the one-dimensional colour map. With 10 view entries and a model array
      // of 8, entries 8 and 9 are dropped. With fewer view entries, the model's tail keeps its old
      // objects.
      Object[] values = (Object[]) getValue("color_map").getObject();
      int count = values.length;
      if (count > _model.color_map.length) count = _model.color_map.length;
      for (int i = 0; i < count; i++) _model.color_map[i] = values[i];
      __color_map_canBeChanged__ = true;
    } // end of "color_map" code
    if("film_background_color".equals(_variable)) {
      // The colours are passed on as plain objects with no conversion. film_image_shape's
      // fillColor and Exposurebutton's background are bound to these two names.
      _model.film_background_color = getObject("film_background_color");
      __film_background_color_canBeChanged__ = true;
    } // end of "film_background_color" code
    if("showSampleGeometry".equals(_variable)) {
      // showSampleGeometry and showGraphs are bound both to the visibility of the two extra frames
      // and to the two check boxes. An edit in either check box therefore reaches the model here
      // and then shows or hides the matching frame.
      _model.showSampleGeometry = getBoolean("showSampleGeometry");
      __showSampleGeometry_canBeChanged__ = true;
    } // end of "showSampleGeometry" code
    if("showGraphs".equals(_variable)) {
      _model.showGraphs = getBoolean("showGraphs");
      __showGraphs_canBeChanged__ = true;
    } // end of "showGraphs" code
    if("exposure_button_color".equals(_variable)) {
      _model.exposure_button_color = getObject("exposure_button_color");
      __exposure_button_color_canBeChanged__ = true;
    } // end of "exposure_button_color" code
  } // end of the selective read() method

// ---------------------------------------------
// Section 3: Reading values to the view
// ---------------------------------------------

  /* 
   * Reads the variables of the model and uses it to update the value of the view elements 
   */
  public void propagateValues() { 
    // The playing and paused state is pushed on every call, with no flag, because these two values
    // come from the simulation rather than from a model field.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // A variable whose flag blockVariable has cleared is skipped here. The model value therefore
    // cannot overwrite the view's value until read(String) copies that variable into the model and
    // sets the flag again, or reset sets all flags.
    if(__T_canBeChanged__) setValue("T",_model.T);
    if(__R_canBeChanged__) setValue("R",_model.R);
    if(__D_canBeChanged__) setValue("D",_model.D);
    if(__Tmin_canBeChanged__) setValue("Tmin",_model.Tmin);
    if(__Tmax_canBeChanged__) setValue("Tmax",_model.Tmax);
    if(__Dmin_canBeChanged__) setValue("Dmin",_model.Dmin);
    if(__Dmax_canBeChanged__) setValue("Dmax",_model.Dmax);
    if(__L_canBeChanged__) setValue("L",_model.L);
    if(__Lfilm_canBeChanged__) setValue("Lfilm",_model.Lfilm);
    if(__SID0_canBeChanged__) setValue("SID0",_model.SID0);
    if(__SID_canBeChanged__) setValue("SID",_model.SID);
    if(__optionsListSlab_canBeChanged__) setValue("optionsListSlab",_model.optionsListSlab);
    if(__OptionNowSlab_canBeChanged__) setValue("OptionNowSlab",_model.OptionNowSlab);
    if(__ZSlab_canBeChanged__) setValue("ZSlab",_model.ZSlab);
    if(__RhoSlab_canBeChanged__) setValue("RhoSlab",_model.RhoSlab);
    if(__optionsListLeft_canBeChanged__) setValue("optionsListLeft",_model.optionsListLeft);
    if(__OptionNowLeft_canBeChanged__) setValue("OptionNowLeft",_model.OptionNowLeft);
    if(__ZLeft_canBeChanged__) setValue("ZLeft",_model.ZLeft);
    if(__RhoLeft_canBeChanged__) setValue("RhoLeft",_model.RhoLeft);
    if(__optionsListRight_canBeChanged__) setValue("optionsListRight",_model.optionsListRight);
    if(__OptionNowRight_canBeChanged__) setValue("OptionNowRight",_model.OptionNowRight);
    if(__ZRight_canBeChanged__) setValue("ZRight",_model.ZRight);
    if(__RhoRight_canBeChanged__) setValue("RhoRight",_model.RhoRight);
    if(__Em0_canBeChanged__) setValue("Em0",_model.Em0);
    if(__Im0_canBeChanged__) setValue("Im0",_model.Im0);
    if(__Emax_canBeChanged__) setValue("Emax",_model.Emax);
    if(__Imax_canBeChanged__) setValue("Imax",_model.Imax);
    if(__Npoints_canBeChanged__) setValue("Npoints",_model.Npoints);
    if(__dE_canBeChanged__) setValue("dE",_model.dE);
    if(__I58_canBeChanged__) setValue("I58",_model.I58);
    if(__I59p5_canBeChanged__) setValue("I59p5",_model.I59p5);
    if(__I67_canBeChanged__) setValue("I67",_model.I67);
    if(__I69_canBeChanged__) setValue("I69",_model.I69);
    if(__Ripple_percent_canBeChanged__) setValue("Ripple_percent",_model.Ripple_percent);
    if(__E0_canBeChanged__) setValue("E0",_model.E0);
    if(__Z0_canBeChanged__) setValue("Z0",_model.Z0);
    if(__tau0_canBeChanged__) setValue("tau0",_model.tau0);
    if(__sigma0_canBeChanged__) setValue("sigma0",_model.sigma0);
    if(__Z1_canBeChanged__) setValue("Z1",_model.Z1);
    if(__rho1_canBeChanged__) setValue("rho1",_model.rho1);
    if(__t1_canBeChanged__) setValue("t1",_model.t1);
    if(__mAs_calibrated_canBeChanged__) setValue("mAs_calibrated",_model.mAs_calibrated);
    if(__mAs_factor_canBeChanged__) setValue("mAs_factor",_model.mAs_factor);
    if(__mAs_relative_canBeChanged__) setValue("mAs_relative",_model.mAs_relative);
    if(__nx_canBeChanged__) setValue("nx",_model.nx);
    if(__ny_canBeChanged__) setValue("ny",_model.ny);
    // The model's array object itself is handed to setValue, and read(String) later copies element
    // by element back into that same model array.
    if(__Intensity_canBeChanged__) setValue("Intensity",_model.Intensity);
    if(__color_map_canBeChanged__) setValue("color_map",_model.color_map);
    if(__film_background_color_canBeChanged__) setValue("film_background_color",_model.film_background_color);
    if(__showSampleGeometry_canBeChanged__) setValue("showSampleGeometry",_model.showSampleGeometry);
    if(__showGraphs_canBeChanged__) setValue("showGraphs",_model.showGraphs);
    if(__exposure_button_color_canBeChanged__) setValue("exposure_button_color",_model.exposure_button_color);
  } // end of propagateValues() method

  /* 
   * Block the variables whose value has just been changed in the view. 
   */
  public void blockVariable(final String _variable) { 
    // Only clears the flag; the view's value and the model field are left alone. Calling it with a
    // name that is not listed has no effect.
    if("T".equals(_variable)) {
      __T_canBeChanged__ = false;
    } // end of "T" code
    if("R".equals(_variable)) {
      __R_canBeChanged__ = false;
    } // end of "R" code
    if("D".equals(_variable)) {
      __D_canBeChanged__ = false;
    } // end of "D" code
    if("Tmin".equals(_variable)) {
      __Tmin_canBeChanged__ = false;
    } // end of "Tmin" code
    if("Tmax".equals(_variable)) {
      __Tmax_canBeChanged__ = false;
    } // end of "Tmax" code
    if("Dmin".equals(_variable)) {
      __Dmin_canBeChanged__ = false;
    } // end of "Dmin" code
    if("Dmax".equals(_variable)) {
      __Dmax_canBeChanged__ = false;
    } // end of "Dmax" code
    if("L".equals(_variable)) {
      __L_canBeChanged__ = false;
    } // end of "L" code
    if("Lfilm".equals(_variable)) {
      __Lfilm_canBeChanged__ = false;
    } // end of "Lfilm" code
    if("SID0".equals(_variable)) {
      __SID0_canBeChanged__ = false;
    } // end of "SID0" code
    if("SID".equals(_variable)) {
      __SID_canBeChanged__ = false;
    } // end of "SID" code
    if("optionsListSlab".equals(_variable)) {
      __optionsListSlab_canBeChanged__ = false;
    } // end of "optionsListSlab" code
    if("OptionNowSlab".equals(_variable)) {
      __OptionNowSlab_canBeChanged__ = false;
    } // end of "OptionNowSlab" code
    if("ZSlab".equals(_variable)) {
      __ZSlab_canBeChanged__ = false;
    } // end of "ZSlab" code
    if("RhoSlab".equals(_variable)) {
      __RhoSlab_canBeChanged__ = false;
    } // end of "RhoSlab" code
    if("optionsListLeft".equals(_variable)) {
      __optionsListLeft_canBeChanged__ = false;
    } // end of "optionsListLeft" code
    if("OptionNowLeft".equals(_variable)) {
      __OptionNowLeft_canBeChanged__ = false;
    } // end of "OptionNowLeft" code
    if("ZLeft".equals(_variable)) {
      __ZLeft_canBeChanged__ = false;
    } // end of "ZLeft" code
    if("RhoLeft".equals(_variable)) {
      __RhoLeft_canBeChanged__ = false;
    } // end of "RhoLeft" code
    if("optionsListRight".equals(_variable)) {
      __optionsListRight_canBeChanged__ = false;
    } // end of "optionsListRight" code
    if("OptionNowRight".equals(_variable)) {
      __OptionNowRight_canBeChanged__ = false;
    } // end of "OptionNowRight" code
    if("ZRight".equals(_variable)) {
      __ZRight_canBeChanged__ = false;
    } // end of "ZRight" code
    if("RhoRight".equals(_variable)) {
      __RhoRight_canBeChanged__ = false;
    } // end of "RhoRight" code
    if("Em0".equals(_variable)) {
      __Em0_canBeChanged__ = false;
    } // end of "Em0" code
    if("Im0".equals(_variable)) {
      __Im0_canBeChanged__ = false;
    } // end of "Im0" code
    if("Emax".equals(_variable)) {
      __Emax_canBeChanged__ = false;
    } // end of "Emax" code
    if("Imax".equals(_variable)) {
      __Imax_canBeChanged__ = false;
    } // end of "Imax" code
    if("Npoints".equals(_variable)) {
      __Npoints_canBeChanged__ = false;
    } // end of "Npoints" code
    if("dE".equals(_variable)) {
      __dE_canBeChanged__ = false;
    } // end of "dE" code
    if("I58".equals(_variable)) {
      __I58_canBeChanged__ = false;
    } // end of "I58" code
    if("I59p5".equals(_variable)) {
      __I59p5_canBeChanged__ = false;
    } // end of "I59p5" code
    if("I67".equals(_variable)) {
      __I67_canBeChanged__ = false;
    } // end of "I67" code
    if("I69".equals(_variable)) {
      __I69_canBeChanged__ = false;
    } // end of "I69" code
    if("Ripple_percent".equals(_variable)) {
      __Ripple_percent_canBeChanged__ = false;
    } // end of "Ripple_percent" code
    if("E0".equals(_variable)) {
      __E0_canBeChanged__ = false;
    } // end of "E0" code
    if("Z0".equals(_variable)) {
      __Z0_canBeChanged__ = false;
    } // end of "Z0" code
    if("tau0".equals(_variable)) {
      __tau0_canBeChanged__ = false;
    } // end of "tau0" code
    if("sigma0".equals(_variable)) {
      __sigma0_canBeChanged__ = false;
    } // end of "sigma0" code
    if("Z1".equals(_variable)) {
      __Z1_canBeChanged__ = false;
    } // end of "Z1" code
    if("rho1".equals(_variable)) {
      __rho1_canBeChanged__ = false;
    } // end of "rho1" code
    if("t1".equals(_variable)) {
      __t1_canBeChanged__ = false;
    } // end of "t1" code
    if("mAs_calibrated".equals(_variable)) {
      __mAs_calibrated_canBeChanged__ = false;
    } // end of "mAs_calibrated" code
    if("mAs_factor".equals(_variable)) {
      __mAs_factor_canBeChanged__ = false;
    } // end of "mAs_factor" code
    if("mAs_relative".equals(_variable)) {
      __mAs_relative_canBeChanged__ = false;
    } // end of "mAs_relative" code
    if("nx".equals(_variable)) {
      __nx_canBeChanged__ = false;
    } // end of "nx" code
    if("ny".equals(_variable)) {
      __ny_canBeChanged__ = false;
    } // end of "ny" code
    if("Intensity".equals(_variable)) {
      __Intensity_canBeChanged__ = false;
    } // end of "Intensity" code
    if("color_map".equals(_variable)) {
      __color_map_canBeChanged__ = false;
    } // end of "color_map" code
    if("film_background_color".equals(_variable)) {
      __film_background_color_canBeChanged__ = false;
    } // end of "film_background_color" code
    if("showSampleGeometry".equals(_variable)) {
      __showSampleGeometry_canBeChanged__ = false;
    } // end of "showSampleGeometry" code
    if("showGraphs".equals(_variable)) {
      __showGraphs_canBeChanged__ = false;
    } // end of "showGraphs" code
    if("exposure_button_color".equals(_variable)) {
      __exposure_button_color_canBeChanged__ = false;
    } // end of "exposure_button_color" code
  } // end of blockVariable() method
  
  /**
   * One flag for each of the 52 listened variables, all starting true, so the first
   * propagateValues pushes every variable. A variable added to the view needs its own flag here
   * and in every method that tests or sets these flags.
   */
  private boolean __T_canBeChanged__ = true;
  private boolean __R_canBeChanged__ = true;
  private boolean __D_canBeChanged__ = true;
  private boolean __Tmin_canBeChanged__ = true;
  private boolean __Tmax_canBeChanged__ = true;
  private boolean __Dmin_canBeChanged__ = true;
  private boolean __Dmax_canBeChanged__ = true;
  private boolean __L_canBeChanged__ = true;
  private boolean __Lfilm_canBeChanged__ = true;
  private boolean __SID0_canBeChanged__ = true;
  private boolean __SID_canBeChanged__ = true;
  private boolean __optionsListSlab_canBeChanged__ = true;
  private boolean __OptionNowSlab_canBeChanged__ = true;
  private boolean __ZSlab_canBeChanged__ = true;
  private boolean __RhoSlab_canBeChanged__ = true;
  private boolean __optionsListLeft_canBeChanged__ = true;
  private boolean __OptionNowLeft_canBeChanged__ = true;
  private boolean __ZLeft_canBeChanged__ = true;
  private boolean __RhoLeft_canBeChanged__ = true;
  private boolean __optionsListRight_canBeChanged__ = true;
  private boolean __OptionNowRight_canBeChanged__ = true;
  private boolean __ZRight_canBeChanged__ = true;
  private boolean __RhoRight_canBeChanged__ = true;
  private boolean __Em0_canBeChanged__ = true;
  private boolean __Im0_canBeChanged__ = true;
  private boolean __Emax_canBeChanged__ = true;
  private boolean __Imax_canBeChanged__ = true;
  private boolean __Npoints_canBeChanged__ = true;
  private boolean __dE_canBeChanged__ = true;
  private boolean __I58_canBeChanged__ = true;
  private boolean __I59p5_canBeChanged__ = true;
  private boolean __I67_canBeChanged__ = true;
  private boolean __I69_canBeChanged__ = true;
  private boolean __Ripple_percent_canBeChanged__ = true;
  private boolean __E0_canBeChanged__ = true;
  private boolean __Z0_canBeChanged__ = true;
  private boolean __tau0_canBeChanged__ = true;
  private boolean __sigma0_canBeChanged__ = true;
  private boolean __Z1_canBeChanged__ = true;
  private boolean __rho1_canBeChanged__ = true;
  private boolean __t1_canBeChanged__ = true;
  private boolean __mAs_calibrated_canBeChanged__ = true;
  private boolean __mAs_factor_canBeChanged__ = true;
  private boolean __mAs_relative_canBeChanged__ = true;
  private boolean __nx_canBeChanged__ = true;
  private boolean __ny_canBeChanged__ = true;
  private boolean __Intensity_canBeChanged__ = true;
  private boolean __color_map_canBeChanged__ = true;
  private boolean __film_background_color_canBeChanged__ = true;
  private boolean __showSampleGeometry_canBeChanged__ = true;
  private boolean __showGraphs_canBeChanged__ = true;
  private boolean __exposure_button_color_canBeChanged__ = true;

// ---------------------------------------------
// Section 4: Creating the View elements
// ---------------------------------------------

  /**
   * This method is executed from within the constructor to
   * create the interface, either within a frame or applet
   */
  private void createControl()
  {
    // A frame named _TOP_SECRET_ is created invisible, small and green, and no field keeps a
    // reference to it. reset also leaves it untouched.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // exit is set on the main frame, so closing it ends the program rather than just hiding the
    // window. Its border layout places the image area in the centre and the control panel in the
    // south.
    MainFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "MainFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("waitForReset","true")
      .setProperty("title","X-Ray Imaging Simulation")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","31,33")
      .setProperty("size","558,752")
      .setProperty("resizable","true")
      .setProperty("background","WHITE")
      .getObject();
    // Autoscale is off on both axes, so the four model methods alone fix the visible range. If one
    // of them returns a minimum above its maximum, the panel has no sensible range.
    XrayImagedrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(), "XrayImagedrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","MainFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_XrayImagedrawingPanel_minimumX()%")
      .setProperty("maximumX","%_model._method_for_XrayImagedrawingPanel_maximumX()%")
      .setProperty("minimumY","%_model._method_for_XrayImagedrawingPanel_minimumY()%")
      .setProperty("maximumY","%_model._method_for_XrayImagedrawingPanel_maximumY()%")
      .setProperty("square","true")
      .setProperty("background","240,240,255,255")
      .getObject();
    // Film outline drawn at the origin as a rectangle sized by model methods and filled with
    // film_background_color. It is added before the scalar field, so the field's image sits on top
    // of it.
    film_image_shape = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "film_image_shape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","XrayImagedrawingPanel")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","%_model._method_for_film_image_shape_sizeX()%")
      .setProperty("sizeY","%_model._method_for_film_image_shape_sizeY()%")
      .setProperty("style","RECTANGLE")
      .setProperty("fillColor","film_background_color")
      .getObject();
    // Draws the model's Intensity grid across the x and y range given by four model methods.
    // autoscaleZ is off, so the colour scale stays fixed at 0 to 0.9999 rather than stretching to
    // each image. An intensity of 0.25 always maps to the same quarter of color_map, whatever the
    // brightest point in the current image is. The number of colour levels is tied to nx, so
    // changing the grid width in the model also changes the level count.
    Xray_image_scalarField = (org.colos.ejs.library.control.drawables.Plot2DWrapper) addElement(new org.colos.ejs.library.control.drawables.ControlScalarField(), "Xray_image_scalarField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","XrayImagedrawingPanel")
      .setProperty("z","Intensity")
      .setProperty("autoscaleZ","false")
      .setProperty("minimumZ","0")
      .setProperty("maximumZ",".9999")
      .setProperty("minimumX","%_model._method_for_Xray_image_scalarField_minimumX()%")
      .setProperty("maximumX","%_model._method_for_Xray_image_scalarField_maximumX()%")
      .setProperty("minimumY","%_model._method_for_Xray_image_scalarField_minimumY()%")
      .setProperty("maximumY","%_model._method_for_Xray_image_scalarField_maximumY()%")
      .setProperty("plotType","INTERPOLATED")
      .setProperty("visible","true")
      .setProperty("showLegend","false")
      .setProperty("levels","nx")
      .setProperty("colormode","color_map")
      .setProperty("showgrid","false")
      .getObject();
    // Vertical stack under the image that holds the X-ray controls, the sample properties and the
    // display options, in the order they are added.
    CONTROLpanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "CONTROLpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","MainFrame")
      .setProperty("layout","VBOX")
      .setProperty("background","WHITE")
      .getObject();
    // The beam settings group with its rounded titled border. It stacks the exposure row, the
    // filter row and the ripple, SID and film size row vertically.
    XrayControlsPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "XrayControlsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","CONTROLpanel")
      .setProperty("layout","VBOX")
      .setProperty("borderType","ROUNDED_TITLED")
      .setProperty("borderColor","BLUE")
      .setProperty("borderTitle","X-Ray Controls")
      .setProperty("background","255,255,180,255")
      .setProperty("foreground","BLACK")
      .getObject();
    top_XRayControlspanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "top_XRayControlspanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","XrayControlsPanel")
      .setProperty("layout","border")
      .setProperty("borderType","ROUNDED_LINE")
      .getObject();
    // The button's only action is the model's exposure method, and its background follows
    // exposure_button_color, so the model can recolour the button to show state.
    Exposurebutton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "Exposurebutton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","top_XRayControlspanel")
      .setProperty("text","Exposure")
      .setProperty("action","_model._method_for_Exposurebutton_action()")
      .setProperty("background","exposure_button_color")
      .getObject();
    XraySliderspanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "XraySliderspanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","top_XRayControlspanel")
      .setProperty("layout","VBOX")
      .getObject();
    // Sets the peak beam energy Emax from 20 to 150. Only a drag action is given, so the model
    // method runs while the knob moves. The literal prefix in the format makes a value of 80 read
    // kVp=80.0.
    Emax_slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "Emax_slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","XraySliderspanel")
      .setProperty("variable","Emax")
      .setProperty("minimum","20")
      .setProperty("maximum","150")
      .setProperty("format","kVp=0.0")
      .setProperty("dragaction","_model._method_for_Emax_slider_dragaction()")
      .getObject();
    // Edits mAs_calibrated from 0.25 to 50. It is the one beam slider with both a drag action and
    // a release action, so the model can respond differently while dragging and on release. The
    // format shows one decimal, so the lowest setting is displayed rounded.
    mAs_slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "mAs_slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","XraySliderspanel")
      .setProperty("variable","mAs_calibrated")
      .setProperty("minimum",".25")
      .setProperty("maximum","50")
      .setProperty("format","(approximate) mAs  0.0")
      .setProperty("dragaction","_model._method_for_mAs_slider_dragaction()")
      .setProperty("action","_model._method_for_mAs_slider_action()")
      .getObject();
    // Single row for the beam filter. The label and the Z, density and thickness sliders sit side
    // by side in the horizontal box.
    filterpanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "filterpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","XrayControlsPanel")
      .setProperty("layout","HBOX")
      .getObject();
    filter1label = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "filter1label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","filterpanel")
      .setProperty("text","filter: ")
      .getObject();
    // Filter atomic number Z1, limited to 5 through 50, with a drag action that lets the model
    // recompute while the knob moves.
    z1slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "z1slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","filterpanel")
      .setProperty("variable","Z1")
      .setProperty("minimum","5")
      .setProperty("maximum","50")
      .setProperty("format","Z = 0.0")
      .setProperty("dragaction","_model._method_for_z1slider_dragaction()")
      .getObject();
    // Filter density rho1 from 0 to 14. The format draws rho as a TeX symbol with two decimals.
    rho1slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "rho1slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","filterpanel")
      .setProperty("variable","rho1")
      .setProperty("minimum","0.0")
      .setProperty("maximum","14.0")
      .setProperty("format","$\\rho$ = 0.00")
      .setProperty("dragaction","_model._method_for_rho1slider_dragaction()")
      .getObject();
    // Filter thickness t1 from 0 to 1.5. A thickness of 0 is allowed, so the bottom of this range
    // is reachable.
    t1slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "t1slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","filterpanel")
      .setProperty("variable","t1")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.5")
      .setProperty("format","thickness =0.00")
      .setProperty("dragaction","_model._method_for_t1slider_dragaction()")
      .getObject();
    // Horizontal row holding the three small panels for ripple, source-to-image distance and film
    // size, each made of a label plus a slider.
    ripple_filmsize_panel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "ripple_filmsize_panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","XrayControlsPanel")
      .setProperty("layout","HBOX")
      .getObject();
    ripple_panel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "ripple_panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ripple_filmsize_panel")
      .setProperty("layout","HBOX")
      .getObject();
    ripple_label = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "ripple_label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","ripple_panel")
      .setProperty("text","Ripple:  ")
      .getObject();
    // Ripple_percent from 0 to 100. The format 00 shows whole numbers with at least two digits, so
    // 7.4 reads 07 and 37.6 reads 38.
    ripple_slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "ripple_slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","ripple_panel")
      .setProperty("variable","Ripple_percent")
      .setProperty("minimum","0.0")
      .setProperty("maximum","100")
      .setProperty("format","00")
      .setProperty("dragaction","_model._method_for_ripple_slider_dragaction()")
      .getObject();
    SIDpanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "SIDpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ripple_filmsize_panel")
      .setProperty("layout","HBOX")
      .getObject();
    SID_label = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "SID_label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","SIDpanel")
      .setProperty("text","SID:  ")
      .getObject();
    // SID from 50 to 200, with both a drag action and a release action. The same SID variable also
    // sets the y position of the source box in the 3D scene, so moving this slider moves the
    // source there.
    SID_slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "SID_slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","SIDpanel")
      .setProperty("variable","SID")
      .setProperty("minimum","50")
      .setProperty("maximum","200")
      .setProperty("format","00")
      .setProperty("dragaction","_model._method_for_SID_slider_dragaction()")
      .setProperty("action","_model._method_for_SID_slider_action()")
      .getObject();
    filmsize_panel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "filmsize_panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ripple_filmsize_panel")
      .setProperty("layout","HBOX")
      .getObject();
    filmsize_label = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "filmsize_label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","filmsize_panel")
      .setProperty("text","Film size:  ")
      .getObject();
    // Film size Lfilm, with its upper bound linked to the variable L and its lower bound taken
    // from a model method. Changing L in the model therefore narrows or widens the slider range.
    filmsize_slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "filmsize_slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","filmsize_panel")
      .setProperty("variable","Lfilm")
      .setProperty("minimum","%_model._method_for_filmsize_slider_minimum()%")
      .setProperty("maximum","L")
      .setProperty("format","00")
      .setProperty("dragaction","_model._method_for_filmsize_slider_dragaction()")
      .getObject();
    // Sample group, laid out horizontally: the slab controls on the left and the cylinder controls
    // beside them, on the same pale green background.
    MaterialPropertiespanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "MaterialPropertiespanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","CONTROLpanel")
      .setProperty("layout","HBOX")
      .setProperty("borderType","TITLED")
      .setProperty("borderTitle","Sample Properties")
      .setProperty("background","210,255,210,255")
      .getObject();
    SlabControlpanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "SlabControlpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","MaterialPropertiespanel")
      .setProperty("layout","VBOX")
      .setProperty("border","2,2,2,2")
      .setProperty("borderType","RAISED_BEVEL")
      .setProperty("borderColor","GRAY")
      .setProperty("background","210,255,210,255")
      .getObject();
    slab_labels = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "slab_labels")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","SlabControlpanel")
      .setProperty("text","slab material")
      .setProperty("alignment","CENTER")
      .setProperty("foreground","BLACK")
      .getObject();
    // Slab thickness T, with bounds linked to the variables Tmin and Tmax rather than fixed
    // numbers. The slab box in the 3D scene uses T for its height, so dragging this slider resizes
    // that box.
    Tslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "Tslider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","SlabControlpanel")
      .setProperty("variable","T")
      .setProperty("minimum","Tmin")
      .setProperty("maximum","Tmax")
      .setProperty("format","thickness  0.0")
      .setProperty("dragaction","_model._method_for_Tslider_dragaction()")
      .setProperty("foreground","BLACK")
      .getObject();
    // Slab atomic number ZSlab from 1 to 60. The left and right cylinder sliders use the same
    // range.
    slabZslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "slabZslider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","SlabControlpanel")
      .setProperty("variable","ZSlab")
      .setProperty("minimum","1")
      .setProperty("maximum","60")
      .setProperty("format","Z = 0.0")
      .setProperty("dragaction","_model._method_for_slabZslider_dragaction()")
      .setProperty("foreground","BLACK")
      .getObject();
    slabRhoslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "slabRhoslider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","SlabControlpanel")
      .setProperty("variable","RhoSlab")
      .setProperty("minimum",".0")
      .setProperty("maximum","14.0")
      .setProperty("format","$\\rho$ = 0.00")
      .setProperty("dragaction","_model._method_for_slabRhoslider_dragaction()")
      .setProperty("foreground","BLACK")
      .getObject();
    // The options and the current choice come from the model's string variables optionsListSlab
    // and OptionNowSlab. The action hands the newly chosen material to a model method. The Z and
    // density sliders above are separate variables, so a material choice only changes them if that
    // model method does so.
    SlabcomboBox = (javax.swing.JComboBox) addElement(new org.colos.ejs.library.control.swing.ControlComboBox(), "SlabcomboBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","SlabControlpanel")
      .setProperty("options","%optionsListSlab%")
      .setProperty("variable","%OptionNowSlab%")
      .setProperty("action","_model._method_for_SlabcomboBox_action()")
      .setProperty("foreground","BLACK")
      .getObject();
    // Border layout with no gaps: the diameter slider shared by both cylinders goes north, and the
    // panel holding the left and right cylinder groups takes the centre.
    cylinderControlpanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "cylinderControlpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","MaterialPropertiespanel")
      .setProperty("layout","BORDER:0,0")
      .getObject();
    // This slider edits the cylinder diameter D within the bounds Dmin..Dmax.
    Dslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "Dslider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","cylinderControlpanel")
      .setProperty("variable","D")
      .setProperty("minimum","Dmin")
      .setProperty("maximum","Dmax")
      .setProperty("format","Cylinder Diameter   0.0")
      .setProperty("dragaction","_model._method_for_Dslider_dragaction()")
      .getObject();
    // Horizontal box that puts the left and right cylinder groups next to each other under the
    // shared diameter slider.
    slabcontrolspacerpanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "slabcontrolspacerpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","cylinderControlpanel")
      .setProperty("layout","HBOX")
      .setProperty("background","210,255,210,255")
      .getObject();
    // Left cylinder group, stacked vertically: label, Z slider, density slider, then material
    // combo box. The blue foreground marks its controls.
    LeftCylinderControlpanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "LeftCylinderControlpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","slabcontrolspacerpanel")
      .setProperty("layout","VBOX")
      .setProperty("border","2,2,2,2")
      .setProperty("borderType","RAISED_BEVEL")
      .setProperty("borderColor","GRAY")
      .getObject();
    left_label = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "left_label")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","LeftCylinderControlpanel")
      .setProperty("text","     Left Cylinder")
      .setProperty("alignment","CENTER")
      .getObject();
    // Left cylinder atomic number ZLeft, limited to 1 through 60 like the slab and the right
    // cylinder, and drawn in blue to match its group label.
    leftZslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "leftZslider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","LeftCylinderControlpanel")
      .setProperty("variable","ZLeft")
      .setProperty("minimum","1")
      .setProperty("maximum","60")
      .setProperty("format","Z = 0.0")
      .setProperty("dragaction","_model._method_for_leftZslider_dragaction()")
      .setProperty("foreground","BLUE")
      .getObject();
    leftRhoslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "leftRhoslider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","LeftCylinderControlpanel")
      .setProperty("variable","RhoLeft")
      .setProperty("minimum",".0")
      .setProperty("maximum","14.0")
      .setProperty("format","$\\rho$ = 0.00")
      .setProperty("dragaction","_model._method_for_leftRhoslider_dragaction()")
      .setProperty("foreground","BLUE")
      .getObject();
    // Works like the slab combo box, using optionsListLeft and OptionNowLeft and its own model
    // action for the left cylinder.
    leftcomboBox = (javax.swing.JComboBox) addElement(new org.colos.ejs.library.control.swing.ControlComboBox(), "leftcomboBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","LeftCylinderControlpanel")
      .setProperty("options","%optionsListLeft%")
      .setProperty("variable","%OptionNowLeft%")
      .setProperty("action","_model._method_for_leftcomboBox_action()")
      .setProperty("foreground","BLUE")
      .getObject();
    // Right cylinder group, built the same way as the left one but drawn in the dark red given as
    // 200,0,0,255 on its label and controls.
    RightCylinderControlPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "RightCylinderControlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","slabcontrolspacerpanel")
      .setProperty("layout","VBOX")
      .setProperty("border","2,2,2,2")
      .setProperty("borderType","RAISED_BEVEL")
      .setProperty("borderColor","GRAY")
      .getObject();
    right_labels = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "right_labels")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","RightCylinderControlPanel")
      .setProperty("text","         Right Cylinder")
      .setProperty("alignment","CENTER")
      .setProperty("foreground","200,0,0,255")
      .getObject();
    // Right cylinder atomic number ZRight from 1 to 60. Its dark red foreground matches the red
    // fill of Rightcylinder3D in the 3D scene.
    rightZslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "rightZslider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","RightCylinderControlPanel")
      .setProperty("variable","ZRight")
      .setProperty("minimum","1")
      .setProperty("maximum","60")
      .setProperty("format","Z = 0.0")
      .setProperty("dragaction","_model._method_for_rightZslider_dragaction()")
      .setProperty("foreground","200,0,0,255")
      .getObject();
    rightRhoslider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "rightRhoslider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","RightCylinderControlPanel")
      .setProperty("variable","RhoRight")
      .setProperty("minimum",".0")
      .setProperty("maximum","14.0")
      .setProperty("format","$\\rho$ = 0.00")
      .setProperty("dragaction","_model._method_for_rightRhoslider_dragaction()")
      .setProperty("foreground","200,0,0,255")
      .getObject();
    // Works like the other two combo boxes, using optionsListRight and OptionNowRight and its own
    // model action.
    rightcomboBox = (javax.swing.JComboBox) addElement(new org.colos.ejs.library.control.swing.ControlComboBox(), "rightcomboBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","RightCylinderControlPanel")
      .setProperty("options","%optionsListRight%")
      .setProperty("variable","%OptionNowRight%")
      .setProperty("action","_model._method_for_rightcomboBox_action()")
      .setProperty("foreground","200,0,0,255")
      .getObject();
    // Centred flow row, with no gaps, for the two visibility check boxes and the reset button at
    // the bottom of the control stack.
    displayOptionspanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "displayOptionspanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","CONTROLpanel")
      .setProperty("layout","FLOW:center,0,0")
      .getObject();
    // This check box toggles showGraphs, which also drives the Graphs frame's visibility.
    ShowGraphscheckBox = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "ShowGraphscheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","displayOptionspanel")
      .setProperty("variable","showGraphs")
      .setProperty("text","Show Graphs")
      .getObject();
    // Element creation continues in a second method. Every element below names a parent that has
    // already been added, and that parent-before-child order should be kept when adding elements.
    createControl50();
  } // end of createControl() method

  /**
   * Adds the rest of the elements, still on the event thread because createControl calls it: the
   * second check box, the reset button, the graphs frame with its plots and the sample geometry
   * frame with its 3D scene.
   */
  private void createControl50()
  {
    // The check box starts selected and is also linked to showSampleGeometry. After the first
    // propagateValues, its state follows the model variable rather than this initial setting.
    ShowSampleGeometrycheckBox = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "ShowSampleGeometrycheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","displayOptionspanel")
      .setProperty("variable","showSampleGeometry")
      .setProperty("selected","true")
      .setProperty("text","Show Sample Geometry   ")
      .getObject();
    // The reset button runs a model method. The image path points to an icon inside the Open
    // Source Physics resources on the classpath.
    resetbutton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetbutton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","displayOptionspanel")
      .setProperty("text","reset")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_resetbutton_action()")
      .getObject();
    // Its visibility is linked to showGraphs rather than fixed, and it sits to the right of the
    // main frame at a fixed screen location.
    Graphsframe = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "Graphsframe")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title","Graphs")
      .setProperty("layout","VBOX")
      .setProperty("visible","showGraphs")
      .setProperty("location","605,33")
      .setProperty("size","389,354")
      .getObject();
    // Both axes autoscale, but minimum values of 0 are also given for x and y, so the spectrum
    // axes start from 0 while the upper limits follow the data.
    XRaySpectrumplottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "XRaySpectrumplottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Graphsframe")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("title","Relative X-ray Intensity")
      .setProperty("yaxisType","LINEAR")
      .setProperty("aliasing","true")
      .getObject();
    // Grey reference spectrum. No property supplies its points here; it is exposed as a public
    // field so code holding this view can add points to it directly.
    base_spectrumtrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "base_spectrumtrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","XRaySpectrumplottingPanel")
      .setProperty("visible","true")
      .setProperty("norepeat","true")
      .setProperty("lineColor","GRAY")
      .getObject();
    // Black spectrum, two pixels wide, sharing the panel with the grey trail so the two curves can
    // be compared on the same axes.
    mod_spectrumtrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "mod_spectrumtrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","XRaySpectrumplottingPanel")
      .setProperty("visible","true")
      .setProperty("norepeat","true")
      .setProperty("lineColor","BLACK")
      .setProperty("lineWidth","2")
      .getObject();
    // The y range is set to 0 to 1.2 while autoscale is also on for y. An exposure profile scaled
    // to a peak of 1 then fits with room to spare at the top.
    ExposureProfilePlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "ExposureProfilePlottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Graphsframe")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumY","0")
      .setProperty("maximumY","1.2")
      .setProperty("title","Image Exposure Profile")
      .setProperty("yaxisType","LINEAR")
      .setProperty("aliasing","true")
      .getObject();
    // Blue exposure profile line with no bound data, reachable through its public field in the
    // same way as the spectrum trails.
    ExposureProfiletrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "ExposureProfiletrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ExposureProfilePlottingPanel")
      .setProperty("norepeat","true")
      .setProperty("lineColor","BLUE")
      .setProperty("lineWidth","2")
      .getObject();
    // Placed below the graphs frame, at the same width and height, with its visibility linked to
    // showSampleGeometry.
    SampleGeometryDisplayframe = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "SampleGeometryDisplayframe")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title","Sample Geometry")
      .setProperty("layout","border")
      .setProperty("visible","showSampleGeometry")
      .setProperty("location","605,434")
      .setProperty("size","389,354")
      .setProperty("background","WHITE")
      .getObject();
    // Fixed 3D box, -80 to 80 in x and z and -20 to 140 in y, with axesMapping set to ZXY. The
    // camera starts at azimuth and altitude 0, focused at z 60 with perspective on. Scene
    // coordinates are in the model's units, so the source and film positions below are read
    // directly against these bounds.
    drawingPanel3D = (org.opensourcephysics.drawing3d.DrawingPanel3D) addElement(new org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D(), "drawingPanel3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","SampleGeometryDisplayframe")
      .setProperty("minimumX","-80")
      .setProperty("maximumX","80")
      .setProperty("minimumY","-20")
      .setProperty("maximumY","140")
      .setProperty("minimumZ","-80")
      .setProperty("maximumZ","80")
      .setProperty("projectionMode","PERSPECTIVE_ON")
      .setProperty("cameraAzimuth","0.0")
      .setProperty("cameraAltitude","0.0")
      .setProperty("cameraFocusX","0.0")
      .setProperty("cameraFocusY","0.0")
      .setProperty("cameraFocusZ","60.0")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","400.0")
      .setProperty("implementation","SIMPLE3D")
      .setProperty("axesMapping","ZXY")
      .setProperty("illumination","true")
      .setProperty("decorationType","CUBE")
      .setProperty("removeHiddenLines","false")
      .setProperty("squareAspect","true")
      .setProperty("background","WHITE")
      .getObject();
    // Left cylinder with its x offset and three sizes taken from model methods. enabledPosition is
    // off, so the user cannot drag it out of the place the model computes.
    Leftcylinder3D = (org.opensourcephysics.drawing3d.ElementCylinder) addElement(new org.colos.ejs.library.control.drawing3d.ControlCylinder3D(), "Leftcylinder3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","%_model._method_for_Leftcylinder3D_x()%")
      .setProperty("sizeX","%_model._method_for_Leftcylinder3D_sizeX()%")
      .setProperty("sizeY","%_model._method_for_Leftcylinder3D_sizeY()%")
      .setProperty("sizeZ","%_model._method_for_Leftcylinder3D_sizeZ()%")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("drawingLines","false")
      .getObject();
    // Right cylinder, placed and sized by its own model methods, filled red and drawn without
    // lines, and also fixed against dragging.
    Rightcylinder3D = (org.opensourcephysics.drawing3d.ElementCylinder) addElement(new org.colos.ejs.library.control.drawing3d.ControlCylinder3D(), "Rightcylinder3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","%_model._method_for_Rightcylinder3D_x()%")
      .setProperty("sizeX","%_model._method_for_Rightcylinder3D_sizeX()%")
      .setProperty("sizeY","%_model._method_for_Rightcylinder3D_sizeY()%")
      .setProperty("sizeZ","%_model._method_for_Rightcylinder3D_sizeZ()%")
      .setProperty("measured","false")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("fillColor","RED")
      .setProperty("drawingLines","false")
      .setProperty("drawingFill","true")
      .getObject();
    // Slab box whose height is linked to the variable T, while its other two sizes come from model
    // methods. The translucent grey fill, 192,192,192 with alpha 100, keeps the cylinders visible
    // through it.
    slabbox3D = (org.opensourcephysics.drawing3d.ElementBox) addElement(new org.colos.ejs.library.control.drawing3d.ControlBox3D(), "slabbox3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("sizeX","%_model._method_for_slabbox3D_sizeX()%")
      .setProperty("sizeY","T")
      .setProperty("sizeZ","%_model._method_for_slabbox3D_sizeZ()%")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("fillColor","192,192,192,100")
      .setProperty("drawingLines","false")
      .getObject();
    // Yellow cube of side 10 at x 0 and z 0, whose y coordinate is linked to SID. Setting SID to
    // 150 moves the box 150 units along y, beyond the panel's y maximum of 140.
    Xray_Sourcebox3D = (org.opensourcephysics.drawing3d.ElementBox) addElement(new org.colos.ejs.library.control.drawing3d.ControlBox3D(), "Xray_Sourcebox3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("x","0")
      .setProperty("y","SID")
      .setProperty("z","0")
      .setProperty("sizeX","10")
      .setProperty("sizeY","10")
      .setProperty("sizeZ","10")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("fillColor","YELLOW")
      .setProperty("drawingLines","true")
      .setProperty("resolution","1")
      .getObject();
    // Label placed by a model method for its y coordinate. elementposition SOUTH sets where the
    // text is anchored relative to that point.
    Xray_source_labeltext3D = (org.opensourcephysics.drawing3d.ElementText) addElement(new org.colos.ejs.library.control.drawing3d.ControlText3D(), "Xray_source_labeltext3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("y","%_model._method_for_Xray_source_labeltext3D_y()%")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("text","X-Ray Source")
      .setProperty("font","Monospaced,BOLD,12")
      .setProperty("elementposition","SOUTH")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK")
      .setProperty("drawingFill","true")
      .getObject();
    // Film drawn as a flat grey box one unit thick, with its y position and its two other sizes
    // coming from model methods.
    Filmbox3D = (org.opensourcephysics.drawing3d.ElementBox) addElement(new org.colos.ejs.library.control.drawing3d.ControlBox3D(), "Filmbox3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("y","%_model._method_for_Filmbox3D_y()%")
      .setProperty("sizeX","%_model._method_for_Filmbox3D_sizeX()%")
      .setProperty("sizeY","1")
      .setProperty("sizeZ","%_model._method_for_Filmbox3D_sizeZ()%")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("fillColor","GRAY")
      .setProperty("drawingLines","false")
      .getObject();
    // Film label with y from its own model method and anchored NORTH, the opposite side from the
    // source label's SOUTH anchor.
    Xray_film_labeltext3D = (org.opensourcephysics.drawing3d.ElementText) addElement(new org.colos.ejs.library.control.drawing3d.ControlText3D(), "Xray_film_labeltext3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel3D")
      .setProperty("y","%_model._method_for_Xray_film_labeltext3D_y()%")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("text","X-Ray Film")
      .setProperty("font","Monospaced,BOLD,12")
      .setProperty("elementposition","NORTH")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK")
      .setProperty("drawingFill","true")
      .getObject();
  } // end of createControl50() method

// ---------------------------------------------
// Section 5: Resetting the View to its initial state
// ---------------------------------------------

  /* 
   * Resets the view to the "ready" condition, non-initialized 
   */
  public void reset() {
    // Restores only the constant properties set in createControl. Properties linked to variables
    // or model methods, such as slider values, bounds and visibilities, are not set again here
    // because they follow the model.
    getElement("MainFrame")
      .setProperty("title","X-Ray Imaging Simulation")
      .setProperty("visible","true")
      .setProperty("resizable","true")
      .setProperty("background","WHITE");
    getElement("XrayImagedrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("background","240,240,255,255");
    getElement("film_image_shape")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("style","RECTANGLE");
    getElement("Xray_image_scalarField")
      .setProperty("autoscaleZ","false")
      .setProperty("minimumZ","0")
      .setProperty("maximumZ",".9999")
      .setProperty("plotType","INTERPOLATED")
      .setProperty("visible","true")
      .setProperty("showLegend","false")
      .setProperty("showgrid","false");
    getElement("CONTROLpanel")
      .setProperty("background","WHITE");
    getElement("XrayControlsPanel")
      .setProperty("borderType","ROUNDED_TITLED")
      .setProperty("borderColor","BLUE")
      .setProperty("borderTitle","X-Ray Controls")
      .setProperty("background","255,255,180,255")
      .setProperty("foreground","BLACK");
    getElement("top_XRayControlspanel")
      .setProperty("borderType","ROUNDED_LINE");
    getElement("Exposurebutton")
      .setProperty("text","Exposure");
    // A lookup with no property to restore. The same pattern appears for each element whose
    // properties are all linked or have no constant setting.
    getElement("XraySliderspanel"); 
    getElement("Emax_slider")
      .setProperty("minimum","20")
      .setProperty("maximum","150")
      .setProperty("format","kVp=0.0");
    getElement("mAs_slider")
      .setProperty("minimum",".25")
      .setProperty("maximum","50")
      .setProperty("format","(approximate) mAs  0.0");
    getElement("filterpanel"); 
    getElement("filter1label")
      .setProperty("text","filter: ");
    getElement("z1slider")
      .setProperty("minimum","5")
      .setProperty("maximum","50")
      .setProperty("format","Z = 0.0");
    getElement("rho1slider")
      .setProperty("minimum","0.0")
      .setProperty("maximum","14.0")
      .setProperty("format","$\\rho$ = 0.00");
    getElement("t1slider")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.5")
      .setProperty("format","thickness =0.00");
    getElement("ripple_filmsize_panel"); 
    getElement("ripple_panel"); 
    getElement("ripple_label")
      .setProperty("text","Ripple:  ");
    getElement("ripple_slider")
      .setProperty("minimum","0.0")
      .setProperty("maximum","100")
      .setProperty("format","00");
    getElement("SIDpanel"); 
    getElement("SID_label")
      .setProperty("text","SID:  ");
    getElement("SID_slider")
      .setProperty("minimum","50")
      .setProperty("maximum","200")
      .setProperty("format","00");
    getElement("filmsize_panel"); 
    getElement("filmsize_label")
      .setProperty("text","Film size:  ");
    // Only the format is restored, because this slider's value, minimum and maximum all come from
    // Lfilm, a model method and L.
    getElement("filmsize_slider")
      .setProperty("format","00");
    getElement("MaterialPropertiespanel")
      .setProperty("borderType","TITLED")
      .setProperty("borderTitle","Sample Properties")
      .setProperty("background","210,255,210,255");
    getElement("SlabControlpanel")
      .setProperty("border","2,2,2,2")
      .setProperty("borderType","RAISED_BEVEL")
      .setProperty("borderColor","GRAY")
      .setProperty("background","210,255,210,255");
    getElement("slab_labels")
      .setProperty("text","slab material")
      .setProperty("alignment","CENTER")
      .setProperty("foreground","BLACK");
    // The value and both bounds of Tslider are linked to T, Tmin and Tmax, so only its format and
    // colour are constants to restore.
    getElement("Tslider")
      .setProperty("format","thickness  0.0")
      .setProperty("foreground","BLACK");
    getElement("slabZslider")
      .setProperty("minimum","1")
      .setProperty("maximum","60")
      .setProperty("format","Z = 0.0")
      .setProperty("foreground","BLACK");
    getElement("slabRhoslider")
      .setProperty("minimum",".0")
      .setProperty("maximum","14.0")
      .setProperty("format","$\\rho$ = 0.00")
      .setProperty("foreground","BLACK");
    getElement("SlabcomboBox")
      .setProperty("foreground","BLACK");
    getElement("cylinderControlpanel"); 
    getElement("Dslider")
      .setProperty("format","Cylinder Diameter   0.0");
    getElement("slabcontrolspacerpanel")
      .setProperty("background","210,255,210,255");
    getElement("LeftCylinderControlpanel")
      .setProperty("border","2,2,2,2")
      .setProperty("borderType","RAISED_BEVEL")
      .setProperty("borderColor","GRAY");
    getElement("left_label")
      .setProperty("text","     Left Cylinder")
      .setProperty("alignment","CENTER");
    getElement("leftZslider")
      .setProperty("minimum","1")
      .setProperty("maximum","60")
      .setProperty("format","Z = 0.0")
      .setProperty("foreground","BLUE");
    getElement("leftRhoslider")
      .setProperty("minimum",".0")
      .setProperty("maximum","14.0")
      .setProperty("format","$\\rho$ = 0.00")
      .setProperty("foreground","BLUE");
    getElement("leftcomboBox")
      .setProperty("foreground","BLUE");
    getElement("RightCylinderControlPanel")
      .setProperty("border","2,2,2,2")
      .setProperty("borderType","RAISED_BEVEL")
      .setProperty("borderColor","GRAY");
    getElement("right_labels")
      .setProperty("text","         Right Cylinder")
      .setProperty("alignment","CENTER")
      .setProperty("foreground","200,0,0,255");
    getElement("rightZslider")
      .setProperty("minimum","1")
      .setProperty("maximum","60")
      .setProperty("format","Z = 0.0")
      .setProperty("foreground","200,0,0,255");
    getElement("rightRhoslider")
      .setProperty("minimum",".0")
      .setProperty("maximum","14.0")
      .setProperty("format","$\\rho$ = 0.00")
      .setProperty("foreground","200,0,0,255");
    getElement("rightcomboBox")
      .setProperty("foreground","200,0,0,255");
    getElement("displayOptionspanel"); 
    getElement("ShowGraphscheckBox")
      .setProperty("text","Show Graphs");
    // Re-applying selected true here can differ from the linked showSampleGeometry until the next
    // propagateValues pushes the model value again.
    getElement("ShowSampleGeometrycheckBox")
      .setProperty("selected","true")
      .setProperty("text","Show Sample Geometry   ");
    getElement("resetbutton")
      .setProperty("text","reset")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    // The graphs frame's visibility is linked to showGraphs and its location and size are not
    // restored, so only the title is set again.
    getElement("Graphsframe")
      .setProperty("title","Graphs");
    getElement("XRaySpectrumplottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("title","Relative X-ray Intensity")
      .setProperty("yaxisType","LINEAR")
      .setProperty("aliasing","true");
    getElement("base_spectrumtrail")
      .setProperty("visible","true")
      .setProperty("norepeat","true")
      .setProperty("lineColor","GRAY");
    getElement("mod_spectrumtrail")
      .setProperty("visible","true")
      .setProperty("norepeat","true")
      .setProperty("lineColor","BLACK")
      .setProperty("lineWidth","2");
    getElement("ExposureProfilePlottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumY","0")
      .setProperty("maximumY","1.2")
      .setProperty("title","Image Exposure Profile")
      .setProperty("yaxisType","LINEAR")
      .setProperty("aliasing","true");
    getElement("ExposureProfiletrail")
      .setProperty("norepeat","true")
      .setProperty("lineColor","BLUE")
      .setProperty("lineWidth","2");
    getElement("SampleGeometryDisplayframe")
      .setProperty("title","Sample Geometry")
      .setProperty("background","WHITE");
    getElement("drawingPanel3D")
      .setProperty("minimumX","-80")
      .setProperty("maximumX","80")
      .setProperty("minimumY","-20")
      .setProperty("maximumY","140")
      .setProperty("minimumZ","-80")
      .setProperty("maximumZ","80")
      .setProperty("projectionMode","PERSPECTIVE_ON")
      .setProperty("cameraAzimuth","0.0")
      .setProperty("cameraAltitude","0.0")
      .setProperty("cameraFocusX","0.0")
      .setProperty("cameraFocusY","0.0")
      .setProperty("cameraFocusZ","60.0")
      .setProperty("cameraRotation","0.0")
      .setProperty("cameraDistanceToScreen","400.0")
      .setProperty("implementation","SIMPLE3D")
      .setProperty("axesMapping","ZXY")
      .setProperty("illumination","true")
      .setProperty("decorationType","CUBE")
      .setProperty("removeHiddenLines","false")
      .setProperty("squareAspect","true")
      .setProperty("background","WHITE");
    getElement("Leftcylinder3D")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("drawingLines","false");
    getElement("Rightcylinder3D")
      .setProperty("measured","false")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("fillColor","RED")
      .setProperty("drawingLines","false")
      .setProperty("drawingFill","true");
    getElement("slabbox3D")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("fillColor","192,192,192,100")
      .setProperty("drawingLines","false");
    // Restores the source box's fixed x, z, size and style, but not y, which stays linked to SID.
    getElement("Xray_Sourcebox3D")
      .setProperty("x","0")
      .setProperty("z","0")
      .setProperty("sizeX","10")
      .setProperty("sizeY","10")
      .setProperty("sizeZ","10")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("fillColor","YELLOW")
      .setProperty("drawingLines","true")
      .setProperty("resolution","1");
    getElement("Xray_source_labeltext3D")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("text","X-Ray Source")
      .setProperty("font","Monospaced,BOLD,12")
      .setProperty("elementposition","SOUTH")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK")
      .setProperty("drawingFill","true");
    getElement("Filmbox3D")
      .setProperty("sizeY","1")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("fillColor","GRAY")
      .setProperty("drawingLines","false");
    getElement("Xray_film_labeltext3D")
      .setProperty("enabledPosition","ENABLED_NONE")
      .setProperty("text","X-Ray Film")
      .setProperty("font","Monospaced,BOLD,12")
      .setProperty("elementposition","NORTH")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK")
      .setProperty("drawingFill","true");
    // Setting all 52 flags again makes the next propagateValues push every model variable,
    // including any that were blocked when reset was called.
    __T_canBeChanged__ = true;
    __R_canBeChanged__ = true;
    __D_canBeChanged__ = true;
    __Tmin_canBeChanged__ = true;
    __Tmax_canBeChanged__ = true;
    __Dmin_canBeChanged__ = true;
    __Dmax_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __Lfilm_canBeChanged__ = true;
    __SID0_canBeChanged__ = true;
    __SID_canBeChanged__ = true;
    __optionsListSlab_canBeChanged__ = true;
    __OptionNowSlab_canBeChanged__ = true;
    __ZSlab_canBeChanged__ = true;
    __RhoSlab_canBeChanged__ = true;
    __optionsListLeft_canBeChanged__ = true;
    __OptionNowLeft_canBeChanged__ = true;
    __ZLeft_canBeChanged__ = true;
    __RhoLeft_canBeChanged__ = true;
    __optionsListRight_canBeChanged__ = true;
    __OptionNowRight_canBeChanged__ = true;
    __ZRight_canBeChanged__ = true;
    __RhoRight_canBeChanged__ = true;
    __Em0_canBeChanged__ = true;
    __Im0_canBeChanged__ = true;
    __Emax_canBeChanged__ = true;
    __Imax_canBeChanged__ = true;
    __Npoints_canBeChanged__ = true;
    __dE_canBeChanged__ = true;
    __I58_canBeChanged__ = true;
    __I59p5_canBeChanged__ = true;
    __I67_canBeChanged__ = true;
    __I69_canBeChanged__ = true;
    __Ripple_percent_canBeChanged__ = true;
    __E0_canBeChanged__ = true;
    __Z0_canBeChanged__ = true;
    __tau0_canBeChanged__ = true;
    __sigma0_canBeChanged__ = true;
    __Z1_canBeChanged__ = true;
    __rho1_canBeChanged__ = true;
    __t1_canBeChanged__ = true;
    __mAs_calibrated_canBeChanged__ = true;
    __mAs_factor_canBeChanged__ = true;
    __mAs_relative_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __Intensity_canBeChanged__ = true;
    __color_map_canBeChanged__ = true;
    __film_background_color_canBeChanged__ = true;
    __showSampleGeometry_canBeChanged__ = true;
    __showGraphs_canBeChanged__ = true;
    __exposure_button_color_canBeChanged__ = true;
    // The base class reset runs last, after the element properties and the flags have been
    // restored.
    super.reset();
  } // end of reset() method

} // end of class XrayImagingView
