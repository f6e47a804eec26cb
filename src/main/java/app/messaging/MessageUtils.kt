/*
 * A singleton of static helpers shared across the app. It tints the end icon of a TextInputLayout
 * against the combined drawable states of the layout and the button, and keeps a button's click,
 * focus and accessibility flags in step. It also launches coroutines and flow collectors through
 * error-logging wrappers and probes image streams with a list of Glide header parsers. Smaller
 * pieces do NaN-checked rounding, write and read nullable Parcelables with a presence marker, and
 * treat one CoroutineContext element as a whole context. deviceData and initKmpDeferred are
 * lateinit and must be assigned before anything reads them, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.messaging

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import app.di.FileUtils
import app.report.DeviceData
import app.report.launchWithErrorLog
import app.report.onEachWithErrorLog
import app.report.sendReport
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.messaging.NotificationParams
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import okio.FileSystem
import okio.Path
import okio.buffer
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

object MessageUtils {

    @JvmStatic
    lateinit var deviceData: DeviceData

    /**
     * Shared startup gate: prepare starts it and initKmp hands it out, so callers can await the
     * same work.
     */
    @JvmStatic
    lateinit var initKmpDeferred: Deferred<Unit>

    @JvmStatic
    fun initKmp(): Deferred<Unit> = initKmpDeferred

    /**
     * Does nothing if the button has no drawable or the color list is null or not stateful.
     * Otherwise it picks the one color matching the current states and sets it as a fixed
     * single-color tint.
     */
    @JvmStatic
    fun applyStatefulTint(textInputLayout: TextInputLayout, button: CheckableImageButton, iconBackgroundColor: ColorStateList?) {
        val drawable = button.drawable
        if (button.drawable == null || iconBackgroundColor == null || !iconBackgroundColor.isStateful) {
            return
        }
        // Joins both state arrays, so a focused layout plus a checked button resolves the color
        // listed for that combination.
        val stateSet = textInputLayout.drawableState + button.drawableState
        val defaultColor = iconBackgroundColor.defaultColor
        val color = iconBackgroundColor.getColorForState(stateSet, defaultColor)
        // The drawable is wrapped and mutated so the tint is not shared with other users of the
        // same drawable state.
        val wrapped = DrawableCompat.wrap(drawable)
        val mutate = wrapped.mutate()
        DrawableCompat.setTintList(mutate, ColorStateList.valueOf(color))
        button.setImageDrawable(mutate)
    }

    @JvmStatic
    fun updateClickableState(v: CheckableImageButton, l: View.OnLongClickListener?) {
        // The button counts as clickable only if a click listener is already set, so call this
        // after setting or clearing listeners.
        val clickable = ViewCompat.hasOnClickListeners(v)
        val longClickable = l != null

        val enabled = clickable || longClickable
        v.isFocusable = enabled
        v.isClickable = clickable
        // Ensure pressable state is always synced with clickable
        v.isPressable = clickable
        v.isLongClickable = longClickable
        // With neither listener set, the button is hidden from accessibility services as well as
        // made unfocusable.
        val important = if (!enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
        ViewCompat.setImportantForAccessibility(v, important)
    }

    @JvmStatic
    fun <T> Flow<T>.collectInScope(scope: CoroutineScope, action: suspend (T) -> Unit) {
        // Each element passes through onEachWithErrorLog before the action runs. The Job from
        // launchIn is discarded, so collection stops only when the scope is cancelled.
        onEach { onEachWithErrorLog(it, action) }.launchIn(scope)
    }

    @JvmStatic
    fun applyIconTintMode(textInputLayout: TextInputLayout, button: CheckableImageButton, iconBackgroundColor: ColorStateList?, mode: PorterDuff.Mode?) {
        var drawable = button.drawable
        if (drawable != null) {
            val wrapped = DrawableCompat.wrap(drawable)
            drawable = wrapped.mutate()
            if (iconBackgroundColor != null && iconBackgroundColor.isStateful) {
                val stateSet = textInputLayout.drawableState + button.drawableState
                val defaultColor = iconBackgroundColor.defaultColor
                val color = iconBackgroundColor.getColorForState(stateSet, defaultColor)
                val temp = ColorStateList.valueOf(color)
                DrawableCompat.setTintList(drawable, temp)
            } else {
                DrawableCompat.setTintList(drawable, iconBackgroundColor)
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode)
            }
        }
        // Reassigns only when wrapping produced a different instance. A null drawable leaves both
        // sides null, so nothing is set.
        if (button.drawable !== drawable) {
            button.setImageDrawable(drawable)
        }
    }

    @JvmStatic
    fun hasAnalyticsFlag(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        if ("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
            return false
        }
        val extras = intent.extras ?: return false
        return "1" == extras.getString("google.c.a.e")
    }

    @JvmStatic
    fun logMessage(message: String) {
        // Returns at once, and the report is sent later on the app scope.
        FileUtils.appScope().launch { sendReport(message) }
    }

    /**
     * Called as MainActivity is created: the app's warm-up (App.onCreate) must already be under
     * way, as everything the activity starts awaits [initKmpDeferred].
     */
    @JvmStatic
    fun prepare() {
        // Starts the deferred if it was created lazy. Calling start again on one already running
        // has no effect.
        initKmpDeferred.start()
    }

    @JvmStatic
    fun launchInAppScope(block: suspend CoroutineScope.() -> Unit) {
        launchInScope(FileUtils.appScope(), block)
    }

    @JvmStatic
    fun launchInScope(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        // The launched job is not returned, so callers can't join or cancel it. Failures go
        // through launchWithErrorLog.
        scope.launch { launchWithErrorLog(block) }
    }

    @JvmStatic
    fun toBinaryString(value: Boolean): String {
        // The char codes give '0' and '1', so true becomes "1" and false becomes "0".
        val zero = 48.toChar()
        val one = 49.toChar()

        return (if (value) one else zero).toString()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getImageType(imageHeaderParsers: List<ImageHeaderParser>, `is`: InputStream?, byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
        if (`is` == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        var stream: InputStream = `is`
        if (!stream.markSupported()) {
            // Streams without mark support are wrapped in a buffered stream that draws its buffers
            // from the pool, so every parser can rewind.
            stream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }
        // The read limit is 5 MiB (5,242,880 bytes), and a parser reading past it can make reset
        // fail.
        stream.mark(5 * 1024 * 1024)
        val n = imageHeaderParsers.size
        for (i in 0 until n) {
            val parser = imageHeaderParsers[i]
            val type: ImageHeaderParser.ImageType
            try {
                type = parser.getType(stream)
            } finally {
                // Reset runs even when a parser throws, so the next caller sees the stream from
                // its start.
                stream.reset()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    fun roundDoubleToInt(value: Double): Int {
        // Out-of-range values are clamped before Math.round, whose long result then fits in an
        // Int. For example, 3e9 gives 2147483647, 2.5 gives 3 and -2.5 gives -2. NaN throws
        // IllegalArgumentException.
        require(!java.lang.Double.isNaN(value)) { "Cannot round NaN value." }
        return if (value > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else if (value < Int.MIN_VALUE) {
            Int.MIN_VALUE
        } else {
            Math.round(value).toInt()
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getImageOrientation(imageHeaderParsers: List<ImageHeaderParser>, `is`: InputStream?, byteArrayPool: ArrayPool): Int {
        if (`is` == null) {
            return -1
        }
        var stream: InputStream = `is`
        if (!stream.markSupported()) {
            stream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }
        stream.mark(5 * 1024 * 1024)
        val n = imageHeaderParsers.size
        var orientation = -1

        for (i in 0 until n) {
            val parser = imageHeaderParsers[i]
            val newOrientation: Int
            try {
                newOrientation = parser.getOrientation(stream, byteArrayPool)
            } finally {
                stream.reset()
            }
            if (newOrientation != -1) {
                orientation = newOrientation
                break
            }
        }
        return orientation
    }

    @JvmStatic
    fun View.setMargins(l: Int?, t: Int?, r: Int?, b: Int?) {
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val p = layoutParams as ViewGroup.MarginLayoutParams
            p.marginStart = l!!
            p.topMargin = t!!
            p.marginEnd = r ?: p.marginEnd
            p.bottomMargin = b ?: p.bottomMargin
            layoutParams = p
        }
    }

    @JvmStatic
    fun scaleType(value: Int): ImageView.ScaleType {
        when (value) {
            0 -> {
                return ImageView.ScaleType.FIT_XY
            }

            1 -> {
                return ImageView.ScaleType.FIT_START
            }

            2 -> {
                return ImageView.ScaleType.FIT_CENTER
            }

            3 -> {
                return ImageView.ScaleType.FIT_END
            }

            4 -> {
                return ImageView.ScaleType.CENTER
            }

            5 -> {
                return ImageView.ScaleType.CENTER_CROP
            }

            6 -> {
                return ImageView.ScaleType.CENTER_INSIDE
            }

            else -> {
                return ImageView.ScaleType.CENTER
            }
        }
    }

    @JvmStatic
    fun roundFloatToInt(value: Float): Int {
        require(!java.lang.Float.isNaN(value)) { "Cannot round NaN value." }
        // Math.round on a float saturates, so very large values give Int.MAX_VALUE or
        // Int.MIN_VALUE. Only NaN is rejected.
        return Math.round(value)
    }

    @JvmStatic
    fun roundDoubleToLong(value: Double): Long {
        require(!java.lang.Double.isNaN(value)) { "Cannot round NaN value." }
        return Math.round(value)
    }

    @JvmStatic
    fun Throwable.drawable(): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    @JvmStatic
    fun String.interleave(delimiter: String): String {
        if (this.length - delimiter.length !in 0..1) {
            throw IllegalArgumentException("Invalid input received")
        }
        return buildString(this.length + delimiter.length) {
            for (i in this@interleave.indices) {
                append(this@interleave.get(i))
                if (delimiter.length > i)
                    append(delimiter.get(i))
            }
        }
    }

    @JvmStatic
    fun <T> readTypedObject(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel)
        }
        return null
    }

    @JvmStatic
    fun writeTypedObject(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, flags)
            return
        }
        parcel.writeInt(0)
    }

    /**
     * Treats one element as a whole context, so the fold applies the operation exactly once,
     * starting from initial.
     */
    @JvmStatic
    fun <R> fold(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, element)

    @JvmStatic
    fun get(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        // Matches on key equality, and any other key gives null.
        if (element.key == key) {
            return element
        }
        return null
    }

    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyCoroutineContext else element

}
