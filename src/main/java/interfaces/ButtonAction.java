/*
 * Callback with one no-argument method, run for its side effects.
 */
package interfaces;

public interface ButtonAction {
    public void run();
}
