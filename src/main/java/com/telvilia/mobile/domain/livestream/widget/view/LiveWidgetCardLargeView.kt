/*
 * Builds a large live-stream widget card that inflates its layout into itself and hands the base
 * class its views by overriding properties. It also lays out up to two products. bindData caps the
 * product count at two and sets the main product views' visibility before delegating to the base
 * bindData. It then fills the "more products" label and calls bindProductList. That call shows
 * either a second product card or a single-product block with original price and rating.
 * Visibility helpers run before any item binding, so later per-view hides (price merge, empty
 * rating) take effect last.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveWidgetCardLargeItemBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.getLiveString
import com.telvilia.mobile.domain.livestream.util.setCoverClip
import com.telvilia.mobile.domain.livestream.util.setStrikeText
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisibleIf
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show
import com.google.android.flexbox.FlexboxLayout

class LiveWidgetCardLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LiveWidgetCardViewV0(context, attrs, defStyleAttr) {
    /**
     * Uses the two-argument inflate with this as parent, so the layout is attached to this view.
     * The binding is declared first because every override below reads from it during
     * construction.
     */
    private val binding = ViewLiveWidgetCardLargeItemBinding.inflate(LayoutInflater.from(context), this)
    override val coverView: RoundedImageView = binding.rivLiveCover
    override val coverMaskTopView: View = binding.vCoverMask
    override val liveBadgeView: ImageView = binding.ivLiveLogo
    override val stripIconView: ImageView = binding.ivLiveStrip
    override val stripTextView: TextView = binding.tvLiveStrip
    override val tvPlayDuration: TextView = binding.tvPlayDuration
    override val liveBadges: FlexboxLayout = binding.badgeLayout
    override val liveRecommendView: ImageView = binding.ivRecommendTag
    override val productImageView: RoundedImageView = binding.rivProduct
    override val productTitleView: TextView = binding.tvProductTitle
    override val productDiscountView: TextView = binding.tvDiscountRate
    override val productPriceView: TextView = binding.tvSalePrice
    override val liveTitleView: TextView = binding.tvLiveTitle
    override val liveLikeTextView: TextView = binding.tvLikeNumber
    override val liveLikeIconView: ImageView = binding.ivLikeBadge
    override val deliverView: ImageView = binding.ivDeliver
    override val creatorNameView: TextView = binding.tvCreatorName
    override val couponDiscountView: TextView = binding.tvCouponTips
    private val dotDividerView: RoundedImageView = binding.dotDivider
    override val starRatingView: StarRating = binding.ratingViewX
    override val batchIdView: TextView = binding.tvBatchId

    /**
     * Clips the player container's parent to an 8dp rounded outline and applies cover clipping to
     * the "more" label and both product images.
     */
    init {
        (playerContainer.parent as? ViewGroup)?.setOutlineWithRadius(Dp.toPx(8, context))

        binding.tvMoreProduct.setCoverClip()
        binding.rivProduct.setCoverClip()
        binding.rivProduct1.setCoverClip()
    }

    // Moves the sale price into the original price view when there is no distinct original price to show.
    private fun mergeSalePriceIntoOriginal(saleView: TextView, originalView: TextView) {
        // When the sale view is already hidden, nothing changes. Null text counts as empty.
        // Example: sale "10", original "10" makes the original show "10" while the sale view is
        // hidden and cleared. Sale "8", original "10" keeps both.
        if (saleView.isVisible) {
            val saleText: CharSequence = saleView.text ?: ""
            val originalText: CharSequence = originalView.text ?: ""

            if (originalView.isVisible && !TextUtils.equals(saleText, originalText)) {
                return
            }

            originalView.setTextOrHide(saleText)
            saleView.hide()
            saleView.text = ""
        }
    }

    /**
     * Callers must pass a list holding at least productShowCount entries; bindData guarantees this
     * by capping the count at the list size. With two, this binds only entry 1, into the
     * second-card views. With one, entry 0 goes into the single-product views. With zero, both
     * groups are just hidden.
     */
    private fun bindProductList(productList: List<LiveProductVO>, productShowCount: Int) {
        binding.apply {
            setVisibleForProduct1(productShowCount >= 2)
            setVisibleForSingleProduct(productShowCount == 1)
            if (productShowCount >= 2) {
                val product1 = productList[1]
                bindProductItem(
                    product = product1,
                    productImage = rivProduct1,
                    productTitle = tvProductTitle1,
                    productDiscountRate = tvDiscountRate1,
                    productPrice = tvSalePrice1
                )
            }
            if (productShowCount == 1) {
                val product0 = productList[0]
                // Missing rating info falls back to zero, which leads to hiding the rating row
                // below.
                val ratingCount = product0.ratingInfo?.ratingCount ?: 0
                val rating = product0.ratingInfo?.ratingAverage ?: 0.0
                // The struck-through original price is set before binding, so the merge step
                // compares it against the freshly bound sale price.
                tvOriginalPriceX.setStrikeText(product0.originalPrice)
                bindProductItem(
                    product = product0,
                    productImage = productImageView,
                    productTitle = tvProductTitleX,
                    productDiscountRate = tvDiscountRateX,
                    productPrice = tvSalePriceX
                )
                mergeSalePriceIntoOriginal(tvSalePriceX, tvOriginalPriceX)
                // Example: count 0 with average 4.5 shows the stars but passes null instead of "0"
                // for the count. Count 0 with average 0.0 hides both views.
                if (ratingCount > 0 || rating > 0.0) {
                    starRatingView.show()
                    starRatingView.rating = rating
                    tvRatingCount.setTextOrHide(if (ratingCount > 0) ratingCount.toString() else null)
                    starRatingView.setShowRatingWhenZero(true)
                } else {
                    starRatingView.hide()
                    tvRatingCount.hide()
                }
            }
        }
    }

    /**
     * Shown only in two-product mode. tvRatingCount is also toggled by setVisibleForSingleProduct,
     * which runs later in bindData and so decides its final state.
     */
    private fun setVisibleForMainProduct(showProduct: Boolean) {
        val visibility = if (showProduct) VISIBLE else GONE
        binding.tvProductTitle.visibility = visibility
        binding.tvDiscountRate.visibility = visibility
        binding.tvSalePrice.visibility = visibility
        binding.vProductMask.visibility = visibility
        binding.tvRatingCount.visibility = visibility
    }

    private fun setVisibleForProduct1(showProduct1: Boolean) {
        val visibility = if (showProduct1) VISIBLE else GONE
        binding.apply {
            vProductMask1.visibility = visibility
            rivProduct1.visibility = visibility
            tvProductTitle1.visibility = visibility
            tvDiscountRate1.visibility = visibility
            tvSalePrice1.visibility = visibility
        }
    }

    private fun setVisibleForSingleProduct(showProductX: Boolean) {
        val visibility = if (showProductX) VISIBLE else GONE
        binding.apply {
            tvProductTitleX.visibility = visibility
            tvDiscountRateX.visibility = visibility
            tvOriginalPriceX.visibility = visibility
            tvSalePriceX.visibility = visibility
            starRatingView.visibility = visibility
            tvRatingCount.visibility = visibility
        }
    }

    override fun bindData(data: LiveWidgetEntity, position: Int) {
        // The card shows at most two products.
        val productTotalShowCount = (data.productList?.size ?: 0).coerceAtMost(2)
        // Example: productTotalNum 5 with three listed products gives a show count of 2 and
        // moreCount 3. A total smaller than the list size makes this negative.
        val moreCount = data.productTotalNum - productTotalShowCount

        setVisibleForMainProduct(productTotalShowCount >= 2)
        super.bindData(data, position)

        binding.apply {
            if (moreCount > 0) {
                // If the template string lookup returns null, a bare "%d" is used, so only the
                // number is shown.
                tvMoreProduct.text = String.format(getLiveString(R.string.live_product_more_template) ?: "%d", moreCount)
            } else if (moreCount == 0) {
                tvMoreProduct.setText(R.string.live_product_more)
            }
            // A negative moreCount leaves the previous text untouched, but this line hides the
            // label anyway. The label also appears only when two products are shown.
            tvMoreProduct.setVisibleIf(moreCount >= 0 && productTotalShowCount > 1)
            bindProductList(data.productList ?: emptyList(), productTotalShowCount)
            productImageView.setClickListener(data)
            rivProduct1.setClickListener(data)
            tvMoreProduct.setClickListener(data)
            // The dot divider is hidden only when both the like count and the delivery badge are
            // null.
            if (data.likeNum == null && data.liveDeliveryBadge == null) {
                dotDividerView.hide()
            } else {
                dotDividerView.show()
            }
            // Checked after the base binding has run, so the spacer follows the current visibility
            // of the recommend tag and badge row.
            spaceBadges.setVisibleIf(ivRecommendTag.isVisible || badgeLayout.isVisible)
        }
    }
}
