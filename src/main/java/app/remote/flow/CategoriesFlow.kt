/*
 * Fetches the categories of one fixed section and emits them as a CategoryResult keeping only each
 * item's id.
 */
package app.remote.flow

import prefs.PrefKey
import app.remote.categories.CategoryItem
import app.remote.categories.CategoryList
import app.remote.categories.CategoryResult
import kotlinx.coroutines.flow.flow

fun categoriesFlow(token: String? = null) = flow {
    val tk = PrefKey.token.read()
    // The stored token is passed even when null, and a null token parameter becomes an empty
    // imageSize.
    val response = AuthApiHolder.service.getCategories(tk, sectionId = "172", imageSize  = token.orEmpty())
    val items = response.data.items.map { CategoryItem(it.id) }
    val emitValue = CategoryResult(CategoryList(items))
    emit(emitValue)
}
