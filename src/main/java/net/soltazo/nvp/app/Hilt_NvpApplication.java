/*
 * Application base that holds an ApplicationComponentManager whose supplier builds the singleton
 * component, with an ApplicationContextModule wrapping this application. generatedComponent()
 * hands out that component. onCreate injects the application through it before the platform's
 * onCreate runs, and the injected flag keeps that to one time.
 */
package net.soltazo.nvp.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the app's singleton component on first use and injects the application in onCreate.
 */
public abstract class Hilt_NvpApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerNvpApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_NvpApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the base
    // onCreate and anything after it run.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((NvpApplication_GeneratedInjector) generatedComponent()).injectNvpApplication(UnsafeCasts.<NvpApplication>unsafeCast(this));
    }
  }
}
