/*
 * Prepares image requests from an ImageVO and wraps them in ImageOptionProxy. The animated and
 * bitmap builders differ only in the load flag and in how non-animated images are decoded. Both
 * size the request to the screen width when the VO has real dimensions. addPreloadUrlTag records a
 * URL on a view under R.id.tag_preload_url.
 */
package com.telvilia.mobile.commonui.widget.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.NonNull
import androidx.annotation.Nullable

import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.image.loader.ImageLoadRequester

object PreloadImageUtil {

	fun buildAnimatedProxy(
		@NonNull context: Context,
		@NonNull imageLoadRequester: ImageLoadRequester,
		@NonNull imageVO: ImageVO,
		@Nullable listener: String?
	): ImageOptionProxy {

		// The extra true argument to load is what separates this request from the bitmap variant.
		val imageOption =
			imageLoadRequester
				.load(imageVO.url, true)
				.from(listener)
				.notifyWithLoadingData(true)

		// The request animates only when the VO asks for it; otherwise it keeps the loader's
		// default handling.
		if (imageVO.shouldDoAnimate()) {
			imageOption.doAnimate()
		}

		// Sizing is applied only when both dimensions are positive; a zero or negative width or
		// height leaves the request without an explicit size. The target width is the full screen
		// width, and the height comes from WidgetUtil.scaleValue given that width and the image's
		// own width and height.
		if (imageVO.width > 0 && imageVO.height > 0) {
			val screenWidth = DeviceInfoUtil.getScreenWidth(context)
			imageOption.size(
				screenWidth,
				WidgetUtil.scaleValue(screenWidth, imageVO.width, imageVO.height)
			)
		}

		return ImageOptionProxy(imageOption)
	}

	fun buildBitmapProxy(
		@NonNull context: Context,
		@NonNull imageLoadRequester: ImageLoadRequester,
		@NonNull imageVO: ImageVO,
		@Nullable listener: String?
	): ImageOptionProxy {

		val imageOption =
			imageLoadRequester
				.load(imageVO.url)
				.from(listener)
				.notifyWithLoadingData(true)

		// Non-animated images are forced to a static bitmap. On devices flagged as low-memory they
		// use RGB_565, which takes 2 bytes per pixel, instead of ARGB_8888, which takes 4. The
		// config is passed by its ordinal because format takes an Int.
		if (imageVO.shouldDoAnimate())
			imageOption.doAnimate()
		else
			imageOption.asBitmap().asIs()
				.format(
					(if (DeviceInfoSharedPref.isLowMemoryDevice())
						Bitmap.Config.RGB_565
					else
						Bitmap.Config.ARGB_8888).ordinal
				)

		if (imageVO.width > 0 && imageVO.height > 0) {
			val screenWidth = DeviceInfoUtil.getScreenWidth(context)
			imageOption.size(
				screenWidth,
				WidgetUtil.scaleValue(screenWidth, imageVO.width, imageVO.height)
			)
		}

		return ImageOptionProxy(imageOption)
	}

	fun addPreloadUrlTag(
		imageView: ImageView,
		url: String?
	) {
		// A tag is written only when the URL is non-null and the view has no preload tag yet, so
		// an existing list is neither replaced nor extended. A new tag is a list holding just this
		// URL.
		if (url != null && imageView.getTag(R.id.tag_preload_url) == null) {
			val preloadUrlList: MutableList<String> = ArrayList()
			preloadUrlList.add(url)
			imageView.setTag(R.id.tag_preload_url, preloadUrlList)
		}
	}
}
