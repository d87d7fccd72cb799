/*
 * Registers MainScreenViewModel with Hilt's view model maps. BindsModule binds the instance as a
 * ViewModel and KeyModule adds a marker entry, both under the same lazy class key.
 */
package net.soltazo.nvp.app;

import androidx.lifecycle.ViewModel;

import net.soltazo.nvp.app.viewmodel.MainScreenViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainScreenViewModel.class)
    public abstract ViewModel binds(MainScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainScreenViewModel.class)
    public static boolean provide() {
      // Only the map key carries information here, and the value is a constant marker.
      return true;
    }
  }
}
