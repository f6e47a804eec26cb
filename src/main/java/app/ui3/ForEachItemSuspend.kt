/*
 * Saves each custom basket row one at a time, in list order.
 */
package app.ui3

suspend fun CustomsBasket.forEachItem() {
    allBasketCustomsDb.forEach { item -> item.save() }
}
