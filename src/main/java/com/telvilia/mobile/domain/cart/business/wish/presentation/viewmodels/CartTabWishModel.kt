/*
 * Mutable holder for one wish tab's page: its untyped entity list, the next-page key and request
 * position, and empty-page content.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodels

import com.telvilia.mobile.common.dto.EmptyPageVO

data class CartTabWishModel(
    var tabId: String? = null,
    var entityList: List<*>? = null,
    var nextPageKey: String? = null,
    var nextPageReqPosition: Int = 0,
    var sourceType: String? = null,
    var showSimilarWidget: Boolean? = null,
    var emptyPage: EmptyPageVO? = null)
