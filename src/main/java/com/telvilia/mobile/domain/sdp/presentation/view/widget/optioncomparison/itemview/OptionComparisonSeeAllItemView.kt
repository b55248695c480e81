/*
 * A reduced option-comparison cell that keeps the shared contract but returns null for every view
 * except clickArea, so code written against the interface has no price, badge, border or thumbnail
 * views to fill for it. Its own title and image are set only in bindExtraData, from the item's
 * name and thumbnail.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionComparisonSeeAllBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.google.android.flexbox.FlexboxLayout

class OptionComparisonSeeAllItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, OptionComparisonListItem {
    private val binding = ProductDetailViewItemOptionComparisonSeeAllBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            // A 4 dp left margin separates this cell from whatever is laid out before it, and the
            // other three sides stay at zero.
            setMargins(4.dpToPixels(context), 0, 0, 0)
        }
    }

    /**
     * Returning null keeps the inner views out of the contract, so only bindExtraData writes to
     * them.
     */
    override val contentBackground: View? = null
    override val itemNameView: TextView? = null
    override val itemSubNameView: TextView? = null
    override val priceTitleView: TextView? = null
    override val finalPriceView: TextView? = null
    override val unitPriceView: TextView? = null
    override val priceLayout: FlexboxLayout? = null
    override val deliveryBadgeImageView: ImageView? = null
    override val optionBorder: View? = null
    override val clickArea: View
        get() = this
    override val thumbnailImageView: ImageView? = null

    /**
     * index and count are not read, so the cell shows the same content at any position.
     */
    override fun bindExtraData(
        itemDTO: OptionItemInfo,
        index: Int,
        count: Int,
    ) {
        SdpTextUtil.setPlainText(binding.title, itemDTO.itemBasicInfo?.itemName)
        val thumbnailImage = itemDTO.thumbnailImage
        // With a thumbnail, its URL is loaded with a transparent placeholder. Without one, a fixed
        // drawable is set instead, so the image view still shows something.
        if (thumbnailImage != null) {
            ImageLoader.requesterFromContext(context)
                .load(thumbnailImage.url)
                .placeholder(R.color.rds_transparent)
                .into(binding.image)
        } else {
            binding.image.setImageResource(R.drawable.sdp_ic_dots_in_circle)
        }
    }
}
