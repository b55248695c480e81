/*
 * A full option-comparison cell that inflates its layout into itself and maps each contract
 * property to a view from that binding. Callers fill the name, prices, badge, border and thumbnail
 * through the interface. No property is null here, and bindExtraData keeps the empty default.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionComparisonListBinding
import com.google.android.flexbox.FlexboxLayout

class OptionComparisonListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OptionComparisonListItem {
    private val binding = ProductDetailViewItemOptionComparisonListBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each cell is as wide as its content and as tall as its parent.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }

    override val contentBackground: View
        get() = binding.contentBackground
    override val itemNameView: TextView
        get() = binding.title
    override val itemSubNameView: TextView
        get() = binding.subTitle
    override val priceTitleView: TextView
        get() = binding.priceTitle
    override val finalPriceView: TextView
        get() = binding.price
    override val unitPriceView: TextView
        get() = binding.unitPrice
    override val priceLayout: FlexboxLayout
        get() = binding.priceContainer
    override val deliveryBadgeImageView: ImageView
        get() = binding.deliveryBadge
    override val optionBorder: View
        get() = binding.optionBorder
    /**
     * The whole cell is the click target, not one inner view.
     */
    override val clickArea: View
        get() = this
    override val thumbnailImageView: ImageView
        get() = binding.image
}
