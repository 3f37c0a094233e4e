/* Stand-in for the host UI library, written for this program: the view of a simulation. */
package org.colos.ejs.library;

public interface View {
  /** Pushes the model's variables into the view's table of variables. */
  void propagateValues();

  /** Stops the model from overwriting a variable that the user has just changed. */
  void blockVariable(String variable);

  /** Copies one variable that the user changed from the view into the model. */
  void read(String variable);

  void reset();

  void update();
}
