/*
 * Wraps a no-argument action as a Boolean callback that ignores its argument.
 */
package ui

internal class ActionAdapter(
    private val action: () -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        action.invoke()
    }
}
