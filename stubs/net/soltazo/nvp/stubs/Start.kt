/*
 * Stand-in for Android, the app's host: Robolectric runs the app. The start command (README) runs
 * Start: it launches the MAIN/LAUNCHER activity as Android would, after the content providers that
 * the manifest declares, presents the stand-in pen when -Dpen.doses names doses, saves a
 * screenshot of the window to target/screenshot.png and prints what the screen shows.
 */
package net.soltazo.nvp.stubs

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking
import net.soltazo.nvp.ui.ui.generated.resources.Res
import net.soltazo.nvp.ui.ui.generated.resources.empty_list_message
import org.jetbrains.compose.resources.getString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNfcAdapter

fun main() {
    val result = JUnitCore.runClasses(Start::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** Creates the content providers that the manifest declares, as Android does before the app runs. */
fun setUpProviders() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
    }
}

/** Launches the app's MAIN/LAUNCHER activity on a phone with NFC. */
fun launchApp(): ActivityScenario<Activity> {
    setUpProviders()
    val context = ApplicationProvider.getApplicationContext<Context>()
    shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    ShadowNfcAdapter.setNfcHardwareExists(true)
    return ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPenIsoDep::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val scenario = launchApp()
        // Each dose as MINUTES_AGO:UNITS, e.g. 62:2,61:1,60:6.5
        val doses = System.getProperty("pen.doses").orEmpty().split(',').filter { it.isNotBlank() }.map {
            val (minutesAgo, units) = it.split(':')
            System.currentTimeMillis() / 1000 * 1000 - minutesAgo.trim().toLong() * 60_000 to (units.trim().toDouble() * 10).toInt()
        }
        if (doses.isNotEmpty()) {
            val pen = StubPen("SN-00042", "Stand-in pen", doses)
            scenario.onActivity { pen.present(it) }
            val empty = runBlocking { getString(Res.string.empty_list_message) }
            compose.waitUntil(10_000) { pen.released && compose.onAllNodesWithText(empty).fetchSemanticsNodes().isEmpty() }
        }
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val window = activity.window
            val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
            PixelCopy.request(window, bitmap, {}, Handler(Looper.getMainLooper()))
            ShadowLooper.idleMainLooper()
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Shown: ${activity.javaClass.simpleName}, screenshot in target/screenshot.png")
        }
        println(compose.onRoot().printToString())
    }
}
