/*
 * Dagger factory for TaxiRepository that fetches a TaxiApiService from apiProvider on each get and
 * delegates to AppModule.INSTANCE.provideTaxiRepository; the factory itself keeps no instance
 * between calls.
 */
package rs.jalrolix.customer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rs.jalrolix.customer.apiservice.TaxiApiService;
import rs.jalrolix.customer.repository.TaxiRepository;

public final class AppModule_ProvideTaxiRepositoryFactory implements Factory<TaxiRepository> {
  private final Provider<TaxiApiService> apiProvider;

  public AppModule_ProvideTaxiRepositoryFactory(Provider<TaxiApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TaxiRepository get() {
    return provideTaxiRepository(apiProvider.get());
  }

  public static AppModule_ProvideTaxiRepositoryFactory create(
      Provider<TaxiApiService> apiProvider) {
    return new AppModule_ProvideTaxiRepositoryFactory(apiProvider);
  }

  public static TaxiRepository provideTaxiRepository(TaxiApiService api) {
    // Throws NullPointerException if the module method returns null, since a provides method may
    // not yield null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTaxiRepository(api));
  }
}
