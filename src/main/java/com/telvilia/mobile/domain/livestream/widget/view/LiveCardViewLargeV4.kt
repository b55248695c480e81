/*
 * Renders a large live-stream card variant that shows the first product's image in the cover area,
 * with a flex box of product content. It reuses the binding flow of LiveCardView but turns off
 * several of its steps. The cover image is never bound, the subscribe area is always hidden and
 * the bottom mask always has zero height. Once the base bindItem has run, the first product
 * decides how the flex box is filled.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardLargeV4Binding
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardVideoCoverBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.bindFlexBox
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.FlexboxLayout

internal class LiveCardViewLargeV4 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LiveCardView(context, attrs, defStyleAttr) {

    override val videoCoverBinding: ViewLiveCardVideoCoverBinding
    override val productViewHolder: ProductViewHolder
    override val coverView: RoundedImageView
    override val liveBadges: FlexboxLayout
    override val subscribeLayout: View

    private val sduiFlexBox: FlexboxLayout

    init {
        val binding = ViewLiveCardLargeV4Binding.inflate(LayoutInflater.from(context), this)
        videoCoverBinding = ViewLiveCardVideoCoverBinding.bind(binding.clLiveCover)
        productViewHolder = ProductViewHolder.create(binding.rivProduct, binding.tvProductTitle, binding.clProductInfo)
        coverView = videoCoverBinding.liveCover
        liveBadges = binding.tagLayout
        sduiFlexBox = binding.luxuryLayout
        subscribeLayout = binding.subscribeLayout
        applyCoverRadius(binding.clLiveCover, Dp.toPixels(8, context))
    }

    /**
     * Both arguments are ignored, so the mask is flattened for every card type.
     */
    override fun adjustMaskBottom(maskBottomView: View, visible: Boolean) {
        maskBottomView.layoutParams?.run {
            height = 0
        }
    }

    /**
     * Left empty because the cover view receives the product image in bindProduct instead.
     */
    override fun bindCoverImage(liveWidgetEntity: LiveWidgetEntity) {
        // do nothing
    }

    override fun bindProduct(product: LiveProductVO) {
        with(productViewHolder) {
            update {
                // The separate product thumbnail is hidden and the product image is loaded into
                // coverView, so the product picture takes the place of the live cover.
                productImage.setGone()
                loadImage(product.image, coverView, lazyImageLoadRequesterProxy)
            }
        }
    }

    override fun bindSubscribeState(liveWidgetEntity: LiveWidgetEntity) {
        subscribeLayout.setGone()
    }

    override fun bindItem(liveWidgetEntity: LiveWidgetEntity, position: Int) {
        super.bindItem(liveWidgetEntity, position)
        // Only the first product is used. With a null or empty product list the flex box is not
        // rebound at all.
        liveWidgetEntity.productList?.firstOrNull()?.let { product ->
            product.sduiRluxFlexBox?.let {
                sduiFlexBox.bindFlexLayoutSized(flexLayout = it,
                        dependenciesProvider = DependenciesProviderImpl.createCommonProvider(context),
                        itemSpacing = 0,
                        useFixedSize = true)
            } ?: run {
                sduiFlexBox.bindFlexBox(product.rluxFlexBox, true)
            }
        }
    }
}
