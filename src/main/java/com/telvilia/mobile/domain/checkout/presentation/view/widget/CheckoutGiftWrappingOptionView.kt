/*
 * Displays one gift wrapping option as a self-inflated ConstraintLayout. Binding renders the
 * option's description and button text, then wires the button so each click records a request to
 * flip the option's applied state and posts the option to the checkout event bus. applyMargins
 * adjusts the view's spacing once it has layout params.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewGiftWrappingOptionBinding
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionEventData
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CheckoutGiftWrappingOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing this view as the parent places the inflated layout directly inside it.
     */
    private val binding = CheckoutViewGiftWrappingOptionBinding.inflate(LayoutInflater.from(context), this)

    fun bindGiftWrappingOption(giftWrappingOption: GiftWrappingOptionVO, eventSource: String? = null) {
        binding.description.renderRichTextWithFlag(giftWrappingOption.description)
        binding.cancelButton.renderRichTextWithFlag(giftWrappingOption.cancelText)
        // Binding again replaces the listener, so a click always posts the most recently bound
        // option and source.
        ClickHookDispatcher.setOnClickListener(binding.cancelButton) {
            // Toggle the applied state and notify the checkout page
            giftWrappingOption.eventData = GiftWrappingOptionEventData(eventSource, !giftWrappingOption.applied, giftWrappingOption.requestUrl)
            // The bus is keyed by the hosting activity's hash code, so only that activity's
            // checkout observers receive the option.
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)).clickGiftWrappingOption().postValue(giftWrappingOption)
        }
    }

    fun applyMargins(leftMargin: Int, bottomMargin: Int) {
        val layoutParams = layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // One value sets both horizontal margins, keeping the view symmetric; params of any
            // other type are left untouched.
            layoutParams.leftMargin = leftMargin
            layoutParams.rightMargin = leftMargin
            layoutParams.bottomMargin = bottomMargin
        }
    }
}
