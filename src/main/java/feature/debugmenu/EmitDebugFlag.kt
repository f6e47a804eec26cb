/*
 * Sets the shared debugEnabled flag back to false.
 */
package feature.debugmenu

suspend fun EmitDebugFlag() {
    DebugMenuViewModel.debugEnabled.emit(false)
}
