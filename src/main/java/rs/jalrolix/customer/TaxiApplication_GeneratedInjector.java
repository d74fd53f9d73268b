/*
 * Declares the hook through which the TaxiApplication instance receives its injections.
 */
package rs.jalrolix.customer;

public interface TaxiApplication_GeneratedInjector {
  void injectTaxiApplication(TaxiApplication taxiApplication);
}
