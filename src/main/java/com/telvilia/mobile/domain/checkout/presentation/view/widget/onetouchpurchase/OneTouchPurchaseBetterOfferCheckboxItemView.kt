/*
 * Renders one selectable better-offer row: a checkbox and a flexible content area, both filled
 * from an OneTouchPurchaseBetterOfferItemDTO. bindItem sets the checkbox from the item's selected
 * flag and draws the content from the server-driven flex box when the item has one, or from the
 * plain flex box otherwise. It then sends the item's logging data and routes taps on the container
 * to the caller's callback.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindSduiFlexBox
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseBetterOfferCheckboxViewBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseBetterOfferItemDTO
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import kotlin.jvm.JvmOverloads

class OneTouchPurchaseBetterOfferCheckboxItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToParent is true, the inflated views become children of this LinearLayout
     * during construction.
     */
    val binding = CheckoutOneTouchPurchaseBetterOfferCheckboxViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun bindItem(itemInfo: OneTouchPurchaseBetterOfferItemDTO, onClickItem: () -> Unit) {
        binding.checkbox.apply {
            isEnabled = true
            isChecked = itemInfo.selected
        }

        val sduiFlexBox = itemInfo.sduiFlexBox
        // The server-driven layout takes precedence, and the plain flexBox is used only when
        // sduiFlexBox is null.
        if (sduiFlexBox != null) {
            binding.flexContainer.bindSduiFlexBox(
                data = sduiFlexBox,
                dependenciesProvider = DependenciesProviderImpl.create(binding.flexContainer.context)
            )
        } else {
            binding.flexContainer.bindFlexBox(itemInfo.flexBox)
        }

        // The log is sent on every bindItem call, so rebinding the same item sends it again.
        ComponentLogFacade.sendLog(itemInfo.logging)

        // Each bind replaces the previous listener, so only the latest onClickItem runs.
        binding.container.setOnClickListener { onClickItem() }
    }
}
