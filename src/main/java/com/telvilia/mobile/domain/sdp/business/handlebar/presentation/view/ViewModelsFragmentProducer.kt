/*
 * Returns the fragment given at construction, unchanged and possibly null, each time it is
 * invoked.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment?) : () -> Fragment? {
    override fun invoke(): Fragment? {
        return fragment
    }
}
