/*
 * Declares one lazily built StringResource per string key, each pointing at an entry in a French
 * file and in a default file, plus a function that registers all of them in a caller's map.
 * Reading a property builds a StringResource whose id is the key prefixed with "string:". Each of
 * its two items gives a path under MD and the offset and size of the text inside that file. At
 * lookup the library picks the item whose qualifier set matches the current language, and the
 * empty set acts as the default. Nothing is built until a property is read, and the collector
 * function reads every one.
 */
package net.soltazo.nvp.ui.ui.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for both language folders. Every ResourceItem path is MD followed by
 * "values/" or "values-fr/" and the file name, so changing this one constant moves every lookup in
 * this file. Being private const, it is inlined at each use and invisible outside this file.
 */
private const val MD: String = "composeResources/net.soltazo.nvp.ui.ui.generated.resources/"

/**
 * Opting in to both annotations lets this body use declarations that require them without a
 * warning or error at each use. Every property below carries the same pair for the same reason.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.all: StringResource by lazy {
      // The lazy delegate runs this block once, on first access, and returns the same instance
      // afterwards. The default lazy mode is synchronized, so two threads reading at once still
      // get one object. The key "all" is the name the collector function stores in its map, while
      // "string:all" is the id.
      StringResource("string:all", "all", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 10, 19),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 15)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.app_name: StringResource by lazy {
      StringResource("string:app_name", "app_name", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 30, 36),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26, 36)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.auto_ignore: StringResource by lazy {
      StringResource("string:auto_ignore", "auto_ignore", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 282, 71),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 238, 55)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.auto_ignore_details: StringResource by lazy {
      StringResource("string:auto_ignore_details", "auto_ignore_details", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 67, 123),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63, 99)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.auto_ignore_value: StringResource by lazy {
      StringResource("string:auto_ignore_value", "auto_ignore_value", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 236, 45),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 204, 33)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.auto_ignore_value_suffix: StringResource by lazy {
      StringResource("string:auto_ignore_value_suffix", "auto_ignore_value_suffix", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 191, 44),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 163, 40)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.back_button: StringResource by lazy {
      StringResource("string:back_button", "back_button", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 354, 39),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 294, 35)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 394, 26),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 330, 22)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.clear: StringResource by lazy {
      StringResource("string:clear", "clear", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 421, 25),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 353, 21)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.csv_loaded: StringResource by lazy {
      StringResource("string:csv_loaded", "csv_loaded", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 447, 34),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 375, 34)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.delete_dose_warning: StringResource by lazy {
      StringResource("string:delete_dose_warning", "delete_dose_warning", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 482, 115),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 410, 95)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.delete_pen: StringResource by lazy {
      StringResource("string:delete_pen", "delete_pen", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 721, 42),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 609, 34)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.delete_pen_warning: StringResource by lazy {
      StringResource("string:delete_pen_warning", "delete_pen_warning", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 598, 122),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 506, 102)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.delete_selected: StringResource by lazy {
      StringResource("string:delete_selected", "delete_selected", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 764, 55),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 644, 43)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.empty_list_message: StringResource by lazy {
      StringResource("string:empty_list_message", "empty_list_message", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 820, 74),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 688, 62)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.export_csv: StringResource by lazy {
      StringResource("string:export_csv", "export_csv", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 895, 50),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 751, 42)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.group_delay: StringResource by lazy {
      StringResource("string:group_delay", "group_delay", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 985, 47),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 833, 35)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.group_delay_suffix: StringResource by lazy {
      StringResource("string:group_delay_suffix", "group_delay_suffix", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 946, 38),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 794, 38)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.group_doses: StringResource by lazy {
      StringResource("string:group_doses", "group_doses", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1145, 43),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 965, 35)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.group_doses_details: StringResource by lazy {
      StringResource("string:group_doses_details", "group_doses_details", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1033, 111),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 869, 95)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.import_csv: StringResource by lazy {
      StringResource("string:import_csv", "import_csv", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1189, 50),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1001, 46)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.init_demo_data: StringResource by lazy {
      StringResource("string:init_demo_data", "init_demo_data", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1240, 66),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1048, 42)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.load_raw_data: StringResource by lazy {
      StringResource("string:load_raw_data", "load_raw_data", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1307, 57),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1091, 53)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.loading_csv: StringResource by lazy {
      StringResource("string:loading_csv", "loading_csv", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1365, 47),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1145, 39)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.no_csv_data: StringResource by lazy {
      StringResource("string:no_csv_data", "no_csv_data", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1413, 67),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1185, 55)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.ok: StringResource by lazy {
      StringResource("string:ok", "ok", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1481, 14),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1241, 14)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.open_drawer: StringResource by lazy {
      StringResource("string:open_drawer", "open_drawer", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1496, 43),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1256, 35)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.open_menu: StringResource by lazy {
      StringResource("string:open_menu", "open_menu", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1540, 37),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1292, 29)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.pen_color: StringResource by lazy {
      StringResource("string:pen_color", "pen_color", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1578, 29),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1322, 25)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.pen_list: StringResource by lazy {
      // pen_list is declared after pen_color but, unlike most keys, its French size of 24 is
      // smaller than its default size of 28. Sizes are not assumed larger in either language.
      StringResource("string:pen_list", "pen_list", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1608, 24),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1348, 28)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.pen_name: StringResource by lazy {
      StringResource("string:pen_name", "pen_name", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1633, 20),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1377, 24)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.pen_settings: StringResource by lazy {
      StringResource("string:pen_settings", "pen_settings", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1654, 52),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1402, 36)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.reading_pen: StringResource by lazy {
      StringResource("string:reading_pen", "reading_pen", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1757, 43),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1481, 35)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.reading_pen_error: StringResource by lazy {
      // The error entry is stored before reading_pen: 1439 plus 41 gives 1480, and reading_pen
      // starts at 1481. In French, 1707 plus 49 gives 1756, and reading_pen starts at 1757.
      StringResource("string:reading_pen_error", "reading_pen_error", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1707, 49),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1439, 41)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.reset: StringResource by lazy {
      StringResource("string:reset", "reset", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1801, 33),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1517, 21)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.save_raw_data: StringResource by lazy {
      StringResource("string:save_raw_data", "save_raw_data", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1835, 65),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1539, 49)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.select_color: StringResource by lazy {
      StringResource("string:select_color", "select_color", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1901, 48),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1589, 36)
      ))
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.settings: StringResource by lazy {
      // This is the last property declared. Its default entry covers 1626 plus 28, the highest end
      // offset in the default file among these entries, and its French entry likewise starts at
      // the highest French offset, 1950.
      StringResource("string:settings", "settings", setOf(
        ResourceItem(setOf(LanguageQualifier("fr")), "${MD}values-fr/strings.commonMain.cvr", 1950, 32),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1626, 28)
      ))
    }

/**
 * Because this annotation is an opt-in marker placed on the function itself, any caller must also
 * opt in to InternalResourceApi or the call is flagged.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.all here runs its lazy initializer if it has not run yet. As a result, once
  // this function returns, every StringResource in this file has been built and the map holds
  // those same instances.
  map.put("all", Res.string.all)
  map.put("app_name", Res.string.app_name)
  map.put("auto_ignore", Res.string.auto_ignore)
  map.put("auto_ignore_details", Res.string.auto_ignore_details)
  map.put("auto_ignore_value", Res.string.auto_ignore_value)
  map.put("auto_ignore_value_suffix", Res.string.auto_ignore_value_suffix)
  map.put("back_button", Res.string.back_button)
  map.put("cancel", Res.string.cancel)
  map.put("clear", Res.string.clear)
  map.put("csv_loaded", Res.string.csv_loaded)
  map.put("delete_dose_warning", Res.string.delete_dose_warning)
  map.put("delete_pen", Res.string.delete_pen)
  map.put("delete_pen_warning", Res.string.delete_pen_warning)
  map.put("delete_selected", Res.string.delete_selected)
  map.put("empty_list_message", Res.string.empty_list_message)
  map.put("export_csv", Res.string.export_csv)
  map.put("group_delay", Res.string.group_delay)
  map.put("group_delay_suffix", Res.string.group_delay_suffix)
  // Entries are added in the same order as the declarations above, not in file-offset order. A new
  // property has to be added both as a declaration and as a put here, or it cannot be found
  // through the map.
  map.put("group_doses", Res.string.group_doses)
  map.put("group_doses_details", Res.string.group_doses_details)
  map.put("import_csv", Res.string.import_csv)
  map.put("init_demo_data", Res.string.init_demo_data)
  map.put("load_raw_data", Res.string.load_raw_data)
  map.put("loading_csv", Res.string.loading_csv)
  map.put("no_csv_data", Res.string.no_csv_data)
  map.put("ok", Res.string.ok)
  map.put("open_drawer", Res.string.open_drawer)
  map.put("open_menu", Res.string.open_menu)
  map.put("pen_color", Res.string.pen_color)
  map.put("pen_list", Res.string.pen_list)
  map.put("pen_name", Res.string.pen_name)
  map.put("pen_settings", Res.string.pen_settings)
  map.put("reading_pen", Res.string.reading_pen)
  map.put("reading_pen_error", Res.string.reading_pen_error)
  map.put("reset", Res.string.reset)
  map.put("save_raw_data", Res.string.save_raw_data)
  map.put("select_color", Res.string.select_color)
  // This is the final put. The 38 keys from the first put to this one are all distinct, so none
  // overwrites another from this file. A key already in the caller's map from elsewhere would be
  // replaced.
  map.put("settings", Res.string.settings)
}
