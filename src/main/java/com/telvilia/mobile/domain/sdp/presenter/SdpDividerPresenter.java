/*
 * Presenter that resolves its model from InstanceManager by instance id and hides its divider view
 * when a HIDE_DIVIDER action arrives.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.SdpDividerViewInterface;

public class SdpDividerPresenter extends SdpPresenter<SdpDividerViewInterface, SdpModel> {
    public SdpDividerPresenter(int instanceId) {
        super(instanceId);
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        // No handler here shows the divider again after it is hidden.
        subscribe(Action.HIDE_DIVIDER, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData emptyData) {
                view().hide();
            }
        });
    }
}
