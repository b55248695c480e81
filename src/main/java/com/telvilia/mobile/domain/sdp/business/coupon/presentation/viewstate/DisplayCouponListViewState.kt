/*
 * View state carrying the coupon rows to display, or null.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class DisplayCouponListViewState(
    val items: List<RowViewModel>?
) : ViewState
