/*
 * Presents a delivery date option item, reusing the SdpModel that InstanceManager holds for its
 * instanceId instead of creating a new one, and binds no actions.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpOptionItemInterface

class DeliveryDateOptionItemPresenter(instanceId: Int) :
    SdpPresenter<SdpOptionItemInterface, SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {
    }
}
