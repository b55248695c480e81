/*
 * Presents the option picker page for a product. It reacts to bus actions by rendering the
 * attribute rows, showing the chosen vendor item and setting or clearing the shared model's ready
 * flag, and it turns user taps into bus posts and logs. It reads the SdpModel stored under the
 * instance key in InstanceManager and builds a FlexibleAttributeModel from that model's attribute
 * data. The field selectedOption holds the pending choice between opening and closing the list. On
 * OPTION_LIST_CLOSED the pending choice is written back, and if it differs from the visible vendor
 * item a START_VI_UPDATE is posted. Impression logs from this page pass only while the model is
 * ready, which is set on open and cleared on close.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfigVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModelFactory;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.FlexibleOptionButtonPageInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlexibleOptionButtonPagePresenter extends
        SdpPresenter<FlexibleOptionButtonPageInterface, SdpModel> {
    @NonNull
    private final DeviceUser deviceUser;
    @NonNull
    private final FlexibleAttributeModel attributeModel;
    /**
     * Pending choice: copied from the attribute model each time the list renders, replaced by a
     * valid tapped option, and applied when the list closes. It is null until the first render.
     */
    @Nullable
    private SdpVendorItemVO selectedOption;

    public FlexibleOptionButtonPagePresenter(final int instanceKey,
                                             @NonNull final DeviceUser deviceUser) {
        super(instanceKey);
        this.deviceUser = deviceUser;
        // Built once per presenter from the model stored under instanceKey; createModel returns
        // that same InstanceManager entry.
        attributeModel = FlexibleAttributeModelFactory
                .create(InstanceManager.getModel(instanceKey).getAttributeModel());
    }

    @Override
    @NonNull
    protected SdpModel createModel(final int instanceKey) {
        return InstanceManager.getModel(instanceKey);
    }

    @Override
    protected void bindActions() {
        // On open, renders every attribute and sets the unavailable message. It then marks the
        // model ready, so the isReady checks in the log methods pass, and finally shows the
        // current selection.
        subscribeAction(Action.OPEN_FLEXIBLE_OPTION_LIST, new ActionProcessor<Integer>() {
            @Override
            public void process(@Nullable Integer selectedIndex) {
                renderOptionList();
                getView().setOptionUnAvailableMsg(getModel().getProductVO().getOptionUnavailableMsg());
                getModel().setReady(true);
                bindSelectedOption(attributeModel.getSelectedOption());
            }
        });

        subscribeAction(Action.OPTION_LIST_CLOSED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                // The vendor item on screen, read before anything is posted, so it serves both the
                // id comparison and the trade-in log below.
                final SdpVendorItemVO selectedVisibleOption = getModel().getSelectedVendorItem();
                if (selectedOption != null) {
                    attributeModel.setSelectedOption(selectedOption);
                    // Only a different vendor item id triggers a new selected key and a
                    // START_VI_UPDATE, so closing on the item already shown posts no update.
                    if (selectedOption.getVendorItemId() != selectedVisibleOption.getVendorItemId()) {
                        getModel().setSelectedKey(selectedOption.getAttributeKey());
                        rxBus.postWithData(getLogTag(), Action.START_VI_UPDATE, selectedOption);
                    }
                }
                rxBus.post(getLogTag(), Action.CLOSE_OPTION_LIST);

                // Each link of the trade-in logging chain is null-checked before the impression
                // log is posted.
                if (selectedVisibleOption != null
                        && selectedVisibleOption.getTradeInInfo() != null
                        && selectedVisibleOption.getTradeInInfo().getLogging() != null) {
                    rxBus.postWithData(getLogTag(), Action.SEND_BYPASS_IMPRESSION_LOG,
                            selectedVisibleOption.getTradeInInfo().getLogging());
                }
                // Clearing ready makes sendImpressionLog and sendWowBenefitLogs drop logs until
                // the list opens again.
                getModel().setReady(false);
            }
        });

        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                // Re-renders and rebinds without changing the ready flag.
                renderOptionList();
                bindSelectedOption(attributeModel.getSelectedOption());
            }
        });

        subscribeAction(Action.LOGIN_SUCCESS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                // Any other default category makes a login success a no-op here.
                if ("option_list".equals(getModel().getDefaultCategory())) {
                    requestRestock();
                }
            }
        });

        subscribeAction(Action.NEW_UPDATE_OOS_RESTOCK, new ActionProcessor<Long>() {
            @Override
            public void process(@NonNull Long aLong) {
                // This local shadows the field and reads the attribute model's current option.
                // That option gets restock value 1 and the view index is set to 1 only when it is
                // sold out and its id is in selectedIds.
                final SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
                if (selectedOption.isSoldOut() && getModel().selectedIds.contains(
                        selectedOption.getVendorItemId())) {
                    selectedOption.setOosRestock(1);
                    getView().setSelectedIndex(1);
                }
            }
        });

        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO selectedParam) {
                // Rebinds only for bundle-attribute products; other products are already bound
                // directly when an option is tapped.
                if (isViUpdateEnabled()) {
                    bindSelectedOption(attributeModel.getSelectedOption());
                }
            }
        });
    }

    /**
     * One flag decides both whether a tap goes through a vendor-item update round-trip and whether
     * a config default name titles the page.
     */
    private boolean isViUpdateEnabled() {
        return getModel().isBundleAttributeProduct2();
    }

    private void renderOptionList() {
        // Taking the current selection here means a close with no tap writes the same option back
        // and posts an update only if it already differed from the visible item.
        selectedOption = attributeModel.getSelectedOption();
        boolean isOneChoice = getModel().getAbFlags().isSDPShowOneChoice();
        getView().showOptions(attributeModel.getAttributeList(), isViUpdateEnabled(),
                isOneChoice);
        // Each attribute row gets its own option map after the whole list is shown.
        for (SdpAttributeVO attr : attributeModel.getAttributeList()) {
            getView().updateOptionItem(attr,
                    attributeModel.getOptionMapByAttribute(attr));
        }
        final String defaultOptionName = getDefaultOptionName();
        // The title is left unchanged when the name is null or empty; for non-bundle products
        // getDefaultOptionName always returns null.
        if (StringUtil.isNotEmpty(defaultOptionName)) {
            getView().setTitle(defaultOptionName);
        }
    }

    @Nullable
    private String getDefaultOptionName() {
        if (isViUpdateEnabled()) {
            SdpConfigVO config = getModel().getProductVO().getConfig();
            if (config != null) {
                return config.getOptionDefaultName();
            }
        }
        return null;
    }

    public void closeOptionList() {
        rxBus.post(getLogTag(), Action.CLOSE_OPTION_LIST);
    }

    public void onAttributeDetailClicked(@NonNull final SdpAttributeDetailVO detailVO) {
        final SdpVendorItemVO oldOption = attributeModel.getSelectedOption();
        // A null result ends the method before any state, view or log change.
        SdpVendorItemVO option = attributeModel.getOptionByAttrDetail(detailVO);
        if (option == null) {
            return;
        }
        // An option whose id is in selectedIds gets restock value 1 before it becomes the
        // selection.
        if (getModel().selectedIds.contains(option.getVendorItemId())) {
            option.setOosRestock(1);
        }
        attributeModel.setSelectedOption(option);
        // Rows are refreshed before the validity check, so they reflect the tapped option even
        // when it is invalid.
        for (SdpAttributeVO attr : attributeModel.getAttributeList()) {
            getView().updateOptionItem(attr,
                    attributeModel.getOptionMapByAttribute(attr));
        }
        // An invalid option shows the empty state and skips the pending choice, the update and all
        // click logs.
        if (option.isInvalidOption()) {
            getView().showEmptyOptions(option);
            return;
        }

        this.selectedOption = option;
        // Bundle products show the option only when VI_UPDATED rebinds it; other products bind it
        // at once.
        if (isViUpdateEnabled()) {
            getModel().setSelectedKey(option.getAttributeKey());
            rxBus.postWithData(getLogTag(), Action.START_VI_UPDATE, option);
        } else {
            bindSelectedOption(option);
        }

        // The restock log is sent only for a sold-out option whose restock value is 2.
        if (option.isSoldOut() && option.getOosRestock() == 2) {
            sendLumberjackLog(LogKey.OPTION_RESTOCK);
        }
        sendLumberjackLogWithPairs(LogKey.SDP_OPTION_ITEM_CLICK,
                "attributeType", detailVO.getTypeId(),
                "attributeId", detailVO.getValueId(),
                "attributeName", detailVO.getName());

        // The bypass click log is posted only when the option's list price carries logging.
        final LoggingVO optionListLogging = option.getOptionListPrice().getOptionListLogging();
        if (optionListLogging != null) {
            rxBus.postWithData(getLogTag(), Action.SEND_BYPASS_CLICK_LOG, optionListLogging);
        }
    }

    private void bindSelectedOption(@NonNull SdpVendorItemVO option) {
        getView().showVendorItem(option, isViUpdateEnabled());
    }

    /**
     * Either hands a non-empty action scheme to HANDLE_ACTION_SCHEME or closes the list, and logs
     * BUNDLE or NONE to match. For example, a button whose scheme is empty closes the list and
     * logs NONE.
     */
    public void onPickerConfirmClicked() {
        final SdpVendorItemVO option = attributeModel.getSelectedOption();
        final BottomButtonVO bottomButtonVO = option.getOptionPickerBottomButton();
        final boolean hasBundleOption = bottomButtonVO != null && StringUtil.isNotEmpty(bottomButtonVO.getActionScheme());

        if (hasBundleOption) {
            rxBus.postWithData(getLogTag(), Action.HANDLE_ACTION_SCHEME, bottomButtonVO.getActionScheme());
        } else {
            closeOptionList();
        }

        sendLumberjackLogWithPairs(LogKey.SDP_OPTION_PICKER_CONFIRM_CLICK, "type", hasBundleOption ? "BUNDLE" : "NONE");
    }

    public void onOptionInfoClicked(@Nullable final String scheme) {
        // A null scheme does nothing, while an empty string is still posted; onSchemeClicked
        // instead requires a non-empty scheme.
        if (scheme != null) {
            rxBus.postWithData(getLogTag(), Action.REDIRECT_BY_SCHEME, scheme);
            sendLumberjackLogWithPairs(LogKey.SDP_OPTION_INFO_CLICK, "scheme", scheme);
        }
    }

    public void onSchemeClicked(@Nullable final String scheme, @Nullable final LoggingVO logging) {
        if (StringUtil.isNotEmpty(scheme)) {
            rxBus.postWithData(getLogTag(), Action.REDIRECT_BY_SCHEME, scheme);
            if (logging != null) {
                sendBypassClickLog(logging);
            }
        }
    }

    /**
     * Uses the attribute model's current option. An empty restock url posts nothing and logs
     * nothing.
     */
    private void requestRestock() {
        final String restockUrl = attributeModel.getSelectedOption().getApiUrl().getRestock();
        if (StringUtil.isNotEmpty(restockUrl)) {
            rxBus.postWithData(getLogTag(), Action.REQUEST_OOS_RESTOCK, restockUrl);
            sendLumberjackLog(LogKey.OPTION_RESTOCK_CLICK);
        }
    }

    public void onRestockButtonClicked() {
        // A logged-out user gets a LOGIN post instead of a request; a logged-in user requests at
        // once.
        if (!deviceUser.isLoggedIn()) {
            rxBus.postWithData(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            // remembered so the restock request resumes after LOGIN_SUCCESS
            getModel().setDefaultCategory("option_list");
        } else {
            requestRestock();
        }
    }

    public void sendImpressionLog(@Nullable final LoggingVO logging) {
        if (getModel().isReady() && logging != null) {
            rxBus.postWithData(getLogTag(), Action.SEND_BYPASS_IMPRESSION_LOG, logging);
        }
    }

    /**
     * Gathers logging from each benefit's benefit info, then its tip info, in list order, and
     * sends each as an impression. Nothing is sent while the model is not ready or when the list
     * is null or empty.
     */
    public void sendWowBenefitLogs(final List<SdpWowBenefit> wowBenefitVOs) {
        if (!getModel().isReady()) {
            return;
        }

        if (wowBenefitVOs == null || wowBenefitVOs.isEmpty()) {
            return;
        }

        List<LoggingVO> loggingVOs = new ArrayList<>();
        for (int i = 0; i < wowBenefitVOs.size(); i++) {
            loggingVOs.addAll(collectLoggingVOs(wowBenefitVOs.get(i).getBenefitInfo()));
            loggingVOs.addAll(collectLoggingVOs(wowBenefitVOs.get(i).getTipInfo()));
        }

        if (!loggingVOs.isEmpty()) {
            for (int i = 0; i < loggingVOs.size(); i++) {
                sendBypassImpressionLog(loggingVOs.get(i));
            }
        }
    }

    @NonNull
    private List<LoggingVO> collectLoggingVOs(@Nullable List<SdpImageDescription> imageDescriptions) {
        List<LoggingVO> loggingVOs = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(imageDescriptions)) {
            for (int i = 0; i < imageDescriptions.size(); i++) {
                final LoggingVO logging = imageDescriptions.get(i).getLogging();
                if (logging != null) {
                    loggingVOs.add(logging);
                }
            }
        }
        return loggingVOs;
    }
}
