/*
 * Lets a bus action control a divider view for one instance id, using the SdpModel that
 * InstanceManager returns for that id. Its one subscription hides the view on HIDE_DIVIDER, and
 * nothing here shows the view again.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpDividerViewInterface;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;

public class SdpDividerPresenter extends SdpPresenter<SdpDividerViewInterface, SdpModel> {
    public SdpDividerPresenter(int instanceId) {
        super(instanceId);
    }

    @Override
    @NonNull
    protected SdpModel createModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        // The EmptyData payload carries nothing; receiving the action is the whole signal.
        subscribeAction(Action.HIDE_DIVIDER, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                getView().hide();
            }
        });
    }
}
