/* Stand-in for the host UI library, written for this program: the base of a simulation's model. */
package org.colos.ejs.library;

public abstract class Model {
  /** Puts every variable of the model back at its starting value. */
  public abstract void _resetModel();
}
