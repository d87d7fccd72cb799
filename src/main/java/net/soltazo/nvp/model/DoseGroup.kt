package net.soltazo.nvp.model

/**
 * The doses of one injection, in time order.
 */
data class DoseGroup(val doses: List<Dose>) : DatedItem {
	override fun date() = doses.first().date()
}

/**
 * Groups doses into injections, newest first: a dose less than groupDelay minutes after the
 * previous one joins its group, and each group flags its leading small doses.
 */
fun List<Dose>.toDoseGroups(config: DoseGroupConfig): List<DoseGroup> {
	val groups = mutableListOf<MutableList<Dose>>()
	sortedBy { it.time }.forEachWithPrevious { previous, dose ->
		if (previous == null || dose.time - previous.time >= config.groupDelay * 60_000L) {
			groups.add(mutableListOf())
		}
		groups.last().add(dose)
	}
	return groups.map { DoseGroup(it.toDoseListWithIgnoredFlag(config)) }.reversed()
}

fun List<Dose>.toDoseListWithIgnoredFlag(config: DoseGroupConfig): List<Dose> {
	val processedList = mutableListOf<Dose>()
	val iterator = this.iterator()

	var isFirst = true
	while (iterator.hasNext()) {
		val dose = iterator.next()

		// Only a leading run is flagged. For values [10, 20, 50, 10] the first two are ignored and
		// the later 10 is kept.
		if (isFirst && dose.value <= config.ignoreBelow && iterator.hasNext()) {
			// Ignore leading doses below the ignore threshold, unless it's the last one
			processedList.add(dose.ignored())
		} else {
			processedList.add(dose)
			isFirst = false
		}
	}

	return processedList
}

/**
 * The first call gets null as the previous item.
 */
fun <T> List<T>.forEachWithPrevious(action: (T?, T) -> Unit) {
	var previousItem: T? = null

	this.forEach {
		action(previousItem, it)
		previousItem = it
	}
}
