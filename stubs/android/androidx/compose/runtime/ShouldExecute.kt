// Stand-in for Composer.shouldExecute of Compose runtime 1.8, which the pom's Compose 1.7.6 lacks:
// whether a restartable body has to run, i.e. its parameters changed or the composer is not
// skipping (bit 0 of flags only marks a restart, for 1.8's pausable composition, which 1.7 does
// not have). The decompiled lambda bodies call it before their content.
package androidx.compose.runtime

@Suppress("UNUSED_PARAMETER")
fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean =
    parametersChanged || !skipping
