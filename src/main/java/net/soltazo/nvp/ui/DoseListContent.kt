/*
 * Builds a content area under the given inner padding: a top-start column holding DoseList, whose
 * selected group comes from currentDoseGroup. The column node is created on first insertion and
 * reused afterward, with its measure policy, composition locals, key hash and padded modifier
 * pushed through an Updater. Clicking a group launches a coroutine on scope that toggles
 * currentDoseGroup between that group and null, while onDoseDeletion goes straight to DoseList.
 * Each sourceInformationMarkerStart is matched by a sourceInformationMarkerEnd after the node
 * closes, so the markers must stay balanced when steps are added.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.cache
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.soltazo.nvp.model.Dose
import net.soltazo.nvp.model.DoseGroup

internal class DoseListContent(
    private val doseList: List<DoseGroup>,
    private val currentDoseGroup: MutableState<DoseGroup?>,
    private val scope: CoroutineScope,
    private val onDoseDeletion: (List<Dose>) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        int: Int,
    ) {
        sourceInformation(composer, "C116@4292L661:MainScreen.kt#51jxcc")
        var dirty = int
        if ((int and 6) == 0) {
            dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Example: int 16 with unchanged padding gives dirty 18, and 18 and 19 is 18, so a
        // skipping composer jumps to the group end; changed padding gives 20, which masks to 16,
        // so the column recomposes.
        if ((dirty and 19) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-860398862, dirty, -1, "net.soltazo.nvp.ui.MainScreen.<anonymous>.<anonymous> (MainScreen.kt:116)")
            }
            val modifier = Modifier.padding(innerPadding)
            val scope = scope
            val currentDoseGroup = currentDoseGroup

            // Column(modifier, Arrangement.Top, Alignment.Start) laid out by hand
            sourceInformationMarkerStart(
                composer,
                1341605231,
                "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo"
            )
            // Top arrangement and Start alignment stack DoseList from the top-start corner of the
            // padded area.
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            sourceInformationMarkerStart(composer, -1159599143, "CC(Layout)P(!1,2)80@3267L27,83@3433L360:Layout.kt#80mrfh")
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer,
                -553112988,
                "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp"
            )
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a new ComposeUiNode is built from the constructor; otherwise the
            // node already at this slot is reused and its properties are updated through the
            // updater below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
            sourceInformationMarkerStart(composer, -1288510250, "C122@4527L341,119@4390L549:MainScreen.kt#51jxcc")
            // Reading the state during composition means a selection change recomposes this
            // content, so DoseList receives the new selected group.
            val value = currentDoseGroup.value
            composer.startReplaceGroup(-1633490746)
            sourceInformation(composer, "CC(remember):MainScreen.kt#9igjgp")
            // The remembered callback is keyed only on the scope instance, so the same lambda is
            // reused while scope stays the same.
            val onDoseClick = composer.cache<(DoseGroup) -> Unit>(composer.changedInstance(scope)) {
                { doseGroup ->
                    // Clicking the selected group again clears the selection
                    scope.launch {
                        // Compares with equals: selecting A and then A again clears the selection,
                        // while A and then B moves it to B.
                        if (currentDoseGroup.value == doseGroup) {
                            currentDoseGroup.value = null
                        } else {
                            currentDoseGroup.value = doseGroup
                        }
                    }
                }
            }
            composer.endReplaceGroup()
            DoseList(
                doseList,
                value,
                onDoseClick,
                onDoseDeletion,
                composer,
                0,
                0
            )
            // These two close the markers opened for the column content; endNode then finishes the
            // layout node, and the last three close the ReusableComposeNode, Layout and Column
            // markers.
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
