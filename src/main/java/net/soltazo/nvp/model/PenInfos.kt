/*
 * Describes a pen whose display name falls back to its serial.
 */
package net.soltazo.nvp.model

data class PenInfos(val model: String = "", val serial: String,
                    val name: String = "", val color: String = "") {

	fun displayName() = if (name.isEmpty()) serial else name

}
