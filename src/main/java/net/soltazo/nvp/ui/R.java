package net.soltazo.nvp.ui;

public final class R {
    private R() {
        // do not instantiate
    }

    public static final class string {
        public static int confirmSave = 2131427330;

        public static int cancel = 2131427331;

        public static int colorPickerTitle = 2131427332;

        public static int restoreDefault = 2131427333;

        private string() {}
    }
}
