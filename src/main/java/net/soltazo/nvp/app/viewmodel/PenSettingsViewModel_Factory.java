/*
 * Builds PenSettingsViewModel from a StorageRepository. create stores a provider, and get()
 * resolves that provider and passes the result to newInstance, which calls the constructor.
 */
package net.soltazo.nvp.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.soltazo.nvp.app.repository.StorageRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PenSettingsViewModel_Factory implements Factory<PenSettingsViewModel> {
  private final Provider<StorageRepository> storageRepositoryProvider;

  private PenSettingsViewModel_Factory(Provider<StorageRepository> storageRepositoryProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public PenSettingsViewModel get() {
    // Each call returns a new view model. Whether the StorageRepository is shared depends on the
    // scope of the stored provider.
    return newInstance(storageRepositoryProvider.get());
  }

  public static PenSettingsViewModel_Factory create(
      Provider<StorageRepository> storageRepositoryProvider) {
    return new PenSettingsViewModel_Factory(storageRepositoryProvider);
  }

  public static PenSettingsViewModel newInstance(StorageRepository storageRepository) {
    return new PenSettingsViewModel(storageRepository);
  }
}
