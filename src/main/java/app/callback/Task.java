/*
 * Declares a nested callback type with one run method that takes no arguments and returns nothing.
 */
package app.callback;

public interface Task {

  public interface Action {
    void run();
  }
}
