/*
 * Unit-tests grouping doses into injections, marking leading small doses as ignored, and dating
 * doses by their local day.
 */
package net.soltazo.nvp.model

import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test

class DoseGroupTest {
    private fun at(day: Int, hour: Int, minute: Int) =
        LocalDateTime.of(2026, 3, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Ignored doses come out negated, so one list shows both the value and the flag.
     */
    private fun values(groups: List<DoseGroup>) = groups.map { group -> group.doses.map { if (it.ignored) -it.value else it.value } }

    @Test
    fun dosesLessThanGroupDelayApartFormOneGroupNewestGroupFirst() {
        val doses = listOf(Dose(at(1, 8, 0), 30), Dose(at(1, 8, 59), 40), Dose(at(1, 9, 59), 50))
        // The gaps are 59 and 60 minutes, and with delay 60 only the first is short enough. The
        // input is shuffled, yet groups come newest first and doses oldest first within a group.
        assertEquals(listOf(listOf(50), listOf(30, 40)), values(doses.shuffled().toDoseGroups(DoseGroupConfig(60, 0))))
        assertEquals(listOf(listOf(30, 40, 50)), values(doses.toDoseGroups(DoseGroupConfig(61, 0))))
        assertEquals(listOf(listOf(50), listOf(40), listOf(30)), values(doses.toDoseGroups(DoseGroupConfig(0, 0))))
    }

    @Test
    fun onlyTheLeadingSmallDosesOfAGroupAreIgnoredAndNeverItsLast() {
        val doses = listOf(10, 20, 50, 10).mapIndexed { i, value -> Dose(at(1, 8, i), value) }
        // 20 equals the threshold and is still ignored. 50 ends the leading run, so the last 10 is
        // kept.
        assertEquals(listOf(listOf(-10, -20, 50, 10)), values(doses.toDoseGroups(DoseGroupConfig(60, 20))))
        assertEquals(listOf(listOf(10)), values(listOf(Dose(at(1, 8, 0), 10)).toDoseGroups(DoseGroupConfig(60, 20))))
        assertEquals(listOf(listOf(10, 20, 50, 10)), values(doses.toDoseGroups(DoseGroupConfig(60, -1))))
    }

    @Test
    fun dosesAreDatedByTheirLocalDayAcrossMidnight() {
        val late = Dose(at(1, 23, 59), 10)
        val early = Dose(at(2, 0, 0), 20)
        assertEquals(late.date() + 1, early.date())
        // groupByDate puts the newest day first.
        assertEquals(listOf(early.date(), late.date()), listOf(late, early).toDoseGroups(DoseGroupConfig(0, 0)).groupByDate().keys.toList())
    }
}
