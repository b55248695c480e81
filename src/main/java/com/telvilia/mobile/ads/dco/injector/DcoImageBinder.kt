/*
 * Loads an image from a URL into an ImageView, with an optional ttiKey.
 */
package com.telvilia.mobile.ads.dco.injector

import android.widget.ImageView

internal interface DcoImageBinder {
    fun loadImage(imageView: ImageView, url: String, ttiKey: String?)
}
