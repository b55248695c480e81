/*
 * Renders a list header that shows a total count and a filter label. It is bound through
 * adjustStyle and setData like the checkbox header, but it has no click handling or logging. Its
 * visibility depends only on whether the entity carries total count text.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.seller.databinding.SellerCollectionListHeaderViewBinding
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity

class SellerCollectionListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<SellerListHeaderEntity> {

    private val binding =
        SellerCollectionListHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyLayoutParams()
    }

    private fun applyLayoutParams() {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    override fun adjustStyle(entity: SellerListHeaderEntity?) {
        // A null entity or style still applies a default StyleVO to the inner layout.
        setStyle(entity?.style ?: StyleVO())
    }

    fun setStyle(vo: StyleVO?) {
        vo?.also {
            WidgetUtil.applyStyleSpacing(
                binding.layout,
                it
            )
            WidgetUtil.applyBackgroundColor(
                binding.layout,
                it
            )
        }
    }

    override fun setData(entity: SellerListHeaderEntity?) {
        // Only the inner layout is hidden, not this view itself. A null entity or an empty count
        // hides it and returns before both text bindings, so earlier text stays in the hidden
        // views.
        WidgetUtil.setVisibleOrGone(binding.layout, entity?.totalCountText.isNullOrEmpty().not())
        if (entity?.totalCountText.isNullOrEmpty()) {
            return
        }
        WidgetUtil.setTextOrHide(binding.totalCountText,
            SpannedUtil.buildSpannableList(context, entity?.totalCountText))
        // The filter label is bound only when a count exists, so a filter without a count never
        // makes the header visible.
        WidgetUtil.setTextOrHide(binding.filterText, entity?.filter)
    }
}
