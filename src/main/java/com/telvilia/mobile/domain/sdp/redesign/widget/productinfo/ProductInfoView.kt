/*
 * Renders a product information block as a list item. bind takes the entity out of a
 * ProductInfoEntity and fills, in order, a styled title, a flow of option-detail text buttons, a
 * flow of icon-and-text image attributes, and a review attribute row. Both flow containers are
 * cleared and rebuilt on every bind, so a reused view keeps no old children. Each flow's top
 * margin is 5 dp when its list is present and 0 when the list is null. Each option detail logs an
 * impression as it is added.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.productinfo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewProductInfoBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.ReviewAttributesItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.TextButtonInfo
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.widget.units.IconTextView
import com.telvilia.mobile.foundation.util.view.dpToPx

class ProductInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IViewHolder<ProductInfoEntity> {
    /**
     * The binding has no layoutParams or setPadding of its own, so inside apply these calls reach
     * this view itself: full width, wrapped height, and 16 dp of padding on the left, top and
     * right with none at the bottom.
     */
    private val binding = ProductDetailViewProductInfoBinding.inflate(LayoutInflater.from(context), this).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        val padding = dpToPx(16, context)
        setPadding(padding, padding, padding, 0)
    }

    private fun renderImageAttributes(subAttributes:List<ImageActionInfo?>?) {
        binding.imageAttributeContainer.removeAllViews()
        // Any non-null list sets the 5 dp gap, even an empty one. Null entries are skipped, so
        // they never create empty icon views.
        subAttributes?.let { tags ->
            (binding.imageAttributeContainer.layoutParams as? LayoutParams)?.let { it.topMargin = dpToPx(5, context) }
            tags.forEach {
                it?.let {
                    IconTextView(context).apply {
                        layoutParams = com.google.android.flexbox.FlexboxLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        setData(it)
                        binding.imageAttributeContainer.addView(this)
                    }
                }
            }
        }

        // Only a null list reaches this branch, which resets the gap to 0. An empty list keeps its
        // 5 dp gap with no children.
        subAttributes ?:(binding.imageAttributeContainer.layoutParams as? LayoutParams)?.let {
            it.topMargin = dpToPx(0, context)
        }
    }

    private fun bindReviewAttribute(reviewAttribute: ReviewAttributesItemDTO?) {
        binding.reviewAttributes.apply {
            // The row's padding is cleared on every bind, before setData runs.
            this.setPadding(0,0,0,0)
            setData(reviewAttribute)
        }
    }

    private fun renderOptionDetails(optionDetails: List<TextButtonInfo?>?){
        binding.optionDetailContainer.removeAllViews()
        optionDetails?.let { tags ->
            (binding.optionDetailContainer.layoutParams as? LayoutParams)?.topMargin = dpToPx(5, context)
            tags.forEach {
                it?.let {
                    TextView(context).apply {
                        layoutParams = com.google.android.flexbox.FlexboxLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        gravity = 20
                        // The two-line limit and end ellipsis are set before the shared helper
                        // fills the view from the TextButtonInfo.
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        ProductDetailUtil.bindTextButton(this, it)
                        binding.optionDetailContainer.addView(this)
                        // This is logged once per bind for every non-null option. When the option
                        // has no action, the logging value passed is null.
                        ComponentLogFacade.logImpression(it.action?.logging)
                    }
                }
            }
        }

        optionDetails ?:(binding.optionDetailContainer.layoutParams as? LayoutParams)?.let {
            it.topMargin = dpToPx(0, context)
        }
    }

    private fun bindTitle(productName: List<TextAttributeVO>?) =
        SdpTextUtil.setTextAttributes(binding.title, productName)
    override fun prepare(item: ProductInfoEntity?) {}

    /**
     * A null item or entity returns without touching any view, so the previously bound content
     * stays on screen.
     */
    override fun bind(item: ProductInfoEntity?, viewEventSender: ViewEventSender?) {
        item?.entity?.let {
            bindTitle(it.title)
            renderOptionDetails(it.attributes)
            renderImageAttributes(it.imageAttributes)
            bindReviewAttribute(it.reviewAttribute)
        }
    }
}
