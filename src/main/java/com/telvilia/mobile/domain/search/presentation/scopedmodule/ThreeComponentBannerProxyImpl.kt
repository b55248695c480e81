/*
 * Forwards a shown banner's pitch id unchanged to the callback given at construction.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

class ThreeComponentBannerProxyImpl(
    private val callback: (String) -> Unit
) : ThreeComponentBannerProxy {
    override fun onShownCarrotBanner(pitchId: String) {
        callback(pitchId)
    }
}
