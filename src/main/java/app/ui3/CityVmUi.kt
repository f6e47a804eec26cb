/*
 * Pairs a city's id and name with its untyped company entries.
 */
package app.ui3

data class CityVmUi(val id : Int,
                    val name : String,
                    val companiesUi : ArrayList<Any>,
)
