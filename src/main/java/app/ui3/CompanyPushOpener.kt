/*
 * Saves a pushed company id to preferences after MessageUtils.initKmpDeferred completes.
 */
package app.ui3

import prefs.PrefKey as DeepLinkRepo
import app.messaging.MessageUtils

suspend fun openCompanyFromPush(companyId: Int) {
    MessageUtils.initKmpDeferred.await()
    DeepLinkRepo.companyIdForOpenFromPush.saveInt(companyId)
}
