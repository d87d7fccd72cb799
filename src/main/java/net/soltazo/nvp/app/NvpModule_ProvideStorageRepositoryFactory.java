/*
 * Wraps a DoseStorage in a StorageRepository by calling NvpModule.provideStorageRepository. It
 * links the Context-backed DoseStorage factory to the StopConditionProvider factory.
 */
package net.soltazo.nvp.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.soltazo.nvp.app.repository.StorageRepository;
import net.soltazo.nvplib.storage.DoseStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NvpModule_ProvideStorageRepositoryFactory implements Factory<StorageRepository> {
  private final NvpModule module;

  private final Provider<DoseStorage> doseStorageProvider;

  private NvpModule_ProvideStorageRepositoryFactory(NvpModule module,
      Provider<DoseStorage> doseStorageProvider) {
    this.module = module;
    this.doseStorageProvider = doseStorageProvider;
  }

  // Pulls DoseStorage from its provider on each call, so constructing the factory alone touches
  // neither the storage nor the Context.
  @Override
  public StorageRepository get() {
    return provideStorageRepository(module, doseStorageProvider.get());
  }

  public static NvpModule_ProvideStorageRepositoryFactory create(NvpModule module,
      Provider<DoseStorage> doseStorageProvider) {
    return new NvpModule_ProvideStorageRepositoryFactory(module, doseStorageProvider);
  }

  // Uses the same null check as the other module factories: a null repository throws
  // NullPointerException.
  public static StorageRepository provideStorageRepository(NvpModule instance,
      DoseStorage doseStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorageRepository(doseStorage));
  }
}
