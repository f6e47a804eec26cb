package androidx.compose.ui.text

import android.content.Context

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.ShadowViewInfo_androidKt
import androidx.compose.ui.tooling.ViewInfo
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt
import androidx.savedstate.serialization.SavedStateConfig_androidKt

import actions.Action

import entity.Entity

import http2.Http2Data
import http2.Http2Utils

/** One-argument lambdas merged into a single class; [b_4] selects the body that runs. */
class c(@JvmField val b_4: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Indexes 0 to 28 pick a body, and every other value falls through to the Entity cast. A
        // wrong argument type throws ClassCastException in the cast of the chosen body.
        return when (b_4) {
            0 -> {
                SaversKt.x(arg)
            }
            1 -> {
                SaversKt.t(arg)
            }
            2 -> {
                SaversKt.s(arg)
            }
            3 -> {
                SaversKt.R(arg)
            }
            4 -> {
                SaversKt.z(arg)
            }
            5 -> {
                SaversKt.H(arg)
            }
            6 -> {
                SaversKt.f(arg)
            }
            7 -> {
                SaversKt.q(arg)
            }
            8 -> {
                Savers_androidKt.e(arg)
            }
            9 -> {
                Savers_androidKt.c(arg)
            }
            10 -> {
                Savers_androidKt.a(arg)
            }
            11 -> {
                val typeface = arg as TypefaceResult.Immutable
                FontFamilyResolverImpl.c(typeface)
            }
            12 -> {
                val typeface = arg as TypefaceResult.Immutable
                FontFamilyResolverImpl.b(typeface)
            }
            13 -> {
                val typefaceRequest = arg as TypefaceRequest
                FontListFontFamilyTypefaceAdapter.a(typefaceRequest)
            }
            14 -> {
                TextFieldValue.b(arg)
            }
            15 -> {
                // The generic Pair type is not checked at runtime. Only the Pair itself is checked
                // here, so a Pair with other element types fails later, where its parts are used.
                val viewInfo = arg as Pair<ViewInfo, ViewInfo?>
                ShadowViewInfo_androidKt.c(viewInfo)
            }
            16 -> {
                val viewInfo = arg as ViewInfo
                ViewInfoUtil_androidKt.e(viewInfo)
            }
            17 -> {
                val viewInfo = arg as ViewInfo
                ViewInfoUtil_androidKt.d(viewInfo)
            }
            18 -> {
                val viewInfo = arg as ViewInfo
                ViewInfoUtil_androidKt.a(viewInfo)
            }
            19 -> {
                val viewInfo = arg as ViewInfo
                ViewInfoUtil_androidKt.c(viewInfo)
            }
            20 -> {
                val viewInfo = arg as ViewInfo
                ViewInfoUtil_androidKt.b(viewInfo)
            }
            21 -> {
                val configurations = arg as List<*>
                SavedStateConfig_androidKt.a(configurations)
            }
            22 -> {
                val it = arg as Throwable
                // A failure is only printed and Unit is returned, so the caller carries on as if
                // the clear had finished.
                println("TokenCacheClear Token clear failed with error: $it")
                Unit
            }
            23 -> {
                val rawAction = arg as Action
                Unit
            }
            24 -> {
                val context = arg as Context
                ProcessTextApi23Impl.a(context)
            }
            25 -> {
                val param = arg as Pair<String, Any?>
                // The name and the value go through the same encode call with the same flag. A
                // null value skips encoding and gives no value part.
                val encodedName = Http2Utils.encode(param.first, true)
                val value = param.second?.let { Http2Utils.encode(it.toString(), true) }
                // A null value gives the bare name with no "=". For example, ("a", null) gives the
                // encoded "a", and ("a", 5) gives the encoded "a", then "=", then the encoded "5".
                if (value != null) "$encodedName=$value" else encodedName
            }
            26 -> {
                val param = arg as Pair<String, Any?>
                val label = param.first
                val value = param.second
                // This is the same shape as case 25 but without encoding, so ("k", 3) gives "k=3"
                // and ("k", null) gives "k". Any '=' or '&' in the parts is passed through as is.
                if (value != null) "$label=$value" else label
            }
            27 -> {
                val charSequence = arg as CharSequence
                // Returns a character count, not a byte count.
                charSequence.length
            }
            28 -> {
                val data = arg as Http2Data
                data.text.length
            }
            else -> arg as Entity
        }
    }
}
