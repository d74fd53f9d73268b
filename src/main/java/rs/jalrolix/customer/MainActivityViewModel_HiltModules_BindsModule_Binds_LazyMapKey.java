/*
 * Holds the fully qualified class name used as the lazy map key for the ViewModel binding.
 */
package rs.jalrolix.customer;

public final class MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "rs.jalrolix.customer.MainActivityViewModel";
}
