/*
 * Returns the fragment given at construction on every call, the same as
 * CartWishListFragmentProvider.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import androidx.fragment.app.Fragment

class CartWishListFragmentProvider2 constructor(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
