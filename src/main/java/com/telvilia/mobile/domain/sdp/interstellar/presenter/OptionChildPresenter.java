/*
 * Handles a tap on one value of a two-attribute option selector. It picks the tapped detail by
 * index from the first or second attribute. When that value differs from the current selection, it
 * updates the attribute model and the selected key and marks the resulting vendor item completed.
 * It then announces the change on the bus and logs the click. bindActions subscribes to nothing.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.OptionChildInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;

public class OptionChildPresenter extends SdpPresenter<OptionChildInterface, SdpModel> {

    public OptionChildPresenter(int instanceId) {
        super(instanceId);
    }

    @Override
    @NonNull
    protected SdpModel createModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {

    }

    /**
     * @param index    선택한 Attribute 의 index
     * @param isFirst  선택한 Attribute 가 첫번째 Attribute 인지 여부
     */
    public void onOptionSelected(int index, boolean isFirst) {
        // Read before setSelectedAttribute changes the selection, so the log reports the item
        // being left.
        long previousVendorItemId = getModel().getAttributeModel().getSelectedOption().getVendorItemId();
        SdpAttributeVO attribute = isFirst
                ? getModel().getAttributeModel().getFirstAttribute()
                : getModel().getAttributeModel().getSecondAttribute();
        // index must lie within the chosen attribute's list.
        SdpAttributeDetailVO option = attribute.getAttributes().get(index);

        // Compares with the current detail of the attribute the option belongs to. Re-tapping the
        // selected value sends no update and no log.
        boolean hasChanged = option.isFirst()
                ? !getModel().getAttributeModel().getFirstDetail().getValueId().equals(option.getValueId())
                : !getModel().getAttributeModel().getSecondDetail().getValueId().equals(option.getValueId());

        if (hasChanged) {
            getModel().getAttributeModel().setSelectedAttribute(option);
            SdpVendorItemVO vendorItem = getModel().getAttributeModel().getSelectedOption();
            vendorItem.setCompleted(true);
            getModel().setSelectedKey(vendorItem.getAttributeKey());

            // The vendor item update is sent before OPTION_SELECTED.
            rxBus.sendActionWithData(getLogTag(), Action.START_VI_UPDATE_WITHOUT_SCROLL_RESET, vendorItem);
            rxBus.sendAction(getLogTag(), Action.OPTION_SELECTED);

            sendLumberjackLogWithPairs(
                    LogKey.CLICK_OPTION_ATF_SELECTED,
                    "attributeId", option.getValueId(),
                    "attributeName", option.getName(),
                    "attributeType", attribute.getName(),
                    "previousVendorItemId", String.valueOf(previousVendorItemId)
            );
        }
    }
}
