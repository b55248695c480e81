/*
 * Shows a video card with a product row, taking the views BpvaCardView expects from a lazily
 * inflated product layout and from a video binding on the same root. Binding runs the base step
 * first, then fills the price, rating and coupon views from the first sub-creative. The video
 * source gets a button style extra when the main creative has button text. At construction the
 * brand-zone button is pinned to the bottom of the cover.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewBpvaCardProductBinding
import com.telvilia.mobile.domain.livestream.databinding.ViewBpvaVideoBinding
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.loadImageWithFallback
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.widget.dialog.AdsFeedback
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.dynamiclayout.applyFlexBoxDefaults
import com.telvilia.mobile.rds.parts.Divider
import java.text.DecimalFormat

class BpvaCardProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BpvaCardView(context, attrs, defStyleAttr) {

    private val binding: ViewBpvaCardProductBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewBpvaCardProductBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup).also { inflated ->
            // forwards the new binding when this view also acts as a (binding) -> Unit callback
            @Suppress("UNCHECKED_CAST")
            (this as? Function1<ViewBpvaCardProductBinding, *>)?.invoke(inflated)
        }
    }
    /**
     * ViewBpvaVideoBinding.bind looks up the video views inside the product layout's root, so both
     * bindings address one view tree.
     */
    private val videoBinding: ViewBpvaVideoBinding = ViewBpvaVideoBinding.bind(binding.root)

    override val dividerBottom: Divider = binding.divider

    override val adMarkView: TextView = binding.tvAdTag

    override val coverView: ImageView = videoBinding.ivCover

    override val tvDuration: TextView = videoBinding.tvDuration

    override val brandZoneButton: TextView = videoBinding.btnBrandZone

    override val titleView: TextView = binding.tvProductTitle

    override val imageView: ImageView = binding.ivProductImage

    override val displayContainer: ViewGroup = binding.clProductContainer

    init {
        // The button is re-anchored only when playerContainer has an id; with View.NO_ID it keeps
        // the layout's own constraints.
        brandZoneButton?.takeIf { playerContainer.id != View.NO_ID }?.let { attachToCover(it) }
    }

    /**
     * Moves the view from a top anchor to the bottom edge of iv_cover and reuses its top margin as
     * the bottom margin, e.g. a 12px top margin becomes 12px above the cover's bottom; without
     * margin params the margin is 0. The set is cloned from this layout, so other constraints stay
     * as they are.
     */
    private fun attachToCover(view: View) {
        val id = view.id
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = layoutParams?.topMargin ?: 0
        ConstraintSet().apply {
            clone(this@BpvaCardProductView)
            clear(id, ConstraintSet.TOP)
            connect(id, ConstraintSet.BOTTOM, R.id.iv_cover, ConstraintSet.BOTTOM, topMargin)
            applyTo(this@BpvaCardProductView)
        }
    }

    /**
     * 상품 정보 표시.
     */
    private fun bindProductInfo(data: DisplayItemData) {
        // Two or more parts are joined from the first two, e.g. "12,900" and "KRW" give
        // "12,900KRW", and any third part is dropped; a single part is used alone and an empty
        // list passes null.
        data.priceTextList.let { list ->
            if (list.size > 1) "${list[0]}${list[1]}" else list.firstOrNull()?.toString()
        }.let { price ->
            binding.tvSalePrice.setTextOrHide(price)
        }
        binding.ivRocket.loadImageWithFallback(data.symbol2)
        binding.tvDiscount.setTextOrHide(data.currency)
        binding.starRatingView.setRating(data.rating)
        binding.starRatingView.setEndTextWithBracket(
            data.ratingCount.toBigDecimalOrNull()?.let { DecimalFormat("###,###,##0").format(it.toDouble()) }
                ?: data.ratingCount
        )

        binding.starRatingView.setVisible(data.rating > 0.0)
        // Reads the visibility left by the earlier setTextOrHide on tvDiscount, so the suffix is
        // appended only when a discount text was shown in this bind.
        if (binding.tvDiscount.visibility == View.VISIBLE) {
            binding.tvDiscount.append(context.getString(R.string.push_coupon_discount_des))
        }
        binding.couponBadge.applyFlexBoxDefaults(data.flexBoxTertiary, true)
    }

    /**
     * Mutates and returns the base source; the "buttonStyle" extra is set only on a
     * MediaSourceContext whose main creative has non-empty button text.
     */
    override fun buildVideoSource(data: BpvaWidgetEntity): VideoSource {
        val parentContext = super.buildVideoSource(data)
        return parentContext.also {
            if (it is MediaSourceContext) {
                if (!data.mainCreative.buttonTextAttr.isNullOrEmpty()) {
                    it.putExtra("buttonStyle", BUTTON_STYLE_3)
                }
            }
        }
    }

    override fun isButtonStyleEnabled(enable: Boolean): Boolean {
        AdsFeedback.applyFeedbackConstraint(brandZoneButton, enable, R.id.iv_cover)
        return true
    }

    /**
     * The base binding runs first; product details follow only when a first sub-creative exists,
     * so an empty list leaves these views untouched.
     */
    override fun bindDisplayItem(data: BpvaWidgetEntity) {
        super.bindDisplayItem(data)
        data.subCreatives.firstOrNull()?.displayItemData
            ?.let { bindProductInfo(it) }
    }

    companion object {
        private const val BUTTON_STYLE_3 = "3"
    }
}
