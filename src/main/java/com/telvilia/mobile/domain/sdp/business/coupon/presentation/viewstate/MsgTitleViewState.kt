/*
 * View state carrying the promotion reminder shown with the message title; the reminder may be
 * null.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewstate

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PromotionReminder
import com.telvilia.mobile.foundation.arch.ViewState

data class MsgTitleViewState(
    val promotionReminder: PromotionReminder?
) : ViewState
