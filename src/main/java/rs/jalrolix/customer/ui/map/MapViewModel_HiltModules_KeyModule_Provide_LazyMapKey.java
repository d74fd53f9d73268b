/*
 * Holds MapViewModel's fully qualified name as the string key for the key entry.
 */
package rs.jalrolix.customer.ui.map;

public final class MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "rs.jalrolix.customer.ui.map.MapViewModel";

  static MapViewModel keepFieldType;
}
