/*
 * Shows one gift card option list, text or image as chosen by displayType, and turns a tap into a
 * new selected vendor item. A tap goes through GiftCardModel.selectOption. When that yields a
 * vendor item, the item is stored on the SdpModel and posted as VENDOR_ITEM_UPDATED, and the
 * subscription here answers by redrawing the list with the new selection. Until setDisplayType is
 * called, the presenter works on the text list.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.model.GiftCardModel;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.view.GiftCardOptionInterface;

public class GiftCardOptionPresenter extends SdpPresenter<GiftCardOptionInterface, SdpModel> {

    /**
     * This value picks which list and which selected attribute getAttributeListEntity and
     * getSelectedAttribute read.
     */
    private OptionDisplayType displayType = OptionDisplayType.TEXT;

    public GiftCardOptionPresenter(int instanceKey) {
        super(instanceKey);
    }

    @Override
    protected SdpModel provideModel(int instanceKey) {
        return InstanceManager.getModel(instanceKey);
    }

    @Override
    protected void initViews() {
        subscribe(Action.VENDOR_ITEM_UPDATED, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(VendorItemVO data) {
                updateView();
            }
        });
    }

    public void setDisplayType(OptionDisplayType displayType) {
        this.displayType = displayType;
    }

    private void updateView() {
        BrandAttributeListEntity attributeList = getAttributeListEntity();
        // Image lists are drawn without a title; every other type shows the list's type name.
        if (displayType == OptionDisplayType.IMAGE) {
            view().hideTitle();
        } else {
            view().showTitle(attributeList.getTypeName());
        }
        BrandOptionAttributeVO selected = getSelectedAttribute();
        // The selected attribute's position in the list is passed so the view can mark it.
        view().updateOptions(attributeList.getAttributeList().indexOf(selected), attributeList);
    }

    public void selectOption(int value, OptionDisplayType displayType) {
        // A tap from a list of the other type is not applied; the view only redraws its options.
        if (displayType != this.displayType) {
            view().refreshOptions();
            return;
        }

        GiftCardModel state = model().getGiftCardModel();
        state.selectOption(value, displayType);

        VendorItemVO selected = state.getVendorItem();
        // When the model yields no vendor item, the option state is still updated, but nothing is
        // posted except CLEAR_FOCUS.
        if (selected != null) {
            model().setSelectedVendorItem(selected);
            rxBus.post(getLogTag(), Action.VENDOR_ITEM_UPDATED, selected);
        }
        // This is posted on every applied tap and clears focus in listeners such as the contact
        // inputs.
        rxBus.post(getLogTag(), Action.CLEAR_FOCUS);
    }

    private BrandAttributeListEntity getAttributeListEntity() {
        return (displayType == OptionDisplayType.TEXT) ? model().getGiftCardModel().getTextOptions() :
                model().getGiftCardModel().getImageOptions();
    }

    private BrandOptionAttributeVO getSelectedAttribute() {
        return (displayType == OptionDisplayType.TEXT) ? model().getGiftCardModel().getSelectedTextOption() :
                model().getGiftCardModel().getSelectedImageOption();
    }
}
