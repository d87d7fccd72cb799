/*
 * Holds, as a string, the class name used as the lazy map key for the KeyModule key-set entry,
 * together with a static field typed to that class.
 */
package net.soltazo.nvp.app.viewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "net.soltazo.nvp.app.viewmodel.MainScreenViewModel";

  static MainScreenViewModel keepFieldType;
}
