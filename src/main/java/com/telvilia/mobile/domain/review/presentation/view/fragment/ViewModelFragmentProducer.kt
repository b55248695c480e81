/*
 * Returns the fragment it was built with each time it is invoked.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
