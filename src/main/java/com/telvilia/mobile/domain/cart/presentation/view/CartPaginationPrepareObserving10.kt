/*
 * Wraps the fragment as a one-argument callback, so each nullable section content view state it
 * receives goes to updateSectionContent unchanged.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateSectionContentViewState

internal class CartPaginationPrepareObserving10 constructor(private val receiver: CartPaginationFragment) : ((UpdateSectionContentViewState?) -> Unit) {
        override fun invoke(p1: UpdateSectionContentViewState?) {
            receiver.updateSectionContent(p1)
        }
    }
