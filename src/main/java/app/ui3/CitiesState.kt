/*
 * Immutable wrapper for a cities UI list, printed as State.
 */
package app.ui3

data class CitiesState(
    @JvmField val citiesUi: List<*>,
) {
    override fun toString(): String = "State(citiesUi=$citiesUi)"
}
