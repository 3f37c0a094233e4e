/* Stand-in for the host UI library, written for this program: one element of a view. */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.BoxLayout;

/**
 * An element takes its properties as strings. "%name%", or a bare name that is a variable, binds
 * the property to that variable, and "%target.method()%" to that method's result: both are taken
 * again at each update. Anything else is a constant. Only a user's gesture writes a bound variable
 * back or runs an action ("target.method()", or "method()" on the default target).
 */
public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private ControlElement parent;
  private String position;

  /** The Swing component or drawable of this element. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    if (property.equals("action") || property.equals("dragaction") || property.equals("_ejs_SecondAction_")) {
      actions.put(property, value);
      return this;
    }
    boolean marked = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    if (marked || control.isVariable(value)) {
      String binding = marked ? value.substring(1, value.length() - 1) : value;
      bindings.put(property, binding);
      Object bound = control.evaluate(binding);
      if (bound != null) apply(property, bound);
    } else {
      bindings.remove(property);
      apply(property, value);
    }
    return this;
  }

  /** Takes the bound values again. */
  protected void refresh() {
    bindings.forEach((property, binding) -> {
      Object bound = control.evaluate(binding);
      if (bound != null) apply(property, bound);
    });
  }

  /** A user's gesture changed a property: its variable is written, then the gesture's action runs. */
  protected void userChanged(String property, Object value, String action) {
    String binding = bindings.get(property);
    if (binding != null && control.isVariable(binding)) control.variableChanged(binding, value);
    runAction(action);
  }

  /** Runs the action of a user's gesture, then the element's second action. */
  protected void runAction(String action) {
    if (actions.containsKey(action)) control.invoke(actions.get(action));
    if (actions.containsKey("_ejs_SecondAction_")) control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /**
   * Sets one property to a constant (a string) or to a bound value. Properties that no subclass
   * takes are details of the real renderer that this stand-in does not draw, and are ignored.
   */
  protected void apply(String property, Object value) {
    switch (property) {
      case "parent":
        parent = control.getElement(value.toString());
        parent.addChild(this);
        break;
      case "position":
        position = value.toString();
        if (parent != null) parent.addChild(this);
        break;
      case "background":
        ((Component) getObject()).setBackground(toColor(value));
        break;
      case "foreground":
        ((Component) getObject()).setForeground(toColor(value));
        break;
      default:
    }
  }

  /** The container that the Swing children of this element go into. */
  protected Container getContainer() {
    return (Container) getObject();
  }

  protected void addChild(ControlElement child) {
    String where = child.position == null ? null
        : child.position.substring(0, 1).toUpperCase() + child.position.substring(1).toLowerCase();
    getContainer().add((Component) child.getObject(), where);
    getContainer().revalidate();
  }

  /** An image on the class path, or else under the user's codebase. */
  protected URL findResource(String path) {
    URL url = getClass().getResource(path);
    try {
      return url != null || control.userCodebase == null ? url : new URL(control.userCodebase, path);
    } catch (MalformedURLException e) {
      return null;
    }
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** "558,752" as {558, 752}. */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] ints = new int[parts.length];
    for (int i = 0; i < parts.length; i++) ints[i] = Integer.parseInt(parts[i].trim());
    return ints;
  }

  /** A Color, a name such as RED or green, or "r,g,b,a". */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    if (value.toString().contains(",")) {
      int[] c = toInts(value);
      return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
    }
    return (Color) constant(Color.class, value.toString().trim());
  }

  /** The public static field of that name, such as Color.RED or SwingConstants.CENTER. */
  protected static Object constant(Class<?> type, String name) {
    try {
      return type.getField(name).get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("no " + name + " in " + type.getSimpleName(), e);
    }
  }

  /** "border", "BORDER:0,0", "VBOX", "HBOX", "FLOW:center,0,0". */
  protected static LayoutManager toLayout(Object value, Container target) {
    String[] p = value.toString().split("[:,]");
    switch (p[0].toUpperCase()) {
      case "VBOX":
        return new BoxLayout(target, BoxLayout.Y_AXIS);
      case "HBOX":
        return new BoxLayout(target, BoxLayout.X_AXIS);
      case "FLOW":
        return p.length < 4 ? new FlowLayout()
            : new FlowLayout((Integer) constant(FlowLayout.class, p[1].toUpperCase()),
                Integer.parseInt(p[2]), Integer.parseInt(p[3]));
      default:
        return p.length < 3 ? new BorderLayout() : new BorderLayout(Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }
  }
}
