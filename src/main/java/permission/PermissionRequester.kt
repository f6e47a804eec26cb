package permission

/** The screen a permission request runs on; [finish] closes it once the result is in. */
interface PermissionRequester {
    fun finish()
}

/** Gives a request its [PermissionRequester] (PermissionHolder.requesterFactory). */
interface RequesterFactory

/** The requester factory a request uses unless it is given another. */
object DefaultRequesterFactory : RequesterFactory
