/*
 * Declares the MVP contract for the one-click purchase screen, where a Presenter, whose only
 * supertype is the empty Loggable marker, drives a View that renders purchase data, opens URLs and
 * schemes, and shows alerts, popups and progress.
 */
package com.telvilia.mobile.domain.order.contract

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.order.dto.LinkTextVO
import com.telvilia.mobile.domain.order.dto.OrderButtonVO
import com.telvilia.mobile.domain.order.dto.PopupDataVO
import com.telvilia.mobile.domain.order.dto.PurchaseDetailVO
import com.telvilia.mobile.domain.order.dto.PurchaseItemVO
import com.telvilia.mobile.domain.order.dto.SystemAlertVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface OneClickPurchaseContract {
    /**
     * Declares no members, so it only tags the types that extend it.
     */
    interface Loggable {
    }

    interface Presenter: Loggable

    /**
     * Most render methods take nullable DTOs, so each implementation must decide what to show when
     * the data is missing.
     */
    interface View: MvpView {
        fun showLoading()
        fun openScheme(schemeUri: String)
        fun setDisclaimerNotice(disclaimerArea: List<LinkTextVO>?)
        fun openPaymentUrl(paymentUrl: String)
        /**
         * requestParam may be null, so implementations must handle a request with no parameters.
         */
        fun request(requestUrl: String, requestParam: Map<String, Any>?)
        fun showTerms(terms: LinkTextVO?)
        fun openCheckoutLanding(checkoutUrl: String, params: CheckoutLandingPostDataDTO?)
        fun showPurchaseDetails(purchaseDetails: List<PurchaseDetailVO>?)
        fun showSystemAlert(systemAlertVO: SystemAlertVO?)
        /**
         * extraData is a mutable HashMap and may be null.
         */
        fun openResultPage(url: String, isSuccessPage: Boolean, extraData: HashMap<String, Any>?)
        fun showPurchaseItem(purchaseItemVO: PurchaseItemVO?)
        fun showCashReceipt(cashReceipt: LinkTextVO?)
        fun showOrderButton(orderButton: OrderButtonVO?)
        fun showComplete()
        fun showMessage(message: String)
        fun reload()
        fun showPopup(popupData: PopupDataVO?)
        fun close()
        fun setDisclaimer(disclaimerArea: List<LinkTextVO>?)
    }
}
