/*
 * Dagger factory that yields a DoseStorage by passing the Context from its provider to
 * NvpModule.provideDoseStorage. The result is the input that the StorageRepository factory takes.
 */
package net.soltazo.nvp.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.soltazo.nvplib.storage.DoseStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NvpModule_ProvideDoseStorageFactory implements Factory<DoseStorage> {
  private final NvpModule module;

  private final Provider<Context> contextProvider;

  private NvpModule_ProvideDoseStorageFactory(NvpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Asks the provider for the Context on every call and keeps no instance itself, so any reuse of
  // DoseStorage depends on how the binding is scoped.
  @Override
  public DoseStorage get() {
    return provideDoseStorage(module, contextProvider.get());
  }

  public static NvpModule_ProvideDoseStorageFactory create(NvpModule module,
      Provider<Context> contextProvider) {
    return new NvpModule_ProvideDoseStorageFactory(module, contextProvider);
  }

  // A static path for callers that already hold a Context. It throws NullPointerException if
  // provideDoseStorage returns null.
  public static DoseStorage provideDoseStorage(NvpModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDoseStorage(context));
  }
}
