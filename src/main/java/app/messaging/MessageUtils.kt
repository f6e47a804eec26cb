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
import androidx.compose.foundation.text.selection.g_2
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import app.di.FileUtils
import app.report.DeviceData
import app.report.launchWithErrorLog
import app.report.onEachWithErrorLog
import app.report.sendReport
import bytes.PacketReader
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.messaging.NotificationParams
import contexts.ContextCombiner
import ads.request.RecordQuery
import drawables.DrawableDimensions
import flows.ActionFlow
import http.ByteArrayHttpCall
import http.HttpCall
import imaging.ImageSize
import imaging.ScaleMode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.k0_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import levels.MessagePriority
import model.MessageInfo
import numeric.Accumulator
import numeric.Sign
import okio.FileSystem
import okio.Path
import okio.buffer
import platform.ApiLevel
import platform.SuppressedReflection
import records.MessageRecord
import serialization.ListLikeSerializer
import text.TextItem
import types.MessageState
import types.MessageType
import time.DialogHost
import unnamed.StringHelpers
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.enums.EnumEntriesList
import kotlin.reflect.KClass

object MessageUtils {

    @JvmStatic
    lateinit var deviceData: DeviceData

    @JvmStatic
    lateinit var initKmpDeferred: Deferred<Unit>

    @JvmStatic
    fun initKmp(): Deferred<Unit> = initKmpDeferred

    @JvmStatic
    fun applyStatefulTint(textInputLayout: TextInputLayout, button: CheckableImageButton, iconBackgroundColor: ColorStateList?) {
        val drawable = button.drawable
        // With no drawable or a non-stateful list, the current tint is left as it is.
        if (button.drawable == null || iconBackgroundColor == null || !iconBackgroundColor.isStateful) {
            return
        }
        // The layout's states are merged with the button's, so the tint follows states such as
        // focus set on the layout, not only on the icon.
        val stateSet = textInputLayout.drawableState + button.drawableState
        val defaultColor = iconBackgroundColor.defaultColor
        val color = iconBackgroundColor.getColorForState(stateSet, defaultColor)
        val wrapped = DrawableCompat.wrap(drawable)
        // Mutating the wrapped drawable keeps the tint from spreading to other drawables that
        // share its constant state.
        val mutate = wrapped.mutate()
        DrawableCompat.setTintList(mutate, ColorStateList.valueOf(color))
        button.setImageDrawable(mutate)
    }

