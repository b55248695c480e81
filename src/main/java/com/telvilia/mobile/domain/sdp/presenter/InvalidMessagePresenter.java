/*
 * Shows the page's invalid message: whenever INIT_VIEW is posted on the bus, it hands the
 * miscellaneous invalidMessage of the instance's SdpModel to the view.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.InvalidMessageInterface;

public class InvalidMessagePresenter extends SdpPresenter<InvalidMessageInterface, SdpModel> {

    public InvalidMessagePresenter(final int instanceNumber) {
        super(instanceNumber);
    }

    @Override
    protected SdpModel provideModel(final int instanceNumber) {
        // The model is looked up by instance number, so presenters created with the same number
        // share one SdpModel.
        return InstanceManager.getModel(instanceNumber);
    }

    @Override
    protected void initViews() {
        subscribe(Action.INIT_VIEW, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(final EmptyData data) {
                // The message is read when the event arrives, not when the subscription is made.
                view().setInvalidData(model().getMiscellaneous().invalidMessage);
            }
        });
    }

}
