/*
 * Deprecated callback interface that receives a loaded image as a BitmapDrawable.
 */
package com.telvilia.mobile.image.loader

import android.graphics.drawable.BitmapDrawable

@Deprecated("")
interface ImageDownLoadDrawableListener {
    fun onDrawableLoaded(drawable: BitmapDrawable)
}
