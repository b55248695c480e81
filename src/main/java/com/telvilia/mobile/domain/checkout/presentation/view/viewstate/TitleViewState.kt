/*
 * Holds a title string and an optional checkout id for display.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class TitleViewState(val title: String, val checkoutId: Long?) : ViewState
