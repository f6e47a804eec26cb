package app.ui3

import ads2.AdConfigModel
import app.adblock.db.BasketDiscount
import app.adblock.db.BasketCustom
import raldavia.model.RaldaviaBannersInfo

/**
 * The basket screen's rows: the "Мой список" header, its custom items and the form to add one;
 * then, when some discounts have ended, the action to delete them; then each shop's group header
 * followed by its discounts. The basket's ad slots go in at the positions their configs give; a
 * slot of the previous list with the same source and type is kept, so an ad already loaded is
 * not requested again. In the ad-free period (AppFlows.excessCount set, as the feeds read it)
 * there are no ad slots.
 */
fun buildFeedItems(
    discounts: List<BasketDiscount>,
    customs: List<BasketCustom>,
    raldaviaInfo: RaldaviaBannersInfo?,
    adConfig: List<AdConfigModel>,
    oldItems: List<FeedSectionAbstract>,
): List<FeedSectionAbstract> {
    val items = ArrayList<FeedSectionAbstract>()
    items.add(CustomsBasket(customs))
    // The flag is false only for the first row of a block.
    customs.forEachIndexed { index, custom -> items.add(BasketPayload(custom, index > 0)) }
    items.add(EmptyUiEvent())
    val ended = discounts.filter { it.isBeforeMinVersion() }
    if (ended.isNotEmpty()) items.add(DeleteCompletedSection(ArrayList(ended)))
    for (group in discounts.groupBy { it.companyId }.values) {
        items.add(PurchaseGroupUi(group.first().companyName, group))
        group.forEachIndexed { index, discount -> items.add(BasketDiscountModel(discount, index > 0)) }
    }
    if (AppFlows.excessCount.value != null) return items
    val oldSlots = oldItems.filterIsInstance<YaBannerItem>().toMutableList()
    for (config in adConfig.sortedBy { it.position }) {
        val source = config.adSource ?: continue
        val kept = oldSlots.firstOrNull { it.adSource == source && it.adType == config.type }
        val slot = kept?.also { oldSlots.remove(it) } ?: YaBannerItem(false, null, null, source, config.type)
        items.add(config.position.coerceIn(0, items.size), slot)
    }
    return items
}
