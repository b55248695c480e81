/*
 * Sends a best-seller "see more" click to the fragment as a string event, using the next source
 * type as its payload.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.commonui.widget.commonlist.handler.BsrActionProxy

class FragmentBsrActionProxy(
    private val fragment: ProductListFragment
) : BsrActionProxy {
    override fun onBestSellerSeeMoreClick(nextSourceType: String) {
        fragment.handleStringEvent(nextSourceType)
    }
}
