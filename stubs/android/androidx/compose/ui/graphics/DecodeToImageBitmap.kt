// Stand-in for ByteArray.decodeToImageBitmap() of Compose UI graphics 1.8, which the pom's Compose
// 1.7.6 lacks: decodes encoded image bytes (PNG, JPEG…) into an ImageBitmap.
package androidx.compose.ui.graphics

import android.graphics.BitmapFactory

fun ByteArray.decodeToImageBitmap(): ImageBitmap =
    BitmapFactory.decodeByteArray(this, 0, size).asImageBitmap()
