/*
 * Handles the blessing-message input. Submitted text is stored on the instance's SdpModel and a
 * HIDE_KEY_BOARD action is posted, while a CLEAR_FOCUS action clears the view's focus.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.BlessInterface;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;

public class BlessPresenter extends SdpPresenter<BlessInterface, SdpModel> {

    public BlessPresenter(final int instanceId) {
        super(instanceId);
    }

    @Override
    protected SdpModel createModel(final int instanceId) {
        return InstanceManager.getSdpModel(instanceId);
    }

    @Override
    protected void subscribeActions() {
        subscribe(Action.CLEAR_FOCUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData param) {
                view().clearFocus();
            }
        });
    }

    public void onTextSubmitted(final String blessText) {
        // The text is stored exactly as given, with no trimming or empty check, before the
        // keyboard-hide request is posted on the instance's bus.
        model().setBlessText(blessText);
        titleBar.post(getInstanceId(), Action.HIDE_KEY_BOARD);
    }
}
