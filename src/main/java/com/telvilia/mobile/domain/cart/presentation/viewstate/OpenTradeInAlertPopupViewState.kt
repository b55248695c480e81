/*
 * Has the same landing URL and post data as OpenCheckoutViewState, plus a nullable
 * PopupTemplateVO; only landingUrl is non-null.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.foundation.arch.ViewState

data class OpenTradeInAlertPopupViewState(
    val alertPopup: PopupTemplateVO?,
    val landingUrl: String,
    val postData: Map<String, String>?,
) : ViewState
