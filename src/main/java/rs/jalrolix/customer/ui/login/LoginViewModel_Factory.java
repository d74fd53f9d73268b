/*
 * Dagger factory for LoginViewModel: get asks the TaxiRepository and DataStoreRepository providers
 * for one instance each and passes both to the constructor via newInstance, so every get builds a
 * new view model. create wraps the two providers, and newInstance serves callers that already hold
 * both dependencies.
 */
package rs.jalrolix.customer.ui.login;

import dagger.internal.Factory;
import dagger.internal.Provider;

import rs.jalrolix.customer.datastore.DataStoreRepository;
import rs.jalrolix.customer.repository.TaxiRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<TaxiRepository> repositoryProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public LoginViewModel_Factory(Provider<TaxiRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are queried in constructor order, repository first, on every call.
    return newInstance(repositoryProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<TaxiRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new LoginViewModel_Factory(repositoryProvider, dataStoreRepositoryProvider);
  }

  public static LoginViewModel newInstance(TaxiRepository repository,
      DataStoreRepository dataStoreRepository) {
    return new LoginViewModel(repository, dataStoreRepository);
  }
}
