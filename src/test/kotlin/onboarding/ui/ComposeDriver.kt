@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package onboarding.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the Compose UI of every window of the app (the activity and its dialogs) as a user taps
 * it: by the texts shown, with the main looper run in steps of clock and wall time.
 */
object ComposeDriver {
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(views as List<View>)
    }

    private fun composeRoots(v: View, out: MutableList<ViewRootForTest>) {
        if (v is ViewRootForTest) out += v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
    }

    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        windows().forEach { composeRoots(it, roots) }
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Measures and lays out every Compose root, as the draw pass of a device frame does. Robolectric
     * draws no frames, so a change that only invalidates a root (rows arriving in a list of fixed
     * size, as in a sheet) is laid out and shown only here.
     */
    fun layout() {
        val roots = mutableListOf<ViewRootForTest>()
        windows().forEach { composeRoots(it, roots) }
        roots.forEach { it.measureAndLayoutForTest() }
    }

    fun step() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        layout()
    }

    fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            if (done()) return true
            step()
        }
        return done()
    }

    /**
     * Scrolls the vertical list that shows [anchor] down a step at a time, as a user's swipes, until [text] shows
     * (a lazy list composes only the rows near its view).
     */
    fun scrollDownTo(anchor: String, text: String): Boolean {
        var n: SemanticsNode? = node(anchor)
        while (n != null && n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) == null) n = n.parent
        val list = checkNotNull(n) { "\"$anchor\" is in no list" }.id
        repeat(20) {
            if (text in texts()) return true
            nodes().first { it.id == list }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
            repeat(3) { step() }
        }
        return text in texts()
    }

    /** Taps the text (or the nearest clickable node holding it) once it shows. */
    fun tap(text: String) = tap(text) { nodeWithText(text) }

    /** Taps the icon so described (or the nearest clickable node holding it) once it shows. */
    fun tapDescribed(description: String) = tap(description) {
        nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
    }

    private fun tap(text: String, find: () -> SemanticsNode?) {
        check(idleUntil { find() != null }) { "\"$text\" never showed: ${texts()}" }
        click(find()) { "\"$text\" is not clickable" }
        repeat(5) { step() }
    }

    /** Clicks [node], or the nearest clickable node holding it, as a tap there does. */
    fun click(node: SemanticsNode?, notClickable: () -> String = { "no clickable node holds $node" }) {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        checkNotNull(n, notClickable).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * A new user's start under a Compose test rule: runs its clock (which drives the compositions) and the main looper
     * until the onboarding's privacy-policy dialog shows, then closes it with its button. The rule's own waits never end
     * while it shows (under Robolectric, a linked text in a dialog window never reads as idle to the rule; the app
     * itself settles: no layout or composition repeats).
     */
    fun closePolicyDialog(clock: androidx.compose.ui.test.MainTestClock) {
        val deadline = System.currentTimeMillis() + 60_000
        while ("Согласиться" !in texts() && System.currentTimeMillis() < deadline) { clock.advanceTimeByFrame(); step() }
        tap("Согласиться")
    }

    private fun nodeWithText(text: String) =
        nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** The last node showing exactly [text] (the one drawn on top). */
    fun node(text: String): SemanticsNode =
        nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * The colours drawn inside [node]'s bounds: its window drawn as the screen shows it (under native graphics), the
     * most common first (what the node sits on).
     */
    fun drawnColors(node: SemanticsNode): List<Color> {
        val roots = mutableListOf<ViewRootForTest>()
        windows().forEach { composeRoots(it, roots) }
        fun holds(n: SemanticsNode): Boolean = n.id == node.id || n.children.any(::holds)
        val window = roots.first { holds(it.semanticsOwner.unmergedRootSemanticsNode) }.view.rootView
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val b = node.boundsInWindow
        val pixels = (b.left.toInt() until b.right.toInt()).flatMap { x -> (b.top.toInt() until b.bottom.toInt()).map { Color(image.getPixel(x, it)) } }
        return pixels.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }
    }

    /**
     * The clickable nodes with no text on or under them between the nodes showing [from] and [to], in the list's
     * order: cells drawn by a picture alone (as a card with an image is in the cards rows).
     */
    fun pictureCellsBetween(from: String, to: String): List<SemanticsNode> {
        val all = nodes()
        fun shows(n: SemanticsNode, text: String?) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text == null || it.text == text }
        fun texted(n: SemanticsNode): Boolean = shows(n, null) || n.children.any(::texted)
        val start = all.indexOfFirst { shows(it, from) }
        val end = all.indexOfFirst { shows(it, to) }
        if (start < 0 || end < start) return emptyList()
        return all.subList(start, end).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !texted(it) }
    }

    /** The colour [text] is drawn in (its laid-out style). */
    fun textColor(text: String): Color {
        val results = mutableListOf<TextLayoutResult>()
        node(text).config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.first().layoutInput.style.color
    }
}
