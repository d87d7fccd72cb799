/*
 * Builds the PenInfoRepository that MainActivity_MembersInjector writes into MainActivity, by
 * handing a StopConditionProvider to NvpModule.providePenInfoRepository. It ends the chain
 * DoseStorage, StorageRepository, StopConditionProvider, PenInfoRepository, in which each factory
 * pulls its input from the previous link's provider.
 */
package net.soltazo.nvp.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.soltazo.nvp.app.repository.PenInfoRepository;
import net.soltazo.nvp.app.repository.StopConditionProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NvpModule_ProvidePenInfoRepositoryFactory implements Factory<PenInfoRepository> {
  private final NvpModule module;

  private final Provider<StopConditionProvider> stopConditionProvider;

  private NvpModule_ProvidePenInfoRepositoryFactory(NvpModule module,
      Provider<StopConditionProvider> stopConditionProvider) {
    this.module = module;
    this.stopConditionProvider = stopConditionProvider;
  }

  // Resolves the StopConditionProvider, and through it the earlier links, when get is called
  // rather than when create runs.
  @Override
  public PenInfoRepository get() {
    return providePenInfoRepository(module, stopConditionProvider.get());
  }

  public static NvpModule_ProvidePenInfoRepositoryFactory create(NvpModule module,
      Provider<StopConditionProvider> stopConditionProvider) {
    return new NvpModule_ProvidePenInfoRepositoryFactory(module, stopConditionProvider);
  }

  // A null result from the module method raises NullPointerException here instead of reaching
  // MainActivity.
  public static PenInfoRepository providePenInfoRepository(NvpModule instance,
      StopConditionProvider stopConditionProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePenInfoRepository(stopConditionProvider));
  }
}
