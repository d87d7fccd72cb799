/*
 * Base for Robolectric UI tests. start launches the app before each test, with ShadowPenIsoDep
 * installed as a shadow and native graphics. The helpers find, click and edit Compose nodes by
 * text or tag. read presents a StubPen and waits for the screen to show a text. edit, back and
 * openDrawerAndClick wait for idle so the next lookup sees the settled screen.
 */
package net.soltazo.nvp.app

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.test.core.app.ActivityScenario
import java.time.LocalDate
import java.time.ZoneId
import net.soltazo.nvp.stubs.ShadowPenIsoDep
import net.soltazo.nvp.stubs.StubPen
import net.soltazo.nvp.stubs.launchApp
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the app from its start, with the stand-in pen at hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPenIsoDep::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    /**
     * An empty rule is used because the activity comes from launchApp in start rather than from
     * the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    lateinit var app: ActivityScenario<Activity>

    @Before
    fun start() {
        app = launchApp()
    }

    /** A local time, daysAgo days before today. */
    fun at(daysAgo: Long, hour: Int, minute: Int) =
        LocalDate.now().minusDays(daysAgo).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Brings the pen to the phone and waits until the screen shows text. */
    fun read(pen: StubPen, text: String) {
        // onActivity runs the block on the main thread with the live activity.
        app.onActivity { pen.present(it) }
        waitFor(text)
    }

    /**
     * Polls for up to 10,000 ms, matching case-insensitively through count, and fails on timeout.
     */
    fun waitFor(text: String) = compose.waitUntil(10_000) { shown(text) }

    fun count(text: String) = compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().size

    fun shown(text: String) = count(text) > 0

    /**
     * Fails unless exactly one node shows the text, and does not wait for idle afterwards.
     */
    fun click(text: String) = compose.onNodeWithText(text).performClick()

    fun openDrawerAndClick(text: String) {
        compose.onNodeWithContentDescription("Open drawer").performClick()
        compose.waitForIdle()
        click(text)
        compose.waitForIdle()
    }

    /** Types text into the editor that the index-th row tagged tag opens, then confirms it. */
    fun edit(tag: String, text: String, index: Int = 0, input: String = "prefTextInput", confirm: String = "OK") {
        // index picks among several rows with the same tag; performTextReplacement clears the
        // field before typing.
        compose.onAllNodesWithTag(tag)[index].performClick()
        compose.onNodeWithTag(input).performTextReplacement(text)
        click(confirm)
        compose.waitForIdle()
    }

    fun back() {
        app.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** Whether the dose value shown in a row is struck through, as ignored doses are. */
    fun struckThrough(value: String): Boolean {
        // The unmerged tree yields the value's own text node; single fails if there are none or
        // several.
        val node = compose.onAllNodesWithText(value, useUnmergedTree = true).fetchSemanticsNodes().single()
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills layouts with the node's text layout, whose input style carries the
        // decoration.
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.textDecoration == TextDecoration.LineThrough
    }
}
