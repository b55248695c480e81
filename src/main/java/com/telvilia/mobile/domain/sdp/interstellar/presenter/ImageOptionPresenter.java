/*
 * Keeps the first attribute's option strip in step with the shared SdpModel. It redraws the strip
 * on vendor item updates and forced refreshes, and logs an impression on the delayed UI task. When
 * the user picks a position, it updates the attribute model and selected key, then posts a vendor
 * item update without scroll reset followed by OPTION_SELECTED, and sends the click logs.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.ImageOptionInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;

public class ImageOptionPresenter extends SdpPresenter<ImageOptionInterface, SdpModel> {
    public ImageOptionPresenter(int hashCode) {
        super(hashCode);
    }

    @NonNull
    @Override
    protected SdpModel createModel(int hashCode) {
        return InstanceManager.getModel(hashCode);
    }

    @Override
    protected void bindActions() {
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO sdpVendorItemVO) {
                updateFirstAttribute();
            }
        });

        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData object) {
                updateFirstAttribute();
            }
        });

        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData object) {
                sendLumberjackLog(LogKey.OPTION_IMPRESSION);
            }
        });
    }

    /**
     * position indexes the first attribute's detail list directly, with no bounds check, so it
     * must be a valid adapter position. The previous vendor item id is read before anything
     * changes so that the log can report it. Tapping the value that is already current returns
     * early, with no actions and no logs.
     */
    public void onOptionSelected(int position) {
        long prevVId = model().getAttributeModel().getSelectedOption().getVendorItemId();
        SdpAttributeVO sdpAttributeVO = model().getAttributeModel().getFirstAttribute();

        SdpAttributeDetailVO attributeDetailVO = sdpAttributeVO.getAttributes().get(position);
        // Values are compared by value id, and getFirstDetail() must return non-null here.
        if (model().getAttributeModel().getFirstDetail().getValueId().equals(attributeDetailVO.getValueId()))
            return;

        model().getAttributeModel().setSelectedAttribute(attributeDetailVO);

        // Read after setSelectedAttribute, so this is the vendor item that matches the new choice,
        // and its attribute key becomes the model's selected key.
        SdpVendorItemVO sdpVendorItemVO = model().getAttributeModel().getSelectedOption();
        model().setSelectedKey(sdpVendorItemVO.getAttributeKey());

        rxBus.send(getLogTag(), Action.START_VI_UPDATE_WITHOUT_SCROLL_RESET, sdpVendorItemVO);
        rxBus.sendEmpty(getLogTag(), Action.OPTION_SELECTED);

        sendLumberjackLog(LogKey.SDP_OPTION_CLICK);
        sendLumberjackLogWithPairs(LogKey.CLICK_OPTION_ATF_SELECTED, "attributeId", attributeDetailVO.getValueId(),
                "attributeName", attributeDetailVO.getName(),
                "attributeType", sdpAttributeVO.getName(),
                "previousVendorItemId", String.valueOf(prevVId));
    }

    /**
     * The current detail, the attribute itself and the vendor item map go to the view, and the
     * attribute's name is shown as the strip's title text.
     */
    private void updateFirstAttribute() {
        AttributeModel model = model().getAttributeModel();
        SdpAttributeVO sdpAttributeVO = model.getFirstAttribute();

        view().showOptionDetail(model.getCurrentAttributeDetail(model.getFirstAttribute()), model.getFirstAttribute(), model.getVendorItemMap());
        view().showErrorToast(sdpAttributeVO.getName());
    }
}
