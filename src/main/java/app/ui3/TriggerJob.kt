/*
 * Persists the owner's current basket discount through its save method.
 */
package app.ui3

class TriggerJob(
    private val owner: BasketDiscountModel
) {
    suspend fun run() {
        owner.basketDiscountDb.save()
    }
}
