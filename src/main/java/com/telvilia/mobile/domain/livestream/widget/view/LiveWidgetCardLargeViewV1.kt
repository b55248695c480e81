/*
 * Renders the large live-stream widget card. It inflates its layout straight into itself and
 * supplies each view that LiveWidgetCardViewV1 needs through property overrides, so the base
 * class's binding logic fills those views. The constructor rounds the player area, styles two
 * views and sets the background. bindProducts and bindData run the base behaviour first, then add
 * the more-products label, the star rating and a click listener.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveWidgetCardLargeItemV1Binding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.setupLiveView
import com.telvilia.mobile.domain.livestream.util.getLiveString
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show
import com.google.android.flexbox.FlexboxLayout

class LiveWidgetCardLargeViewV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LiveWidgetCardViewV1(context, attrs, defStyleAttr) {

    /**
     * The two-argument ViewBinding inflate adds the layout's children directly to this view, so
     * every override below returns a view that lives inside this card.
     */
    private val binding = ViewLiveWidgetCardLargeItemV1Binding.inflate(
        LayoutInflater.from(context),
        this
    )

    override val liveTitleView: TextView
        get() = binding.tvLiveTitle

    override val batchIdView: TextView
        get() = binding.tvBatchId

    override val productImageView: RoundedImageView
        get() = binding.rivProduct

    override val productTitleView: TextView
        get() = binding.tvProductTitle

    override val productDiscountView: TextView
        get() = binding.tvDiscountRate

    override val productPriceView: TextView
        get() = binding.tvSalePrice

    override val productOriginalPriceView: TextView
        get() = binding.tvOriginalPrice

    override val deliverView: ImageView
        get() = binding.ivDeliver

    override val coverView: RoundedImageView
        get() = binding.rivLiveCover

    override val coverMaskTopView: View
        get() = binding.vCoverMask

    override val countdownView: TextView
        get() = binding.tvLiveCountdown

    override val liveBadgeView: ImageView
        get() = binding.ivLiveLogo

    override val stripIconView: ImageView
        get() = binding.ivLiveStrip

    override val stripTextView: TextView
        get() = binding.tvLiveStrip

    override val tvPlayDuration: TextView
        get() = binding.tvPlayDuration

    override val liveBadges: FlexboxLayout
        get() = binding.badgeLayout

    override val liveRecommendView: ImageView
        get() = binding.ivRecommendTag

    override val couponDiscountView: TextView
        get() = binding.tvCouponTips

    override val starRatingView: StarRating
        get() = binding.ratingView

    init {
        val cornerRadius = Dp.toPx(8, context)
        (playerContainer.parent as? ViewGroup)?.apply { setOutlineWithRadius(this, cornerRadius) }
        binding.tvMoreProduct.setupLiveView()
        productImageView.setupLiveView()
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_150))
    }

    override fun bindProducts(product: LiveProductVO?, productListSize: Int, productTotalCount: Int) {
        super.bindProducts(product, productListSize, productTotalCount)
        val rating = product?.ratingInfo?.ratingAverage ?: 0.0
        val ratingCount = product?.ratingInfo?.ratingCount ?: 0
        // Number of products not shown in the card
        val adjustedProductTotalCount = productTotalCount - productListSize.coerceAtLeast(1)
        if (adjustedProductTotalCount > 0) {
            // If the template string can't be found, the format falls back to a bare "%d", so the
            // label becomes just the number, such as "3".
            binding.tvMoreProduct.text = String.format(
                getLiveString(R.string.live_product_more_template) ?: "%d",
                adjustedProductTotalCount
            )
        } else if (adjustedProductTotalCount == 0) {
            // Every product fits in the card, so the plain label is used. A negative result
            // matches neither branch and leaves the label's current text in place.
            binding.tvMoreProduct.setText(R.string.live_product_more)
        }
        // The rating shows when either value is positive, so a product with reviews but a 0.0
        // average still gets a star view.
        if (ratingCount > 0 || rating > 0.0) {
            starRatingView.show()
            starRatingView.rating = rating
            // Text such as "(12)" is produced only for a positive count; otherwise null is passed
            // to setTextOrHide.
            binding.tvRatingCount.setTextOrHide(if (ratingCount > 0) "($ratingCount)" else null)
            // Allows a zero average to be displayed, which is the case reached when only
            // ratingCount is positive.
            starRatingView.setShowRatingWhenZero(true)
        } else {
            starRatingView.hide()
            binding.tvRatingCount.hide()
        }
    }

    override fun bindData(data: LiveWidgetEntity, position: Int) {
        super.bindData(data, position)
        // On every bind, after the base class has bound its own views, the more-products label is
        // wired to the current entity.
        setClickListener(binding.tvMoreProduct, data)
    }
}
