package com.dormedor.skorolek

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assume.assumeFalse
import org.junit.Assume.assumeTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Path
import java.time.Duration
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import stub.server.ApiServer
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi

/**
 * "Start the app" for a person: launches an activity under Robolectric and writes what it shows.
 *
 *   mvn -q test -Dlaunch                                -> target/screenshots/MainActivity.png
 *   mvn -q test -Dlaunch -Dapp.activity=com.dormedor.skorolek.controllers.CompanyMapActivity
 *
 * The PNG needs Robolectric's native graphics, whose runtime exists for Linux x86_64, macOS and
 * Windows x86_64, not Linux arm64: there the text variant runs instead and writes the visible
 * texts (views and Compose semantics) to target/screenshots/<Activity>.txt.
 * The class name does not match surefire's default includes, so plain `mvn test` skips it.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    private val activityClass: Class<out Activity>
        @Suppress("UNCHECKED_CAST")
        get() = Class.forName(
            System.getProperty("app.activity")?.takeIf { it.isNotBlank() } ?: "com.dormedor.skorolek.MainActivity"
        ) as Class<out Activity>

    private lateinit var server: ApiServer

    /**
     * Starts the stand-in backend in-process on a free loopback port and points the app at it
     * through the app_config preference selected_base_url, before the activity starts (the API
     * holder reads the preference on first use).
     */
    @OptIn(ExperimentalResourceApi::class)
    @Before
    fun startServer() {
        // The system creates the resources library's manifest provider at start; Robolectric does not.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        server = ApiServer(0, Path.of("stubs/server/data.json"))
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
            .putString("selected_base_url", server.baseUrl())
            .commit()
    }

    @After
    fun stopServer() = server.stop()

    /** As a launcher starts it: an explicit intent whose extras are there, if empty. */
    private fun launchIntent(): Intent =
        Intent(ApplicationProvider.getApplicationContext(), activityClass).putExtras(Bundle())

    private fun output(ext: String): File =
        File(System.getProperty("app.screenshot")?.takeIf { it.isNotBlank() } ?: "target/screenshots/${activityClass.simpleName}.$ext")
            .absoluteFile.also { it.parentFile.mkdirs() }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshot() {
        assumeTrue("Robolectric native graphics unavailable on ${platform()}", nativeRuntimeAvailable())
        Robolectric.buildActivity(activityClass, launchIntent()).setup().use { controller ->
            settle()
            val view = controller.get().window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val out = output("png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[LaunchApp] ${activityClass.simpleName} ${bitmap.width}x${bitmap.height} -> $out")
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun textDump() {
        assumeFalse("native graphics available: see screenshot()", nativeRuntimeAvailable())
        Robolectric.buildActivity(activityClass, launchIntent()).setup().use { controller ->
            settle()
            val lines = mutableListOf<String>()
            dump(controller.get().window.decorView, lines)
            val out = output("txt")
            out.writeText(lines.joinToString("\n", postfix = "\n"))
            println("[LaunchApp] ${activityClass.simpleName} (text, ${platform()}) -> $out\n" + lines.joinToString("\n"))
        }
    }

    /**
     * Lets the start run as it does for a user: the splash waits for the server's answer and the
     * app-open ad step (real threads and delays), so the main looper is run in steps of clock and
     * wall time. An exception thrown in a Compose frame reaches only the thread's handler: printed.
     */
    private fun settle() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        repeat(40) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun dump(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out += "text: ${v.text}"
        if (v is ViewRootForTest) dumpSemantics(v.semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), out)
    }

    private fun dumpSemantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += "compose: $it" }
        node.children.forEach { dumpSemantics(it, out) }
    }

    private fun platform() = NativeRuntime.platform()

    private fun nativeRuntimeAvailable() = NativeRuntime.available()
}
