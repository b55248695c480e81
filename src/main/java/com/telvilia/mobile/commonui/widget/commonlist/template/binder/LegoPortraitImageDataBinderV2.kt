/*
 * Binds a square-image dynamic item into a PortraitImageHolderV2's PortraitThumbnailViewV2 and
 * bounds its shape by a pixel height cap plus min and max aspect ratios from
 * PortraitImageInnerParamsVO. bindViewContent hands the view and inner params to the public
 * three-argument bindItem. That method applies the size limits, chooses the censored or regular
 * image, loads it and styles the view. The two-argument bindItem only writes style values into the
 * inner params. The max aspect ratio also shapes the default request height in calculateDimension.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.rds.extension.applyImageStyle
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Priority
import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.PortraitImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewVO
import com.telvilia.front.datamodel.common.definition.rds.elements.AnimatedImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyDataAlpha
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyPortraitImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.PortraitThumbnailViewV2
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.PortraitImageHolderV2
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import kotlin.math.roundToInt

data class LegoPortraitImageDataBinderV2(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<SquareImageViewDynamicViewItemVO, PortraitImageHolderV2>() {

    /**
     * Loaded on the first bindImage call and reused afterwards; it is not part of the data class's
     * equals or hashCode.
     */
    private var placeholderDrawable: Drawable? = null

    override fun bindViewContent(data: SquareImageViewDynamicViewItemVO, viewHolder: PortraitImageHolderV2) {
        // The holder's view and its inner params are passed on, so holder-based callers and direct
        // callers share one binding path.
        bindItem(data, viewHolder.view, extractInnerParams(viewHolder))
    }

    override fun bindItem(data: SquareImageViewDynamicViewItemVO, viewHolder: PortraitImageHolderV2) {
        // innerParams is cast with as, so another params type throws ClassCastException; the
        // unified path also receives the image chosen by pickDisplayImage.
        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            data.applyPortraitImageStyle(
                viewHolder.innerParams as ImageInnerParamsVO,
                pickDisplayImage(data.data)
            )
        } else {
            data.applyImageStyle(viewHolder.innerParams as ImageInnerParamsVO)
        }
    }

    /**
     * Callable directly with a view and params outside a holder; with null innerParams no ratios
     * are set and the default request ratio is 1.0.
     */
    fun bindItem(
        data: SquareImageViewDynamicViewItemVO,
        view: PortraitThumbnailViewV2,
        innerParams: PortraitImageInnerParamsVO?,
    ) {
        bindLog(view, data.data?.image?.logging)
        applySizeConstraints(view, data.data, innerParams)
        val censoredImage = data.data?.censoredImage
        val displayImage = pickDisplayImage(data.data)
        data.applyDataAlpha(displayImage)
        bindImage(view, displayImage, innerParams)

        // Compared with equals, so this also holds when both the censored and the regular image
        // are null.
        if (displayImage == censoredImage) {
            dependenciesProvider.adultImageOptInProxy?.showAdultImageOptInPrompt()
        }

        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            view.applyImageStyle(displayImage)
        } else {
            view.applyDynamicViewStyle(data.style)
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = true
        }

        view.id = R.id.item_image

        // 레이아웃 후 측정된 이미지 너비를 저장
        view.post {
            // Posted so the width is read after the view has had a chance to be measured; read
            // during binding, it could still be 0.
            dependenciesProvider.productImageDimensionStorage?.savePortraitProductImageViewWidth(view.measuredWidth)
        }
    }

    private fun extractInnerParams(viewHolder: PortraitImageHolderV2): PortraitImageInnerParamsVO? {
        // This is a nullable cast: a null innerParams gives null, and any other value that is not
        // a PortraitImageInnerParamsVO throws.
        return viewHolder.innerParams as PortraitImageInnerParamsVO?
    }

    private fun applySizeConstraints(
        view: PortraitThumbnailViewV2,
        vo: SquareImageViewVO?,
        inner: PortraitImageInnerParamsVO?
    ) {
        view.setScaleType(ImageView.ScaleType.FIT_CENTER)

        // A non-positive maxHeight means no cap (Int.MAX_VALUE); a maxHeight of 120 becomes
        // dpToPxRounded(120) pixels.
        val maxHeightDp = vo?.image?.maxHeight?.takeIf { it > 0 }
        val maxHeight = if (maxHeightDp != null) {
            view.context.dpToPxRounded(maxHeightDp.toInt())
        } else {
            Int.MAX_VALUE
        }
        view.setMaxExpandableHeight(maxHeight)

        // Ratios of zero or below are passed to setRatios as null rather than as bounds.
        val minRatio = inner?.minAspectRatio?.takeIf { it > 0.0 }
        val maxRatio = inner?.maxAspectRatio?.takeIf { it > 0.0 }
        view.setRatios(minRatio, maxRatio)
    }

    // ImageViewUtil 기반 이미지 바인딩
    private fun bindImage(
        thumbnailView: PortraitThumbnailViewV2,
        imageVO: ImageVO?,
        innerParams: PortraitImageInnerParamsVO?
    ) {
        if (placeholderDrawable == null) {
            placeholderDrawable = ContextCompat.getDrawable(
                thumbnailView.context,
                R.drawable.list_loadingimage_hc
            )
        }

        // 제공자가 없으면 기본 서비스 제공자를 사용
        val service = dependenciesProvider.rdsExtensionServiceProvider
            ?: RdsExtensionServiceProvider.getInstance()
        thumbnailView.setTag(R.id.rds_image_profile_key, "LegoPortraitImage")
        // Falls back to 1.0 when no positive max ratio is given, which makes the default request
        // square.
        val maxRatio = innerParams?.maxAspectRatio?.takeIf { it > 0.0 } ?: 1.0
        val dim = calculateDimension(thumbnailView.context, maxRatio, imageVO)
        // Writing the size back onto the image object makes a later bind of the same object take
        // calculateDimension's stored-size branch.
        imageVO?.width = dim.width.toFloat()
        imageVO?.height = dim.height.toFloat()

        ImageViewUtil.loadImageWithDefaults(
            target = thumbnailView,
            imageInfo = imageVO,
            imageOption = null,
            service = service,
            intelligentLoadingForQuickViewMode = false,
            errorDrawable = placeholderDrawable,
            useDefaultImageOption = true,
            useErrorDrawableForImageOption = true,
            decorateImageOption = { opt -> applyImageOption(dim, opt) },
            overrideImageSelection = null,
            defaultPlaceholderRes = R.drawable.list_loadingimage_hc,
            animatedImageUrl = (imageVO as? AnimatedImageVO)?.animatedImageUrl?.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Non-ImageOption values are ignored; an ImageOption gets the request size, has that size
     * included in its image metrics, and is given high priority and fit-center.
     */
    private fun applyImageOption(dim: ImageRequestDimension, opt: Any) {
        (opt as? ImageOption)?.run {
            // imageOption의 size를 사용해 요청 크기를 명시
            size(dim.width, dim.height)
                .includeRequestSizeInImageMetrics()
                .priority(Priority.HIGH)
                .fitCenter()
        }
    }

    private fun calculateDimension(
        context: Context,
        maxAspectRatio: Double,
        imageInfo: ImageVO?
    ): ImageRequestDimension {
        val width = Dp.toPixels(165, context)
        // For example, a 330-pixel width with maxAspectRatio 1.5 gives a height of 495; positive
        // stored dimensions on the image override both values.
        var height = (width * maxAspectRatio).roundToInt()
        if (imageInfo != null && imageInfo.width > 0f && imageInfo.height > 0f) {
            height = imageInfo.height.roundToInt()
            return ImageRequestDimension(imageInfo.width.roundToInt(), height)
        }
        return ImageRequestDimension(width, height)
    }

    /**
     * Public so other callers can make the same choice: the censored image only when it exists, a
     * proxy is present and the user has not opted in, otherwise the regular image, possibly null.
     */
    fun pickDisplayImage(vo: SquareImageViewVO?): ImageVO? {
        val censoredImage = vo?.censoredImage
        val adultImageOptInProxy = dependenciesProvider.adultImageOptInProxy
        val defaultImage = vo?.image
        return if (censoredImage != null
            && adultImageOptInProxy != null
            && adultImageOptInProxy.hasUserOptedForAdultImages().invoke().not()
        ) {
            censoredImage
        } else {
            defaultImage
        }
    }

}
