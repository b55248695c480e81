/*
 * Returns the fragment given at construction, unchanged, on every invocation.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.fragment.app.Fragment

class ProductListFragmentOwner(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
