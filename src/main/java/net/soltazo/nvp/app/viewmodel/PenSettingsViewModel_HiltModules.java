/*
 * Registers PenSettingsViewModel in Hilt's view model maps. BindsModule adds the class as a
 * ViewModel entry under its class key. KeyModule puts the same key into the key set. The two keys
 * must match for the view model to be found.
 */
package net.soltazo.nvp.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PenSettingsViewModel_HiltModules {
  private PenSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding, so it has no body. The map value comes from the graph's binding for
     * PenSettingsViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PenSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PenSettingsViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PenSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Return value is a dummy as only the map key type is used.
      return true;
    }
  }
}
