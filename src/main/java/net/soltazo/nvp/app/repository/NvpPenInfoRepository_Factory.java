/*
 * Builds NvpPenInfoRepository objects for the dependency graph. The factory keeps a provider of
 * StopConditionProvider, and each get() call takes a value from it and passes that value to the
 * constructor through newInstance.
 */
package net.soltazo.nvp.app.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NvpPenInfoRepository_Factory implements Factory<NvpPenInfoRepository> {
  private final Provider<StopConditionProvider> stopConditionProvider;

  private NvpPenInfoRepository_Factory(Provider<StopConditionProvider> stopConditionProvider) {
    this.stopConditionProvider = stopConditionProvider;
  }

  @Override
  public NvpPenInfoRepository get() {
    // The provider is asked again on every call. Whether each repository gets the same
    // StopConditionProvider therefore depends on the provider passed to create.
    return newInstance(stopConditionProvider.get());
  }

  public static NvpPenInfoRepository_Factory create(
      Provider<StopConditionProvider> stopConditionProvider) {
    return new NvpPenInfoRepository_Factory(stopConditionProvider);
  }

  public static NvpPenInfoRepository newInstance(StopConditionProvider stopConditionProvider) {
    return new NvpPenInfoRepository(stopConditionProvider);
  }
}
