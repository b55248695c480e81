/*
 * Shows a full-width container button with a tooltip nudge above it, and can make the button
 * dismiss the popup. bind first binds the button, attaching the dismiss listener only when the row
 * asks for it. It then binds the tooltip and posts its vertical offset to the tooltip view's
 * message queue.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.domain.cart.databinding.CartHeaderContainerButtonBinding
import com.telvilia.mobile.domain.cart.dto.CartContainerButtonRow
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.bindTooltip

class CartContainerButtonView : FrameLayout {

    private val binding = CartHeaderContainerButtonBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attr, defStyleAttr)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setTooltipData(tooltipNudgeDataVO: TooltipNudgeDataVO?) {
        binding.aboveTooltip.bindTooltip(
            tooltip = tooltipNudgeDataVO?.content,
        )
        // Inside this Runnable, this refers to the CartContainerButtonView, which
        // applyTooltipOffset needs in order to reach the binding and the context.
        binding.aboveTooltip.post { applyTooltipOffset(tooltipNudgeDataVO, this) }
    }

    fun bind(data: CartContainerButtonRow, presenter: CartActionListener?) {
        // Asks the presenter to dismiss the popup and returns false. With a null presenter, only
        // the return value remains.
        val dismissPopupOnClick = OnClickListener { _, _ ->
            presenter?.onDismissPopup()
            false
        }
        binding.button.bindContainerButton(
            data = data.button,
            onClicked = if (!data.closePopupOnClick) null else dismissPopupOnClick,
        )
        setTooltipData(data.tooltip)
    }

    companion object {
        private fun applyTooltipOffset(
            vo: TooltipNudgeDataVO?,
            view: CartContainerButtonView
        ) {
            // A null tooltip or a missing offset gives 0, which resets any translation left over
            // from an earlier bind. Any other value is converted from dp by Dp.toFloatPixels.
            val offset = vo?.offsetY ?: 0
            view.binding.aboveTooltip.translationY = Dp.toFloatPixels(offset, view.context)
        }
    }
}
