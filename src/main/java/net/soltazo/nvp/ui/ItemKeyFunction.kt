/*
 * Maps a list index to the key computed for that index's item.
 */
package net.soltazo.nvp.ui

class ItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
