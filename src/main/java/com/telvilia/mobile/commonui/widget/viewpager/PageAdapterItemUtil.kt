/*
 * Binds an ImageVO to an ImageView. The view is first sized from the VO's dimensions and an
 * optional StyleVO, then gets a scale type and a placeholder, and a load starts through an
 * ImageLoadRequester. bindImage is the public entry. A caller-supplied listener routes the call
 * into loadImageInternal, which may defer by a second to loadImage. Other calls go through a
 * PreloadImageUtil proxy or the plain requester. Non-animated loads outside the preload route
 * decode in a format chosen by the device's low-memory flag.
 */
package com.telvilia.mobile.commonui.widget.viewpager

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.common.dto.widget.ImageScaleType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.tti.wrapWithGifReset
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.util.PreloadImageUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.CompositeImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Loads with a caller-supplied listener. A deferred load calls loadImage and passes only that
 * listener. An immediate load combines it with a GIF-reset listener for animated images or a
 * latency listener for bitmaps, then records the doAnimate profile parameter.
 */
private fun loadImageInternal(
    imageLoadRequester: ImageLoadRequester,
    listener: ImageDownLoadListener?,
    itemImage: ImageView,
    imageVO: ImageVO,
    placeHolderId: Int,
    showPlaceholder: Boolean,
    pageName: String?,
    source: String?,
    delayFlag: Int?
) {
    // A null or non-zero delayFlag posts the work on the view 1000 ms later: flag 2 or null
    // defers, and only flag 0 loads at once.
    if (delayFlag == null || delayFlag != 0)
        itemImage.postDelayed({
            loadImage(
                imageLoadRequester = imageLoadRequester,
                imageVO = imageVO,
                source = source,
                showPlaceholder = showPlaceholder,
                placeHolderId = placeHolderId,
                itemImage = itemImage,
                listener = listener
            )
        }, 1000)
    else {
        val imageOption = imageLoadRequester.load(imageVO.url).from(source).notifyWithLoadingData(true)
        if (showPlaceholder) {
            imageOption.placeholder(placeHolderId)
        }

        if (imageVO.shouldDoAnimate()) {
            val compositeImageDownLoadListener = CompositeImageDownLoadListener()
            // The GIF-reset listener is added ahead of the caller's listener, and both receive
            // events through one composite.
            compositeImageDownLoadListener.addListener(wrapWithGifReset(pageName, imageVO.url, itemImage, true))
            compositeImageDownLoadListener.addListener(listener)
            imageOption.doAnimate().into(itemImage, compositeImageDownLoadListener)
        } else {
            val compositeImageDownLoadListener = CompositeImageDownLoadListener()
            val activationLatencyListener = LatencyManager.create().createDownListener(pageName, imageVO.url, itemImage)
            compositeImageDownLoadListener.addListener(activationLatencyListener)

            compositeImageDownLoadListener.addListener(listener)
            // Low-memory devices decode into RGB_565, others into ARGB_8888, and format receives
            // the enum's ordinal rather than the config.
            val bitmapConfig = if (DeviceInfoSharedPref.isLowMemoryDevice()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
            imageOption.asBitmap().asIs().format(bitmapConfig.ordinal).into(itemImage, compositeImageDownLoadListener)
        }

        LatencyManager.create().addProfileParams(pageName, imageVO.url, itemImage, mapOf("doAnimate" to imageVO.shouldDoAnimate().toString()))
    }
}

/**
 * Serves only the deferred path. It attaches no GIF-reset or latency listener and records no
 * profile parameter, and the caller's listener is used as given.
 */
private fun loadImage(imageLoadRequester: ImageLoadRequester, imageVO: ImageVO, source: String?, showPlaceholder: Boolean, placeHolderId: Int, itemImage: ImageView, listener: ImageDownLoadListener?) {
    val imageOption = imageLoadRequester.load(imageVO.url).from(source).notifyWithLoadingData(true)

    if (showPlaceholder) {
        imageOption.placeholder(placeHolderId)
    }

    if (imageVO.shouldDoAnimate()) {
        imageOption.doAnimate().into(itemImage, listener)
    } else {
        val bitmapConfig = if (DeviceInfoSharedPref.isLowMemoryDevice()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
        imageOption.asBitmap().asIs().format(bitmapConfig.ordinal).into(itemImage, listener)
    }
}

/**
 * Loads by one of three routes: loadImageInternal when a listener is given, a preload proxy when
 * CommonABTestMap enables preloading, or the requester directly otherwise.
 */
fun bindImage(
    itemImage: ImageView,
    imageVO: ImageVO,
    style: StyleVO? = null,
    pageName: String? = null,
    source: String? = null,
    useFixedSize: Boolean = false,
    showPlaceholder: Boolean = true,
    injectedImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>? = null,
    delayFlag: Int? = null,
    imageDownLoadListener: ImageDownLoadListener? = null
) {
    val placeholderId = R.drawable.todayhot_loading_horizontal
    val imageWidth = imageVO.width
    val imageHeight = imageVO.height
    val leftSpace = style?.leftSpace ?: 0
    val leftMargin = style?.margin?.left ?: 0
    val rightSpace = style?.rightSpace ?: 0
    val rightMargin = style?.margin?.right ?: 0
    // Size changes only when both dimensions are positive; otherwise the view's layout params are
    // left untouched.
    if (imageWidth > 0 && imageHeight > 0) {
        val layoutParams = itemImage.layoutParams
        if (useFixedSize) {
            layoutParams.width = Dp.convertToPixels(itemImage.context, imageWidth)
            layoutParams.height = Dp.convertToPixels(itemImage.context, imageHeight)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Width fills the parent, and height comes from
            // WidgetUtil.scaleToScreenWidthWithMargin. The horizontal spaces and margins are
            // summed in dp before one conversion, e.g. 8 + 4 + 8 + 4 = 24 dp.
            layoutParams.height = WidgetUtil.scaleToScreenWidthWithMargin(
                itemImage.context,
                imageWidth,
                imageHeight,
                Dp.convertToPixels(itemImage.context, leftSpace + leftMargin + rightSpace + rightMargin)
            )
        }
    }

    // Falls back to FIT_XY when the VO's scale type maps to no ImageView type.
    itemImage.scaleType = ImageScaleType.find(imageVO.scaleType).value() ?: ImageView.ScaleType.FIT_XY

    if (showPlaceholder) {
        itemImage.setImageResource(placeholderId)
    }

    // An injected requester takes precedence over ImageLoader.with for this view's context.
    val imageLoadRequester = injectedImageLoadRequesterProxy?.value?.imageLoadRequester
        ?: ImageLoader.with(itemImage.context)

    if (imageDownLoadListener != null) {
        loadImageInternal(
            imageLoadRequester = imageLoadRequester,
            listener = imageDownLoadListener,
            itemImage = itemImage,
            imageVO = imageVO,
            placeHolderId = placeholderId,
            showPlaceholder = showPlaceholder,
            pageName = pageName,
            source = source,
            delayFlag = delayFlag
        )
        // Returning here skips the preload route and the feature-controlled profile logging below.
        // loadImageInternal logs on its own, and only when it loads at once.
        return
    }

    if (CommonABTestMap.isPreloadImageEnabled()) {
        PreloadImageUtil.addPreloadUrlTag(itemImage, imageVO.url)
        val imageOptionProxy = PreloadImageUtil.buildBitmapProxy(itemImage.context, imageLoadRequester, imageVO, source)

        if (showPlaceholder) {
            imageOptionProxy.setPlaceholder(placeholderId)
        }

        // As on the direct route, animated images get the GIF-reset listener and bitmaps a latency
        // listener, keyed by page name, URL and view.
        if (imageVO.shouldDoAnimate()) {
            imageOptionProxy.loadInto(itemImage, wrapWithGifReset(pageName, imageVO.url, itemImage, true))
        } else {
            val imageLoadingListener = LatencyManager.create().createDownListener(pageName, imageVO.url, itemImage)
            imageOptionProxy.loadInto(itemImage, imageLoadingListener)
        }
    } else {
        val imageOption = imageLoadRequester.load(imageVO.url).from(source).notifyWithLoadingData(true)

        if (showPlaceholder)
            imageOption.placeholder(placeholderId)

        if (imageVO.shouldDoAnimate())
            imageOption.doAnimate().into(itemImage, wrapWithGifReset(pageName, imageVO.url, itemImage, true))
        else {
            val bitmapConfig = if (DeviceInfoSharedPref.isLowMemoryDevice()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
            val imageLoadListener = LatencyManager.create().createDownListener(pageName, imageVO.url, itemImage)
            imageOption.asBitmap().asIs().format(bitmapConfig.ordinal).into(itemImage, imageLoadListener)
        }
    }

    // The doAnimate profile parameter is handed to FeatureControl under the
    // ADD_EXTRA_INFO_FOR_GW_TTI feature id after either route has started its load.
    FeatureControl.createFeature(CommonFeatureControl.ADD_EXTRA_INFO_FOR_GW_TTI.featureId) { logDoAnimateInfo(pageName, imageVO, itemImage) }
}

private fun logDoAnimateInfo(pageName: String?, imageVO: ImageVO, itemImage: ImageView) {
    LatencyManager.create().addProfileParams(pageName, imageVO.url, itemImage, mapOf("doAnimate" to imageVO.shouldDoAnimate().toString()))
}
