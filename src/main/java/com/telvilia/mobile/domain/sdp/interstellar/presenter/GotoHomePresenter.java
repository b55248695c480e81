/*
 * Presenter for the go-home control. goToHome forwards straight to the view's openHome, no bus
 * actions are subscribed, and the model is the shared SdpModel looked up by hash code.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.GotoHomeView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

public class GotoHomePresenter extends SdpPresenter<GotoHomeView, SdpModel> implements MvpPresenter<GotoHomeView> {

    public GotoHomePresenter(int hashCode) {
        super(hashCode);
    }

    public void goToHome() {
        view().openHome();
    }

    @NonNull
    @Override
    protected SdpModel createModel(int hashCode) {
        return InstanceManager.getModel(hashCode);
    }

    /**
     * Left empty because this presenter reacts to no bus actions.
     */
    @Override
    protected void bindActions() {

    }
}