    @JvmStatic
    fun updateClickableState(v: CheckableImageButton, l: View.OnLongClickListener?) {
        val clickable = ViewCompat.hasOnClickListeners(v)
        val longClickable = l != null

        // The view is focusable when it has either a click or a long-click listener; with neither
        // it is hidden from accessibility.
        val enabled = clickable || longClickable
        v.isFocusable = enabled
        v.isClickable = clickable
        // Ensure pressable state is always synced with clickable
        v.isPressable = clickable
        v.isLongClickable = longClickable
        val important = if (!enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
        ViewCompat.setImportantForAccessibility(v, important)
    }

    @JvmStatic
    fun <T> Flow<T>.collectInScope(scope: CoroutineScope, action: suspend (T) -> Unit) {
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
        // setImageDrawable runs only when wrapping produced a new object, so an unchanged drawable
        // does not trigger a redundant reset.
        if (button.drawable !== drawable) {
            button.setImageDrawable(drawable)
        }
    }

    @JvmStatic
    fun hasAnalyticsFlag(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        // Direct-boot broadcasts never count, and the flag must be exactly "1".
        if ("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
            return false
        }
        val extras = intent.extras ?: return false
        return "1" == extras.getString("google.c.a.e")
    }

    @JvmStatic
    fun logScionEvent(extras: Bundle?, event: String) {
        try {
            FirebaseApp.getInstance()
        } catch (e: IllegalStateException) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
            return
        }
        // Null extras are read as an empty bundle, so the event is still logged with whatever
        // fields are present.
        val carry = extras ?: Bundle()
        val scionPayload = Bundle()
        val s = carry.getString("google.c.a.c_id")
        if (s != null) scionPayload.putString("_nmid", s)
        val s1 = carry.getString("google.c.a.c_l")
        if (s1 != null) scionPayload.putString("_nmn", s1)
        val s2 = carry.getString("google.c.a.m_l")
        // Label and channel are skipped when empty, while message id and name are kept even if
        // empty.
        if (!TextUtils.isEmpty(s2)) scionPayload.putString("label", s2)
        val s3 = carry.getString("google.c.a.m_c")
        if (!TextUtils.isEmpty(s3)) scionPayload.putString("message_channel", s3)
        var str = carry.getString("from")
        // The sender is reported only when it is a topic.
        if (str == null || !str.startsWith("/topics/")) {
            str = null
        }
        if (str != null) scionPayload.putString("_nt", str)
        val s4 = carry.getString("google.c.a.ts")
        if (s4 != null) {
            try {
                // A non-numeric timestamp is logged and left out; the event is still sent.
                scionPayload.putInt("_nmt", s4.toInt())
            } catch (e2: NumberFormatException) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e2)
            }
        }
        var s5: String? = null
        if (carry.containsKey("google.c.a.udt")) {
            s5 = carry.getString("google.c.a.udt")
        }
        if (s5 != null) {
            try {
                scionPayload.putInt("_ndt", s5.toInt())
            } catch (e3: NumberFormatException) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e3)
            }
        }
        val s6 = if (NotificationParams.isNotification(carry)) "display" else "data"
        // The display or data kind is attached only for the "_nr" and "_nf" events.
        if ("_nr" == event || "_nf" == event) {
            scionPayload.putString("_nmc", s6)
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$scionPayload")
        }
        val firebaseApp = FirebaseApp.getInstance()
        firebaseApp.a()
        val analyticsConnector = firebaseApp.d.a(AnalyticsConnector::class.java) as AnalyticsConnector?
        if (analyticsConnector != null) {
            (analyticsConnector as AnalyticsConnectorImpl).a(scionPayload, event)
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
        }
    }

    @JvmStatic
    fun logMessage(message: String) {
        FileUtils.appScope().launch { sendReport(message) }
    }

    @JvmStatic
    fun launchInAppScope(block: suspend CoroutineScope.() -> Unit) {
        launchInScope(FileUtils.appScope(), block)
    }

    @JvmStatic
    fun launchInScope(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        scope.launch { launchWithErrorLog(block) }
    }

    @JvmStatic
    fun rpm(messageRecord: RecordQuery): MessageInfo? {
        // Null is returned when the query yields zero or more than one record.
        val record = messageRecord.singleOrNull() as MessageRecord?
        if (record != null) {
            try {
                return MessageInfo(
                    record.messageId,
                    MessageType.valueOf(record.type),
                    record.state?.let { MessageState.valueOf(it) },
                    MessagePriority.valueOf(record.priority),
                    record.lastSystemMessage,
                    record.isUserNotified,
                    record.lastChangeTimestamp,
                    record.expirationTimestamp,
                    record.inAppImageUrl,
                    record.inAppMessageUrl,
                    record.modelId,
                    record.signature
                )
            } catch (e: IllegalArgumentException) {
                // A stored type, state or priority name that matches no enum constant makes
                // valueOf throw, and the record is reported as absent.
                return null
            }
        }
        return null
    }

    @JvmStatic
    fun toBinaryString(value: Boolean): String {
        val zero = 48.toChar()
        val one = 49.toChar()

        // Returns "1" for true and "0" for false.
        return (if (value) one else zero).toString()
    }

    @JvmStatic
    fun resolveThemeColor(context: DialogHost, attrResId: Int?,
                          default: (() -> Int)? = null): Int {
        val themeContext = context.context
        // attrResId must not be null.
        val typedArray = themeContext.theme.obtainStyledAttributes(intArrayOf(attrResId!!))
        try {
            val color = typedArray.getColor(0, 0)
            // A resolved color of 0 counts as unset, so fully transparent black is replaced by the
            // default when one is given.
            return if (color != 0 || default == null) color else default()
        } finally {
            // Recycled in finally so the array is returned even when the default lambda throws.
            typedArray.recycle()
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getImageType(imageHeaderParsers: List<ImageHeaderParser>, `is`: InputStream?, byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
        if (`is` == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        var stream: InputStream = `is`
        if (!stream.markSupported()) {
            stream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }
        // The mark covers up to 5 MiB, so each parser may read that far and reset still rewinds to
        // the header for the next parser.
        stream.mark(5 * 1024 * 1024)
        val n = imageHeaderParsers.size
        for (i in 0 until n) {
            val parser = imageHeaderParsers[i]
            val type: ImageHeaderParser.ImageType
            try {
                type = parser.getType(stream)
            } finally {
                // Reset runs in finally so the stream is rewound even when a parser throws.
                stream.reset()
            }
            // The first parser that recognises the format wins, so the list order sets priority;
            // an empty list gives UNKNOWN.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    fun roundDoubleToInt(value: Double): Int {
        require(!java.lang.Double.isNaN(value)) { "Cannot round NaN value." }
        // Values beyond the Int range clamp to its ends, so 3.0E9 gives Int.MAX_VALUE; inside the
        // range halves round up, 2.5 to 3 and -2.5 to -2.
        return if (value > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else if (value < Int.MIN_VALUE) {
            Int.MIN_VALUE
        } else {
            Math.round(value).toInt()
        }
    }

    @JvmStatic
    fun createBitmap(drawable: Drawable, config: Bitmap.Config?, bitmapPool: ImageSize, strategy: ScaleMode,
                     isHardwareConfigAllowed: Boolean): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A software Canvas cannot draw into a HARDWARE bitmap, so null or HARDWARE is
            // compared and drawn as ARGB_8888.
            val expectedConfig = if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888
            if (bitmap.config == expectedConfig) {
                if (isHardwareConfigAllowed) {
                    return bitmap
                } else {
                    val dimensions = com.bumptech.glide.c.m(
                        bitmap.width, bitmap.height,
                        bitmapPool, strategy, ImageSize.DEFAULT
                    )
                    // The helper packs both target sizes into one Long, width in the high 32 bits
                    // and height in the low 32, so 0x00000064_000000C8 unpacks to 100 and 200.
                    val widthPercentage = dimensions shr 32
                    val heightPervillage = (dimensions and 0xFFFFFFFFL).toInt()
                    val densityMultiplier: Double = com.bumptech.glide.c.n(
                        bitmap.width, bitmap.height,
                        widthPercentage.toInt(),
                        heightPervillage,
                        strategy
                    )
                    // Without hardware permission the bitmap is reused only when no scaling is
                    // needed; any other multiplier falls through to redraw at the new size.
                    if (densityMultiplier == 1.0) {
                        return bitmap
                    }
                }
            }
        }

        val mutated = drawable.mutate()

        var drawableWidth = DrawableDimensions.width(mutated)
        // Drawables with no intrinsic size report zero or less; 512 is used as the base size in
        // that case.
        if (drawableWidth <= 0) {
            drawableWidth = 512
        }
        var drawableHeight = DrawableDimensions.height(mutated)
        if (drawableHeight <= 0) {
            drawableHeight = 512
        }

        val dimensions = com.bumptech.glide.c.m(
            drawableWidth, drawableHeight,
            bitmapPool, strategy, ImageSize.DEFAULT
        )
        val widthPercentage = dimensions shr 32
        val heightPervillage = dimensions and 0xFFFFFFFFL
        val densityMultiplier: Double = com.bumptech.glide.c.n(
            drawableWidth, drawableHeight,
            widthPercentage.toInt(), heightPervillage.toInt(), strategy
        )
        // With a 512x512 base and a multiplier of 0.5, the result is 256x256.
        val resizedWidth = roundDoubleToInt(drawableWidth * densityMultiplier)
        val resizedHeight = roundDoubleToInt(densityMultiplier * drawableHeight)

        val resized = Bitmap.createBitmap(
            resizedWidth, resizedHeight,
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        )

        // The drawable's bounds are changed to fill the new bitmap and then restored, so whoever
        // else draws it keeps its own placement.
        val canvasBounds = mutated.bounds
        val originalBoundsLeft = canvasBounds.left
        val originalBoundsTop = canvasBounds.top
        val originalBoundsRight = canvasBounds.right
        val originalBoundsBottom = canvasBounds.bottom
        mutated.setBounds(0, 0, resizedWidth, resizedHeight)

        val canvas = Canvas(resized)
        mutated.draw(canvas)

        mutated.setBounds(
            originalBoundsLeft, originalBoundsTop,
            originalBoundsRight, originalBoundsBottom
        )

        return resized
    }

    @JvmStatic
    suspend fun InputStream(responseModitem: HttpCall): HttpCall {
        // A call already backed by bytes is returned as is, so repeated calls do not wrap it
        // again.
        if (responseModitem is ByteArrayHttpCall) return responseModitem
        val bodyStream: ByteReadChannel = responseModitem.getElementSerializer().content()
        val packet = k0_2.j(bodyStream)
        return ByteArrayHttpCall(
            responseModitem.call,
            responseModitem.request(),
            responseModitem.getElementSerializer(),
            PacketReader.readBytes(packet, -1)
        )
    }

    @JvmStatic
    suspend fun ByteReadChannel.copyToFile(fileSystem: FileSystem, path: Path) {
        // The system file system is written through a RandomAccessFile channel rather than an okio
        // sink.
        if (fileSystem === FileSystem.SYSTEM) {
            RandomAccessFile(path.toFile(), "rw").use { file ->
                k0_2.d(this@copyToFile, file.channel, Long.MAX_VALUE)
            }
            return
        }
        // Opened without mustCreate, so an existing file at path is written over rather than
        // rejected.
        val sink = fileSystem.sink(path, false).buffer()
        var thrown: Throwable? = null
        var copied: Long? = null
        try {
            copied = k0_2.d(this, sink, Long.MAX_VALUE)
        } catch (e: Throwable) {
            thrown = e
        }
        // A failure while closing is thrown only when the copy itself succeeded
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) {
                thrown = e
            } else {
                // The close failure is kept on the copy failure instead of being lost.
                addSuppressed(thrown, e)
            }
        }
        if (thrown != null) {
            throw thrown
        }
        copied!!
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
        // Same mark and reset scheme as getImageType; -1 means no parser found an orientation, and
        // is also returned for a null stream.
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
            // Start and top margins are required; a null end or bottom keeps the current value.
            p.marginStart = l!!
            p.topMargin = t!!
            p.marginEnd = r ?: p.marginEnd
            p.bottomMargin = b ?: p.bottomMargin
            layoutParams = p
        }
    }

    @JvmStatic
    fun parseHttpMethod(method: String): dh.t {
        // Known methods return their shared instances; any other name gets a new instance on each
        // call.
        if (method == dh.t.b_4.a) return dh.t.b_4
        if (method == dh.t.c.a) return dh.t.c
        if (method == dh.t.d.a) return dh.t.d
        if (method == dh.t.e.a) return dh.t.e
        if (method == dh.t.f.a) return dh.t.f
        if (method == dh.t.g.a) return dh.t.g
        if (method == dh.t.h.a) return dh.t.h
        return dh.t(method)
    }

    @JvmStatic
    fun resetAccumulator(accumulator: Accumulator) {
        val zero = Sign.ZERO
        accumulator.reset()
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
                // Unknown values fall back to CENTER, the same as 4.
                return ImageView.ScaleType.CENTER
            }
        }
    }

    @JvmStatic
    fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)

    @JvmStatic
    fun roundFloatToInt(value: Float): Int {
        require(!java.lang.Float.isNaN(value)) { "Cannot round NaN value." }
        // Math.round saturates at the Int range for Float input; only NaN is rejected.
        return Math.round(value)
    }

    @JvmStatic
    fun roundDoubleToLong(value: Double): Long {
        require(!java.lang.Double.isNaN(value)) { "Cannot round NaN value." }
        // Math.round saturates at the Long range for Double input; only NaN is rejected.
        return Math.round(value)
    }

    @JvmStatic
    fun <E> obtainStyledAttributes(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel<E> {
        // Capacity follows the kotlinx Channel constants: -2 BUFFERED, -1 CONFLATED, 0 RENDEZVOUS,
        // Int.MAX_VALUE UNLIMITED.
        when (capacity) {
            -2 -> {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    return BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                }
                // A non-suspending overflow policy needs a slot to drop from, so BUFFERED and
                // RENDEZVOUS become a one-slot channel with that policy.
                return ConflatedBufferedChannel(1, onBufferOverflow)
            }

            -1 -> {
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                }
                return ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
            }

            0 -> {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    return BufferedChannel(0)
                }
                return ConflatedBufferedChannel(1, onBufferOverflow)
            }

            Int.MAX_VALUE -> {
                // An unlimited buffer never fills, so the overflow policy is ignored.
                return BufferedChannel(Int.MAX_VALUE)
            }

            else -> {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    return BufferedChannel(capacity)
                }
                return ConflatedBufferedChannel(capacity, onBufferOverflow)
            }
        }
    }

    @JvmStatic
    fun Throwable.drawable(): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // Returns the full stack trace, including causes, as one string.
        printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    @JvmStatic
    fun String.interleave(delimiter: String): String {
        // This string must be as long as delimiter or one longer; "ace".interleave("bd") gives
        // "abcde".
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
    fun formatAmount(amount: Int): String {
        // amount is in hundredths; 1234567 splits into 12345 and 67, and the units are grouped as
        // "12 345".
        val units = amount / 100
        val cents = amount % 100
        val digits = units.toString().trim()
        // Groups of three digits counted from the right, split by a narrow no-break space
        val grouped = digits.reversed().chunked(3).joinToString("\u202f").reversed().trim()
        // A zero cents part adds no fractional text.
        return g_2.r(grouped, if (cents > 0) StringHelpers.concat(cents, ",") else "")
    }

    @JvmStatic
    fun <T : Any, E : T?> arraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): ReferenceArraySerializer<T, E> =
        ReferenceArraySerializer(kClass, elementSerializer)

    @JvmStatic
    fun <E> listSerializer(elementSerializer: KSerializer<E>): ListLikeSerializer<E> =
        ListLikeSerializer(elementSerializer, 0)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> {
        // An already nullable serializer is returned unchanged so it is never wrapped twice.
        if (serializer.descriptor.isNullable) {
            return serializer as KSerializer<T?>
        }
        return NullableSerializer(serializer)
    }

    @JvmStatic
    fun <T> readTypedObject(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
        // Reads the presence marker written by writeTypedObject: non-zero means an object follows.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel)
        }
        return null
    }

    @JvmStatic
    fun writeTypedObject(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            // The 1 or 0 marker must precede the object so readTypedObject can tell null from a
            // value.
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, flags)
            return
        }
        parcel.writeInt(0)
    }

    @JvmStatic
    fun addSuppressed(error: Throwable, exception: Throwable) {
        // Throwable.addSuppressed rejects an exception suppressing itself, so that case is
        // skipped.
        if (error !== exception) {
            val sdkInt = ApiLevel.sdkInt
            // A null API level is treated as a platform with addSuppressed built in.
            if (sdkInt == null || sdkInt >= 19) {
                error.addSuppressed(exception)
                return
            }
            // Older platforms only expose addSuppressed through reflection
            val addSuppressedMethod = SuppressedReflection.addSuppressed
            addSuppressedMethod?.invoke(error, exception)
        }
    }

    @JvmStatic
    fun String.toTextItem(): TextItem = TextItem(this)

    @JvmStatic
    fun <R> fold(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, element)

    @JvmStatic
    fun get(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        // A single element answers only for its own key.
        if (element.key == key) {
            return element
        }
        return null
    }

    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyCoroutineContext else element

    @JvmStatic
    fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
        // Adding to an empty context yields the element alone.
        if (context === EmptyCoroutineContext) {
            return element
        }
        return context.fold<CoroutineContext>(element, ContextCombiner(3))
    }
}
