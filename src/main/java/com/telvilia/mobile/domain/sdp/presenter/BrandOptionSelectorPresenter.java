/*
 * Keeps the brand option selector in step with the shared attribute model. When base attributes
 * arrive, it hides any attribute list with at most one value and renders both lists with the
 * selection cleared. It then announces BASE_ATTR_UPDATED and logs a single-item page view when
 * both lists are hidden. Later selections re-render without clearing. Opening the option list is
 * forwarded on the bus, and the click is logged only once per presenter.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.OptionSelectorInterface;

public class BrandOptionSelectorPresenter extends SdpPresenter<OptionSelectorInterface, SdpModel> {

    /**
     * Ensures the option-selector click event is logged only on the first openOptionList call.
     */
    private boolean optionSelectorLogged;

    public BrandOptionSelectorPresenter(int instanceId) {
        super(instanceId);
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        subscribe(Action.BASE_ATTR_RETRIEVED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(final EmptyData data) {
                AttributeModel attributeModel = model().getAttributeModel();
                // A list with zero or one value has nothing to choose, so it is hidden. This
                // handler only ever sets the flag to true.
                if (attributeModel.firstAttributeList.getAttributeList().size() <= 1) {
                    attributeModel.firstAttributeList.setNeedHide(true);
                }
                if (attributeModel.secondAttributeList.getAttributeList().size() <= 1) {
                    attributeModel.secondAttributeList.setNeedHide(true);
                }

                // Binding happens with clearing before BASE_ATTR_UPDATED is posted.
                bindOptions(true);
                rxBus.postEmpty(getLogTag(), Action.BASE_ATTR_UPDATED);
                sendViewLogIfBothHidden();
            }
        });

        subscribe(Action.BASE_ATTR_SELECTED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(final EmptyData data) {
                bindOptions(false);
            }
        });
    }


    private void bindOptions(boolean isFirstLoad) {
        AttributeModel attributeModel = model().getAttributeModel();

        // A hidden first list shows a loading state instead of its title. A hidden second list
        // dismisses the view.
        if (attributeModel.firstAttributeList.isNeedHide()) {
            view().showLoading();
        } else {
            view().showTitle(attributeModel.firstAttributeList.getTypeName());
            // The image is shown only for IMAGE display type. Both lists use the same selected
            // image URL.
            String imageUrl = (attributeModel.firstAttributeList.getDisplayType() == OptionDisplayType.IMAGE) ? attributeModel.getSelectedImageUrl() : null;
            view().showTitleAndValue(attributeModel.getFirstSelectedAttribute().getValueName(), imageUrl);
        }

        if (attributeModel.secondAttributeList.isNeedHide()) {
            view().dismiss();
        } else {
            view().showSecondTitle(attributeModel.secondAttributeList.getTypeName());
            String imageUrl = (attributeModel.secondAttributeList.getDisplayType() == OptionDisplayType.IMAGE) ? attributeModel.getSelectedImageUrl() : null;
            view().setOptionValue(attributeModel.getSecondSelectedAttribute().getValueName(), imageUrl);
        }

        // The selection is cleared only on the first load from BASE_ATTR_RETRIEVED, not on
        // BASE_ATTR_SELECTED.
        if (isFirstLoad) {
            view().clearSelection();
        }
    }

    public void openOptionList(final boolean isVendorItem) {
        rxBus.post(getLogTag(), Action.OPEN_OPTION_LIST, isVendorItem);
        if (!optionSelectorLogged) {
            optionSelectorLogged = true;
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_OPTION_SELECTOR);
        }
    }

    private void sendViewLogIfBothHidden() {
        AttributeModel attributeModel = model().getAttributeModel();
        // The page view is logged only when neither list has a choice to offer.
        if (attributeModel.firstAttributeList.isNeedHide() && attributeModel.secondAttributeList.isNeedHide()) {
            rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.SINGLE_ITEM_PAGE);
        }
    }
}
