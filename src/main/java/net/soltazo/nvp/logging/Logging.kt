package net.soltazo.nvp.logging

// Debug logging is a no-op.
fun logDebug(message: () -> String) {
}
