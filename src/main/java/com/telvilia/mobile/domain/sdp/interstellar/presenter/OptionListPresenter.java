/*
 * Runs the option list popup. Opening it shows the values of one attribute, titled with the other
 * attribute's name, and snapshots the current vendor item selection. A tap on an invalid
 * combination refreshes the list in place. A tap on a valid one records the new snapshot, closes
 * the list and, if the item changed, starts a vendor item update. When the list closes, the
 * snapshot is put back whenever the model's selection differs from it. Restock requests need a
 * logged-in user; otherwise login is requested and "option_list" is stored as the default
 * category.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.OptionListInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.foundation.util.StringUtil;

public class OptionListPresenter extends SdpPresenter<OptionListInterface, SdpModel> {

    @NonNull
    private final AttributeModel attributeModel;
    @NonNull
    private final DeviceUser deviceUser;
    /**
     * Null until the list is first opened. It is set on open and again on a valid tap, so
     * OPTION_LIST_CLOSED restores the open-time selection only when no valid option was committed.
     */
    @Nullable
    private SdpVendorItemVO snapshotOption;

    public OptionListPresenter(int instanceId, @NonNull DeviceUser deviceUser) {
        super(instanceId);
        // Cached once from the model for this instance id and used in place of repeated getModel()
        // lookups.
        this.attributeModel = InstanceManager.getModel(instanceId).getAttributeModel();
        this.deviceUser = deviceUser;
    }

    @Override
    @NonNull
    protected SdpModel createModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        subscribeAction(Action.OPEN_OPTION_LIST, new ActionProcessor<Boolean>() {
            @Override
            public void process(@Nullable Boolean isSecondAttribute) {
                // A null payload counts as false, so the first attribute is shown.
                showAttributeList(isSecondAttribute != null && isSecondAttribute);
            }
        });
        subscribeAction(Action.OPTION_LIST_CLOSED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                restoreSelectedOption();
            }
        });
        subscribeAction(Action.NEW_UPDATE_OOS_RESTOCK, new ActionProcessor<Long>() {
            @Override
            public void process(@NonNull Long data) {
                // The Long payload is ignored; the view simply gets the model's current selected
                // ids.
                getView().setSelectedIds(getModel().selectedIds);
            }
        });
        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                getView().clearOptions();
            }
        });
    }

    /**
     * Keeps the list on the attribute the tapped option belongs to, with the same title rule as
     * showAttributeList, and refreshes it in place so the user can pick again.
     */
    private void showOtherAttribute(@NonNull SdpAttributeDetailVO selectedOption) {
        SdpAttributeVO attribute;
        String title;
        if (selectedOption.isFirst()) {
            attribute = attributeModel.getFirstAttribute();
            title = attributeModel.getSecondAttribute().getName();
        } else {
            attribute = attributeModel.getSecondAttribute();
            title = attributeModel.getFirstAttribute().getName();
        }
        getView().setTitle(title);
        getView().updateAttributeOptions(attribute, selectedOption, attributeModel);
    }

    private void restoreSelectedOption() {
        SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
        // Compares vendor item ids, not objects. The selection is reset only when a snapshot
        // exists and the ids differ.
        if (snapshotOption != null
                && snapshotOption.getVendorItemId() != selectedOption.getVendorItemId()) {
            attributeModel.setSelectedOption(snapshotOption);
        }
    }

    /**
     * Example: when isSecondAttribute is true, the second attribute's values are listed with its
     * current detail selected, under the first attribute's name.
     */
    private void showAttributeList(boolean isSecondAttribute) {
        snapshotOption = attributeModel.getSelectedOption();

        SdpAttributeVO attribute;
        SdpAttributeDetailVO selectedOption;
        String title;
        if (isSecondAttribute) {
            attribute = attributeModel.getSecondAttribute();
            selectedOption = attributeModel.getSecondDetail();
            title = attributeModel.getFirstAttribute().getName();
        } else {
            attribute = attributeModel.getFirstAttribute();
            selectedOption = attributeModel.getFirstDetail();
            title = attributeModel.getSecondAttribute().getName();
        }
        getView().setTitle(title);
        getView().showAttributeOptions(attribute, selectedOption, attributeModel);
    }

    /**
     * Reads the combination from the model's selected option, not from the tapped detail. Taps are
     * ignored while that item is still loading.
     */
    public void onOptionClick(@NonNull SdpAttributeDetailVO selectedOption) {
        SdpVendorItemVO vendorItem = attributeModel.getSelectedOption();
        if (vendorItem.isLoading()) {
            return;
        }

        if (vendorItem.isInvalidOption()) {
            showOtherAttribute(selectedOption);
        } else {
            snapshotOption = vendorItem;
            rxBus.sendAction(getLogTag(), Action.CLOSE_OPTION_LIST);

            // A vendor item update starts only when the item differs from the page's selected one.
            // Choosing the current item just closes the list.
            if (getModel().getSelectedVendorItem().getVendorItemId() != vendorItem.getVendorItemId()) {
                getModel().setSelectedKey(vendorItem.getAttributeKey());
                rxBus.sendActionWithData(getLogTag(), Action.START_VI_UPDATE, vendorItem);
            }

            // The bypass click log is sent only when the item has an option-list price carrying
            // logging data.
            PriceExpressionDTO price = vendorItem.getOptionListPrice();
            if (price != null) {
                LoggingVO logging = price.getOptionListLogging();
                if (logging != null) {
                    rxBus.sendActionWithData(getLogTag(), Action.SEND_BYPASS_CLICK_LOG, logging);
                }
            }
        }
    }

    public void onCloseClick() {
        rxBus.sendAction(getLogTag(), Action.CLOSE_OPTION_LIST);
    }

    /**
     * When logged out it asks for login and stores "option_list". When logged in with no vendor,
     * or with an empty restock URL, nothing is sent.
     */
    public void onRestockClick(@Nullable SdpVendorItemVO vendor) {
        if (!deviceUser.isLoggedIn()) {
            rxBus.sendActionWithData(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            getModel().setDefaultCategory("option_list");
        } else if (vendor != null) {
            String restockApiUrl = vendor.getApiUrl().getRestock();
            if (StringUtil.isNotEmpty(restockApiUrl)) {
                rxBus.sendActionWithData(getLogTag(), Action.REQUEST_OOS_RESTOCK, restockApiUrl);
                sendLumberjackLog(LogKey.OPTION_RESTOCK_CLICK);
            }
        }
    }

    /**
     * 품절상품 재입고 알림 신청 버튼 impression
     */
    public void onRestockImpression() {
        sendLumberjackLog(LogKey.OPTION_RESTOCK);
    }
}
