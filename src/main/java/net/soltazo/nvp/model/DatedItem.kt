/*
 * Groups items that have a date() into one list per date.
 */
package net.soltazo.nvp.model

interface DatedItem {
	fun date(): Long
}

fun <T> List<T>.groupByDate(): Map<Long, List<T>> where T: DatedItem  {
	val groupedList = mutableMapOf<Long, MutableList<T>>()

	this.forEach {
		// Items with equal dates share one list and keep their input order.
		groupedList.getOrPut(it.date()) {
			mutableListOf()
		}.add(it)
	}

	return groupedList
}
