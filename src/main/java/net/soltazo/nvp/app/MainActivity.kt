/*
 * Entry activity. Once Hilt has injected the shared PenInfoRepository, onCreate hands it this
 * activity if it is an ActivityRequirer, which is how NFC reading gets started. It then sets the
 * Compose content. MainScreen gets its lists and status from MainScreenViewModel. Its two settings
 * slots build their own view model and screen only when shown, and pass MainScreen's back action
 * through.
 */
package net.soltazo.nvp.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.soltazo.nvp.app.repository.ActivityRequirer
import net.soltazo.nvp.app.repository.PenInfoRepository
import net.soltazo.nvp.app.viewmodel.MainScreenViewModel
import net.soltazo.nvp.app.viewmodel.PenSettingsViewModel
import net.soltazo.nvp.app.viewmodel.SettingsViewModel
import net.soltazo.nvp.ui.MainScreen
import net.soltazo.nvp.ui.PenSettingsScreen
import net.soltazo.nvp.ui.SettingsScreen
import net.soltazo.nvp.ui.StateWrapper

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var repository: PenInfoRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (repository as? ActivityRequirer)?.setActivity(this)
        setContent {
            MaterialTheme {
                // viewModel() resolves through the activity's default factory, which Hilt
                // supplies, so the view model gets its injected repositories and lives as long as
                // the activity.
                val main: MainScreenViewModel = viewModel()
                // Selecting a pen writes straight into selectedPen, which refilters doseList, and
                // null shows every pen. Each settings setter copies the settings read at this
                // composition with one field changed and saves all four fields.
                MainScreen(
                    doseList = main.doseList.collectAsState().value,
                    status = main.status.collectAsState().value,
                    penList = main.penList.collectAsState().value,
                    selectedPen = main.selectedPen.collectAsState().value,
                    onPenSelected = { main.selectedPen.value = it },
                    onDoseDeletion = main::deleteDoses,
                    penSettings = { onBack ->
                        val penSettings: PenSettingsViewModel = viewModel()
                        PenSettingsScreen(penSettings.penList.collectAsState().value, penSettings::updatePen, penSettings::deletePen, onBack)
                    },
                    settings = { onBack ->
                        val settingsViewModel: SettingsViewModel = viewModel()
                        val settings by settingsViewModel.settings.collectAsState()
                        SettingsScreen(
                            StateWrapper(settings.groupDoses) { settingsViewModel.update(settings.copy(groupDoses = it)) },
                            StateWrapper(settings.groupDelay) { settingsViewModel.update(settings.copy(groupDelay = it)) },
                            StateWrapper(settings.autoIgnore) { settingsViewModel.update(settings.copy(autoIgnore = it)) },
                            StateWrapper(settings.ignoreBelow) { settingsViewModel.update(settings.copy(ignoreBelow = it)) },
                            onBack,
                        )
                    },
                )
            }
        }
    }
}
