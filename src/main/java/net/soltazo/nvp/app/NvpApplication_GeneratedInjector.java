/*
 * Injection hook for NvpApplication, implemented by the SingletonC component.
 */
package net.soltazo.nvp.app;

public interface NvpApplication_GeneratedInjector {
  void injectNvpApplication(NvpApplication nvpApplication);
}
