package net.soltazo.nvp.storage.room;

public final class R {
    private R() {
        // do not instantiate
    }
}
