/*
 * Converts UserInfo to and from any kotlinx.serialization format as a structure of 31 named
 * elements, addressed by indexes 0 to 30. The descriptor fixes each element's name, position and
 * optionality, and childSerializers, deserialize and serialize all use the same indexes, so the
 * four must change together. Decoding fills one local per element, records each element it reads
 * as a bit in an Int mask, and checks that mask against the required set before building UserInfo.
 * Encoding writes the elements in index order and leaves out the three optional ones when they are
 * null, unless the format asks for defaults.
 */
package app.user

import app.city.CityApiModel
import app.city.CityApiModelSerializer
import discount.CustomBannerInfo
import discount.CustomBannerInfoSerializer
import discount.CustomSlider
import discount.CustomSliderSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.OnboardingInfo
import serializers.OnboardingInfoSerializer

object UserInfoSerializer : GeneratedSerializer<UserInfo> {
    /**
     * The third argument is the element count and must equal the number of addElement calls below,
     * 31. Each call's position becomes the index used everywhere else in this object. Passing this
     * serializer lets the descriptor get element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dormedor.shared.data.entity.profile.UserInfo",
        UserInfoSerializer,
        31
    ).apply {
        // The boolean marks an element as optional. Only indexes 3, 17 and 18 pass true, and these
        // are the bits left out of the required mask in deserialize.
        addElement("id", false)
        addElement("token", false)
        addElement("city", false)
        addElement("fcm_token", true)
        addElement("is_pushes_enabled", false)
        addElement("sections", false)
        addElement("my_rubrics", false)
        // onboarding is nullable but not optional: the input must contain the key, though its
        // value may be null, and serialize always writes it.
        addElement("onboarding", false)
        addElement("rubrics_ya_ad", false)
        addElement("search_native_ya_ad", false)
        addElement("companies_banner_ya_ad", false)
        addElement("app_open", false)
        addElement("search_inline_banner", false)
        addElement("basket_banner_ya_ad", false)
        addElement("fallback_banner_ya_id", false)
        addElement("last_discounts_inline_banner", false)
        addElement("basket_inline_banner", false)
        addElement("companies_custom_banner", true)
        addElement("companies_custom_slider", true)
        addElement("discount_fs_ya_ad", false)
        addElement("ya_search_banner", false)
        addElement("ya_rubrics_banner", false)
        addElement("feed_ad", false)
        addElement("discount_inline_banner", false)
        addElement("interstitial", false)
        addElement("last_discounts_banner_ya_id", false)
        addElement("last_discounts_ya_ad", false)
        addElement("companies_inline_banner", false)
        addElement("ad_disable_ya_ad", false)
        addElement("companies", false)
        addElement("flags", false)
    }
    /**
     * Returns one serializer per element, in the same index order as the descriptor. Entries 3, 7,
     * 17 and 18 are wrapped with nullable so that a null value is accepted. Entries 5, 6, 29 and
     * 30 come from UserInfo.childSerializers at the same indexes that deserialize and serialize
     * use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = UserInfo.childSerializers
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            CityApiModelSerializer,
            String.serializer().nullable,
            Boolean.serializer(),
            serializers[5].value,
            serializers[6].value,
            OnboardingInfoSerializer.nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            CustomBannerInfoSerializer.nullable,
            CustomSliderSerializer.nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            serializers[29].value,
            serializers[30].value
        )
    }

    /**
     * Reads elements in one of two ways. If the decoder reports decodeSequentially, it reads them
     * in fixed order. Otherwise it asks decodeElementIndex for each next index until that returns
     * -1. Both paths fill field0 to field30 and the seen mask, after which endStructure, the
     * required check and the UserInfo constructor run.
     */
    override fun deserialize(decoder: Decoder): UserInfo {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // This array supplies the list serializers at indexes 5, 6, 29 and 30, the same entries
        // childSerializers reports.
        val serializers = UserInfo.childSerializers
        // Bit n of seen is set once element n has been read. Bits 0 to 30 cover all 31 elements,
        // so this Int has no bit left for a 32nd element.
        var seen = 0
        // Primitives start at 0 and false, and every other local starts null. The required check,
        // not these starting values, ensures that id and is_pushes_enabled came from the input.
        var field0 = 0
        var field1: String? = null
        var field2: CityApiModel? = null
        var field3: String? = null
        var field4 = false
        var field5: List<Long>? = null
        var field6: List<Long>? = null
        var field7: OnboardingInfo? = null
        var field8: String? = null
        var field9: String? = null
        var field10: String? = null
        var field11: String? = null
        var field12: String? = null
        var field13: String? = null
        var field14: String? = null
        var field15: String? = null
        var field16: String? = null
        var field17: CustomBannerInfo? = null
        var field18: CustomSlider? = null
        var field19: String? = null
        var field20: String? = null
        var field21: String? = null
        var field22: String? = null
        var field23: String? = null
        var field24: String? = null
        var field25: String? = null
        var field26: String? = null
        var field27: String? = null
        var field28: String? = null
        var field29: List<ProcCompanyInfoApiModel>? = null
        var field30: List<String>? = null
        // Sequential decoding reads all 31 elements in index order with no index lookup, so every
        // element is marked seen at once afterwards.
        if (input.decodeSequentially()) {
            field0 = input.decodeIntElement(descriptor, 0)
            field1 = input.decodeStringElement(descriptor, 1)
            field2 =
                input.decodeSerializableElement(descriptor, 2, CityApiModelSerializer) as CityApiModel
            field3 = input.decodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer()
            ) as String?
            field4 = input.decodeBooleanElement(descriptor, 4)
            // sections and my_rubrics use entries 5 and 6 of UserInfo.childSerializers, and the
            // unchecked cast assumes those entries decode to List<Long>.
            field5 = input.decodeSerializableElement(descriptor, 5, serializers[5].value) as List<Long>
            field6 =
                input.decodeSerializableElement(descriptor, 6, serializers[6].value) as List<Long>
            field7 = input.decodeNullableSerializableElement(
                descriptor,
                7,
                OnboardingInfoSerializer
            ) as OnboardingInfo?
            field8 = input.decodeStringElement(descriptor, 8)
            field9 = input.decodeStringElement(descriptor, 9)
            field10 = input.decodeStringElement(descriptor, 10)
            field11 = input.decodeStringElement(descriptor, 11)
            field12 = input.decodeStringElement(descriptor, 12)
            field13 = input.decodeStringElement(descriptor, 13)
            field14 = input.decodeStringElement(descriptor, 14)
            field15 = input.decodeStringElement(descriptor, 15)
            field16 = input.decodeStringElement(descriptor, 16)
            field17 = input.decodeNullableSerializableElement(
                descriptor,
                17,
                CustomBannerInfoSerializer
            ) as CustomBannerInfo?
            field18 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    18,
                    CustomSliderSerializer
                ) as CustomSlider?
            field19 = input.decodeStringElement(descriptor, 19)
            field20 = input.decodeStringElement(descriptor, 20)
            field21 = input.decodeStringElement(descriptor, 21)
            field22 = input.decodeStringElement(descriptor, 22)
            field23 = input.decodeStringElement(descriptor, 23)
            field24 = input.decodeStringElement(descriptor, 24)
            field25 = input.decodeStringElement(descriptor, 25)
            field26 = input.decodeStringElement(descriptor, 26)
            field27 = input.decodeStringElement(descriptor, 27)
            field28 = input.decodeStringElement(descriptor, 28)
            // companies and flags likewise depend on entries 29 and 30 decoding to
            // List<ProcCompanyInfoApiModel> and List<String>.
            field29 = input.decodeSerializableElement(
                descriptor,
                29,
                serializers[29].value
            ) as List<ProcCompanyInfoApiModel>
            field30 = input.decodeSerializableElement(
                descriptor,
                30,
                serializers[30].value
            ) as List<String>
            // Int.MAX_VALUE is 0x7FFFFFFF, which sets bits 0 to 30, one for every element, so it
            // passes the required check.
            seen = Int.MAX_VALUE
        } else {
            var notDone = true
            while (notDone) {
                // An index of -1 ends the structure. Any index outside 0 to 30 throws
                // SerializationException, so this when and the descriptor must list the same
                // indexes.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> notDone = false
                    0 -> {
                        field0 = input.decodeIntElement(descriptor, 0)
                        // Each mask is 1 shl index, and or is idempotent, so a key that appears
                        // twice is read again but leaves seen unchanged.
                        seen = seen or 0x1
                    }
                    1 -> {
                        field1 = input.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        // The earlier field2, null the first time, is handed to
                        // decodeSerializableElement as the previous value for a repeated key.
                        field2 = input.decodeSerializableElement(
                            descriptor,
                            2,
                            CityApiModelSerializer,
                            field2
                        ) as CityApiModel
                        seen = seen or 0x4
                    }
                    3 -> {
                        // fcm_token may be an explicit null. Reading it still sets bit 0x8, but
                        // that bit is not part of the required mask.
                        field3 = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            field3
                        ) as String?
                        seen = seen or 0x8
                    }
                    4 -> {
                        field4 = input.decodeBooleanElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        field5 = input.decodeSerializableElement(
                            descriptor,
                            5,
                            serializers[5].value,
                            field5
                        ) as List<Long>
                        seen = seen or 0x20
                    }
                    6 -> {
                        field6 = input.decodeSerializableElement(
                            descriptor,
                            6,
                            serializers[6].value,
                            field6
                        ) as List<Long>
                        seen = seen or 0x40
                    }
                    7 -> {
                        field7 = input.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            OnboardingInfoSerializer,
                            field7
                        ) as OnboardingInfo?
                        seen = seen or 0x80
                    }
                    8 -> {
                        field8 = input.decodeStringElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        field9 = input.decodeStringElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    10 -> {
                        field10 = input.decodeStringElement(descriptor, 10)
                        seen = seen or 0x400
                    }
                    11 -> {
                        field11 = input.decodeStringElement(descriptor, 11)
                        seen = seen or 0x800
                    }
                    12 -> {
                        field12 = input.decodeStringElement(descriptor, 12)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        field13 = input.decodeStringElement(descriptor, 13)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        field14 = input.decodeStringElement(descriptor, 14)
                        seen = seen or 0x4000
                    }
                    15 -> {
                        field15 = input.decodeStringElement(descriptor, 15)
                        seen = seen or 0x8000
                    }
                    16 -> {
                        field16 = input.decodeStringElement(descriptor, 16)
                        seen = seen or 0x10000
                    }
                    17 -> {
                        // Example of the bit rule: index 17 gives 1 shl 17 = 0x20000. Together
                        // with 0x40000 for index 18, these bits are excluded from the required
                        // mask.
                        field17 = input.decodeNullableSerializableElement(
                            descriptor,
                            17,
                            CustomBannerInfoSerializer,
                            field17
                        ) as CustomBannerInfo?
                        seen = seen or 0x20000
                    }
                    18 -> {
                        field18 = input.decodeNullableSerializableElement(
                            descriptor,
                            18,
                            CustomSliderSerializer,
                            field18
                        ) as CustomSlider?
                        seen = seen or 0x40000
                    }
                    19 -> {
                        field19 = input.decodeStringElement(descriptor, 19)
                        seen = seen or 0x80000
                    }
                    20 -> {
                        field20 = input.decodeStringElement(descriptor, 20)
                        seen = seen or 0x100000
                    }
                    21 -> {
                        field21 = input.decodeStringElement(descriptor, 21)
                        seen = seen or 0x200000
                    }
                    22 -> {
                        field22 = input.decodeStringElement(descriptor, 22)
                        seen = seen or 0x400000
                    }
                    23 -> {
                        field23 = input.decodeStringElement(descriptor, 23)
                        seen = seen or 0x800000
                    }
                    24 -> {
                        field24 = input.decodeStringElement(descriptor, 24)
                        seen = seen or 0x1000000
                    }
                    25 -> {
                        field25 = input.decodeStringElement(descriptor, 25)
                        seen = seen or 0x2000000
                    }
                    26 -> {
                        field26 = input.decodeStringElement(descriptor, 26)
                        seen = seen or 0x4000000
                    }
                    27 -> {
                        field27 = input.decodeStringElement(descriptor, 27)
                        seen = seen or 0x8000000
                    }
                    28 -> {
                        field28 = input.decodeStringElement(descriptor, 28)
                        seen = seen or 0x10000000
                    }
                    29 -> {
                        field29 = input.decodeSerializableElement(
                            descriptor,
                            29,
                            serializers[29].value,
                            field29
                        ) as List<ProcCompanyInfoApiModel>
                        seen = seen or 0x20000000
                    }
                    // Index 30 uses the highest bit the mask can hold, 0x40000000. Bit 31 would be
                    // the sign bit and is not covered by Int.MAX_VALUE.
                    30 -> {
                        field30 = input.decodeSerializableElement(
                            descriptor,
                            30,
                            serializers[30].value,
                            field30
                        ) as List<String>
                        seen = seen or 0x40000000
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // endStructure runs before the required check, so a missing element is reported only after
        // the whole object has been read.
        input.endStructure(descriptor)
        // All elements except fcm_token, companies_custom_banner and companies_custom_slider are required
        if ((seen and 0x7FF9FFF7) != 0x7FF9FFF7) {
            // Example: input without token leaves bit 0x2 clear, so seen and 0x7FF9FFF7 differs
            // from 0x7FF9FFF7, and throwMissingFieldException gets both masks and the descriptor
            // to name the absent required elements.
            throwMissingFieldException(seen, 0x7FF9FFF7, descriptor)
        }
        // The required check ensures that every local passed with !! was assigned. fcmToken,
        // onboarding, customBanner and customSlider are passed exactly as read and may be null.
        return UserInfo(
            id = field0,
            token = field1!!,
            city = field2!!,
            fcmToken = field3,
            isPushesEnabled = field4,
            sections = field5!!,
            myRubrics = field6!!,
            onboarding = field7,
            rubricsYaNative = field8!!,
            searchNativeYaAd = field9!!,
            companiesBannerYaAd = field10!!,
            appOpenId = field11!!,
            searchInlineYaAd = field12!!,
            basketBannerYaAd = field13!!,
            fallbackBannerYaId = field14!!,
            lastDiscountsInlineBannerYaId = field15!!,
            basketInlineBannerYaId = field16!!,
            customBanner = field17,
            customSlider = field18,
            discountNativeYaAd = field19!!,
            searchBannerYaAd = field20!!,
            rubricsBanner = field21!!,
            feedAd = field22!!,
            discountsInlineBannerYaAd = field23!!,
            interstitial = field24!!,
            lastDiscountsBannerYaId = field25!!,
            lastDiscountsNativeAd = field26!!,
            companiesInlineBannerYaAd = field27!!,
            disableYaAd = field28!!,
            companies = field29!!,
            flags = field30!!
        )
    }

    /**
     * Writes elements in the same index order and with the same serializers that deserialize reads
     * them with.
     */
    override fun serialize(encoder: Encoder, value: UserInfo) {
        val descriptor = descriptor
        // Every element write goes through this composite encoder, and endStructure closes it
        // after index 30.
        val output = encoder.beginStructure(descriptor)
        val serializers = UserInfo.childSerializers
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.token)
        output.encodeSerializableElement(descriptor, 2, CityApiModelSerializer, value.city)
        // A null fcm_token can be left out only because index 3 is optional. For a required
        // element, leaving it out would make deserialize throw a missing-field error.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.fcmToken != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.fcmToken)
        }
        output.encodeBooleanElement(descriptor, 4, value.isPushesEnabled)
        output.encodeSerializableElement(descriptor, 5, serializers[5].value, value.sections)
        output.encodeSerializableElement(descriptor, 6, serializers[6].value, value.myRubrics)
        // onboarding is written even when null, because deserialize requires its key.
        output.encodeNullableSerializableElement(
            descriptor,
            7,
            OnboardingInfoSerializer,
            value.onboarding
        )
        output.encodeStringElement(descriptor, 8, value.rubricsYaNative)
        output.encodeStringElement(descriptor, 9, value.searchNativeYaAd)
        output.encodeStringElement(descriptor, 10, value.companiesBannerYaAd)
        output.encodeStringElement(descriptor, 11, value.appOpenId)
        output.encodeStringElement(descriptor, 12, value.searchInlineYaAd)
        output.encodeStringElement(descriptor, 13, value.basketBannerYaAd)
        output.encodeStringElement(descriptor, 14, value.fallbackBannerYaId)
        output.encodeStringElement(descriptor, 15, value.lastDiscountsInlineBannerYaId)
        output.encodeStringElement(descriptor, 16, value.basketInlineBannerYaId)
        // Same rule as fcm_token: a null custom banner or slider is left out unless
        // shouldEncodeElementDefault returns true for that index.
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.customBanner != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                17,
                CustomBannerInfoSerializer,
                value.customBanner
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.customSlider != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                18,
                CustomSliderSerializer,
                value.customSlider
            )
        }
        output.encodeStringElement(descriptor, 19, value.discountNativeYaAd)
        output.encodeStringElement(descriptor, 20, value.searchBannerYaAd)
        output.encodeStringElement(descriptor, 21, value.rubricsBanner)
        output.encodeStringElement(descriptor, 22, value.feedAd)
        output.encodeStringElement(descriptor, 23, value.discountsInlineBannerYaAd)
        output.encodeStringElement(descriptor, 24, value.interstitial)
        output.encodeStringElement(descriptor, 25, value.lastDiscountsBannerYaId)
        output.encodeStringElement(descriptor, 26, value.lastDiscountsNativeAd)
        output.encodeStringElement(descriptor, 27, value.companiesInlineBannerYaAd)
        output.encodeStringElement(descriptor, 28, value.disableYaAd)
        // Indexes 29 and 30 reuse the UserInfo.childSerializers entries that deserialize reads at
        // the same indexes, so both sides agree on the list formats.
        output.encodeSerializableElement(descriptor, 29, serializers[29].value, value.companies)
        output.encodeSerializableElement(descriptor, 30, serializers[30].value, value.flags)
        output.endStructure(descriptor)
    }
}
