/*
 * View state asking the list to refresh after a delete, fully or at one position, optionally
 * animated.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

class DeleteRefreshContentViewState(
    val contentList: List<*>?,
    val position: Int,
    val fullRefresh: Boolean,
    val animated: Boolean = false) : ViewState
