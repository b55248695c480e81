/*
 * Acts as a list view holder that turns an OptionPickerEntity into a vertical stack of option
 * groups. bindData clears the container and adds one OptionPickerItemView for each non-null entry
 * in entity.optionList, and each of those fills itself through setData. init sets the outer
 * padding, the container's top margin and the dividers between groups.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionContainerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerEntity
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class OptionPickerView
@JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(ctx, attrs, defStyle), IViewHolder<OptionPickerEntity> {

    private val binding = ProductDetailViewItemOptionContainerBinding.inflate(LayoutInflater.from(ctx), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        binding.optionContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, dpToPx(16, context), 0, 0)
        }
        // Padding is 16dp left and right and 12dp on top, with none at the bottom. The container's
        // 16dp top margin is added below the 12dp.
        setPadding(dpToPx(16, context), dpToPx(12, context), dpToPx(16, context), 0)
        binding.optionContainer.orientation = LinearLayout.VERTICAL
        // Dividers are drawn only between groups, never before the first or after the last, so a
        // single group shows none.
        binding.optionContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        binding.optionContainer.dividerDrawable = getDrawableCompat(context, R.drawable.product_detail_divider_16dp)
    }

    override fun bindData(data: OptionPickerEntity?, viewEventSender: ViewEventSender?) {
        binding.optionContainer.removeAllViews()
        // If data, entity or optionList is null, the container stays empty after the clear above.
        data?.entity?.optionList?.forEach { item ->
            if (item == null) {
                return@forEach
            }
            binding.optionContainer.addView(OptionPickerItemView(context).apply {
                setData(item)
            })
        }
    }

    override fun clearData(item: OptionPickerEntity?) {
    }
}
