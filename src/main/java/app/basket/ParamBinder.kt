package app.basket

import app.core.getDatabase
import data.cache.SqlExecutable

/**
 * Binds the string as the first statement parameter, or for any other type
 * adds it as a new basket item placed after the highest sort value.
 */
class ParamBinder(
    val id: String,
    val type: Int,
) :
    (Any?) -> Unit {

    override fun invoke(parameterCollection: Any?) {

        when (type){
            0 -> (parameterCollection as SqlExecutable).bindString(0, id)
            1 -> (parameterCollection as SqlExecutable).bindString(0, id)
            2 -> (parameterCollection as SqlExecutable).bindString(0, id)

            else -> {
                val key = id
                // On an empty basket maxOfOrNull returns null, so the first item gets sort 1.
                // Otherwise the new item goes after the highest sort, for example sorts 1 and 4
                // give 5.
                val currentSortValue = getDatabase().basketCustomQueries.queryAsc().executeAsList().maxOfOrNull { (it as BasketCustomRow).sort } ?: 0
                getDatabase().basketCustomQueries.insertBasketCustom(
                    time = (System.currentTimeMillis() / 1000).toInt(),
                    sort = currentSortValue + 1,
                    is_checked = 0,
                    text = key
                )
            }
        }
    }
}
