package com.dormedor.skorolek

/** Robolectric's native runtime (native graphics, native SQLite) exists for Linux x86_64, macOS
 *  and Windows x86_64, not for Linux arm64. Mirrors DefaultNativeRuntimeLoader's lookup. */
object NativeRuntime {
    fun available(): Boolean {
        val os = System.getProperty("os.name").lowercase()
        val arch = when (val a = System.getProperty("os.arch").lowercase()) { "amd64", "x86_64" -> "x86_64"; "aarch64", "arm64" -> "aarch64"; else -> a }
        val path = when {
            os.contains("linux") -> "native/linux/$arch/librobolectric-nativeruntime.so"
            os.contains("mac") -> "native/mac/$arch/librobolectric-nativeruntime.dylib"
            os.contains("win") -> "native/windows/$arch/robolectric-nativeruntime.dll"
            else -> return false
        }
        return NativeRuntime::class.java.classLoader!!.getResource(path) != null
    }

    fun platform(): String = System.getProperty("os.name") + "/" + System.getProperty("os.arch")
}
