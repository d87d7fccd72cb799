/*
 * Holds groupDelay, the minutes that split injections, and ignoreBelow, the small-dose threshold.
 */
package net.soltazo.nvp.model

data class DoseGroupConfig(val groupDelay: Int = 60, val ignoreBelow: Int = 20)
