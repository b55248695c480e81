/*
 * Passes a home request from its view back to the same view's navigateHome. It holds no state and
 * subscribes to no bus actions, so initViews is empty.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.view.GotoHomeView;

public class GotoHomePresenter extends SdpPresenter<GotoHomeView, SdpModel> {
    public GotoHomePresenter(int instanceKey) {
        super(instanceKey);
    }

    @Override
    protected SdpModel provideModel(int instanceKey) {
        return InstanceManager.getModel(instanceKey);
    }

    @Override
    protected void initViews() {

    }

    public void goHome() {
        view().navigateHome();
    }
}
