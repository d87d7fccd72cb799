/*
 * DoseSettings holds the four grouping settings and turns them into a DoseGroupConfig.
 * PreferencesRepository loads them once from the preferences file named settings, and each missing
 * key falls back to DoseSettings' default. It publishes them as a StateFlow. update writes all
 * four keys and then replaces the flow's value, so collectors such as the settings screen and
 * MainScreenViewModel see the change at once.
 */
package net.soltazo.nvp.app.repository

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.soltazo.nvp.model.DoseGroupConfig

data class DoseSettings(
    val groupDoses: Boolean = true,
    val groupDelay: Int = DoseGroupConfig().groupDelay,
    val autoIgnore: Boolean = true,
    val ignoreBelow: Int = DoseGroupConfig().ignoreBelow,
) {
    /**
     * With grouping off no two doses are less than 0 minutes apart, and with auto-ignore off no
     * dose is at or below -1.
     */
    fun toDoseGroupConfig() = DoseGroupConfig(if (groupDoses) groupDelay else 0, if (autoIgnore) ignoreBelow else -1)
}

/**
 * Keeps the dose settings in the app's shared preferences.
 */
class PreferencesRepository(context: Context) {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    /**
     * The default instance supplies each key's fallback: a fresh install starts with groupDoses
     * and autoIgnore true and with DoseGroupConfig's delay and threshold.
     */
    private val _settings = MutableStateFlow(DoseSettings().let {
        DoseSettings(
            preferences.getBoolean(GROUP_DOSES, it.groupDoses),
            preferences.getInt(GROUP_DELAY, it.groupDelay),
            preferences.getBoolean(AUTO_IGNORE, it.autoIgnore),
            preferences.getInt(IGNORE_BELOW, it.ignoreBelow),
        )
    })
    val settings: StateFlow<DoseSettings> = _settings

    fun update(settings: DoseSettings) {
        preferences.edit()
            .putBoolean(GROUP_DOSES, settings.groupDoses)
            .putInt(GROUP_DELAY, settings.groupDelay)
            .putBoolean(AUTO_IGNORE, settings.autoIgnore)
            .putInt(IGNORE_BELOW, settings.ignoreBelow)
            .apply()
        // apply writes to disk asynchronously, so the flow is updated without waiting for the
        // write.
        _settings.value = settings
    }

    private companion object {
        const val GROUP_DOSES = "group_doses"
        const val GROUP_DELAY = "group_delay"
        const val AUTO_IGNORE = "auto_ignore"
        const val IGNORE_BELOW = "ignore_below"
    }
}
