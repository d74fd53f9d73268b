/*
 * Hilt entry point a component implements to inject a ClassicMapFragment.
 */
package rs.jalrolix.customer.ui.classicmap;

public interface ClassicMapFragment_GeneratedInjector {
  void injectClassicMapFragment(ClassicMapFragment classicMapFragment);
}
