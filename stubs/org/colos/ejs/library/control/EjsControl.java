/* Stand-in for the host UI library, written for this program: a view's tables of variables and elements. */
package org.colos.ejs.library.control;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class EjsControl {
  private final Object defaultTarget;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private boolean updateSimulation = true;
  URL userCodebase;

  /** A value of the table of variables. */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  public EjsControl(Object defaultTarget, String name, java.awt.Frame frame) {
    this.defaultTarget = defaultTarget;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public void setValue(String name, Object value) {
    variables.put(name, value);
  }

  public double getDouble(String name) {
    return ((Number) variables.get(name)).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) variables.get(name)).intValue();
  }

  public String getString(String name) {
    return (String) variables.get(name);
  }

  public boolean getBoolean(String name) {
    return (Boolean) variables.get(name);
  }

  public Object getObject(String name) {
    return variables.get(name);
  }

  public Value getValue(String name) {
    return new Value(variables.get(name));
  }

  /** Forgets the values of the variables. */
  public void initialize() {
    variables.clear();
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  /** A variable whose user changes are copied into the model. */
  public void addListener(String name) {
    listeners.add(name);
  }

  /** The model's values into the table, then into every element; drawing panels repaint. */
  public void update() {
    if (this instanceof View) ((View) this).propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() {
    update();
  }

  /** Gives each drawing panel a right-click menu with one entry per window, which shows that window. */
  public void addElementsMenuEntries() {
    for (ControlElement panel : elements.values()) {
      if (!(panel.getObject() instanceof DrawingPanel2D)) continue;
      JPopupMenu menu = new JPopupMenu();
      elements.forEach((name, window) -> {
        if (!(window instanceof ControlFrame) || name.startsWith("_")) return;
        JMenuItem item = new JMenuItem(((JFrame) window.getObject()).getTitle());
        item.addActionListener(e -> {
          ((Window) window.getObject()).setVisible(true);
          window.userChanged("visible", true, null);
        });
        menu.add(item);
      });
      ((JComponent) panel.getObject()).setComponentPopupMenu(menu);
    }
  }

  boolean isVariable(String name) {
    return variables.containsKey(name);
  }

  /** The value of a binding: a variable, or the result of a call "target.method()". */
  Object evaluate(String binding) {
    return binding.endsWith(")") ? invoke(binding) : variables.get(binding);
  }

  /** A user changed a variable: the view blocks it, then copies it into the model. */
  void variableChanged(String name, Object value) {
    variables.put(name, value);
    if (!(this instanceof View)) return;
    ((View) this).blockVariable(name);
    if (updateSimulation && listeners.contains(name)) ((View) this).read(name);
  }

  /** Calls "target.method()", or "method()" on the default target, with no arguments. */
  Object invoke(String call) {
    int paren = call.indexOf('(');
    int dot = call.lastIndexOf('.', paren);
    Object target = dot < 0 ? defaultTarget : targets.get(call.substring(0, dot));
    String name = call.substring(dot + 1, paren);
    Method method;
    try {
      method = target.getClass().getMethod(name);
    } catch (NoSuchMethodException e) {
      System.err.println("EjsControl: no method " + name + "() in " + target.getClass().getName());
      return null;
    }
    try {
      method.setAccessible(true);
      return method.invoke(target);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(call + " failed", e.getCause());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
