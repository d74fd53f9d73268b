/*
 * Dagger factory for MapViewModel: get fetches TaxiRepository, DataStoreRepository and
 * GeoLocationManager from their providers and hands them to newInstance, which calls the
 * constructor, so each get returns a new view model. create wraps the three providers, and
 * newInstance lets code that already holds the dependencies build one directly.
 */
package rs.jalrolix.customer.ui.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import rs.jalrolix.customer.datastore.DataStoreRepository;
import rs.jalrolix.customer.location.GeoLocationManager;
import rs.jalrolix.customer.repository.TaxiRepository;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<TaxiRepository> repositoryProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<GeoLocationManager> geoLocationManagerProvider;

  public MapViewModel_Factory(Provider<TaxiRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  @Override
  public MapViewModel get() {
    // Each provider is asked on every call, so any sharing of the three dependencies depends on
    // the providers passed to create, not on this factory.
    return newInstance(repositoryProvider.get(), dataStoreRepositoryProvider.get(), geoLocationManagerProvider.get());
  }

  public static MapViewModel_Factory create(Provider<TaxiRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    return new MapViewModel_Factory(repositoryProvider, dataStoreRepositoryProvider, geoLocationManagerProvider);
  }

  public static MapViewModel newInstance(TaxiRepository repository,
      DataStoreRepository dataStoreRepository, GeoLocationManager geoLocationManager) {
    return new MapViewModel(repository, dataStoreRepository, geoLocationManager);
  }
}
