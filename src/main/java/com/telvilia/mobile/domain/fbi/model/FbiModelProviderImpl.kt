/*
 * Supplies add-to-cart interactors for this feature: each call wraps the given network helper in a
 * new FbiAddCartInteractorImpl.
 */
package com.telvilia.mobile.domain.fbi.model

import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor
import com.telvilia.mobile.domain.fbi.common.module.FbiModelProvider
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper

class FbiModelProviderImpl : FbiModelProvider {
    override fun newFbiAddCartInteractor(networkHelper: SdpNetworkHelper): AddCartInteractor =
        FbiAddCartInteractorImpl(networkHelper)
}
