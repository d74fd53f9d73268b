/*
 * Hilt entry point a component implements to inject a MapFragment.
 */
package rs.jalrolix.customer.ui.map;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
