/*
 * Returns the same fragment given at construction on every invocation.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.fragment.app.Fragment

class RluxHomeFragmentOwner(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
