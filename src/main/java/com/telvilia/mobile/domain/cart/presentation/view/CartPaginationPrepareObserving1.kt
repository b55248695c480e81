/*
 * Function object that hands a possibly null list of text attributes straight to the fragment's
 * checkout button title update.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

internal class CartPaginationPrepareObserving1 constructor(private val receiver: CartPaginationFragment) : ((List<TextAttributeVO>?) -> Unit) {
        override fun invoke(p1: List<TextAttributeVO>?) {
            receiver.updateCheckoutButtonTitle(p1)
        }
    }
