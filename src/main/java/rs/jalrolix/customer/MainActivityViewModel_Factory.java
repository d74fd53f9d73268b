/*
 * Builds MainActivityViewModel objects for Dagger. get() asks the held provider for a
 * DataStoreRepository and passes it to newInstance, which calls the constructor directly.
 */
package rs.jalrolix.customer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import rs.jalrolix.customer.datastore.DataStoreRepository;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public MainActivityViewModel_Factory(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The repository is fetched on every call, so each get() builds a new view model, and whether
    // repositories are shared depends on the provider's scoping.
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new MainActivityViewModel_Factory(dataStoreRepositoryProvider);
  }

  public static MainActivityViewModel newInstance(DataStoreRepository dataStoreRepository) {
    return new MainActivityViewModel(dataStoreRepository);
  }
}
