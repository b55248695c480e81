/*
 * Relays the toolbar's go-to-top and zoom taps onto the rx bus, each with payload true, and shows
 * or hides the toolbar as the bottom-button tooltip hides or shows. The model is fetched by
 * activity instance id. BtfPresenter handles the go-to-top action by resetting its view's scroll.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.BtfToolBarView;

public class BtfToolBarPresenter extends SdpPresenter<BtfToolBarView, SdpModel> {

    public BtfToolBarPresenter(int activityInstanceId) {
        super(activityInstanceId);
    }

    public void onGoToTopClick() {
        rxBus.postWithData(getLogTag(), Action.BTF_TOOL_BAR_GOTO_TOP_CLICK, true);
    }

    public void onZoomClick() {
        rxBus.postWithData(getLogTag(), Action.BTF_TOOL_BAR_ZOOM_CLICK, true);
    }

    @NonNull
    @Override
    protected SdpModel createModel(int activityInstanceId) {
        return InstanceManager.getSdpModel(activityInstanceId);
    }

    @Override
    protected void bindActions() {
        // The toolbar is hidden while the bottom-button tooltip is shown and shown again when the
        // tooltip hides.
        subscribeAction(Action.SHOW_BOTTOM_BUTTON_TOOLTIP, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().hideToolBar();
            }
        });

        subscribeAction(Action.HIDE_BOTTOM_BUTTON_TOOLTIP, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().showToolBar();
            }
        });
    }

    @Override
    protected void onViewAttachedExtra() {
        // An invalid product switches the attached view to style 1; otherwise the style is left as
        // is.
        if (getModel().getProductVO().isInvalid()) {
            getView().setStyle(1);
        }
    }
}
