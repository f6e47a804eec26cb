package app.ui3

import app.adblock.db.DeepLinkRepo
import app.messaging.MessageUtils

suspend fun openCompanyFromPush(companyId: Int) {
    // This waits for initialisation before storing the id, and nothing is opened here.
    MessageUtils.initKmpDeferred.await()
    DeepLinkRepo.companyIdForOpenFromPush.putInt(companyId)
}
