/*
 * Gives the common list handlers the home fragment's hosting activity, or null while the fragment
 * is not attached.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider

internal class ActivityContextProvider10(
    private val fragment: HomeFragment
) : ContextProvider {

    override fun getContext(): FragmentActivity? {
        return fragment.activity
    }
}
