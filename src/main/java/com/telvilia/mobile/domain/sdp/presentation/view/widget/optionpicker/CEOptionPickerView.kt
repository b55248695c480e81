/*
 * A list cell, registered under a view-type string, that stacks a single-option summary above the
 * option groups of one product option picker. setData clears the container, then adds at most one
 * CESingleOptionPickerView followed by one CEOptionPickerItemView per non-null group, in list
 * order. It then sends exposure logs. The init block fixes vertical orientation, 16dp side
 * padding, 16dp container margins above and below, and a divider between children only.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionContainerBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerEntity
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

@CommonViewTypeInList(type = "PRODUCT_DETAIL_CE_OPTION_PICKER")
class CEOptionPickerView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, set, defStyle), IViewHolder<OptionPickerEntity> {


    private val binding = ProductDetailViewItemOptionContainerBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        binding.optionContainer.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(0, 16.dpToPixels(context), 0, 16.dpToPixels(context))
            }

        16.dpToPixels(context).also { padding ->
            setPadding(padding, 0, padding, 0)
        }

        binding.optionContainer.orientation = LinearLayout.VERTICAL

        // SHOW_DIVIDER_MIDDLE draws dividers only between children, never before the first or
        // after the last.
        binding.optionContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        binding.optionContainer.dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_16dp)
    }

    /**
     * Intentionally a no-op; styling is fixed in init.
     */
    override fun adjustStyle(entity: OptionPickerEntity?) {
    }


    override fun setData(item: OptionPickerEntity?) {
        // Clearing first stops rebinding a recycled cell from stacking duplicate views.
        binding.optionContainer.removeAllViews()

        // A non-null but empty list still adds a summary view that has no rows.
        item?.entity?.singleOptionList?.let { list ->
            binding.optionContainer.addView(

                CESingleOptionPickerView(context).also {
                    it.setData(list)
                }
            )
        }

        // index counts null entries too, so for [A, null, B] B is bound with index 2.
        item?.entity?.optionList?.forEachIndexed { index, optionPickerItemInfo ->
            optionPickerItemInfo?.let {
                binding.optionContainer.addView(
                    CEOptionPickerItemView(context).also { optionView ->
                        optionView.bindInfo(it, index)
                    }
                )
            }
        }

        // Runs on every setData call, even when item is null, in which case null is passed.
        ComponentLogFacade.sendExposureLogs(item?.loggingVO)
    }
}
