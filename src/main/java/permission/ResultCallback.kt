package permission

/**
 * One permission request as PermissionChecker holds it: the permissions already [granted] and the
 * [denied] ones it asks for ([kind] 20 is the only kind the checker builds).
 */
class ResultCallback(val kind: Int, val granted: List<String>, val denied: List<String>)
