/*
 * Shows one banner image with a row of product thumbnails laid over it. bindBanner loads the
 * image, stores the scaled banner size in imageSize, sets the banner click and then rebuilds the
 * thumbnails. The thumbnails read imageSize for their own size, so it must be computed before
 * setProducts runs. Clicks go through ClickHookDispatcher to a navigator or a scheme handler and
 * are logged. Collaborators are nullable public properties set by the caller.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.IntuitiveInfoVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.databinding.IntuitiveBannerViewBinding
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.viewpager.bindImage
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class IntuitiveBannerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Each one may stay null; the click paths read them with safe calls, so a missing one skips
     * only that action.
     */
    var lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>? = null
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null
    var schemeHandler: SchemeHandler? = null
    /**
     * Holds the value from computeImageSize for the last bound banner, or 0 when its dimensions
     * were not positive.
     */
    private var imageSize = 0
    private val binding = IntuitiveBannerViewBinding.inflate(LayoutInflater.from(context), this)
    val imageView = binding.itemImage

    init {
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
    }

    private fun createProductImageView(
        productInfo: IntuitiveInfoVO.ProductInfoVO,
        style: StyleVO?
    ): View {
        val imageView = ImageView(context)
        // The thumbnail width is imageSize times the style ratio. For example, 300 × 0.2 gives 60.
        // A missing or non-positive ratio gives null, so default sizing is used.
        val width = style?.ratio?.takeIf {it.toFloat() > 0F}?.let {
            (imageSize * it.toFloat()).toInt()
        }

        when {
            width == null -> ImageViewUtil.constrainImageSizeWithDefaults(imageView, productInfo.image)
            else -> ImageViewUtil.constrainImageSize(imageView, productInfo.image, width, width)
        }
        ImageViewUtil.loadImageWithDefaults(imageView, productInfo.image)
        ImageViewUtil.applyImageStyle(imageView, productInfo.image)
        // The banner itself is passed along so the click can reach its schemeHandler and logger.
        ClickHookDispatcher.setOnClickListener(imageView) { handleProductClick(imageView, productInfo, this) }
        return imageView
    }

    private fun setProducts(vo: IntuitiveInfoVO?) {
        // The guideline percentages are applied only when a position is present. Without one, the
        // guidelines keep earlier values. bottom is measured up from the lower edge, so bottom 0.1
        // puts the guideline at 0.9.
        vo?.productListPosition?.run {
            binding.verticalGuideline.setGuidelinePercent(left)
            binding.horizontalGuideline.setGuidelinePercent(1F - bottom)
        }

        binding.productsContainer.run {
            // The divider is reset and old thumbnails are removed even when vo is null, so a
            // rebind without intuitive info leaves the container empty. The divider width is in
            // dp, with 0 when it is missing.
            setDividerDrawable(DividerDrawable(dpToPxRounded(context, vo?.style?.dividerWidth ?: 0)))
            removeAllViews()
        }
        if (vo == null) {
            return
        }
        vo.productInfoList?.forEach { productInfo ->
            val imageView = createProductImageView(productInfo, vo.style)
            binding.productsContainer.addView(imageView)
        }
    }

    private fun computeImageSize(
        vo: ImageVO?,
        style: StyleVO?
    ): Int {
        val width = vo?.width ?: 0
        val height = vo?.height ?: 0
        // The horizontal insets are summed in dp and converted to pixels. For example, leftSpace 8
        // + margin.left 4 + rightSpace 8 + margin.right 4 = 24 dp.
        val margin = (style?.leftSpace ?: 0) + (style?.margin?.left ?: 0) + (style?.rightSpace ?: 0) + (style?.margin?.right ?: 0)
        return when {
            // A missing or non-positive banner dimension yields 0 instead of scaling.
            width <= 0 || height <= 0 -> 0
            else -> WidgetUtil.scaleToScreenWidthWithMargin(context, width, height, Dp.convertToPixels(context, margin))
        }
    }

    fun bindBanner(
        linkVO: LinkVO,
        style: StyleVO?,
        type: CommonViewType?,
        position: Int,
        listener: ImageDownLoadListener?
    ) {
        // imageSize must be set before setProducts, because createProductImageView multiplies it
        // by the ratio.
        loadBannerImage(linkVO, style, position, listener)
        imageSize = computeImageSize(linkVO.image, style)
        bindClickListener(linkVO, type)
        setProducts(linkVO.intuitiveInfo)
    }

    private fun loadBannerImage(vo: LinkVO, style: StyleVO?, position: Int, listener: ImageDownLoadListener?) {
        vo.image?.let {
            bindImage(
                imageView = binding.itemImage,
                imageVO = it,
                style = style,
                imageUrlTag = "KEY_IMAGE",
                source = "SOURCE_BANNER_LIST",
                lazyImageLoadRequesterProxy = lazyImageLoadRequesterProxy,
                position = position,
                listener = listener
            )
        }
    }

    private fun bindClickListener(vo: LinkVO, type: CommonViewType?) {
        ClickHookDispatcher.setOnClickListener(this) {
            handleBannerClick(vo, this, type, it)
        }
    }

    companion object {

        private fun handleBannerClick(vo: LinkVO, view: IntuitiveBannerView, type: CommonViewType?, v: View) {
            // Only URIs that pass the scheme check are acted on; any other URI makes the banner
            // click do nothing.
            if (SchemeUtil.isCoupangSchemeUrl(vo.requestUri)) {
                val navigator = view.lazyListItemEntityNavigator?.value
                if (navigator != null) {
                    // When a navigator is present, it handles the landing and no click log is
                    // written here. Otherwise the URL goes to the scheme handler and the click is
                    // logged.
                    navigator.landing(LinkEntity(vo, type), view)
                } else {
                    view.schemeHandler?.handleUrl(v.context, vo.requestUri)
                    ViewEventLogHelper.logClickAction(view.lazyTrackingLogger?.value, view, vo.loggingVO)
                }
            }
        }

        private fun handleProductClick(imageView: ImageView, productInfo: IntuitiveInfoVO.ProductInfoVO, view: IntuitiveBannerView) {
            // Product clicks skip the scheme check and the navigator, and always attempt the URL
            // and the log.
            view.schemeHandler?.handleUrl(imageView.context, productInfo.url)
            ViewEventLogHelper.logClickAction(view.lazyTrackingLogger?.value, imageView, productInfo.logging)
        }
    }
}
