/*
 * Holds one shop's display state and handles pinning it to the user's own shop list. The pinned
 * flag, action label, plural discounts label and search keywords are computed once from the
 * constructor values, so a pin change means building a new instance, not mutating this one. The
 * shared companies flow holds the current list. togglePin either sends a confirmation event (when
 * unpinning) or calls updatePinState at once, which swaps in a copy with a new pinTime and then
 * passes the old list to syncPinChange on the app scope.
 */
package app.discount

import app.cards.ShopFavoriteAction
import app.keys.TimeKey
import app.di.FileUtils
import app.messaging.MessageUtils.launchInScope
import app.util.pinStateText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CompanyUi2(
    @JvmField
    val id: Int,
    val name: String,
    val imageUrl: String,
    @JvmField
    val sortName: String,
    val parentId: Int,
    @JvmField
    val updateTime: Int,
    val discountsCount: Int,
    val scansCount: Int,
    @JvmField
    val pinTime: Int,
    val keywordsRaw: String,
) {
    val updateTimeKey = TimeKey(updateTime, 2, 0).key

    /**
     * Any positive pinTime counts as pinned; zero or negative does not, and updatePinState writes
     * 0 to unpin.
     */
    @JvmField
    val pinned = pinTime > 0
    /**
     * The label offers removal when the shop is pinned and adding otherwise, so it always
     * describes the opposite of the current state.
     */
    val actionText = if (pinned)
        "Убрать из моих магазинов"
    else
        "Добавить в мои магазины"

    // Russian plural form of the word for the discounts count.
    val discountsLabel: String = run {
        val discountForms = listOf("акция", "акции", "акций")
        // The 11..19 check must come first so that 11 to 14 get the third form. Examples: 1 and 21
        // give the first form, 3 and 22 the second, 12, 112 and 25 the third. A negative count
        // leaves a negative remainder and falls to the third form.
        val form = when {
            discountsCount % 100 in 11..19 -> discountForms[2]
            discountsCount % 10 == 1 -> discountForms[0]
            discountsCount % 10 in 2..4 -> discountForms[1]
            else -> discountForms[2]
        }
        "$discountsCount $form"
    }

    /**
     * The name is always appended last, so a blank keywordsRaw yields just [name].
     */
    val keywords: List<String> =
        (if (keywordsRaw.isBlank()) {
            emptyList()
        } else {
            // Split without trimming: "a, b" keeps the leading space in " b", and ",," yields
            // empty entries.
            keywordsRaw.split(",")
        }) + name

    /**
     * Unpinning goes through a confirmation event carrying a ShopFavoriteAction. Pinning skips it
     * and applies at once.
     */
    fun togglePin() {
        if (pinned) {
            val action = ShopFavoriteAction(this, 3)
            // emit on a shared flow suspends, so it runs inside a coroutine launched on the app
            // scope.
            launchInScope(FileUtils.appScope()) {
                ConfirmationUi.events.emit(
                    ConfirmationUi(
                        action,
                    )
                )
            }
        } else {
            updatePinState()
        }
    }

    /**
     * The new state is the inverse of this instance's pinned flag, not of the list entry, so it
     * relies on this being the current instance.
     */
    fun updatePinState() {
        val newPinned = !pinned

        val companiesOld = companies.value
        // A null list stays null and nothing is replaced. Otherwise only entries with the same id
        // are rebuilt, and all others are kept by reference.
        val companiesNew =
            companiesOld?.map {
                if (it.id == id) {
                    // A new pin stores the current time in epoch seconds (milliseconds divided by
                    // 1000); an unpin stores 0.
                    CompanyUi2(
                        id = it.id,
                        name = it.name,
                        imageUrl = it.imageUrl,
                        sortName = it.sortName,
                        parentId = it.parentId,
                        updateTime = it.updateTime,
                        discountsCount = it.discountsCount,
                        scansCount = it.scansCount,
                        pinTime = if (newPinned) (System.currentTimeMillis() / 1000).toInt() else 0,
                        keywordsRaw = it.keywordsRaw,
                    )
                } else {
                    it
                }
            }
        val message = pinStateText(newPinned)
        // The new list is published before the sync starts, so observers see the change at once.
        // companiesOld keeps the list as it was before.
        companies.value = companiesNew

        FileUtils.appScope().launch {
            // this@CompanyUi2 is the instance from before the toggle, not the replacement placed
            // in the list.
            syncPinChange(message, this@CompanyUi2, companiesOld)
        }
    }

    /**
     * Compares every constructor field. The derived fields follow from these, so they need no
     * check of their own.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyUi2) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (sortName != other.sortName) return false
        if (parentId != other.parentId) return false
        if (updateTime != other.updateTime) return false
        if (discountsCount != other.discountsCount) return false
        if (scansCount != other.scansCount) return false
        if (pinTime != other.pinTime) return false
        if (keywordsRaw != other.keywordsRaw) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike. Int fields are added directly
     * as their own hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + sortName.hashCode()
        result = 31 * result + parentId
        result = 31 * result + updateTime
        result = 31 * result + discountsCount
        result = 31 * result + scansCount
        result = 31 * result + pinTime
        result = 31 * result + keywordsRaw.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("CompanyUi(")
        append("id=")
        append(id)
        append(", name=")
        append(name)
        append(", imageUrl=")
        append(imageUrl)
        append(", sortName=")
        append(sortName)
        append(", parentId=")
        append(parentId)
        append(", updateTime=")
        append(updateTime)
        append(", discountsCount=")
        append(discountsCount)
        append(", scansCount=")
        append(scansCount)
        append(", pinTime=")
        append(pinTime)
        append(", keywordsRaw=")
        append(keywordsRaw)
        append(")")
    }

    companion object {
        /**
         * Starts as null. Because a StateFlow skips values equal to the current one, field-wise
         * equality decides whether observers see a new list.
         */
        @JvmField
        val companies = MutableStateFlow<List<CompanyUi2>?>(null)

        /** The pin messages for the open company screen: one-off events, not replayed to a screen opened later. */
        val messages = MutableSharedFlow<String?>()
    }
}
