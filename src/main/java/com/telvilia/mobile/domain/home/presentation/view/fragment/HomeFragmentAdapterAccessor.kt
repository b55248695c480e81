package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter

// Reads and writes the fragment's lateinit adapter; reading before it is set throws.
internal class HomeFragmentAdapterAccessor(
    private val fragment: HomeFragment
) {

    var adapter: CommonListAdapter
        get() = fragment.adapter
        set(value) {
            // Writes straight through to the fragment, replacing any adapter it already holds.
            fragment.adapter = value
        }
}
