/*
 * Always returns the fragment it was built with, for APIs that take a lazily supplied fragment.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
