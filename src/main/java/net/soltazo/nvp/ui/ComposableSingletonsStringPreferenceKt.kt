/*
 * Holds two composable lambdas with a RowScope receiver as shared singletons, so each is built
 * once and reused rather than rebuilt on every composition.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function3
import kotlin.Unit

/**
 * The casts to the generic Function3 type cannot be checked at runtime because of type erasure, so
 * the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$StringPreferenceKt` {
    /**
     * Each lambda's integer key matches the number in its field name.
     */
    internal val `lambda$_337919321`: Function3<RowScope, Composer?, Int, Unit> =
        composableLambdaInstance(
            -337919321,
            false,
            `ComposableSingletons$StringPreferenceKt$1`.INSTANCE
        ) as Function3<RowScope, Composer?, Int, Unit>
    internal val `lambda$_772424919`: Function3<RowScope, Composer?, Int, Unit> =
        composableLambdaInstance(
            -772424919,
            false,
            `ComposableSingletons$StringPreferenceKt$2`.INSTANCE
        ) as Function3<RowScope, Composer?, Int, Unit>
}
