// Stand-in for Composer.shouldExecute of Compose runtime 1.8, which the pom's Compose 1.7.6 lacks:
// whether a restartable body has to run (its parameters changed, bit 0 of flags forces it, or the
// composer is not skipping); the decompiled lambda bodies call it before their content.
package androidx.compose.runtime

fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean =
    parametersChanged || (flags and 1) != 0 || !skipping
