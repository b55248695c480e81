/*
 * Shows one livestream product as a grid cell, using an inflated product layout whose views are
 * reached through a ProductViewHolder built lazily over the product image, title and info
 * container. setData fills the holder from a LiveProductEntity, using helpers that set or hide
 * each text field. It then chooses between a server-driven layout and a plain flex box for the
 * luxury area. Grid spacing comes unchanged from the StreamGirdItem defaults.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveProductBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.bindFlexBox
import com.telvilia.mobile.domain.livestream.util.bindPricingDiscountBadge
import com.telvilia.mobile.domain.livestream.util.bindRating
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.widget.commonlist.StreamGirdItem

class LiveProductView
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr),
    StreamGirdItem {
    // The binding is not created in the constructor; LazyViewBindingProperty hands a ViewGroup to
    // this factory, which inflates ViewLiveProductBinding into it.
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveProductBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    override val gridInnerSpacing: Int
        get() = super.gridInnerSpacing
    override val gridOuterSpacing: Int
        get() = super.gridOuterSpacing

    // Only setData reads this, so the holder is created on the first setData call, and reading
    // binding here inflates the layout at that point too.
    private val productViewHolder by lazy {
        ProductViewHolder.create(
            binding.rivProduct,
            binding.tvTitle,
            binding.clProductInfo
        )
    }

    fun setData(product: LiveProductEntity?) {
        // A null product returns early and leaves whatever the views showed before.
        val entity = product ?: return
        // The sold-out text is passed only when isSoldOut is true; for example, isSoldOut false
        // with a description still set binds null.
        val saleOutDescription = if (entity.isSoldOut) entity.soldOutDescription else null
        productViewHolder.update {
            titleView.setTextOrHide(entity.title)
            saleOutView.bindAttributedText(saleOutDescription)
            discountRateView.setTextOrHide(entity.discountRate)
            originalPriceView.setTextOrHide(entity.originalPrice)
            salePriceView.setTextOrHide(entity.salePrice)
            unitPriceView.setTextOrHide(entity.unitPrice)
            bind4(
                entity.deliveryIconFlexBox,
                entity.deliveryIcon,
                null,
                entity.sduiDeliveryIconFlexBox
            )
            couponBadgeFlexbox.bindPricingDiscountBadge(entity.pricingDiscountBadgeInfo)
            starRating.bindRating(entity.ratingInfo, true)
            bind4(imageData = ImageVO().apply { url = entity.imageUrl })
            val sduiRluxFlexBox: UDynamicLayoutVO? = entity.sduiRluxFlexBox
            // The server-driven layout takes priority, with hideIfEmpty set; the rluxFlexBox
            // fallback is used only when sduiRluxFlexBox is null.
            if (sduiRluxFlexBox != null) {
                binding.luxuryLayout.bindFlexLayoutSized(
                    sduiRluxFlexBox,
                    DependenciesProviderImpl.createCommonProvider(this@LiveProductView.context),
                    -1,
                    hideIfEmpty = true
                )
            } else {
                binding.luxuryLayout.bindFlexBox(entity.rluxFlexBox, true)
            }
        }
    }
}
