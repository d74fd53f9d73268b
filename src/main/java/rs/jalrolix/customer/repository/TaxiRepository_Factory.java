/*
 * Dagger factory that builds TaxiRepository through its constructor: get fetches a TaxiApiService
 * from apiProvider and calls newInstance, so each get makes a new repository, and newInstance lets
 * other code construct one with an API service already in hand.
 */
package rs.jalrolix.customer.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import rs.jalrolix.customer.apiservice.TaxiApiService;

public final class TaxiRepository_Factory implements Factory<TaxiRepository> {
  private final Provider<TaxiApiService> apiProvider;

  public TaxiRepository_Factory(Provider<TaxiApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TaxiRepository get() {
    return newInstance(apiProvider.get());
  }

  public static TaxiRepository_Factory create(Provider<TaxiApiService> apiProvider) {
    return new TaxiRepository_Factory(apiProvider);
  }

  public static TaxiRepository newInstance(TaxiApiService api) {
    return new TaxiRepository(api);
  }
}
