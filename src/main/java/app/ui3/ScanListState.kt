/*
 * Holds a nullable scans list and a nullable ad banner id.
 */
package app.ui3

data class ScanListState(val scansList: List<Scan>?, val yaAdBannerId : String?) {
    override fun toString(): String = "State(scansList=$scansList, yaAdBannerId=$yaAdBannerId)"
}
