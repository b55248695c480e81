/*
 * Binds a tappable text button in the payment info list. The text and the style's background come
 * from the data. A tap posts the button's link to the checkoutPopup event, looked up with the hash
 * code of the item's activity, and then logs the click.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoEventBtn
import com.telvilia.mobile.domain.checkout.dto.applyBackground
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

class PayInfoEventBtnHolder(itemView: View) : PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_EVENT_BTN") {

    private val eventButtonText: TextView = itemView.findViewById(R.id.priceinfo_event_btn_text)

    fun bindData(data: CheckoutPayInfoEventBtn) {
        CheckoutUIUtils.setTextAttributes(eventButtonText, data.text)

        data.style.applyBackground(eventButtonText)

        ClickHookDispatcher.setOnClickListener(eventButtonText) {
            // The listener is set on every bind, even without clickableInfo; in that case
            // postValue is called with null and no logging runs. As with any LiveData postValue,
            // observers receive the value later, on the main thread.
            LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)).checkoutPopup().postValue(data.clickableInfo?.link)
            data.clickableInfo?.logging?.apply {
                CheckoutUtils.logEventModel(this)
            }
        }
    }

}
