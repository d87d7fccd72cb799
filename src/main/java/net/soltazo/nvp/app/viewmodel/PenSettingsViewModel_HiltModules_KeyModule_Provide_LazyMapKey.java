/*
 * Holds, as a string, the class name used as the lazy map key for the PenSettingsViewModel
 * KeyModule entry, with a static field of that class's type.
 */
package net.soltazo.nvp.app.viewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PenSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "net.soltazo.nvp.app.viewmodel.PenSettingsViewModel";

  static PenSettingsViewModel keepFieldType;
}
