/*
 * Returns the same fragment on every call, so that fragment acts as the owner.
 */
package com.telvilia.mobile.domain.wish.ui

import androidx.fragment.app.Fragment

class ProductWishListFragmentViewModelOwnerProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
