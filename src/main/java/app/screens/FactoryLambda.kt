// EnumSerializer and the annotated SealedClassSerializer constructor are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.compose.runtime.mutableStateOf
import app.debug.Feature
import app.ui3.AdsViewModel
import app.ui3.ReloadEvents
import app.ui3.emitOne
import app.ui3.FeedViewModel
import app.ui3.ListLoadViewModel
import app.ui3.SplashViewModel2
import app.messaging.MessageUtils
import app.di.FileUtils
import app.city.CityApiModel
import app.company.AddCompanyDescSerializer
import app.company.CompanyAdBlock
import app.company.CompanyShopModel
import app.company.Company
import app.company.Filial
import discount.CustomBannerInfo
import discount.DiscountInfoSerializer
import discount.DiscountListItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import com.yandex.mobile.ads.common.MobileAds
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField

@OptIn(InternalSerializationApi::class)
internal class FactoryLambda(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return ListLoadViewModel()
            1 -> return AdsViewModel()
            2 -> {
                // Sets user consent to true in the Yandex Mobile Ads SDK and returns Unit rather
                // than a value.
                MobileAds.setUserConsent(true)
                return Unit
            }
            // Kinds 3 and 4 throw the same messages as the defaults of Layout2.LocalLayout and
            // Layout2.LocalLayer.
            3 -> throw Exception("No LocalLayout")
            4 -> throw Exception("No LocalLayer")
            5 -> {
                // The value is not used; the read only initialises ReloadEvents, where emitOne emits.
                ReloadEvents.requests
                // The block returned by emitOne is launched in FileUtils.appScope() through
                // MessageUtils.launchInScope, and Unit is returned.
                val block = emitOne()
                MessageUtils.launchInScope(FileUtils.appScope(), block)
                return Unit
            }
            6 -> return SplashViewModel2()
            // Milliseconds since the epoch, read at the moment of each call.
            7 -> return System.currentTimeMillis()
            8 -> return 2
            // Constant order follows Feature.values(), which is declaration order.
            9 -> return EnumSerializer("com.dormedor.skorolek.ui.debugMenu.Feature", Feature.values())
            10 -> return Feature.serializer()
            // Kinds 11 and 12 each return a new empty list on every call, never a shared one.
            11 -> return ArrayList<Any?>()
            12 -> return ArrayList<Any?>()
            13 -> return ListSerializer(CityApiModel.serializer())
            14 -> return FeedViewModel()
            15 -> return ListSerializer(AddCompanyDescSerializer)
            // The subclass array and the serializer array are matched by position, so their order
            // must stay the same. The base class is Any.
            16 -> return SealedClassSerializer("com.dormedor.shared.data.entity.company.CompaniesApiItem",
                Any::class, arrayOf(CompanyAdBlock::class, CompanyShopModel::class),
                arrayOf(CompanyAdBlock.serializer(), CompanyShopModel.serializer()), arrayOf<Annotation>())

            17 -> return ListSerializer(Filial.serializer())
            18 -> return ListSerializer(Company.serializer())
            // Observable Compose state that starts as true.
            19 -> return mutableStateOf(true)
            20 -> return ListSerializer(CustomBannerInfo.serializer())
            21 -> return ListSerializer(String.serializer())
            22 -> return ListSerializer(CustomBannerInfo.serializer())
            23 -> return ListSerializer(DiscountListItem.serializer())
            24 -> return ListSerializer(DiscountInfoSerializer)
            25 -> return ListSerializer(DiscountInfoSerializer)
            // Parses offsets such as "+01:00" or "Z". parseCaseInsensitive also accepts "z".
            26 -> return DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter()
            // Hours with optional minutes and seconds and no colons, as in "+01", "+0130" or
            // "+013045". A zero offset is written as "Z".
            27 -> return DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter()
            // Hours and minutes are both required and have no colon, as in "+0530". A zero offset
            // is written as "+0000" instead of "Z".
            28 -> return DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter()
            else -> return DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter()
        }
    }
}
