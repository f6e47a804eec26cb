/*
 * CaseDispatcher is a zero-argument function object that holds one captured value and an index
 * choosing which of many unrelated actions runs when it is invoked. Each branch first casts the
 * captured value to the type that case expects. It then either builds and returns an object (view
 * models, a memory cache, a decoded image, an error message, a list of classpath roots) or starts
 * work as a side effect and returns Unit. The only state is the captured value and the index, both
 * fixed at construction, and no branch shares data with another. An index of 29 or above, or a
 * negative index, falls through to the final classpath branch.
 */
package unnamed

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.yandex.mobile.ads.nativeads.NativeAd
import com.dormedor.skorolek.App
import featureflags.FeatureFlag
import featureflags.FeatureFlagsState
import featureflags.FeatureFlagsViewModel
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.DetailsArgs
import app.discount.TitledCard
import app.ui3.AdsViewModel
import app.ui3.BridgeViewModel
import app.ui3.CancelNotifRequestJob
import app.ui3.CardsViewModel
import app.ui3.CompaniesState
import time.CompaniesViewModel
import time.DetailsViewModel
import time.ItemsState
import app.ui3.NotificationsSaveAction
import app.ui3.OnboardingViewModel
import time.PinnedCompaniesJob
import app.ui3.PinnedCompaniesViewModel
import time.RetryLoadJob
import time.ScopedViewModel
import time.TitledCardViewModel
import time.UrlHandler

