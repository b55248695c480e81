/*
 * Drives the option selector area of the product page from the shared SdpModel. Rx bus actions
 * (delayed UI tasks, forced option refreshes, vendor item updates and bundle option changes)
 * trigger redraws of three parts: the option rows, the bundle option block and the telco tooltip.
 * Option rows are bound either as one button-style row or as one row per attribute, depending on
 * the product config. User clicks come back through the public methods. These change the selected
 * item or bundle item state, post follow-up actions on the bus and send click logs.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.LinkedVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfigVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.TargetViewType;
import com.telvilia.mobile.domain.sdp.common.model.dto.TelcoInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModelFactory;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.FlexibleOptionSelectorViewInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class FlexibleOptionSelectorPresenter extends SdpPresenter<FlexibleOptionSelectorViewInterface, SdpModel> {

    /**
     * Fetched once in the constructor and used only when a bundle detail click selects a linked
     * vendor item. If getAttributeModel later returned a different object, this field would still
     * hold the first one, while showFlexibleOptions reads the model afresh.
     */
    @NonNull
    private final AttributeModel attributeModel;

    public FlexibleOptionSelectorPresenter(int hashCode) {
        super(hashCode);

        // Looked up with the same hash code key that createModel uses, so this field and model()
        // refer to the same model.
        attributeModel = InstanceManager.getModel(hashCode).getAttributeModel();
    }

    @NonNull
    @Override
    protected SdpModel createModel(int hashCode) {
        return InstanceManager.getModel(hashCode);
    }

    @Override
    protected void bindActions() {
        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData object) {
                // First, delayed pass: rows are bound without forceRefresh, so image rows get no
                // selected image URL. This is the only path that passes true to showBundleOption,
                // so bundle impression logs are sent once here and not on later refreshes.
                showFlexibleOptions(false);
                sendLumberjackLog(LogKey.OPTION_IMPRESSION);
                showBundleOption(true);
                showTelcoTooltip();
            }
        });

        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData object) {
                // A forced refresh rebinds rows with forceRefresh true, so IMAGE-type rows receive
                // the selected option image.
                showFlexibleOptions(true);
                showTelcoTooltip();
            }
        });

        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO object) {
                // After the selected vendor item changes, rows, the bundle block and the tooltip
                // are all rebuilt from the new item, with no impression logs.
                showFlexibleOptions(true);
                showBundleOption(false);
                showTelcoTooltip();
            }
        });

        subscribeAction(Action.BUNDLE_OPTION_CHANGED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData object) {
                // This action is also posted by onBundleOptionClick below, so every toggle made
                // here comes back as a checkbox reset in the view.
                view().resetAdditionalOptionCheckboxes();
            }
        });

        // A second handler for the same action redraws the bundle block without impression logs.
        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData object) {
                showBundleOption(false);
            }
        });
    }

    /**
     * A fresh FlexibleAttributeModel is built from the current attribute model on every call. When
     * the config is null or not flexible, no rows are bound, but the container is still made
     * visible. Button style always needs exactly one row. Otherwise one row is needed per
     * attribute. All rows are hidden before binding so that rows left over from an earlier bind
     * stay hidden, and only rows that pass the checks are shown again. Example: 3 attributes with
     * one marked isNeedHide gives 3 ensured rows, of which 2 are shown.
     */
    private void showFlexibleOptions(boolean forceRefresh) {
        final FlexibleAttributeModel flexibleAttributeModel = FlexibleAttributeModelFactory.create(model().getAttributeModel());
        final SdpConfigVO sdpConfigVO = model().getProductVO().getConfig();
        if (sdpConfigVO != null && sdpConfigVO.isFlexibleOption()) {
            final int bindingSize = sdpConfigVO.isFlexOptionButtonStyle() ? 1 :
                    flexibleAttributeModel.getAttributeList().size();
            view().ensureOptionViews(bindingSize);
            view().hideOptionViews();

            if (sdpConfigVO.isFlexOptionButtonStyle()) {
                bindButtonStyleOption(flexibleAttributeModel, sdpConfigVO);
            } else {
                bindAttributeList(forceRefresh, flexibleAttributeModel, bindingSize);
            }
        }
        view().setContainerVisible(true);
    }

    /**
     * Each row title is the attribute name followed by its detail count, so "Color" with 4 details
     * becomes "Color(4)". Null or hidden attributes leave their row hidden. The value text is set
     * only when a current detail exists for the attribute's type id. The image URL stays null
     * unless this is a forced refresh of an IMAGE attribute.
     */
    private void bindAttributeList(boolean forceRefresh, @NonNull final FlexibleAttributeModel flexibleAttributeModel, int bindingSize) {
        for (int index = 0; index < bindingSize; index++) {
            SdpAttributeVO attribute = flexibleAttributeModel.getAttributeByIndex(index);
            if (attribute != null && !attribute.isNeedHide()) {
                String attributeOption = String.format("%s(%s)", attribute.getName(), attribute.getAttributes().size());
                view().setOptionTitle(attributeOption, index);

                String imageUrl = null;
                if (forceRefresh && attribute.getDisplayType() == OptionDisplayType.IMAGE) {
                    imageUrl = flexibleAttributeModel.getSelectedOptionImage();
                }

                final SdpAttributeDetailVO attributeDetail =
                        flexibleAttributeModel.getCurrentDetailByTypeId(attribute.getTypeId());
                if (attributeDetail != null) {
                    view().setOptionAttribute(attributeDetail.getName(), imageUrl, index);
                }

                view().showOptionView(index);
            }
        }
    }

    private void showTelcoTooltip() {
        // getSelectedVendorItem() is dereferenced without a check, so a selected vendor item must
        // exist whenever these actions arrive.
        TelcoInfoVO telcoInfo = model().getSelectedVendorItem().getTelcoInfo();
        showTooltip(telcoInfo != null ? telcoInfo.getTooltip() : null);
    }

    private void showTooltip(@Nullable SpannedToolTipVO spannedToolTipVO) {
        // A null tooltip and a tooltip with no descriptions are both treated alike: the view's
        // tooltip is reset instead of shown.
        if (spannedToolTipVO == null || !CollectionUtil.isNotEmpty(spannedToolTipVO.getDescriptions())) {
            view().resetTooltip();
            return;
        }

        view().showTooltip(spannedToolTipVO.getDescriptions());
    }

    /**
     * The block is hidden when the bundle option is null or both of its lists are empty. With
     * needRedirect true, one impression log is sent per option that targets the option selector
     * view, plus one general log if option details exist. Example: two such options plus non-empty
     * details send 3 logs.
     */
    private void showBundleOption(boolean needRedirect) {
        BundleOptionVO bundleOptionVO = model().getSelectedVendorItem().getBundleOption();
        if (isBundleOptionEmpty(bundleOptionVO)) {
            view().setVisibilityBundleOption(false);
            return;
        }

        view().setBundleOptionData(bundleOptionVO);
        // The container is made visible here as well, so the bundle block can appear whether or
        // not option rows were bound.
        view().setContainerVisible(true);
        view().setVisibilityBundleOption(true);

        if (needRedirect) {
            List<AdditionalBundleOptionVO> additionalBundleOptionVOS = bundleOptionVO.getOptions();
            if (CollectionUtil.isNotEmpty(additionalBundleOptionVOS)) {
                for (AdditionalBundleOptionVO additionalBundleOptionVO : additionalBundleOptionVOS) {
                    if (additionalBundleOptionVO.getTargetViewType() == TargetViewType.OPTION_SELECTOR_VIEW) {
                        sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_IMPRESSION, "bundleOptionType", additionalBundleOptionVO.getOptionId());
                    }
                }
            }

            if (CollectionUtil.isNotEmpty(bundleOptionVO.getOptionDetails())) {
                sendLumberjackLog(LogKey.BUNDLE_OPTION_IMPRESSION);
            }
        }
    }

    public void openFlexibleOptionList(int index) {
        // The row index is posted as is. Whoever opens the list resolves which attribute it means.
        rxBus.send(getLogTag(), Action.OPEN_FLEXIBLE_OPTION_LIST, index);
        sendLumberjackLog(LogKey.CLICK_OPTION_SELECTOR);
    }

    private boolean isBundleOptionEmpty(@Nullable BundleOptionVO bundleOptionVO) {
        if (bundleOptionVO == null) {
            return true;
        }
        // One non-empty list is enough for the block to be shown.
        return CollectionUtil.isEmpty(bundleOptionVO.getOptionDetails()) &&
                CollectionUtil.isEmpty(bundleOptionVO.getOptions());
    }

    /**
     * For multiple-choice options, a change click or a tap on a default item opens the dialog
     * instead of toggling. A change click also sends an extra change-click log. Other taps on
     * multiple-choice items flip only the checked state. Single-choice items flip the selected
     * state and copy it into the checked state. Each toggle posts BUNDLE_OPTION_CHANGED.
     */
    public void onBundleOptionClick(@NonNull AdditionalBundleOptionVO bundleOptionVO,
                                    @NonNull AdditionalBundleOptionItemVO optionItemVO, boolean changeClicked) {
        if (bundleOptionVO.isMultiple()) {
            if (changeClicked || optionItemVO.isDefault()) {
                rxBus.send(getLogTag(), Action.OPEN_BUNDLE_OPTION_DIALOG, bundleOptionVO);
                if (changeClicked) {
                    sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_CHANGE_CLICK, "bundleOptionType", bundleOptionVO.getOptionId());
                }
                sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_SELECTOR_PAGE, "bundleOptionType", bundleOptionVO.getOptionId());
            } else {
                boolean isChecked = !optionItemVO.isChecked();
                optionItemVO.setChecked(isChecked);
                rxBus.sendEmpty(getLogTag(), Action.BUNDLE_OPTION_CHANGED);
                // The log reads the flag back after toggling, so "true" means the item is now
                // checked.
                sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION, "isSelected", !optionItemVO.isChecked() ? "false" : "true",
                        "bundleOptionType", bundleOptionVO.getOptionId(),
                        "bundleOptionItemId", String.valueOf(optionItemVO.getVendorItemId()));
            }
            
        } else {
            // For single choice, selected and checked are kept equal after every tap.
            boolean isSelected = !optionItemVO.isSelected();
            optionItemVO.setSelected(isSelected);
            optionItemVO.setChecked(isSelected);

            rxBus.sendEmpty(getLogTag(), Action.BUNDLE_OPTION_CHANGED);
            sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION, "isSelected", !optionItemVO.isSelected() ? "false" : "true",
                    "bundleOptionType", bundleOptionVO.getOptionId(),
                    "bundleOptionItemId", String.valueOf(optionItemVO.getVendorItemId()));
        }
    }

    public void onBundleOptionSchemeClick(@NonNull AdditionalBundleOptionVO additionalBundleOptionVO
            , @Nullable String url) {
        // A null URL does nothing. Any non-null string, even an empty one, is posted as a
        // redirect.
        if (url != null) {
            rxBus.send(getLogTag(), Action.REDIRECT_BY_SCHEME, url);
            sendLumberjackLogWithPairs(LogKey.SDP_BADGE_INFO_CLICK, "widgetName", "bundleOptionSelector"
                    , "bundleOptionType", additionalBundleOptionVO.getOptionId());
        }
    }

    /**
     * isSelected is used only for the log. An out-of-range index or missing details ends the
     * method quietly. A linked item with an attribute key switches the selection only if the model
     * has a vendor item for that key. The key and attribute model are updated before
     * START_VI_UPDATE is posted, so listeners that read the model see the new choice. Without a
     * key, the detail itself is posted for linked update handling.
     */
    public void onBundleOptionDetailClick(int index, boolean isSelected) {
        BundleOptionVO bundleOptionVO = model().getSelectedVendorItem().getBundleOption();
        if (bundleOptionVO != null) {
            List<BundleOptionDetailVO> bundleOptionDetailVOS = bundleOptionVO.getOptionDetails();
            if (CollectionUtil.isNotEmpty(bundleOptionDetailVOS)
                    && CollectionUtil.isValidIndex(bundleOptionDetailVOS, index)) {
                BundleOptionDetailVO bundleOptionDetailVO = bundleOptionDetailVOS.get(index);
                sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION, "isSelected", isSelected ? "true" : "false");

                LinkedVendorItemVO linkedVendorItem = bundleOptionDetailVO.getLinkedVendorItem();
                if (linkedVendorItem != null && linkedVendorItem.getAttributeKey() != null) {
                    String attributeKey = linkedVendorItem.getAttributeKey();
                    SdpVendorItemVO selectedVendorItemVO = model().getVendorItem(attributeKey);
                    if (selectedVendorItemVO != null) {
                        model().setSelectedKey(attributeKey);
                        this.attributeModel.setSelectedOption(selectedVendorItemVO);
                        rxBus.send(getLogTag(), Action.START_VI_UPDATE, selectedVendorItemVO);
                    }
                } else {
                    rxBus.send(getLogTag(), Action.START_LINKED_VI_UPDATE, bundleOptionDetailVO);
                }
            }
        }
    }

    /**
     * A redirect happens only when the detail at a valid index has an info icon with a non-empty
     * help URL. The detail's type is logged as the widget name. Null details are skipped.
     */
    public void onBundleInfoIconClick(int index) {
        BundleOptionVO bundleOptionVO = model().getSelectedVendorItem().getBundleOption();
        if (bundleOptionVO != null) {
            List<BundleOptionDetailVO> promoBadges = bundleOptionVO.getOptionDetails();
            if (!CollectionUtil.isNotEmpty(promoBadges) || !CollectionUtil.isValidIndex(promoBadges, index)) {
                return;
            }

            BundleOptionDetailVO detail = bundleOptionVO.getOptionDetails().get(index);
            if (detail != null) {
                SdpResourceVO sdpResourceVO = detail.getInfoIcon();
                if (sdpResourceVO != null) {
                    String helpUrl = sdpResourceVO.getHelpUrl();
                    if (StringUtil.isNotEmpty(helpUrl)) {
                        sendLumberjackLogWithPairs(LogKey.SDP_BADGE_INFO_CLICK, "widgetName", detail.getType());
                        rxBus.send(getLogTag(), Action.REDIRECT_BY_SCHEME, helpUrl);
                    }
                }
            }
        }
    }

    /**
     * Button style uses a single row 0: its title is the config default name and its value is the
     * joined display names of the selected details, both turned to "" when null. An empty image
     * URL is passed instead of null.
     */
    private void bindButtonStyleOption(@NonNull final FlexibleAttributeModel flexibleAttributeModel, @NonNull SdpConfigVO sdpConfigVO) {
        view().setOptionTitle(StringUtil.emptyIfNull(sdpConfigVO.getOptionDefaultName()), 0);
        view().setOptionAttribute(StringUtil.emptyIfNull(flexibleAttributeModel.getOtherSelectedAttrDetailDisplayNames(-1)), "", 0);
        view().showOptionView(0);
    }
}
