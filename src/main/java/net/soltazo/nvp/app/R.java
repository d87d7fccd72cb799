package net.soltazo.nvp.app;

public final class R {
  private R() {}

  public static final class color {
    public static int purple_200 = 2130968584;

    public static int purple_500 = 2130968585;

    public static int purple_700 = 2130968586;

    public static int teal_200 = 2130968587;

    public static int teal_700 = 2130968588;

    public static int black = 2130968578;

    public static int white = 2130968591;

    public static int nov_open_icon_background = 2130968583;

    private color() {}
  }

  public static final class mipmap {
    public static int nov_open_icon_foreground = 2131361793;

    public static int nov_open_icon = 2131361792;

    public static int nov_open_icon_round = 2131361794;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131427329;

    private string() {}
  }

  public static final class style {
    public static int Theme_NVPLib = 2131492873;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131623936;

    public static int data_extraction_rules = 2131623937;

    private xml() {}
  }
}
