/*
 * Declares the hook through which a MainActivity receives its field injections.
 */
package rs.jalrolix.customer;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
