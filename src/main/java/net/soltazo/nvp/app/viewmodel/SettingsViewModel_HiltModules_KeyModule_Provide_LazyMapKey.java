/*
 * Holds, as a string, the class name used as the lazy map key for the SettingsViewModel KeyModule
 * entry, with a static field typed to it.
 */
package net.soltazo.nvp.app.viewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "net.soltazo.nvp.app.viewmodel.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
