/*
 * Performs field injection into ClassicMapFragment: injectMembers gets a DataStoreRepository from
 * the provider and passes it to injectDataStoreRepository, which writes the fragment's
 * dataStoreRepository field directly.
 */
package rs.jalrolix.customer.ui.classicmap;

import dagger.MembersInjector;
import dagger.internal.Provider;

import rs.jalrolix.customer.datastore.DataStoreRepository;

public final class ClassicMapFragment_MembersInjector implements MembersInjector<ClassicMapFragment> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public ClassicMapFragment_MembersInjector(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  public static MembersInjector<ClassicMapFragment> create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new ClassicMapFragment_MembersInjector(dataStoreRepositoryProvider);
  }

  @Override
  public void injectMembers(ClassicMapFragment instance) {
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
  }

  public static void injectDataStoreRepository(ClassicMapFragment instance,
      DataStoreRepository dataStoreRepository) {
    // Direct assignment requires the field to be visible from this package, so it cannot be
    // private; the fragment must not read it before injection runs.
    instance.dataStoreRepository = dataStoreRepository;
  }
}
