/*
 * Wraps a single full-width order action button for the one-touch purchase safe order flow.
 * setData applies the button configuration and then the template style, each only when the data
 * provides it. Click handling and enabled state are set separately through their own methods, so
 * callers can change them without resending the data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewSafeClickToActionBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemSafeV3VO
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig

class OneTouchPurchaseSafeClickOrderActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout directly inside the frame.
     */
    private val binding: CheckoutViewSafeClickToActionBinding = CheckoutViewSafeClickToActionBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // Default params make the view fill its parent's width and wrap its content's height.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Enabled state is kept apart from setData, which does not change it.
     */
    fun setActionButtonEnable(isEnable: Boolean) {
        binding.actionButton.isEnabled = isEnable
    }

    fun setActionClickListener(listener: View.OnClickListener) {
        ClickHookDispatcher.setOnClickListener(binding.actionButton, listener)
    }

    fun setData(data: OneTouchPurchaseOrderItemSafeV3VO) {
        // A missing button config or style leaves whatever was applied earlier.
        data.safeOrderButton?.let {
            binding.actionButton.applyButtonConfig(it)
        }
        data.templateStyle?.let { style ->
            setStyle(style)
        }
    }

    fun setStyle(vo: StyleVO?) {
        // A null style changes nothing.
        if (vo == null) return
        binding.root.run {
            // Only the start and end margins come from the style; padding is applied to the same
            // root.
            WidgetUtil.setStartEndMargins(this, vo.margin)
            WidgetUtil.setPaddingFromVo(this, vo.padding)
        }
    }
}
