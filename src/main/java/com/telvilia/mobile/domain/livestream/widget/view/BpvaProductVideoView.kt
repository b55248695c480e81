/*
 * Shows a product video card built from a lazily inflated product layout plus a video binding on
 * the same root, with no bottom divider. bindDisplayItem fills the image and product details from
 * the first sub-creative alone. A click on a card that is only partly on screen first scrolls the
 * parent RecyclerView to it. The normal click handling runs only when no scroll was started.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewBpvaVideoBinding
import com.telvilia.mobile.domain.livestream.databinding.ViewProductVideoBinding
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.CreativeEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.loadImageWithFallback
import com.telvilia.mobile.domain.livestream.util.loadImageWithPlaceholder
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.widget.dialog.AdsFeedback
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.dynamiclayout.applyFlexBoxDefaults
import com.telvilia.mobile.rds.parts.Divider
import java.text.DecimalFormat

class BpvaProductVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BpvaCardView(context, attrs, defStyleAttr) {

    override var dividerBottom: Divider? = null

    private val binding: ViewProductVideoBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewProductVideoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup).also { inflated ->
            // forwards the new binding when this view also acts as a (binding) -> Unit callback
            @Suppress("UNCHECKED_CAST")
            (this as? Function1<ViewProductVideoBinding, *>)?.invoke(inflated)
        }
    }
    private val videoBinding: ViewBpvaVideoBinding = ViewBpvaVideoBinding.bind(binding.root)

    /**
     * Created here rather than found in the layout, so it belongs to neither binding.
     */
    override val adMarkView: TextView = TextView(context)

    override val coverView: ImageView = videoBinding.ivCover

    override val tvDuration: TextView = videoBinding.tvDuration

    override val brandZoneButton: TextView = videoBinding.btnBrandZone

    override val titleView: TextView = binding.tvProductTitle

    override val imageView: ImageView = binding.ivProductImage

    override val displayContainer: ViewGroup = binding.clProductContainer

    init {
        enableClickEffect = false
    }

    /**
     * Scrolls a partly visible item fully into view; returns true if a scroll was started.
     */
    private fun scrollToRecyclerPosition(): Boolean {
        // Acts only when the card is partly visible and narrower on screen than its measured
        // width, so a card clipped only vertically never scrolls. Without a RecyclerView parent or
        // a known adapter position it returns false and the click goes through.
        if (viewVisibleFraction < 1f && viewBoundsOnScreen.width() < measuredWidth) {
            val recyclerView = parent as? RecyclerView
            val position = (layoutParams as? RecyclerView.LayoutParams)?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
            if (recyclerView != null && position != RecyclerView.NO_POSITION) {
                recyclerView.smoothScrollToPosition(position)
                return true
            }
        }
        return false
    }

    private fun bindProductInfo(data: DisplayItemData) {
        val salePrice = data.priceTextList
            .let { list ->
                if (list.size > 1) "${list[0]}${list[1]}"
                else list.firstOrNull()?.toString()
            }

        // The note list is joined like the sale price. Text that differs from the sale price gets
        // a strikethrough over its whole length, e.g. sale "9,900" with note "12,000" shows
        // "12,000" struck through, while equal text stays plain.
        val originalPrice = data.noteList
            .let { list ->
                if (list.size > 1) "${list[0]}${list[1]}"
                else list.firstOrNull()?.toString().orEmpty()
            }.let {
                if (salePrice != it) {
                    SpannableStringBuilder(it).apply {
                        setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else it
            }

        // Numeric counts are grouped in threes, e.g. "12345" gives "12,345"; text that is not a
        // number passes through unchanged.
        val rating = data.ratingCount
            .toBigDecimalOrNull()
            ?.let { DecimalFormat("###,###,##0").format(it.toDouble()) }
            ?: data.ratingCount

        titleView.setTextOrHide(data.seasonText)
        binding.tvSalePrice.setTextOrHide(salePrice)
        binding.tvDiscount.setTextOrHide(data.currency)
        binding.ivRocket.loadImageWithFallback(data.symbol2)
        binding.tvOriginalPrice.setTextOrHide(originalPrice)
        binding.starRatingView.setRating(data.rating)
        binding.starRatingView.setEndTextWithBracket(rating)
        // Unlike the card product view, the rating row stays visible at a zero rating whenever the
        // count text is non-empty.
        binding.starRatingView.setVisible(data.rating > 0.0 || rating.isNotEmpty())
        binding.couponBadge.applyFlexBoxDefaults(data.flexBoxTertiary, true)
    }

    /**
     * A tap on a partly visible card only scrolls it into view; a tap once it is fully visible
     * reaches the base handler.
     */
    override fun handleEntityClick(view: View, entity: CreativeEntity?) {
        if (!scrollToRecyclerPosition()) {
            super.handleEntityClick(view, entity)
        }
    }

    /**
     * The main-creative click follows the same scroll-first rule.
     */
    override fun handleMainClick(view: View, mainCreative: CreativeEntity, entity: CreativeEntity?) {
        if (!scrollToRecyclerPosition()) {
            super.handleMainClick(view, mainCreative, entity)
        }
    }

    /**
     * Constrains the brand-zone button against iv_cover with the given flag and always returns
     * true.
     */
    override fun isButtonStyleEnabled(enable: Boolean): Boolean {
        AdsFeedback.applyFeedbackConstraint(brandZoneButton, enable, R.id.iv_cover)
        return true
    }

    /**
     * Binds without calling the base implementation. Only the first sub-creative is used, and its
     * compatible image loads with the list placeholder. The product container is hidden when there
     * is no sub-creative.
     */
    override fun bindDisplayItem(data: BpvaWidgetEntity) {
        val entity = data.subCreatives.firstOrNull()
        entity?.let {
            imageView.loadImageWithPlaceholder(it.compatibleImage?.url, R.drawable.list_loadingimage_hc)
            bindProductInfo(it.displayItemData)
        }
        displayContainer.setVisible(entity != null)
    }
}
