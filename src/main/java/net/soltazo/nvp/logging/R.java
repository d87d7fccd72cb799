package net.soltazo.nvp.logging;

public final class R {
    private R() {
        // do not instantiate
    }
}
