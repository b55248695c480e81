/*
 * Drives the per-attribute option list page. Opening shows one attribute's details along with the
 * names chosen for the other attributes. A pick reads the attribute model's current option, closes
 * the list, and starts a vendor item update when that option differs from the shown item. The page
 * reads the SdpModel stored under the instance key in InstanceManager and builds its own
 * FlexibleAttributeModel from that model's attribute data. lastSelectedOption is captured on open
 * and on each accepted pick, then written back on close if the selection has moved to a different
 * vendor item. Restock taps from logged-out users post LOGIN and leave the option_list marker in
 * the model.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModelFactory;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.FlexibleOptionPageInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.foundation.util.StringUtil;

public class FlexibleOptionListPagePresenter extends
        SdpPresenter<FlexibleOptionPageInterface, SdpModel> {
    @NonNull
    private final DeviceUser deviceUser;
    @NonNull
    private final FlexibleAttributeModel attributeModel;
    /**
     * Option to keep when the list closes; null before the first open.
     */
    @Nullable
    private SdpVendorItemVO lastSelectedOption;

    public FlexibleOptionListPagePresenter(final int instanceKey, @NonNull final DeviceUser deviceUser) {
        super(instanceKey);
        attributeModel = FlexibleAttributeModelFactory.create(InstanceManager.getModel(instanceKey).getAttributeModel());
        this.deviceUser = deviceUser;
    }

    @Override
    @NonNull
    protected SdpModel createModel(final int instanceKey) {
        return InstanceManager.getModel(instanceKey);
    }

    @Override
    protected void bindActions() {
        subscribeAction(Action.OPEN_FLEXIBLE_OPTION_LIST, new ActionProcessor<Integer>() {
            @Override
            public void process(@Nullable final Integer selectedIndex) {
                lastSelectedOption = attributeModel.getSelectedOption();
                // A null index becomes -1. If getAttributeByIndex then yields no attribute, the
                // title is not set and position 0 is selected.
                showAttribute(selectedIndex != null ? selectedIndex : -1);
            }
        });

        subscribeAction(Action.OPTION_LIST_CLOSED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData emptyData) {
                commitSelectedOption();
            }
        });

        subscribeAction(Action.NEW_UPDATE_OOS_RESTOCK, new ActionProcessor<Long>() {
            @Override
            public void process(@NonNull Long parameter) {
                getView().updateRestockedItems(getModel().selectedIds);
            }
        });

        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                getView().refreshOptions();
            }
        });
    }

    /**
     * Restores lastSelectedOption only when its vendor item id differs from the current selection.
     * Equal ids or a null snapshot leave the model untouched.
     */
    private void commitSelectedOption() {
        final SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
        if (lastSelectedOption != null && lastSelectedOption.getVendorItemId() != selectedOption.getVendorItemId()) {
            attributeModel.setSelectedOption(lastSelectedOption);
        }
    }

    private void showAttribute(final int currentPosition) {
        // Defaults to the first position when there is no attribute or no current detail for its
        // type.
        int selectedIndex = 0;
        final SdpAttributeVO currentAttribute = attributeModel.getAttributeByIndex(currentPosition);

        if (currentAttribute != null) {
            getView().setTitle(currentAttribute.getName());
            SdpAttributeDetailVO selectedDetail = attributeModel.getCurrentDetailByTypeId(
                    currentAttribute.getTypeId());
            if (selectedDetail != null) {
                selectedIndex = selectedDetail.getIndex();
            }
        }

        // The view always receives the whole attribute model and the names chosen in the other
        // attributes, whatever the position.
        getView().showAttributeOptions(attributeModel.getOtherSelectedAttrDetailDisplayNames(
                currentPosition),
                attributeModel, currentPosition);

        getView().setSelectedPosition(selectedIndex);
    }

    public void onAttributeDetailSelected(@NonNull final SdpAttributeDetailVO attrDetail) {
        // Reads the attribute model's current selection rather than the passed detail, which is
        // used only to find the attribute on an invalid pick.
        final SdpVendorItemVO oldOption = attributeModel.getSelectedOption();
        // While the selection is loading, the pick is ignored.
        if (oldOption.isLoading()) {
            return;
        }

        // An invalid combination keeps the list open and moves to the next visible attribute after
        // the tapped detail's type.
        if (oldOption.isInvalidOption()) {
            selectNextVisibleAttribute(attributeModel.getAttributeByTypeId(attrDetail.getTypeId()));
            return;
        }

        // Stored before closing, so the close handler's commit keeps this option.
        this.lastSelectedOption = oldOption;
        rxBus.post(getLogTag(), Action.CLOSE_OPTION_LIST);
        // START_VI_UPDATE goes out only when the option's vendor item id differs from the item on
        // screen.
        if (getModel().getSelectedVendorItem().getVendorItemId() != oldOption.getVendorItemId()) {
            getModel().setSelectedKey(oldOption.getAttributeKey());
            rxBus.postWithData(getLogTag(), Action.START_VI_UPDATE, oldOption);
        }
    }

    private void selectNextVisibleAttribute(@Nullable final SdpAttributeVO currentAttribute) {
        if (currentAttribute == null) {
            return;
        }

        SdpAttributeVO nextVisibleAttribute = currentAttribute;
        int nextVisibleIndex;

        // advance at least once, skipping hidden attributes and wrapping to the first
        do {
            // For three attributes with the current one at index 2, the first step wraps to 0; if
            // index 0 is hidden, the next step yields 1.
            final SdpAttributeVO attrVO = nextVisibleAttribute;
            nextVisibleIndex = attrVO.getIndex() + 1;

            if (nextVisibleIndex >= attributeModel.getAttributeList().size()) {
                nextVisibleIndex = 0;
            }
            nextVisibleAttribute = attributeModel.getAttributeByIndex(nextVisibleIndex);
        } while (nextVisibleAttribute != null && nextVisibleAttribute.isNeedHide());

        // A null lookup ends the loop and leaves the page as it is. Otherwise the list is reset
        // before the new attribute is drawn.
        if (nextVisibleAttribute != null) {
            getView().resetOptionList();
            showAttribute(nextVisibleIndex);
        }
    }

    public void closeOptionList() {
        rxBus.post(getLogTag(), Action.CLOSE_OPTION_LIST);
    }

    /**
     * Uses the same login gate as the button page. A null option or an empty restock url sends
     * neither the request nor its log.
     */
    public void onRestockClicked(@Nullable SdpVendorItemVO option) {
        if (!deviceUser.isLoggedIn()) {
            rxBus.postWithData(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            getModel().setDefaultCategory("option_list");
            return;
        }

        if (option != null) {
            final String restockUrl = option.getApiUrl().getRestock();
            if (StringUtil.isNotEmpty(restockUrl)) {
                rxBus.postWithData(getLogTag(), Action.REQUEST_OOS_RESTOCK, restockUrl);
                sendLumberjackLog(LogKey.OPTION_RESTOCK_CLICK);
            }
        }
    }

    /**
     * A log-only hook; it posts no bus action.
     */
    public void sendRestockLog() {
        sendLumberjackLog(LogKey.OPTION_RESTOCK);
    }
}
