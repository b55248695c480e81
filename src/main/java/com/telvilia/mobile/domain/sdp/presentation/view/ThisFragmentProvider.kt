/*
 * Zero-argument Lambda that returns the fragment captured at construction, giving the same
 * instance on every call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ThisFragmentProvider(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
