/*
 * Keeps a one-line summary of the selected fashion options in sync with the shared SdpModel. Both
 * bus subscriptions set up in initViews lead into updateSelector, which reads the AttributeModel,
 * joins the visible attribute lists into a title and a value string and passes them to the view.
 * When both lists are hidden it shows loading instead. After base attributes arrive it also posts
 * BASE_ATTR_UPDATED and, for items with no visible options, sends a single-item page view log.
 * openHandlebar only forwards a request onto the bus.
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
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

public class FashionOptionSelectorPresenter extends SdpPresenter<OptionSelectorInterface, SdpModel> {

    public FashionOptionSelectorPresenter(int instanceKey) {
        super(instanceKey);
    }

    @Override
    protected SdpModel provideModel(int instanceKey) {
        return InstanceManager.getModel(instanceKey);
    }

    @Override
    protected void initViews() {
        subscribe(Action.BASE_ATTR_RETRIEVED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                // Passing true clears any selection in the view because the attribute set was just
                // reloaded; vendor item updates pass false and keep it.
                updateSelector(true);
                rxBus.post(getLogTag(), Action.BASE_ATTR_UPDATED);

                // 옵션이 하나일경우 일 때 single item page view log 전송
                sendSingleItemViewLog();
            }
        });
        subscribe(Action.START_VENDOR_ITEM_UPDATE, new ActionCallback<BrandOptionVO>() {
            @Override
            public void onAction(BrandOptionVO data) {
                updateSelector(false);
            }
        });
    }

    private void updateSelector(boolean selectionChanged) {
        AttributeModel attributeState = model().getAttributeModel();
        // With both lists hidden there is nothing to summarise, so the view stays in its loading
        // state and no title is set.
        if (attributeState.firstAttributeList.isNeedHide() && attributeState.secondAttributeList.isNeedHide()) {
            view().showLoading();
            return;
        }
        String title = "";
        String value = "";
        if (!attributeState.firstAttributeList.isNeedHide()) {
            title = attributeState.firstAttributeList.getTypeName();
            value = attributeState.getFirstSelectedAttribute().getValueName();
        }
        if (!attributeState.secondAttributeList.isNeedHide()) {
            // A separator is added only after a non-empty first part, so first Color/Red and
            // second Size/M give "Color, Size" and "Red, M", while a hidden first list gives just
            // "Size" and "M".
            if (title.length() > 0) title += ", ";
            title += attributeState.secondAttributeList.getTypeName();
            if (value.length() > 0) value += ", ";
            value += attributeState.getSecondSelectedAttribute().getValueName();
        }
        view().showTitle(title);
        // Only the first list's display type decides whether an image is shown; for any other type
        // null is passed.
        String imagePath = (attributeState.firstAttributeList.getDisplayType() == OptionDisplayType.IMAGE) ? attributeState.getSelectedImageUrl() : null;
        view().showTitleAndValue(value, imagePath);
        if (selectionChanged) view().clearSelection();
    }

    public void openHandlebar() {
        rxBus.post(getLogTag(), Action.OPEN_PRODUCT_HANDLEBAR, 0);
    }

    private void sendSingleItemViewLog() {
        AttributeModel attributeState = model().getAttributeModel();
        // This is the same both-hidden test as in updateSelector, so the log is sent in the case
        // where the selector showed loading.
        if (attributeState.firstAttributeList.isNeedHide() && attributeState.secondAttributeList.isNeedHide()) {
            rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.SINGLE_ITEM_PAGE);
        }
    }
}
