/*
 * Defines the events a simple-login flow can emit, covering popup start, show and dismiss, coupon
 * issue success or failure, login cancellation, snackbars and message boxes.
 */
package com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model

import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity

/**
 * A plain interface, not sealed, so a when over SimpleLoginEvent needs an else branch and other
 * code may add further implementations.
 */
interface SimpleLoginEvent {
    data class PopupStart(val rdsMessageBox: StyleMessageBoxEntity?,
                          val containerId: String?) : SimpleLoginEvent

    data class PopupShow(val rdsMessageBox: StyleMessageBoxEntity?) : SimpleLoginEvent

    data class PopupDismiss(val rdsMessageBox: StyleMessageBoxEntity?,
                            val containerId: String?) : SimpleLoginEvent

    data class IssueCouponSuccess(val message: String?) : SimpleLoginEvent
    data class IssueCouponFailure(val message: String?) : SimpleLoginEvent
    data object LoginCancel : SimpleLoginEvent

    data class ShowSnackBar(val snackBar: SimpleLoginSnackBar) : SimpleLoginEvent

    data class ShowMessageBox(val styleMessageBox: StyleMessageBoxEntity?,
                              val containerId: String?) : SimpleLoginEvent

    /**
     * Not a SimpleLoginEvent itself, only the payload carried by ShowSnackBar; issueSuccess is
     * nullable, so a missing outcome stays distinct from false.
     */
    data class SimpleLoginSnackBar(val issueSuccess: Boolean?,
                                   val message: String?,
                                   val duration: Int)
}
