/*
 * Exposes one Compose StringResource handle per UI string. Each property is a `lazy` delegate that
 * calls its matching init function the first time it is read and then keeps that result, so no
 * handle is built until the UI asks for it. The properties share no state and can be read in any
 * order.
 */
package net.soltazo.nvp.ui.ui.generated.resources

/**
 * The opt-in lets code inside this object use Compose resources APIs marked InternalResourceApi
 * without an opt-in compiler error.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object CommonMainString0 {
  /**
   * Kotlin's default `lazy` is synchronized, so init_all runs at most once even if several threads
   * read the property first at the same moment; later reads return the stored StringResource.
   */
  public val all: org.jetbrains.compose.resources.StringResource by 
      lazy { init_all() }

  public val app_name: org.jetbrains.compose.resources.StringResource by 
      lazy { init_app_name() }

  public val auto_ignore: org.jetbrains.compose.resources.StringResource by 
      lazy { init_auto_ignore() }

  public val auto_ignore_details: org.jetbrains.compose.resources.StringResource by 
      lazy { init_auto_ignore_details() }

  public val auto_ignore_value: org.jetbrains.compose.resources.StringResource by 
      lazy { init_auto_ignore_value() }

  public val auto_ignore_value_suffix: org.jetbrains.compose.resources.StringResource by 
      lazy { init_auto_ignore_value_suffix() }

  public val back_button: org.jetbrains.compose.resources.StringResource by 
      lazy { init_back_button() }

  public val cancel: org.jetbrains.compose.resources.StringResource by 
      lazy { init_cancel() }

  public val empty_list_message: org.jetbrains.compose.resources.StringResource by 
      lazy { init_empty_list_message() }

  public val export_csv: org.jetbrains.compose.resources.StringResource by 
      lazy { init_export_csv() }

  public val group_delay: org.jetbrains.compose.resources.StringResource by 
      lazy { init_group_delay() }

  public val group_delay_suffix: org.jetbrains.compose.resources.StringResource by 
      lazy { init_group_delay_suffix() }

  public val group_doses: org.jetbrains.compose.resources.StringResource by 
      lazy { init_group_doses() }

  public val group_doses_details: org.jetbrains.compose.resources.StringResource by 
      lazy { init_group_doses_details() }

  public val import_csv: org.jetbrains.compose.resources.StringResource by 
      lazy { init_import_csv() }

  public val load_raw_data: org.jetbrains.compose.resources.StringResource by 
      lazy { init_load_raw_data() }

  public val ok: org.jetbrains.compose.resources.StringResource by 
      lazy { init_ok() }

  public val open_drawer: org.jetbrains.compose.resources.StringResource by 
      lazy { init_open_drawer() }

  public val open_menu: org.jetbrains.compose.resources.StringResource by 
      lazy { init_open_menu() }

  public val pen_list: org.jetbrains.compose.resources.StringResource by 
      lazy { init_pen_list() }

  public val save_raw_data: org.jetbrains.compose.resources.StringResource by 
      lazy { init_save_raw_data() }

  /**
   * If init_settings throws, `lazy` stores nothing, so the exception reaches the caller and the
   * next read of settings runs the initializer again.
   */
  public val settings: org.jetbrains.compose.resources.StringResource by 
      lazy { init_settings() }
}
