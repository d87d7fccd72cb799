/*
 * Supplies the Boolean key-set entry for PenSettingsViewModel by delegating to
 * KeyModule.provide(). The factory keeps no state, so create returns one shared instance.
 */
package net.soltazo.nvp.app.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PenSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PenSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PenSettingsViewModel_HiltModules.KeyModule.provide();
  }

  // This holder class is initialized on the first create() call. The single factory is therefore
  // built lazily, and Java class initialization makes that step thread safe.
  private static final class InstanceHolder {
    static final PenSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PenSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
