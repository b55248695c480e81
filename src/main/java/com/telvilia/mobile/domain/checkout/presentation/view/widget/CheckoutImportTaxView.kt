/*
 * Renders an import tax row made of a left and a right title with a divider between them, a value,
 * and an icon that can be tapped. bindImportTaxInfo is the only public entry point. It hands the
 * info's fields to three private helpers, and a null info makes every one of them receive null.
 * Tapping the icon can post to two different bus events, both keyed by the hosting activity's hash
 * code, so only that activity's observers react.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.TextAttributeVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutImportTaxBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutImportTaxInfo
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

class CheckoutImportTaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Every use of the binding goes through safe calls, so any bind step is skipped rather than
     * crashing while it is null.
     */
    private var binding: CheckoutImportTaxBinding? = CheckoutImportTaxBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindPopupIcon(popupIcon: ImageVO?, clickableInfo: ClickableInfo?, businessAlert: PopupDataVO?) {
        binding?.icon?.let { icon ->
            CheckoutUIUtils.setImage(icon, popupIcon)
            // The listener is installed even when both the link and the alert are null; in that
            // case a tap posts nothing. When both are present, one tap posts the webview popup
            // link first and then the popup dialog data.
            ClickHookDispatcher.setOnClickListener(icon) {
                clickableInfo?.link?.let {
                    LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(context)).checkoutPopup().postValue(it)
                }
                businessAlert?.let {
                    LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(context)).showPopupDialog().postValue(it)
                }
            }
        }
    }

    private fun bindTitles(leftTitle: List<TextAttributeVO>?, rightTitle: List<TextAttributeVO>?) {
        CheckoutUIUtils.setTextAttributes(binding?.leftTitle, leftTitle)
        CheckoutUIUtils.setTextAttributes(binding?.rightTitle, rightTitle)
        // The divider is shown only when both title lists are non-null; an empty list still counts
        // as present. For example, leftTitle=[] with rightTitle=null hides the divider, while
        // leftTitle=[] with rightTitle=[] shows it.
        if (leftTitle != null && rightTitle != null) {
            binding?.titleDivider?.visibility = View.VISIBLE
        } else {
            binding?.titleDivider?.visibility = View.GONE
        }
    }

    private fun bindValues(value: List<TextAttributeVO>?) {
        CheckoutUIUtils.setTextAttributes(binding?.value, value)
    }

    /**
     * The helpers run in a fixed order: titles and divider, then the icon and its click listener,
     * then the value.
     */
    fun bindImportTaxInfo(importTaxInfo: CheckoutImportTaxInfo?) {
        bindTitles(importTaxInfo?.leftTitle, importTaxInfo?.rightTitle)
        bindPopupIcon(importTaxInfo?.popupIcon, importTaxInfo?.clickableInfo, importTaxInfo?.businessAlert)
        bindValues(importTaxInfo?.value)
    }
}
