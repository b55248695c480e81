/*
 * Factory for travel lookup interactors and network modules. Each one is built from the same
 * injected network client and device user. Every call builds a fresh instance, and nothing is
 * cached between calls.
 */
package com.telvilia.mobile.domain.travel.module

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.travel.common.module.ListLookUpLoadInteractor
import com.telvilia.mobile.domain.travel.common.module.NetworkModule
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider
import com.telvilia.mobile.domain.travel.network.NetworkModuleImpl
import com.telvilia.mobile.domain.travel.tlp.interactor.LookUpLoadInteractor

class TravelModelProviderImpl(private val coupangNetwork: CoupangNetwork, private val deviceUser: DeviceUser):
        TravelModelProvider {

    override fun newListLookUpLoadInteractor(): ListLookUpLoadInteractor {
        return LookUpLoadInteractor.create(coupangNetwork, deviceUser)
    }

    override fun newNetworkModule(): NetworkModule {
        // The constructor takes the device user first and the network client second, the reverse
        // of the interactor factory call above.
        return NetworkModuleImpl(deviceUser, coupangNetwork)
    }
}
