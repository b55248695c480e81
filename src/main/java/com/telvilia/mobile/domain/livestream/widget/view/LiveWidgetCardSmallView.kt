/*
 * Renders the small live-stream widget card on top of LiveWidgetCardViewV0. It maps its layout's
 * views onto the base class's view properties and adds its own bottom cover mask and rating
 * binding. The cover size depends on how many items the enclosing RecyclerView's adapter holds.
 * onAttachedToWindow reads that count, and updateCoverSize switches between a fixed wide size and
 * a half-screen size, caching the mode in wideLayout so layout params are rewritten only when the
 * mode flips.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveWidgetCardSmallItemBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.util.bindRating
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.StarRating
import com.google.android.flexbox.FlexboxLayout

class LiveWidgetCardSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LiveWidgetCardViewV0(context, attrs, defStyleAttr) {

    private val binding = ViewLiveWidgetCardSmallItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * This starts as true, so a first attach with more than two items keeps the inflated cover
     * size; only a count of 1 or 2 changes it.
     */
    private var wideLayout = true

    override val coverView: RoundedImageView
        get() = binding.rivLiveCover

    override val coverMaskTopView: View
        get() = binding.vCoverMask

    private val coverMaskBottomView: View
        get() = binding.vCoverMaskBottom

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

    override val productImageView: RoundedImageView
        get() = binding.rivProduct

    override val productTitleView: TextView
        get() = binding.tvProductTitle

    override val productDiscountView: TextView
        get() = binding.tvDiscountRate

    override val productPriceView: TextView
        get() = binding.tvSalePrice

    override val liveTitleView: TextView
        get() = binding.tvLiveTitle

    override val liveLikeTextView: TextView
        get() = binding.tvLikeNumber

    override val liveLikeIconView: ImageView
        get() = binding.ivLikeBadge

    override val deliverView: ImageView
        get() = binding.ivDeliver

    override val creatorNameView: TextView
        get() = binding.tvCreatorName

    override val couponDiscountView: TextView
        get() = binding.tvCouponTips

    override val starRatingView: StarRating
        get() = binding.starRatingView

    override val batchIdView: TextView
        get() = binding.tvBatchId

    init {
        // Unlike the large card, the 8dp rounded outline is applied to the player container
        // itself.
        setOutlineWithRadius(playerContainer, Dp.toPx(8, context))
    }

    private fun updateCoverSize(adapterCount: Int) {
        // More than two items selects the fixed 140x210 dp size; one or two items split the screen
        // width instead.
        val layoutWiderCard = adapterCount > 2
        if (layoutWiderCard != wideLayout) {
            // The mode is stored before the layoutParams null check, so a view without params is
            // not retried on a later call with the same mode.
            wideLayout = layoutWiderCard

            val layoutParams = coverView.layoutParams ?: return
            if (layoutWiderCard) {
                layoutParams.width = Dp.toPx(140, context)
                layoutParams.height = Dp.toPx(210, context)
            } else {
                // Two cards share the screen width
                val width =
                    (context.resources.displayMetrics.widthPixels - Dp.toPx(44, context)) / 2f
                // This keeps a 158:237 aspect ratio. On a 1080px-wide screen at density 3, 44dp is
                // 132px, which gives a width of 474px and a height of 711px.
                val height = width * 237 / 158f
                layoutParams.width = width.toInt()
                layoutParams.height = height.toInt()
            }

            // The coupon text is capped at the cover's new width so it never extends past it.
            couponDiscountView.maxWidth = layoutParams.width
            // requestLayout makes the new width and height take effect on the next layout pass.
            coverView.requestLayout()
        }
    }

    override fun bindProducts(
        product: LiveProductVO?,
        productListSize: Int,
        productTotalCount: Int
    ) {
        super.bindProducts(product, productListSize, productTotalCount)
        // The bottom mask is visible only while a product is bound.
        coverMaskBottomView.setVisible(product != null)

        // ratingInfo is null when no product is bound, and bindRating receives it as it is.
        starRatingView.bindRating(product?.ratingInfo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The count is 0 when the ancestor isn't a RecyclerView, has no adapter or has no items,
        // and the resize is then skipped. Running this on every attach lets a recycled card follow
        // the current item count.
        val adapterCount = (ancestorScrollView as? RecyclerView)?.adapter?.itemCount ?: 0
        if (adapterCount > 0) {
            updateCoverSize(adapterCount)
        }
    }
}
