package net.soltazo.nvp.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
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

    @Binds
    @IntoMap
    @LazyClassKey(PenSettingsViewModel.class)
    public abstract ViewModel binds(PenSettingsViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PenSettingsViewModel.class)
    public static boolean provide() {
      // Return value is a dummy as only the map key type is used.
      return true;
    }
  }
}
