/*
 * Wraps an ImageOption so callers can set a placeholder on it and then either load it into an
 * ImageView, reporting to a download listener, or preload it without a target view.
 */
package com.telvilia.mobile.commonui.widget.util

import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull

import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageOption

class ImageOptionProxy(private val imageOption: ImageOption) {

	fun loadInto(@NonNull imageView: ImageView, @NonNull callback: ImageDownLoadListener) {
		imageOption.refillImageMetrics(true).into(imageView, callback)
	}

	fun preload2(){
		imageOption.fixPreload().preload()
	}

	fun setPlaceholder(@DrawableRes placeHolder: Int) {
		imageOption.placeholder(placeHolder)
	}

}
