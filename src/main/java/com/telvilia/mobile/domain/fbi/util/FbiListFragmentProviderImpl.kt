/*
 * Builds the list fragment by passing three callbacks unchanged to NewFbiListFragment.newInstance,
 * in this order: normal product load finished, cart button clicked and seller home button clicked,
 * and returns it as a plain Fragment.
 */
package com.telvilia.mobile.domain.fbi.util

import androidx.fragment.app.Fragment

import com.telvilia.mobile.domain.fbi.common.module.FbiListFragmentProvider
import com.telvilia.mobile.domain.fbi.view.NewFbiListFragment

class FbiListFragmentProviderImpl : FbiListFragmentProvider {
    override fun createNewFbiListFragment(
        normalProductLoadFinished: () -> Unit,
        cartButtonClicked: () -> Unit,
        sellerHomeBtnClicked: () -> Unit): Fragment {
        return NewFbiListFragment.newInstance(
            normalProductLoadFinished,
            cartButtonClicked,
            sellerHomeBtnClicked
        )
    }
}
