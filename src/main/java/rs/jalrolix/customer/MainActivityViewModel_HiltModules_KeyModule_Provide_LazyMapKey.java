/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule flag entry.
 */
package rs.jalrolix.customer;

public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "rs.jalrolix.customer.MainActivityViewModel";
}
