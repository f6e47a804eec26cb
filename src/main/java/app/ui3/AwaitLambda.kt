/*
 * Suspend lambda that loads the owner's repository and ignores the scope passed in.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

class AwaitLambda(
    @JvmField val owner: ThemeContent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.load()
    }
}
