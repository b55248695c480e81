/*
 * Takes a non-null deal list, so Kotlin rejects null at the call site, and forwards it to
 * updateSaveRepeatlyPurchaseBottomSheet.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.dto.product.DealListVO

internal class CartPaginationPrepareObserving103 constructor(private val receiver: CartPaginationFragment) : ((DealListVO) -> Unit) {
        override fun invoke(p1: DealListVO) {
            receiver.updateSaveRepeatlyPurchaseBottomSheet(p1)
        }
    }
