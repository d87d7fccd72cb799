/*
 * Builds MainScreenViewModel instances for Dagger. The factory keeps one Provider for each
 * constructor dependency. Each get() call pulls a value from all four providers and hands them to
 * newInstance, which calls the constructor. create is the static entry point that wires the
 * providers in, and newInstance also serves callers that already hold the dependencies.
 */
package net.soltazo.nvp.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PenInfoRepository> repositoryProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<PenInfoRepository> repositoryProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // The providers are queried on every call, so they decide whether a dependency is shared or
    // new, and the argument order must match the constructor's parameters.
    return newInstance(contextProvider.get(), repositoryProvider.get(), storageRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static MainScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PenInfoRepository> repositoryProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MainScreenViewModel_Factory(contextProvider, repositoryProvider, storageRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Nothing is scoped or cached here, so each call constructs a separate view model.
   */
  public static MainScreenViewModel newInstance(Context context, PenInfoRepository repository,
      StorageRepository storageRepository, PreferencesRepository preferencesRepository) {
    return new MainScreenViewModel(context, repository, storageRepository, preferencesRepository);
  }
}
