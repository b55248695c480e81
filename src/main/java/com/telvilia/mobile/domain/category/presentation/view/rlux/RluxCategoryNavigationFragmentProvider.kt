/*
 * Wraps a given Fragment as a function that returns that same instance on every call.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import androidx.fragment.app.Fragment

class RluxCategoryNavigationFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
