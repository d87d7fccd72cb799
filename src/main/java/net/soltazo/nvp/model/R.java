package net.soltazo.nvp.model;

public final class R {
    private R() {
        // do not instantiate
    }
}
