/*
 * Ties an option item view to the SdpModel that InstanceManager returns for its instance id.
 * bindActions subscribes to nothing, so no bus action reaches the view through this presenter.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpOptionItemInterface;

public class SdpOptionPresenter extends SdpPresenter<SdpOptionItemInterface, SdpModel> {
    public SdpOptionPresenter(int instanceId) {
        super(instanceId);
    }

    @Override
    @NonNull
    protected SdpModel createModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {

    }
}
