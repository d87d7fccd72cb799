package net.soltazo.nvp.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.soltazo.nvp.app.repository.PenInfoRepository
import net.soltazo.nvp.app.repository.PreferencesRepository
import net.soltazo.nvp.app.repository.StorageRepository
import net.soltazo.nvp.model.Dose
import net.soltazo.nvp.model.DoseGroup
import net.soltazo.nvp.model.PenInfos
import net.soltazo.nvp.model.toDoseGroups
import net.soltazo.nvp.ui.ui.generated.resources.Res
import net.soltazo.nvp.ui.ui.generated.resources.reading_pen
import net.soltazo.nvp.ui.ui.generated.resources.reading_pen_error
import net.soltazo.nvplib.data.PenResult
import org.jetbrains.compose.resources.StringResource

/**
 * Stores what the pens give and shows the stored doses of the selected pen (null: all pens).
 */
@HiltViewModel
class MainScreenViewModel @Inject constructor(
    repository: PenInfoRepository,
    private val storageRepository: StorageRepository,
    preferencesRepository: PreferencesRepository,
) : ViewModel() {
    val selectedPen = MutableStateFlow<String?>(null)
    val status = MutableStateFlow<StringResource?>(null)
    val penList: StateFlow<List<PenInfos>> = storageRepository.pens.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val doseList: StateFlow<List<DoseGroup>> =
        combine(storageRepository.doses, selectedPen, preferencesRepository.settings) { doses, pen, settings ->
            doses.filter { pen == null || it.serial == pen }.toDoseGroups(settings.toDoseGroupConfig())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Called on the reading thread; the pen is stored before its doses arrive in doseList.
        repository.registerOnDataReceivedCallback { result ->
            if (result is PenResult.Success) storageRepository.addPen(result.data.serial, result.data.model)
            viewModelScope.launch {
                status.value = when (result) {
                    is PenResult.Reading -> Res.string.reading_pen
                    is PenResult.Failure -> Res.string.reading_pen_error
                    is PenResult.Success -> null
                }
            }
        }
        // The last read's doses, which the repository still holds, were stored when they came, and
        // may have been deleted since: only later reads are stored.
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            repository.doseList.drop(1).collect { storageRepository.addDoses(it) }
        }
    }

    fun deleteDoses(doses: List<Dose>) {
        viewModelScope.launch(Dispatchers.IO) { storageRepository.deleteDoses(doses) }
    }
}
