/*
 * Produces a StopConditionProvider from a StorageRepository through
 * NvpModule.provideStopConditionProvider. This forms the middle link between storage and the
 * PenInfoRepository factory, which takes this provider as its only input.
 */
package net.soltazo.nvp.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.soltazo.nvp.app.repository.StopConditionProvider;
import net.soltazo.nvp.app.repository.StorageRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NvpModule_ProvideStopConditionProviderFactory implements Factory<StopConditionProvider> {
  private final NvpModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  private NvpModule_ProvideStopConditionProviderFactory(NvpModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  // Obtains the StorageRepository on each call, and that provider may in turn pull DoseStorage and
  // its Context through their own providers.
  @Override
  public StopConditionProvider get() {
    return provideStopConditionProvider(module, storageRepositoryProvider.get());
  }

  public static NvpModule_ProvideStopConditionProviderFactory create(NvpModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new NvpModule_ProvideStopConditionProviderFactory(module, storageRepositoryProvider);
  }

  // A static form for callers that already hold a StorageRepository; a null from the module throws
  // NullPointerException.
  public static StopConditionProvider provideStopConditionProvider(NvpModule instance,
      StorageRepository storageRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStopConditionProvider(storageRepository));
  }
}
