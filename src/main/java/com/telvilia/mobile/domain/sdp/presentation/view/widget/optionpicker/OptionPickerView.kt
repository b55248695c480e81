/*
 * Builds the option picker section of a product detail list: the annotation ties it to a list view
 * type, and setData builds one OptionPickerItemView per option group inside optionContainer. Each
 * group in turn builds its own chips. Every setData call starts from an empty container and ends
 * by sending exposure logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionContainerBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerEntity
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

@CommonViewTypeInList(type = "PRODUCT_DETAIL_FASHION_OPTION_PICKER")
class OptionPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<OptionPickerEntity> {

    private val binding =
        ProductDetailViewItemOptionContainerBinding
            .inflate(LayoutInflater.from(context), this)

    /**
     * Outer padding is 16dp at the sides, 12dp on top and none at the bottom, and the container
     * adds a further 16dp top margin.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        binding.optionContainer.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 16.dpToPixels(context), 0, 0)
        }
        16.dpToPixels(context).let {
            setPadding(it, 12.dpToPixels(context), it, 0)
        }

        binding.optionContainer.orientation = VERTICAL
        // SHOW_DIVIDER_MIDDLE draws the divider drawable only between groups, not before the first
        // or after the last.
        binding.optionContainer.showDividers = SHOW_DIVIDER_MIDDLE
        binding.optionContainer.dividerDrawable =
            context.getDrawableSafely(R.drawable.product_detail_divider_16dp)
    }

    override fun setData(entity: OptionPickerEntity?) {
        // Because the container is cleared first, a null entity or a null optionList leaves the
        // section empty.
        binding.optionContainer.removeAllViews()
        entity?.entity?.let {
            // The index counts null entries too, so with groups [A, null, B], B gets position 2.
            it.optionList?.forEachIndexed { position, value ->
                value?.let { optionInfo ->
                    val view = OptionPickerItemView(context).apply {
                        bindInfo(optionInfo, position)
                    }
                    binding.optionContainer.addView(view)
                }
            }
        }

        // This runs even when entity is null, in which case it passes a null loggingVO.
        ComponentLogFacade.sendExposureLogs(entity?.loggingVO)
    }

    override fun adjustStyle(entity: OptionPickerEntity?) {
    }
}
