/*
 * Custom view that shows one product card. Its layout is inflated lazily through
 * LazyViewBindingProperty, and during init three of the bound views are wrapped in a
 * ProductViewHolder. Calling bind fills that holder's views from a LiveProductVO and an optional
 * ActivityFlag. Discount rate, original price and star rating are hidden on every bind, while
 * title, sold-out text, prices, delivery icon, coupon badges, image and activity text come from
 * the data.
 */
package com.telvilia.mobile.domain.livestream.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewCoupangPickProductItemBinding
import com.telvilia.mobile.domain.livestream.dto.ActivityFlag
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindImageVoWithSize
import com.telvilia.mobile.domain.livestream.util.bindPricingDiscountBadge
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.widget.view.ProductViewHolder
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.parts.util.setGone

class CoupangPickProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflates the merge layout into this view group on first access
    private val bindingDelegate = LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        ViewCoupangPickProductItemBinding.inflate(inflater, viewGroup)
    }
    private val binding: ViewCoupangPickProductItemBinding by bindingDelegate
    private val viewHolder: ProductViewHolder

    init {
        // Makes the card fill its parent in both directions.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Reading binding here triggers the lazy inflation, so the holder receives views that
        // already exist; the binding must be inflated before the holder is built.
        viewHolder = ProductViewHolder.create(
            binding.rivProduct,
            binding.tvProductTitle,
            binding.clProductInfo
        )
    }

    /**
     * With a null status, null activity text reaches tvActivityFlag.
     */
    fun bind(data: LiveProductVO, status: ActivityFlag?) {
        viewHolder.applyBlock {
            bindProduct(
                data = data,
                view = this@CoupangPickProductItemView,
                flag = status,
                viewHolder = this
            )
        }
    }

    private fun bindProduct(data: LiveProductVO, view: CoupangPickProductItemView, flag: ActivityFlag?, viewHolder: ProductViewHolder) {
        val product = data

        // The sold-out description is used only when isSoldOut is true; otherwise null is passed
        // for that view.
        val soldOutText = if (product.isSoldOut) product.soldOutDescription else null

        viewHolder.titleView.setTextOrHide(product.title)
        viewHolder.saleOutView.setTextOrHide(soldOutText)

        // These price parts are hidden on every bind, so only the sale price and unit price can
        // appear.
        viewHolder.discountRateView.setGone()
        viewHolder.originalPriceView.setGone()
        viewHolder.salePriceView.setTextOrHide(product.price)
        viewHolder.unitPriceView.setTextOrHide(product.unitPrice)

        viewHolder.deliverIcon.bindImageVoWithSize(product.deliveryIcon)
        viewHolder.couponBadgeFlexbox.bindPricingDiscountBadge(product.pricingDiscountBadgeInfo)
        viewHolder.starRating.setGone()

        // A null image url is passed through unchanged, and the image is center-cropped with a
        // loading placeholder.
        view.binding.rivProduct.loadImageWithOptions(product.image?.url) {
            centerCrop()
            placeholder(R.drawable.list_loadingimage_hc)
        }
        view.binding.tvActivityFlag.setTextOrHide(flag?.interactionText)
    }
}
