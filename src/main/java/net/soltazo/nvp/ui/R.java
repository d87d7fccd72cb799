package net.soltazo.nvp.ui;

public final class R {
    private R() {
        // do not instantiate
    }
}
