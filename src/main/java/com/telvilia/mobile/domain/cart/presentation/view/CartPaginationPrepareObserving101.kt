/*
 * Forwards a possibly null deal list to the fragment's showSaveRepeatlyPurchaseBottomSheet; null
 * is passed through, not filtered.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.dto.product.DealListVO

internal class CartPaginationPrepareObserving101 constructor(private val receiver: CartPaginationFragment) : ((DealListVO?) -> Unit) {
        override fun invoke(p1: DealListVO?) {
            receiver.showSaveRepeatlyPurchaseBottomSheet(p1)
        }
    }
