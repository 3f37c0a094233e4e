/* Stand-in for the host UI library, written for this program: joins a model and its view. */
package org.colos.ejs.library;

public class Simulation {
  private final Model model;
  private View view;

  public Simulation(Model model) {
    this.model = model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public Model getModel() {
    return model;
  }

  /** This stand-in runs no time evolution: a simulation is never playing. */
  public boolean isPlaying() {
    return false;
  }

  public boolean isPaused() {
    return !isPlaying();
  }

  /** Brings the view up to date after a model method has changed the variables. */
  public void updateAfterModelAction() {
    if (view != null) view.update();
  }

  /** The model back at its starting values, then the view. */
  public void reset() {
    model._resetModel();
    if (view != null) view.reset();
  }
}
