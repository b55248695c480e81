/*
 * Exposes the fragment's exposurePresenter as a read-write property. Both the getter and the
 * setter go straight to the fragment, so this class holds no state of its own.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter

class ExposurePresenterReference(private val fragment: CartPaginationFragment) {
    var value: ExposurePresenter?
        get() = fragment.exposurePresenter
        set(value) {
            fragment.exposurePresenter = value
        }
}
