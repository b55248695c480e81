/*
 * Adapts a lambda to ImageDrawableLoadListener: onStart does nothing, and each loaded drawable,
 * possibly null, goes to callback.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.graphics.drawable.Drawable
import com.telvilia.mobile.image.loader.ImageDrawableLoadListener

class DcoImageDrawableLoadListener(val callback: (Drawable?) -> Unit): ImageDrawableLoadListener {
    override fun onStart() {
    }

    override fun onDrawableLoaded(drawable: Drawable?) {
        callback(drawable)
    }
}
