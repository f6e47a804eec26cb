/*
 * Holds the discount detail screen state and derives display values from it. Properties with
 * initializers are computed once per instance, while the two action getters build a new action on
 * every read. Only constructor fields take part in equals, hashCode and copy, and copy reruns the
 * initializers.
 */
package app.ui3

import prefs.PrefKey as AppSettings
import raldavia.model.TallaToUiModel
import app.discount.DiscountUi

data class DiscountDetailState(
    @JvmField
    val discountUi: DiscountUi,
    val similarDiscounts: List<DiscountUi>?,
    val detailLinkUi: DetailLinkUi?,
    val fullImages: List<String>,
    val desc: String,
    val errorText: String?,
    val ads: List<Any>,
    val tallaToData: TallaToUiModel?
) {

    /**
     * Inserts resize800/ after every img.example host in the full image URL; the thumbnail is used
     * only when fullImageUrl is null.
     */
    val imageUrl: String? =
        discountUi.fullImageUrl?.replace("://img.example/", "://img.example/resize800/")
            ?: discountUi.thumbnailUrl

    val photosLabel: String? =
        if (fullImages.size > 1) "${fullImages.size} фото" else null

    /**
     * With no full images this holds one element, which is null when both fullImageUrl and
     * thumbnailUrl are null.
     */
    val images = if (fullImages.isEmpty()) {
        listOf(discountUi.fullImageUrl ?: discountUi.thumbnailUrl)
    } else fullImages

    val addressTitle: String = "Адреса и контакты"

    val complaintTitle: String = "Пожаловаться"
    val supportEmail: String = "info@support.example"

    /**
     * The stored id is read once at construction, and a null read puts "error" in the subject.
     */
    val complaintText: String =
        "Жалоба на акцию №${discountUi.id} ${AppSettings.id.read() ?: "error"}"

    /** The header row's tap: the image slider over [images]. */
    val discountCategory: actions.Action get() = actions.OpenImageSlider(images)

    /** The complaint line's tap: a mail to [supportEmail] with [complaintText] as its subject. */
    val reportList: actions.Action get() = actions.Complaint(supportEmail, complaintText)

    /**
     * Null company, product or thumbnail lines are dropped while the price line always stays; e.g.
     * a null company gives product, price and thumbnail on three lines.
     */
    val shareText: String =
        listOfNotNull(
            discountUi.companyName,
            discountUi.productName,
            "Цена: ${discountUi.priceUi.newPriceString} р.",
            discountUi.thumbnailUrl
        ).joinToString("\n")

    override fun toString(): String {
        return "State(discountUi=$discountUi, " +
                "similarDiscounts=$similarDiscounts, " +
                "detailLinkUi=$detailLinkUi, " +
                "fullImages=$fullImages, " +
                "desc=$desc, " +
                "errorText=$errorText, " +
                "ads=$ads, " +
                "tallaToData=$tallaToData" +
                ")"
    }


    /**
     * A cleared bit with a null discountUi, fullImages, desc or ads throws; e.g. mask 9 keeps
     * discountUi and fullImages and takes the rest from the arguments.
     */
    companion object {
        /** copy() for the Java callers: bit i (0 to 6) of [mask] keeps field i of [state] instead; tallaToData is kept. */
        @JvmStatic
        fun copy(
            state: DiscountDetailState, discountUi: DiscountUi?, similarDiscounts: List<DiscountUi>?,
            detailLinkUi: DetailLinkUi?, fullImages: List<String>?, desc: String?, errorText: String?, ads: List<Any>?,
            mask: Int,
        ) = state.copy(
            if (mask and 1 != 0) state.discountUi else discountUi!!,
            if (mask and 2 != 0) state.similarDiscounts else similarDiscounts,
            if (mask and 4 != 0) state.detailLinkUi else detailLinkUi,
            if (mask and 8 != 0) state.fullImages else fullImages!!,
            if (mask and 16 != 0) state.desc else desc!!,
            if (mask and 32 != 0) state.errorText else errorText,
            if (mask and 64 != 0) state.ads else ads!!,
        )
    }

}
