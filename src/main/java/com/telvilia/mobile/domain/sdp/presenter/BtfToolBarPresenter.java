/*
 * Presents the detail area's toolbar. It restyles the toolbar for invalid or gift card pages and
 * turns zoom and go-to-top clicks into bus events; BtfPresenter answers go-to-top by scrolling its
 * view.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.view.BtfToolBarView;

public class BtfToolBarPresenter extends SdpPresenter<BtfToolBarView, SdpModel> {

    public BtfToolBarPresenter(int sdpIndex) {
        super(sdpIndex);
    }

    @Override
    protected SdpModel provideModel(int sdpIndex) {
        return InstanceManager.getModel(sdpIndex);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateView() {
        // Style 1 is applied only in these two cases; otherwise the view keeps its current style.
        if (model().invalid || model().isGiftCardDetail()) {
            view().setStyle(1);
        }
    }

    public void onZoomClick() {
        rxBus.post(getLogTag(), Action.BTF_TOOL_BAR_ZOOM_CLICK, true);

    }

    public void onGotoTopClick() {
        rxBus.post(getLogTag(), Action.BTF_TOOL_BAR_GOTO_TOP_CLICK, true);
    }
}
