/*
 * Holds LoginViewModel's fully qualified name as the string key for the binds entry.
 */
package rs.jalrolix.customer.ui.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "rs.jalrolix.customer.ui.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}
