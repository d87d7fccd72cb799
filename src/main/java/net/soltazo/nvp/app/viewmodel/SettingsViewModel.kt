/*
 * Passes PreferencesRepository's settings flow and update straight through, so the settings screen
 * and the main screen's dose grouping read one shared StateFlow.
 */
package net.soltazo.nvp.app.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import net.soltazo.nvp.app.repository.DoseSettings
import net.soltazo.nvp.app.repository.PreferencesRepository

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
) : ViewModel() {
    val settings: StateFlow<DoseSettings> = preferencesRepository.settings

    /**
     * Runs on the caller's thread; the disk write itself is deferred by apply.
     */
    fun update(settings: DoseSettings) = preferencesRepository.update(settings)
}
