/*
 * Binds a square-image dynamic item into a PortraitImageHolder's thumbnail view. bindViewContent
 * sets the scale type, ratio and height cap, then chooses between the censored and the regular
 * image. It loads that image through ImageViewUtil and applies either unified-protocol image
 * styling or the older dynamic view style. bindItem separately writes style values into the
 * holder's inner params, passing the same chosen image on the unified path, so layout and content
 * agree.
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
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.AnimatedImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyDataAlpha
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyPortraitImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.ThumbnailViewInterface
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.PortraitImageHolder
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import kotlin.math.roundToInt

data class LegoPortraitImageDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<SquareImageViewDynamicViewItemVO, PortraitImageHolder>() {

    /**
     * Loaded lazily on the first bindImage call and reused for every later bind; since it is not a
     * constructor property, it takes no part in this data class's equals or hashCode.
     */
    private var placeholderDrawable: Drawable? = null

    override fun bindViewContent(data: SquareImageViewDynamicViewItemVO, viewHolder: PortraitImageHolder) {
        val view = viewHolder.view
        bindLog(view, data.data?.image?.logging)
        view.setScaleType(ImageView.ScaleType.FIT_CENTER)
        view.setWidthHeightRatio(data.data?.widthHeightRatio)
        // A zero or negative maxHeight counts as absent and gives Int.MAX_VALUE, meaning no cap; a
        // maxHeight of 200 becomes dpToPxRounded(200) pixels.
        val maxHeightDp = data.data?.image?.maxHeight?.takeIf { it > 0 }
        view.setMaxExpandableHeight(
            if (maxHeightDp != null) {
                view.context.dpToPxRounded(maxHeightDp.toInt())
            } else {
                Int.MAX_VALUE
            }
        )
        val censoredImage = data.data?.censoredImage
        val displayImage = pickDisplayImage(data)

        data.applyDataAlpha(displayImage)
        bindImage(view, displayImage)

        // Compared with equals, so this holds whenever pickDisplayImage returned the censored
        // image, and also when both images are null.
        if (displayImage == censoredImage) {
            dependenciesProvider.adultImageOptInProxy?.showAdultImageOptInPrompt()
        }

        // The unified protocol styles the view from the chosen image; otherwise the item style is
        // applied and the view clips to its background outline.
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
            // Runs as a posted task after the view has had a chance to be measured; read during
            // binding, measuredWidth could still be 0.
            dependenciesProvider.productImageDimensionStorage?.savePortraitProductImageViewWidth(view.measuredWidth)
        }
    }

    override fun bindItem(data: SquareImageViewDynamicViewItemVO, viewHolder: PortraitImageHolder) {
        // innerParams is cast with as, so a holder carrying another params type throws
        // ClassCastException; only the unified path receives the image chosen by pickDisplayImage.
        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            data.applyPortraitImageStyle(
                viewHolder.innerParams as ImageInnerParamsVO,
                pickDisplayImage(data))
        } else {
            data.applyImageStyle(viewHolder.innerParams as ImageInnerParamsVO)
        }
    }

    //: ImageViewUtil 기반 이미지 바인딩
    private fun bindImage(thumbnailView: ThumbnailViewInterface, imageVO: ImageVO?) {
        if (placeholderDrawable == null) {
            placeholderDrawable = ContextCompat.getDrawable(thumbnailView.context,  R.drawable.list_loadingimage_hc)
        }

        // 제공자가 없으면 기본 서비스 제공자를 사용
        val service = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
        thumbnailView.setTag(R.id.rds_image_profile_key, "LegoSquareImage")
        // The request size is written back onto the image object, so binding the same object again
        // takes the stored-size branch of calculateDimension.
        val dim = calculateDimension(thumbnailView.context, imageVO)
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
     * The option arrives untyped: anything other than an ImageOption is left unchanged, while an
     * ImageOption is sized to dim, given high priority and set to fit-center.
     */
    private fun applyImageOption(dim: ImageRequestDimension, opt: Any) {
        (opt as? ImageOption)?.run {
            // imageOption의 size를 사용해 요청 크기를 명시
            size(dim.width, dim.height)
                .priority(Priority.HIGH)
                .fitCenter()
        }
    }

    /**
     * Positive stored width and height win and are rounded; otherwise width is Dp.toPixels of 165
     * and height equals it, so a result of 330 gives a 330x330 request.
     */
    private fun calculateDimension(context: Context, imageInfo: ImageVO?): ImageRequestDimension {
        val width = Dp.toPixels(165, context)
        var height = (width * 1.0).roundToInt()
        if (imageInfo != null && imageInfo.width > 0f && imageInfo.height > 0f) {
            height = imageInfo.height.roundToInt()
            return ImageRequestDimension(imageInfo.width.roundToInt(), height)
        }
        return ImageRequestDimension(width, height)
    }

    /**
     * Returns the censored image only when one exists, an opt-in proxy is present and the user has
     * not opted in; in every other case it returns the regular image, which may be null.
     */
    private fun pickDisplayImage(item: SquareImageViewDynamicViewItemVO): ImageVO? {
        val censoredImage = item.data?.censoredImage
        val adultImageOptInProxy = dependenciesProvider.adultImageOptInProxy
        val defaultImage = item.data?.image
        return if (censoredImage != null
            && adultImageOptInProxy != null
            && adultImageOptInProxy.hasUserOptedForAdultImages().invoke().not()) {
            censoredImage
        } else {
            defaultImage
        }
    }


}
