/*
 * Keeps an option view in step with the SdpModel that InstanceManager returns for one instance id.
 * bindActions subscribes to three bus actions. Two of them re-send the model's attribute model to
 * the view, and the third sends an option impression log.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.OptionInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;

public class OptionPresenter extends SdpPresenter<OptionInterface, SdpModel> {
    public OptionPresenter(int instanceId) {
        super(instanceId);
    }

    /**
     * Reads the attribute model from the model on each call, so the view gets the current value
     * rather than anything held by this presenter.
     */
    private void refreshOptions() {
        getView().setData(getModel().getAttributeModel());
    }

    @Override
    @NonNull
    protected SdpModel createModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        // The vendor item payload is ignored; only the signal matters, because the attributes are
        // read from the model.
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO item) {
                refreshOptions();
            }
        });
        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                refreshOptions();
            }
        });
        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                sendLumberjackLog(LogKey.OPTION_IMPRESSION);
            }
        });
    }
}
