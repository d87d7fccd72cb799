/*
 * Supplies a PreferencesRepository by passing a Context to NvpModule.providePreferencesRepository.
 * Unlike the other repositories here, it depends on nothing but the Context, so it stands outside
 * the DoseStorage chain.
 */
package net.soltazo.nvp.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.soltazo.nvp.app.repository.PreferencesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NvpModule_ProvidePreferencesRepositoryFactory implements Factory<PreferencesRepository> {
  private final NvpModule module;

  private final Provider<Context> contextProvider;

  private NvpModule_ProvidePreferencesRepositoryFactory(NvpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Reads the Context provider on each call. The factory keeps no instance, so repeated calls run
  // the module method again unless the binding is scoped.
  @Override
  public PreferencesRepository get() {
    return providePreferencesRepository(module, contextProvider.get());
  }

  public static NvpModule_ProvidePreferencesRepositoryFactory create(NvpModule module,
      Provider<Context> contextProvider) {
    return new NvpModule_ProvidePreferencesRepositoryFactory(module, contextProvider);
  }

  // Throws NullPointerException if the module method returns null.
  public static PreferencesRepository providePreferencesRepository(NvpModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesRepository(context));
  }
}
