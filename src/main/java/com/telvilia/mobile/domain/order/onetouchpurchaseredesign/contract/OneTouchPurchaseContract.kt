/*
 * Declares the MVP contract for the one-touch purchase screen. The View exposes loading, dialog,
 * list, navigation, popup and alert operations for a presenter to call, and Presenter declares no
 * members.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.contract

import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.PopupDataVO
import com.telvilia.mobile.domain.order.dto.SystemAlertVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface OneTouchPurchaseContract {
    interface View : MvpView {
        /**
         * This is nullable, so code that observes with it must handle a view that has no lifecycle
         * owner.
         */
        val lifecycleOwner: LifecycleOwner?

        fun showLoading()
        fun hideLoading()
        fun close()
        fun showMessage(message: String)
        fun showProgress()
        fun dismissDialog()
        fun showItems(dataList: List<Data>)
        fun openPaymentPage(paymentUrl: String)
        /**
         * params is nullable, so the checkout page can be opened with a URL alone.
         */
        fun openCheckoutPage(checkoutUrl: String, params: CheckoutLandingPostDataDTO?)
        fun showResultPage(url: String, isSuccessPage: Boolean, extraData: HashMap<String, Any>?)
        fun openScheme(schemeUri: String)
        fun showPopup(popupData: PopupDataVO?)
        fun showSystemAlert(systemAlertVO: SystemAlertVO?)
    }

    interface Presenter {
    }
}
