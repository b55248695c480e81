/*
 * Binds a text-only pay box row: the title gets the default checkout style and the root gets
 * template padding when a style is set.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.checkout.databinding.SubTemplatePayBoxTextFieldBinding
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutPayBoxTextVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.order.view.util.setPaddingDp

class SubTemplatePayBoxTextFieldViewHolder(private val binding: SubTemplatePayBoxTextFieldBinding ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SubTemplateCheckoutPayBoxTextVO) {
        binding.textField.text = CheckoutUIUtils.buildDefaultStyledText(itemView.context, data.titleName)
        applyPadding(data.templateStyle)
    }

    /**
     * With no style or no padding, the root keeps its current padding. The values are passed as dp
     * after toInt.
     */
    private fun applyPadding(vo: StyleVO?) {
        vo?.padding?.apply {
            binding.root.setPaddingDp(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }
    }
}
