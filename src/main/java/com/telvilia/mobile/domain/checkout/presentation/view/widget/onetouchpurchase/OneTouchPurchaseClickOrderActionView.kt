/*
 * Provides the order action bar: an action button with an optional line of text under it. setData
 * binds the button from orderButton, applies templateStyle margins and padding to the root, and
 * shows the under-button text only when the data has some. The enabled state and the click
 * listener are set separately from the data. One overload of setActionButtonEnable binds the whole
 * button from a ContainerButtonVO instead of toggling a flag.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewClickButtonToActionBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemV3VO
import com.telvilia.mobile.rds.extension.ContainerButtonUtil.bindContainerButton

class OneTouchPurchaseClickOrderActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as the parent, so the layout's views are attached to this
     * FrameLayout.
     */
    private var binding = CheckoutViewClickButtonToActionBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // Gives the view full width and wrap-content height as ConstraintLayout params.
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
    }

    fun setActionButtonEnable(isEnable: Boolean) {
        binding.actionButton.isEnabled = isEnable
    }

    fun setActionClickListener(listener: OnClickListener) {
        // The listener is registered through ClickHookDispatcher rather than set on the button
        // directly.
        ClickHookDispatcher.setOnClickListener(binding.actionButton, listener)
    }

    /**
     * A null orderButton or templateStyle leaves the earlier button binding or style in place. The
     * text below is hidden first, so binding again with no underButtonText does not leave old text
     * showing.
     */
    fun setData(data: OneTouchPurchaseOrderItemV3VO) {
        data.orderButton?.let {
            binding.actionButton.bindContainerButton(it)
        }
        data.templateStyle?.let {
            setStyle(it)
        }
        binding.slideBottomText.visibility = View.GONE
        data.underButtonText?.let {
            binding.slideBottomText.text = it
            binding.slideBottomText.visibility = View.VISIBLE
        }
    }

    fun setStyle(vo: StyleVO?) {
        // A null style is ignored and the current margins and padding stay as they are.
        vo ?: return
        with(binding.root) {
            WidgetUtil.setStartEndMargins(this, vo.margin)
            WidgetUtil.setPaddingFromVo(this, vo.padding)
        }
    }

    /**
     * Passes the whole VO, including null, to bindContainerButton rather than setting only the
     * enabled flag.
     */
    fun setActionButtonEnable(data: ContainerButtonVO?) {
        binding.actionButton.bindContainerButton(data)
    }
}
