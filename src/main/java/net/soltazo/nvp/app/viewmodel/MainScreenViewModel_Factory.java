/*
 * Builds MainScreenViewModel from a pen info repository, a storage repository and a preferences
 * repository. create stores one provider for each of them. get() resolves all three and passes
 * them to newInstance, which calls the constructor in the same argument order. newInstance can
 * also be called directly with ready objects, which bypasses the providers.
 */
package net.soltazo.nvp.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.soltazo.nvp.app.repository.PenInfoRepository;
import net.soltazo.nvp.app.repository.PreferencesRepository;
import net.soltazo.nvp.app.repository.StorageRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  // The field is declared as PenInfoRepository, so the concrete repository comes from whatever the
  // graph binds to that type.
  private final Provider<PenInfoRepository> repositoryProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private MainScreenViewModel_Factory(Provider<PenInfoRepository> repositoryProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Every call builds a new view model, and the three providers are resolved in argument order.
    // Whether repositories are shared between view models depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), storageRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static MainScreenViewModel_Factory create(Provider<PenInfoRepository> repositoryProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MainScreenViewModel_Factory(repositoryProvider, storageRepositoryProvider, preferencesRepositoryProvider);
  }

  public static MainScreenViewModel newInstance(PenInfoRepository repository,
      StorageRepository storageRepository, PreferencesRepository preferencesRepository) {
    return new MainScreenViewModel(repository, storageRepository, preferencesRepository);
  }
}
