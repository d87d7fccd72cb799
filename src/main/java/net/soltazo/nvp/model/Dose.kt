package net.soltazo.nvp.model

import java.time.Instant
import java.time.ZoneId

/**
 * The day of a time in milliseconds, in the device's time zone, as days since 1970-01-01.
 */
fun timestampToDate(time: Long) = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()

data class Dose(val time: Long, val value: Int,
                val ignored: Boolean = false,
                val serial: String = "", val color: String = "",
                val id: Long = 0) : DatedItem {

	override fun date() = timestampToDate(time)

	fun ignored(): Dose = Dose(time, value, true, serial, color, id)

	/**
	 * Value is in tenths, so 25 shows as "2.5", with the default locale's decimal separator.
	 */
	fun displayedValue() = "%.1f".format(value.toFloat() / 10)

	/**
	 * Compares this instance to another on time, value and serial only
	 */
	fun compareValues(other: Dose) = (time == other.time &&
			value == other.value &&
			serial == other.serial)
}
