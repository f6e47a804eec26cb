package resultregistry

import fragment.result.PendingResult

/**
 * The activity results still awaited, by request code. CardScanner creates the single [instance] on
 * first use; ResultFragment takes an entry out when its result arrives.
 */
internal class ResultRegistry {
    lateinit var pending: LinkedHashMap<Int, PendingResult>

    companion object {
        var instance: ResultRegistry? = null
    }
}
