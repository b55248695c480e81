/*
 * Binds an RdsImageDynamicViewItemVO to a BottomCropImageViewHolder. bindViewContent optionally
 * attaches logging, syncs alpha, loads the image, toggles cropping, constrains size and applies
 * the width-to-height ratio, in that order. bindImage picks one of two load paths based on a
 * feature flag from the shared DependenciesProvider. bindItem runs the base binding and then
 * applies image style from the holder's inner params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.rds.extension.constrainImageSize
import android.view.ViewGroup
import android.widget.ImageView

import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.renderengine.view.image.setImagePlaceholder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.syncImageAlpha
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BottomCropImageViewHolder
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class BottomCropImageDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<RdsImageDynamicViewItemVO, ViewHolder<*>>() {

    /**
     * The placeholder is set before loading starts, so it shows while the image is being fetched.
     */
    private fun bindImage(view: ImageView, vo: ImageVO?) {
        view.setImagePlaceholder(vo)

        if (dependenciesProvider.legoFeatures?.isRdsTestFlag == true) {
            var preloadWidth: Int? = null
            var preloadHeight: Int? = null
            // Preloaded size is looked up only when both the tracking key and URL exist; otherwise
            // both stay null and the loader gets no size hints.
            if (vo?.ttiTrackingKey != null && vo.url != null) {
                val preloadedData = dependenciesProvider.imagePreloaderManagerFetcher
                    ?.imagePreloaderManager
                    ?.get(vo.ttiTrackingKey, vo.url)
                preloadWidth = preloadedData?.preloadWidth
                preloadHeight = preloadedData?.preloadHeight
            }

            // ImageProfile 설정
            vo?.ttiTrackingKey?.let {
                view.setTag(R.id.rds_image_profile_key, it)
            }

            // The injected service provider is used whenever present, falling back to the shared
            // instance.
            ImageViewUtil.loadImageWithOptions(
                targetView = view,
                vo = vo,
                rdsExtensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider
                    ?: RdsExtensionServiceProvider.getInstance(),
                imageConstrainFunc = null,
                useQueueing = false,
                enableTTITracking = vo?.enableTTITracking == true,
                imageResultConsumer = if (vo?.isGif == true) {
                    { imageOptions -> (imageOptions as? ImageOption)?.doAnimate() }
                } else null,
                preloadedWidth = preloadWidth,
                preloadedHeight = preloadHeight
            )
        } else {

            ImageViewUtil.loadImageWithOptions(
                targetView = view,
                vo = vo,
                rdsExtensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider?.takeIf {
                            vo?.enableTTITracking == true
                        } ?: RdsExtensionServiceProvider.getInstance(),
                useQueueing = false,
                imageResultConsumer = if (vo?.isGif == true) {
                    { imageOptions -> (imageOptions as? ImageOption)?.doAnimate() }
                } else null
            )
        }
    }

    override fun bindViewContent(data: RdsImageDynamicViewItemVO, viewHolder: ViewHolder<*>) {
        // Any other holder type is skipped silently.
        val target = viewHolder as? BottomCropImageViewHolder ?: return
        val view = target.view

        if (dependenciesProvider.legoFeatures?.isCommonMapFlagF == true) {
            bindLog(view, data.data?.logging)
        }

        data.syncImageAlpha(data.data)
        bindImage(target.view, data.data)
        view.setCropEnabled(dependenciesProvider.legoFeatures?.isCommonTestFlagK == true)

        // Size constraints come first, so the WRAP_CONTENT check below sees the final layout
        // params.
        view.constrainImageSize(data.data)
        if (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
            || view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            view.adjustViewBounds = true
        }

        ImageViewUtil.applyImageOptions(view, data.data)

        // A ratio such as "3:4" gives 3f and 4f, so the ratio passed is 0.75. A missing,
        // non-numeric or non-positive part such as "3:0" or "abc" falls back to 0f.
        val widthHeight = data.data?.widthHeightRatio?.split(":")
        val targetWidth = widthHeight?.getOrNull(0)?.toFloatOrNull()?.takeIf { it > 0 } ?: 0f
        val targetHeight = widthHeight?.getOrNull(1)?.toFloatOrNull()?.takeIf { it > 0 } ?: 0f
        if (targetWidth > 0f && targetHeight > 0f) {
            view.setWidthHeightRatio(targetWidth / targetHeight)
        } else {
            view.setWidthHeightRatio(0f)
        }
    }

    override fun bindItem(data: RdsImageDynamicViewItemVO, viewHolder: ViewHolder<*>) {
        super.bindItem(data, viewHolder)

        // This cast requires innerParams to be an ImageInnerParamsVO.
        val innerParamsVO = viewHolder.innerParams as ImageInnerParamsVO
        data.applyImageStyle(innerParamsVO)
    }

}
