/*
 * Exposes the stored pens to the pen settings screen and writes its edits back. penList holds an
 * empty list until storage emits. Each edit or deletion runs on Dispatchers.IO, because
 * StorageRepository's calls block.
 */
package net.soltazo.nvp.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.soltazo.nvp.app.repository.StorageRepository
import net.soltazo.nvp.model.PenInfos

@HiltViewModel
class PenSettingsViewModel @Inject constructor(
    private val storageRepository: StorageRepository,
) : ViewModel() {
    /**
     * Eagerly keeps storage collected for the view model's whole life, not just while the screen
     * observes it.
     */
    val penList: StateFlow<List<PenInfos>> = storageRepository.pens.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Stores the pen's name and colour. */
    fun updatePen(pen: PenInfos) {
        viewModelScope.launch(Dispatchers.IO) { storageRepository.updatePen(pen) }
    }

    /** Removes the pen and its doses. */
    fun deletePen(pen: PenInfos) {
        viewModelScope.launch(Dispatchers.IO) { storageRepository.deletePen(pen) }
    }
}
