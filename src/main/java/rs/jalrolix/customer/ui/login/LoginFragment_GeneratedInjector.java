/*
 * Hilt entry point a component implements to inject a LoginFragment.
 */
package rs.jalrolix.customer.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
