/*
 * Binds an image dynamic view item to an RdsImageViewHolder. bindViewContent may log, then syncs
 * alpha and loads the image through configureImage. It then applies ratio mode, layout size,
 * attributes and an aspect ratio parsed from the item. bindItem runs the base binding and then
 * applies the image style using the holder's inner params. Feature flags from the dependencies
 * decide whether logging happens and which of two image-loading paths runs.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.rds.extension.applyImageLayoutSize
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.renderengine.view.image.setImagePlaceholder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyRdsImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.syncImageAlpha
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.RdsImageViewHolder
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class RdsImageDataBinder(
    private val dependencies: DependenciesProvider
) : LegoDataBinder<RdsImageDynamicViewItemVO, ViewHolder<*>>() {

    override val dependenciesProvider: DependenciesProvider get() = dependencies

    private fun configureImage(view: ImageView, vo: ImageVO?) {
        view.setImagePlaceholder(vo)
        // Under the test flag, the load passes preloaded dimensions and the TTI setting, and it
        // uses the injected provider whenever one is present. The branch returns so the default
        // load below is skipped.
        if (dependencies.legoFeatures?.isRdsTestFlag() == true) {
            // Preload data is looked up only when both the tracking key and the url are present. A
            // missing fetcher or manager anywhere in the chain yields null, and then null preload
            // width and height are passed.
            val preloadData = if (vo?.ttiTrackingKey == null || vo.url == null) {
                null
            } else {
                dependencies.imagePreloaderManagerFetcher
                    ?.getImagePreloaderManager()
                    ?.get(vo.ttiTrackingKey, vo.url)
            }

            // The key is stored as a view tag under rds_image_profile_key only when it is
            // non-null.
            vo?.ttiTrackingKey?.let {
                view.setTag(R.id.rds_image_profile_key, it)
            }
            // The GIF listener is attached only for GIF images. It calls doAnimate when the
            // options are an ImageOption, and does nothing otherwise.
            ImageViewUtil.loadImageWithOptions(
                imageView = view,
                image = vo,
                rdsExtensionProvider = dependencies.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance(),
                enableTTITracking = vo?.enableTTITracking ?: false,
                rdsAnimateGifListener = if (vo?.isGif == true) {
                    { imageOptions ->
                        (imageOptions as? com.telvilia.mobile.image.loader.ImageOption)?.doAnimate()
                    }
                } else {
                    null
                },
                preloadedWidth = preloadData?.preloadWidth,
                preloadedHeight = preloadData?.preloadHeight
            )
            return
        }

        // In the default path, the injected provider is used only when TTI tracking is enabled.
        // Otherwise, or when that provider is null, the shared instance is used. No TTI flag or
        // preload sizes are passed here.
        ImageViewUtil.loadImageWithOptions(
            imageView = view,
            image = vo,
            rdsExtensionProvider = (if (vo?.enableTTITracking == true) {
                dependencies.rdsExtensionServiceProvider
            } else {
                null
            }) ?: RdsExtensionServiceProvider.getInstance(),
            rdsAnimateGifListener = if (vo?.isGif == true) {
                { imageOptions ->
                    (imageOptions as? com.telvilia.mobile.image.loader.ImageOption)?.doAnimate()
                }
            } else {
                null
            }
        )
    }

    override fun bindViewContent(data: RdsImageDynamicViewItemVO, viewHolder: ViewHolder<*>) {
        // The declared holder type is the generic ViewHolder, so holders of any other type are
        // ignored without error.
        if (viewHolder !is RdsImageViewHolder) return
        val view = viewHolder.view

        if (dependencies.legoFeatures?.isCommonMapFlagF() == true) {
            bindLog(view, data.data?.logging)
        }
        data.syncImageAlpha(data.data)
        configureImage(view, data.data)
        // Ratio mode is on only when the flag is true; a null feature set turns it off.
        view.setRatioEnabled(dependencies.legoFeatures?.isCommonTestFlagK() == true)
        view.applyImageLayoutSize(data.data)
        // The check runs after applyImageLayoutSize, so it sees the sizes just applied. If either
        // side is WRAP_CONTENT, adjustViewBounds lets that side follow the drawable.
        if (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ||
            view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            view.adjustViewBounds = true
        }
        ImageViewUtil.applyImageAttributes(view, data.data)

        // widthHeightRatio comes as "width:height"; non-positive parts disable the ratio
        val ratioParts = data.data?.widthHeightRatio?.split(":")
        // Example: "16:9" gives 16 and 9, so the ratio is about 1.78. "16" alone gives a height of
        // 0, and "0:9" gives a width of 0; both set the ratio to 0.
        val ratioWidth = ratioParts?.getOrNull(0)?.toFloat()?.takeIf { it > 0f } ?: 0f
        val ratioHeight = ratioParts?.getOrNull(1)?.toFloat()?.takeIf { it > 0f } ?: 0f
        // Setting 0f when either part is missing or non-positive clears a ratio left by an earlier
        // binding of the same view.
        if (ratioWidth > 0f && ratioHeight > 0f) {
            view.setWidthHeightRatio(ratioWidth / ratioHeight)
        } else {
            view.setWidthHeightRatio(0f)
        }
    }

    override fun bindItem(data: RdsImageDynamicViewItemVO, viewHolder: ViewHolder<*>) {
        super.bindItem(data, viewHolder)
        // This cast requires innerParams to be an ImageInnerParamsVO; any other type makes it
        // throw.
        data.applyRdsImageStyle(viewHolder.innerParams as ImageInnerParamsVO)
    }
}
