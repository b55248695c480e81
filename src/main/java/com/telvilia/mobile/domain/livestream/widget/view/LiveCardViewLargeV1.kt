/*
 * Renders a large live-stream card that adds a "more products" label and an interaction flag on
 * top of the common card behaviour inherited from LiveCardView. The init block inflates the layout
 * into this view. It hands the base class its cover binding, product holder, cover, badge row and
 * subscribe area through the overridden properties, so every one of them must be assigned there.
 * The overridden bindItem and bindProductList each call the base version first, then adjust the
 * extra views according to what the base binding left visible.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardLargeV1Binding
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardVideoCoverBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.FlexboxLayout
import com.telvilia.mobile.rds.parts.view.DrawableTextView

internal class LiveCardViewLargeV1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LiveCardView(context, attrs, defStyleAttr) {

    override val videoCoverBinding: ViewLiveCardVideoCoverBinding
    override val productViewHolder: ProductViewHolder
    override val coverView: RoundedImageView
    override val liveBadges: FlexboxLayout
    override val subscribeLayout: View

    private val moreTextView: TextView

    private val interactionTextView: DrawableTextView

    init {
        val binding = ViewLiveCardLargeV1Binding.inflate(LayoutInflater.from(context), this)
        videoCoverBinding = ViewLiveCardVideoCoverBinding.bind(binding.clLiveCover)
        productViewHolder = ProductViewHolder.create(binding.rivProduct, binding.tvProductTitle, binding.clProductInfo)
        moreTextView = binding.moreProduct
        coverView = videoCoverBinding.liveCover
        liveBadges = binding.tagLayout
        subscribeLayout = binding.subscribeLayout
        interactionTextView = binding.activityFlag
        applyCoverRadius(binding.clLiveCover, Dp.toPixels(8, context))
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_150))
    }

    override fun adjustMaskBottom(maskBottomView: View, visible: Boolean) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when {
            // In the short type the mask height depends only on the badge row: Dp.toPixels(36,
            // context) when the badges are visible, otherwise 0. The visible argument is ignored
            // in that branch.
            isShortType() -> maskBottomView.layoutParams?.run {
                height = if (liveBadges.visibility == View.VISIBLE) Dp.toPixels(36, context) else 0
            }

            else -> super.adjustMaskBottom(maskBottomView, visible)
        }
    }

    override fun bindProductList(productList: List<LiveProductVO>?, productCount: Int) {
        super.bindProductList(productList, productCount)
        val starRatingView = productViewHolder.starRating
        // coerceAtLeast(1) applies to the list size, so a null or empty list still counts as one
        // shown product. A count of 5 with 3 listed gives 2, a count of 1 with no list gives 0,
        // and a count of 0 with no list gives -1.
        val restProductCount = productCount - (productList?.size ?: 0).coerceAtLeast(1)
        val product = productList?.firstOrNull()
        val ratingCount = product?.ratingInfo?.ratingCount ?: 0
        // Zero shows the plain more text and a positive count fills the template. A negative count
        // sets no text, because the label is hidden at the end of this method.
        when {
            restProductCount == 0 -> moreTextView.setText(R.string.live_product_more)
            restProductCount > 0 -> {
                // Falls back to "%d" when no localized template is found, so the label then shows
                // only the number.
                val template = getLocalizedString(R.string.live_product_more_template) ?: "%d"
                moreTextView.text = String.format(template, restProductCount)
            }
        }
        // Rating counts above 99 are capped in the display, but only when the base binding left
        // the star rating visible.
        if (starRatingView.visibility == View.VISIBLE && ratingCount > 99) {
            starRatingView.setEndTextWithBracket("99+")
        }
        moreTextView.setVisible(restProductCount >= 0)
    }

    override fun bindItem(liveWidgetEntity: LiveWidgetEntity, position: Int) {
        super.bindItem(liveWidgetEntity, position)

        // Hiding the label while the subscribe area shows must come before the visibility check
        // below, so a hidden label never gets a click listener.
        if (subscribeLayout.visibility == View.VISIBLE) {
            moreTextView.setGone()
        }

        if (moreTextView.visibility == View.VISIBLE) {
            moreTextView.setProductClickListener(liveWidgetEntity)
        }

        // When activityFlag is null, null is passed here.
        interactionTextView.setTextOrHide(liveWidgetEntity.activityFlag?.interactionText)
    }
}