class CaseDispatcher(
    val captured: Any,
    val caseIndex: Int,
) : () -> Any? {
  /**
   * The result is typed Any?, so the caller must already know what the chosen case produces and
   * cast it accordingly.
   */
  override fun invoke(): Any? {
    when (caseIndex) {
      0 -> {
        val urlHandler = captured as UrlHandler
        // The retry flag is set before the job is launched, so the state shows it even before the
        // job starts running.
        urlHandler.state.update { it.copy(isRetryLoading = true) }
        // launch returns at once, so invoke returns Unit without waiting for the retry to finish.
        x5.b.u().launch(block = RetryLoadJob(urlHandler, null))
        return Unit
      }

      // Cases 1 to 6 pass the captured object to a static helper and return that helper's result
      // as it is.
      1 -> return LazyStaggeredGridItemProviderKt.a(captured as State<*>)
      2 -> return TextAnnotatedStringNode.d(captured as TextAnnotatedStringNode)
      3 -> return TextStringSimpleNode.a(captured as TextStringSimpleNode)
      4 -> return SnapshotStateObserver.b(captured as SnapshotStateObserver)
      5 -> return SavedStateRegistryController.create(captured as SavedStateRegistryOwner)
      6 -> return c4.b(captured as c4.c)
      // Cases 7, 8, 12, 16, 20 and 23 construct a new view model on every call. Nothing is cached
      // here, so each invoke returns a distinct instance.
      7 -> return TitledCardViewModel(captured as TitledCard)
      8 -> return BridgeViewModel(captured as l7.g_2)
      9 -> {
        val adsViewModel = captured as AdsViewModel
        App.instance
        // Whether notifications are enabled is read now, at invoke time, and the job receives that
        // snapshot value, not a live lookup.
        val systemService = o5.a_2.n().getSystemService("notification") as NotificationManager
        val areNotificationsEnabled = systemService.areNotificationsEnabled()
        x5.b.u().launch(block = NotificationsSaveAction(adsViewModel, areNotificationsEnabled, null))
        return Unit
      }

      10 -> {
        // The cast only checks the captured type. The job launched below receives no reference to
        // the view model.
        captured as CardsViewModel
        mi.a_2.u(x5.b.l(), CancelNotifRequestJob(2, null))
        return Unit
      }

      // Field d is treated as a no-argument function and called. Its result is discarded.
      11 -> {
        ((captured as ah.k_2).d as () -> Any?).invoke()
        return Unit
      }

      12 -> return ScopedViewModel(captured as rk.d_2)
      13 -> {
        val viewModel = captured as FeatureFlagsViewModel
        for (entry in (viewModel.state.value as FeatureFlagsState).featuresList.entries) {
          val storage = viewModel.storage
          val enabled = (entry.value as FeatureFlag).enabled
          val features = storage.features
          val feature = features["test_url_ff_key"]?.feature
          // When no flag is stored under that key, this entry writes nothing and triggers no save.
          if (feature != null) {
            features["test_url_ff_key"] = FeatureFlag(feature, enabled)
            storage.store.save(features)
          }
        }
        return Unit
      }

      14 -> {
        val ad = captured as NativeAd
        return Unit
      }

      // MutableStateFlow.update retries its copy on contention, so only the message is cleared and
      // concurrent changes to other fields are kept.
      15 -> {
        (captured as OnboardingViewModel).state.update { it.copy(message = null) }
        return Unit
      }

      16 -> return OnboardingViewModel(captured as app.onboarding.OnboardingUi)
      17 -> {
        val connection = captured as fk.p_2
        // Only an IOException is handled here. It goes to connection.a with PROTOCOL_ERROR for
        // both error-code arguments and the exception as the cause. Any other exception propagates
        // out of invoke.
        try {
          connection.x.m(false, 2, 0)
        } catch (e: IOException) {
          val errorCode = fk.b.PROTOCOL_ERROR
          connection.a(errorCode, errorCode, e)
        }
        return Unit
      }

      18 -> return qk.b.C(captured as Pair<*, *>)
      19 -> {
        // Memory cache sized to 20% of the app's memory class, 15% on low-RAM devices.
        val context = (captured as ug.c).c_3 as Context
        var percent = 0.2
        try {
          // A missing service makes the !! throw a NullPointerException. The catch below handles
          // it like any other Exception, so percent stays at 0.2.
          val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
          if (activityManager.isLowRamDevice) {
            percent = 0.15
          }
        } catch (exception: Exception) {
          // Keeps the default percentage when the service is unavailable.
        }
        // Both 0.2 and 0.15 lie within the range, so this check fails only if those constants are
        // changed.
        if (!(0.0 <= percent) || !(percent <= 1.0)) {
          throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
        }
        val weakMemoryCache = a2.a_2(5)
        var memoryClass = 256
        try {
          val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
          // 0x100000 is the large heap application flag.
          memoryClass =
              if ((context.applicationInfo.flags and 0x100000) != 0) {
                activityManager.largeMemoryClass
              } else {
                activityManager.memoryClass
              }
        } catch (exception: Exception) {
          // Keeps the default memory class when the service is unavailable.
        }
        // The 1048576L literal makes the product a Long, so large memory classes cannot overflow
        // Int. Example: memoryClass 256 and percent 0.2 give 268435456 × 0.2 = 53687091 bytes. A
        // low-RAM device with class 128 gets 134217728 × 0.15 = 20132659 bytes.
        val strongMemoryCache = p0.f_2((percent * (memoryClass * 1048576L)).toLong(), weakMemoryCache)
        // The same weak cache instance is handed to both the strong cache and the combined result.
        return p0.c(strongMemoryCache, weakMemoryCache)
      }

      20 -> return DetailsViewModel(captured as DetailsArgs)
      21 -> {
        val items = (captured as ItemsState).items
        // A null item list counts as zero.
        return items?.size ?: 0
      }

      22 -> {
        // Reads the bounds and EXIF orientation from peeked copies of the source before decoding.
        val decoder = captured as j0.e
        val options = BitmapFactory.Options()
        val requestOptions = decoder.b_4
        val source = (decoder.d as j0.o).source()
        // Read errors are stored on this wrapper in field c rather than thrown through
        // BitmapFactory. For that reason, field c is checked and rethrown after each pass.
        val exceptionCatchingSource = j0.b(source)
        val bufferedSource = ok.b.c(exceptionCatchingSource)
        // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight, outMimeType and
        // outConfig without allocating pixels.
        options.inJustDecodeBounds = true
        val boundsSource = ok.b.c(ok.c0_2(bufferedSource))
        BitmapFactory.decodeStream(ok.i(boundsSource, 1), null, options)
        val boundsException = exceptionCatchingSource.c as Exception?
        if (boundsException != null) {
          throw boundsException
        }
        options.inJustDecodeBounds = false
        j0.m.a
        val outMimeType = options.outMimeType
        decoder.e as j0.l
        val exifData: j0.k_2
        // EXIF is read only for these four MIME types. Any other type, or a null type when the
        // bounds pass could not identify the format, takes j0.k_2.c.
        if (outMimeType != null &&
            (outMimeType == "image/jpeg" ||
                outMimeType == "image/webp" ||
                outMimeType == "image/heic" ||
                outMimeType == "image/heif")) {
          ExifInterface.BITS_PER_SAMPLE_RGB
          val exifSource = ok.b.c(ok.c0_2(bufferedSource))
          val exifStream = ok.i(exifSource, 1)
          val exifInput = i2.a_2(exifStream)
          val ei = ExifInterface(exifInput)
          val flipped = ei.isFlipped
          val rotationDegrees = ei.rotationDegrees
          exifData = j0.k_2(flipped, rotationDegrees)
        } else {
          exifData = j0.k_2.c
        }
        val rotation = exifData.b
        val isFlipped = exifData.a
        val exifException = exceptionCatchingSource.c as Exception?
        if (exifException != null) {
          throw exifException
        }
        options.inMutable = false
        val colorSpaceKey = u0.i.c
        val colorSpace = g0.p_2.e(requestOptions, colorSpaceKey) as ColorSpace?
        val context = requestOptions.a
        // A color space is set only when the request supplies one. Otherwise BitmapFactory keeps
        // its default.
        if (colorSpace != null) {
          options.inPreferredColorSpace = g0.p_2.e(requestOptions, colorSpaceKey) as ColorSpace
        }
        options.inPremultiplied = g0.p_2.e(requestOptions, u0.i.d) as Boolean
        // A flip or rotation forces ARGB_8888 when no config was given or HARDWARE was requested,
        // because the pixels are later redrawn through a software Canvas.
        var config = g0.p_2.e(requestOptions, u0.i.b) as Bitmap.Config?
        if ((isFlipped || rotation > 0) &&
            (config == null || config == Bitmap.Config.HARDWARE)) {
          config = Bitmap.Config.ARGB_8888
        }
        // JPEG carries no alpha, so switching an ARGB_8888 JPEG to RGB_565 loses no transparency.
        if (g0.p_2.e(requestOptions, u0.i.g) as Boolean &&
            config == Bitmap.Config.ARGB_8888 &&
            options.outMimeType == "image/jpeg") {
          config = Bitmap.Config.RGB_565
        }
        val outConfig = options.outConfig
        val halfFloatConfig = Bitmap.Config.RGBA_F16
        // A source reported as RGBA_F16 keeps that config unless HARDWARE was chosen.
        options.inPreferredConfig =
            if (outConfig == halfFloatConfig && config != Bitmap.Config.HARDWARE) halfFloatConfig
            else config
        val outWidth = options.outWidth
        val outHeight = options.outHeight
        if (outWidth > 0 && outHeight > 0) {
          // For 90 and 270 degrees, width and height are swapped, so the target size is computed
          // against the image as it will appear after rotation.
          val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
          val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
          val size = requestOptions.b
          val scale = requestOptions.c
          val dstSize =
              com.bumptech.glide.c.m(
                srcWidth,
                srcHeight,
                size,
                scale,
                g0.p_2.e(requestOptions, u0.h.b) as v0.h,
              )
          // The size arrives packed into one Long, with width in the high 32 bits and height in
          // the low 32 bits. Example: 0x0000020000000100 unpacks to 512 by 256.
          val dstWidth = (dstSize shr 32).toInt()
          val dstHeight = (dstSize and 0xffffffffL).toInt()
          // highestOneBit rounds each ratio down to a power of two. Example: 4000 by 3000 into
          // 1000 by 1000 gives ratios 4 and 3, so sample sizes 4 and 2. A target larger than the
          // source gives ratio 0, which the clamp below turns into 1.
          val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
          val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
          // Ordinal 0 takes the smaller sample size, so both sides stay at least as large as the
          // target (2 in the example, giving 2000 by 1500). Ordinal 1 takes the larger one (4,
          // giving 1000 by 750).
          var sampleSize =
              when (scale.ordinal) {
                0 -> Math.min(widthSampleSize, heightSampleSize)
                1 -> Math.max(widthSampleSize, heightSampleSize)
                else -> throw c6.n()
              }
          if (sampleSize < 1) {
            sampleSize = 1
          }
          options.inSampleSize = sampleSize
          val sampleSizeDouble = sampleSize.toDouble()
          // Continuing the example with ordinal 0 and sample 2: the scales are 1000/2000 = 0.5 and
          // 1000/1500 ≈ 0.667, and the maximum, 0.667, gives 1333 by 1000. With ordinal 1 and
          // sample 4: the scales are 1.0 and 1.333, and the minimum, 1.0, means no scaling.
          val widthScale = dstWidth / (srcWidth / sampleSizeDouble)
          val heightScale = dstHeight / (srcHeight / sampleSizeDouble)
          var scaleFactor =
              when (scale.ordinal) {
                0 -> Math.max(widthScale, heightScale)
                1 -> Math.min(widthScale, heightScale)
                else -> throw c6.n()
              }
          // INEXACT requests never upscale, so any factor above 1 is capped at 1.
          if (requestOptions.d == v0.d_2.INEXACT && scaleFactor > 1.0) {
            scaleFactor = 1.0
          }
          val isUnscaled = scaleFactor == 1.0
          options.inScaled = !isUnscaled
          if (!isUnscaled) {
            // The factor becomes the ratio inTargetDensity / inDensity. One side is pinned to
            // Int.MAX_VALUE, which keeps the other side large and the ratio precise. Example: 0.5
            // gives a target density of about half of Int.MAX_VALUE.
            if (scaleFactor > 1.0) {
              options.inDensity = mi.a_2.H(Int.MAX_VALUE / scaleFactor)
              options.inTargetDensity = Int.MAX_VALUE
            } else {
              options.inDensity = Int.MAX_VALUE
              options.inTargetDensity = mi.a_2.H(Int.MAX_VALUE * scaleFactor)
            }
          }
        } else {
          // Without valid bounds (zero or negative), no sampling or scaling is requested and the
          // image decodes at its own size.
          options.inSampleSize = 1
          options.inScaled = false
        }
        var bitmap =
            bufferedSource.use { BitmapFactory.decodeStream(ok.i(bufferedSource, 1), null, options) }
        val decodeException = exceptionCatchingSource.c as Exception?
        if (decodeException != null) {
          throw decodeException
        }
        if (bitmap == null) {
          throw IllegalStateException(
              "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
          )
        }
        // Setting the display density makes the BitmapDrawable built below treat the pixels as
        // native to this screen.
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (isFlipped || rotation > 0) {
          val matrix = Matrix()
          val centerX = bitmap.width / 2.0f
          val centerY = bitmap.height / 2.0f
          // postScale comes before postRotate, so the mirror is applied first, about the center.
          if (isFlipped) {
            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
          }
          if (rotation > 0) {
            matrix.postRotate(rotation.toFloat(), centerX, centerY)
          }
          val rectF =
              RectF(
                0.0f,
                0.0f,
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
              )
          // Rotating about the center can move the bounds off the origin. For a 100 by 50 image at
          // 90 degrees, mapRect gives left 25 and top -25, and the translate shifts the result
          // back to 0,0.
          matrix.mapRect(rectF)
          val left = rectF.left
          if (left != 0.0f || rectF.top != 0.0f) {
            matrix.postTranslate(-left, -rectF.top)
          }
          val rotatedBitmap: Bitmap
          // Quarter turns swap the output dimensions, while other angles keep them. A null bitmap
          // config falls back to ARGB_8888.
          if (rotation != 90 && rotation != 270) {
            val width = bitmap.width
            val height = bitmap.height
            val config2 = bitmap.config
            rotatedBitmap =
                Bitmap.createBitmap(
                    width,
                    height,
                    if (config2 != null) config2 else Bitmap.Config.ARGB_8888,
                  )
          } else {
            val height = bitmap.height
            val width = bitmap.width
            val config2 = bitmap.config
            rotatedBitmap =
                Bitmap.createBitmap(
                    height,
                    width,
                    if (config2 != null) config2 else Bitmap.Config.ARGB_8888,
                  )
          }
          Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, j0.m.a)
          // The source bitmap is recycled once it has been drawn, so only the rotated copy remains
          // usable.
          bitmap.recycle()
          bitmap = rotatedBitmap
        }
        val resources = context.resources
        val image = g0.p_2.c(BitmapDrawable(resources, bitmap))
        // The result is marked as sampled when either subsampling or density scaling was
        // requested.
        val isSampled = options.inSampleSize > 1 || options.inScaled
        return j0.i(image, isSampled)
      }

      23 -> return CompaniesViewModel(captured as Set<Int>)
      24 -> {
        (captured as CompaniesViewModel).state.update { value ->
          val hasSelection = value.hasSelection
          val companies = value.companies
          // When a selection exists it is replaced by wh.a0_2.b. Otherwise the ids of all
          // companies become selected.
          val selectedIds =
              if (hasSelection) {
                wh.a0_2.b
              } else {
                wh.s_2.e1(companies.map { it.id })
              }
          CompaniesState(selectedIds, companies)
        }
        return Unit
      }

      25 -> {
        val holder = captured as sf.c
        holder.c.invoke()
        return Unit
      }

      26 -> {
        val viewModel = captured as PinnedCompaniesViewModel
        mi.a_2.v(PinnedCompaniesJob(viewModel, null))
        return Unit
      }

      // Cases 27 and 28 build their message only when invoked, so the text reflects the captured
      // object at that moment.
      27 -> return "Unexpected end of input: yet to parse " + (captured as lj.h).b()
      28 -> {
        val message = captured as lj.p_2
        val instance = StringBuilder("Unexpected end of input: yet to parse '")
        instance.append(message.a)
        instance.append('\'')
        return instance.toString()
      }

      else -> {
        // Collects the classpath roots from directories and from jar manifests.
        val resourceFileSystem = captured as pk.g_2
        val classLoader = resourceFileSystem.d
        val systemFileSystem = resourceFileSystem.e
        // getResources("") lists the loader's classpath roots. Only file: URLs become roots, and
        // other protocols are skipped.
        val fileUrls = Collections.list(classLoader.getResources(""))
        val fileRoots = ArrayList<Pair<ok.p_2, ok.b0_2>>()
        for (url in fileUrls) {
          var root: Pair<ok.p_2, ok.b0_2>? = null
          if (url.protocol == "file") {
            ok.b0_2.c_3
            val uri = url.toURI()
            root = Pair(systemFileSystem, l6.d_2.l(File(uri)))
          }
          if (root != null) {
            fileRoots.add(root)
          }
        }
        val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
        val jarRoots = ArrayList<Pair<ok.p_2, ok.b0_2>>()
        for (url in manifestUrls) {
          val string = url.toString()
          var root: Pair<ok.p_2, ok.b0_2>? = null
          // For jar:file:/x/lib.jar!/META-INF/MANIFEST.MF, the substring runs from index 4 to the
          // '!', dropping the "jar:" prefix and leaving file:/x/lib.jar as the archive URI. A URL
          // without a '!' produces no root.
          if (ti.u.a0(string, "jar:file:", false)) {
            val separatorIndex = ti.n.t0("!", string, 6)
            if (separatorIndex != -1) {
              ok.b0_2.c_3
              val substring = string.substring(4, separatorIndex)
              val uri = URI.create(substring)
              val zipFileSystem = pk.b.d(l6.d_2.l(File(uri)), systemFileSystem, pk.f_2(0))
              root = Pair(zipFileSystem, pk.g_2.g)
            }
          }
          if (root != null) {
            jarRoots.add(root)
          }
        }
        // Jar roots go in as the first argument and directory roots as the second.
        return wh.s_2.C0(jarRoots, fileRoots)
      }
    }
  }
}
