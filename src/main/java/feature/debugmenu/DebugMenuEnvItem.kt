/*
 * Holds one environment row: its shown title and whether it is selected.
 */
package feature.debugmenu

data class DebugMenuEnvItem(
    val title: String,
    val isSelected: Boolean
)
