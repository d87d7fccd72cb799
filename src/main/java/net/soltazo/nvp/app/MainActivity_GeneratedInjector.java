/*
 * Entry point that ActivityC implements so a MainActivity instance's fields can be injected.
 */
package net.soltazo.nvp.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
