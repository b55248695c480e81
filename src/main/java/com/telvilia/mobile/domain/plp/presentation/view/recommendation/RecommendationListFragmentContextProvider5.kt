/*
 * Gives the list handler the fragment's host activity, read at each call, so it is null while the
 * fragment is detached.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider

internal class RecommendationListFragmentContextProvider5(private val fragment: RecommendationListFragment) : ContextProvider {

    override fun getContext(): FragmentActivity? = fragment.activity
}
