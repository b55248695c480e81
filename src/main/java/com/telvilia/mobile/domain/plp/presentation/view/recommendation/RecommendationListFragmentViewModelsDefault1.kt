/*
 * Invoking this returns the fragment it was built with.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import androidx.fragment.app.Fragment

internal class RecommendationListFragmentViewModelsDefault1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = this.fragment
}
