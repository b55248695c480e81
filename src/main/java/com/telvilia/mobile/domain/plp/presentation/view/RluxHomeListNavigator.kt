/*
 * Routes list navigator callbacks to static helpers on RluxHomeFragment, passing the held
 * fragment.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.common.dto.widget.RluxTabVO
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxListNavigator

class RluxHomeListNavigator internal constructor(
    internal val fragment: RluxHomeFragment,
) : RluxListNavigator {

    override fun onClickGenderTab(tab: RluxTabVO) {
        // Builds a click action bound to the fragment, then applies it to the clicked tab.
        RluxHomeFragment.genderTabClickAction(fragment).invoke(tab)
    }

    override fun onClickResetFilter() {
        RluxHomeFragment.resetFilter(fragment)
    }
}
