/*
 * A key function that ignores its argument and always returns null.
 */
package net.soltazo.nvp.ui

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
