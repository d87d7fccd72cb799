/*
 * Renders one row of a lazy list by looking up the item at index, casting it to DoseGroup and
 * showing it with DoseDisplay, passing onDoseClick through. Every element reached must be a
 * DoseGroup or the cast throws. The row body runs only when the composer's shouldExecute check
 * passes, otherwise the group is skipped.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import net.soltazo.nvp.model.DoseGroup

class DoseItemContent(
    private val items: List<Any?>,
    private val onDoseClick: (DoseGroup) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, int: Int) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty = int

        if ((int and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or int
        }

        if ((int and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // Example: int 0x80 with itemScope and index unchanged gives dirty 0x80|2|16 = 146, which
        // masks to 146 and lets the row skip; int 0 gives 18, so the row runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val group = items[index] as DoseGroup
            composer.startReplaceGroup(524416512)
            sourceInformation(composer, "C*188@6699L47:MainScreen.kt#51jxcc")
            DoseDisplay(group, onDoseClick, composer, 0, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
