/*
 * Drives a product page's option selector. It reacts to bus actions by pushing the selected vendor
 * item's attribute titles, selected values, size review and bundle options into the view, and it
 * turns user taps into bus actions plus log events. All data comes from the SdpModel that
 * InstanceManager returns for the presenter's id. The delayed-UI-task action renders everything
 * once, with impression logs. Vendor-item updates and forced refreshes re-render the options with
 * images allowed. Bundle item taps change the item's flags and publish BUNDLE_OPTION_CHANGED,
 * which this presenter handles itself by asking the view to refresh.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.LinkedVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.TargetViewType;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.OptionSelectorInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class BrandOptionSelectorPresenter extends SdpPresenter<OptionSelectorInterface, SdpModel> {

    /**
     * Captured once in the constructor and used by selectBundleOptionDetail to record the new
     * selection. The update methods instead re-read getModel().getAttributeModel() on each call.
     */
    @NonNull
    private final AttributeModel attributeModel;

    public BrandOptionSelectorPresenter(final int id) {
        super(id);
        // Uses the same InstanceManager.getModel(id) lookup that createModel performs, so both are
        // keyed by the same id.
        attributeModel = InstanceManager.getModel(id).getAttributeModel();
    }

    public void openOptionList(final boolean useWidget) {
        // The useWidget flag travels as the action payload, and the click is logged after
        // publishing.
        rxBus.publish(getLogTag(), Action.OPEN_OPTION_LIST, useWidget);
        sendLumberjackLog(LogKey.CLICK_OPTION_SELECTOR);
    }

    @NonNull
    @Override
    protected SdpModel createModel(final int id) {
        return InstanceManager.getModel(id);
    }

    @Override
    protected void bindActions() {
        // First render: hasImage is false here, so option values are shown as text only, and
        // bundle impressions are logged.
        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData data) {
                updateSizeReview();
                updateOptionSelectors(false);
                sendLumberjackLog(LogKey.OPTION_IMPRESSION);
                updateBundleOptionView(true);
            }
        });

        // Refresh path: images are allowed, and the bundle message is placed under whichever
        // single option row is visible.
        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData data) {
                updateSizeReview();
                updateOptionSelectors(true);
                updateBundleOptionMessage();
            }
        });

        // The vendorItem payload is not read; both updates re-read the selected vendor item from
        // the model.
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull final SdpVendorItemVO vendorItem) {
                updateOptionSelectors(true);
                updateBundleOptionView(false);
            }
        });

        // Published by onBundleOptionItemClicked after it has already flipped the item's flags, so
        // the view redraws from the changed item objects.
        subscribeAction(Action.BUNDLE_OPTION_CHANGED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData data) {
                getView().refreshBundleOption();
            }
        });

        // This handler redraws only the bundle block, passing withLog false so no impressions are
        // sent.
        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData data) {
                updateBundleOptionView(false);
            }
        });
    }

    /**
     * A bundle counts as empty only when both lists are empty. For example, zero details and one
     * option is not empty, so the bundle is shown.
     */
    private boolean isBundleOptionEmpty(@Nullable final BundleOptionVO bundleOption) {
        if (bundleOption == null) {
            return true;
        }

        return CollectionUtil.isEmpty(bundleOption.getOptionDetails()) &&
            CollectionUtil.isEmpty(bundleOption.getOptions());
    }

    /**
     * Assumes getSelectedVendorItem() is non-null, since it is dereferenced without a check.
     */
    private void updateBundleOptionView(final boolean withLog) {
        final BundleOptionVO bundleOption = getModel().getSelectedVendorItem().getBundleOption();

        if (isBundleOptionEmpty(bundleOption)) {
            getView().setVisibilityBundleOption(false);
            return;
        }

        getView().setBundleOption(bundleOption);
        // The whole selector is made visible before the bundle block is revealed.
        getView().setVisible(true);
        getView().setVisibilityBundleOption(true);

        if (withLog) {
            final List<AdditionalBundleOptionVO> options = bundleOption.getOptions();
            if (CollectionUtil.isNotEmpty(options)) {
                for (final AdditionalBundleOptionVO option : options) {
                    // Only options aimed at this view log an impression, one per option with its
                    // id. For example, three options of which two target OPTION_SELECTOR_VIEW
                    // produce two logs.
                    if (option.getTargetViewType() == TargetViewType.OPTION_SELECTOR_VIEW) {
                        sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_IMPRESSION, "bundleOptionType", option.getOptionId());
                    }
                }
            }

            // Details produce a single impression without pairs, however many details there are.
            if (CollectionUtil.isNotEmpty(bundleOption.getOptionDetails())) {
                sendLumberjackLog(LogKey.BUNDLE_OPTION_IMPRESSION);
            }
        }
    }

    private void updateBundleOptionMessage() {
        final AttributeModel attributeModel = getModel().getAttributeModel();
        final List<TextAttributeVO> bundleOptionMsg = getModel().getSelectedVendorItem().getBundleOptionMsg();
        if (CollectionUtil.isNotEmpty(bundleOptionMsg)) {
            // The message goes to at most one row. First visible and second hidden goes to the
            // first row, the reverse goes to the second row, and both visible or both hidden shows
            // no message.
            if (!attributeModel.getFirstAttribute().isNeedHide() &&
                attributeModel.getSecondAttribute().isNeedHide()
            ) {
                getView().showFirstOptionBundleMessage(bundleOptionMsg);
            }

            if (attributeModel.getFirstAttribute().isNeedHide() &&
                !attributeModel.getSecondAttribute().isNeedHide()
            ) {
                getView().showSecondOptionBundleMessage(bundleOptionMsg);
            }
        }
    }

    /**
     * hasImage only decides whether an image URL may be passed; each attribute is either hidden or
     * given a title and a value.
     */
    private void updateOptionSelectors(final boolean hasImage) {
        final AttributeModel attributeModel = getModel().getAttributeModel();
        getView().setVisible(true);

        if (attributeModel.getFirstAttribute().isNeedHide()) {
            getView().hideFirstOption();
        } else {
            getView().setFirstOptionTitle(attributeModel.getFirstAttribute().getName());

            // the option image is only shown when there is no bundle option message
            final String imageUrl = hasImage
                                    && attributeModel.getFirstAttribute().getDisplayType() == OptionDisplayType.IMAGE
                                    && CollectionUtil.isEmpty(getModel().getSelectedVendorItem().getBundleOptionMsg())
                                    ? attributeModel.getSelectedOptionImage() : null;
            // A null imageUrl leaves the value as text alone.
            getView().setFirstOptionValue(attributeModel.getFirstDetail().getName(), imageUrl);
        }

        if (attributeModel.getSecondAttribute().isNeedHide()) {
            getView().hideSecondOption();
        } else {
            getView().setSecondOptionTitle(attributeModel.getSecondAttribute().getName());

            final String imageUrl = hasImage
                                    && attributeModel.getSecondAttribute().getDisplayType() == OptionDisplayType.IMAGE
                                    && CollectionUtil.isEmpty(getModel().getSelectedVendorItem().getBundleOptionMsg())
                                    ? attributeModel.getSelectedOptionImage() : null;
            getView().setSecondOptionValue(attributeModel.getSecondDetail().getName(), imageUrl);
        }

        // Called once, after both rows have been set or hidden.
        getView().onOptionsUpdated();
    }

    private void updateSizeReview() {
        final SizeReviewVO sizeReviewInfo = getModel().getProductVO().getSizeReview();
        final AttributeModel attributeModel = getModel().getAttributeModel();
        // All three conditions must hold. For example, a size review whose rating list is empty is
        // hidden even when the selector is shown.
        final boolean showSizeReviewInfo = sizeReviewInfo != null
                                           && CollectionUtil.isNotEmpty(sizeReviewInfo.getRating())
                                           && attributeModel.shouldShowSelector();

        if (showSizeReviewInfo) {
            // Tells the view whether the rating title list is empty, separately from the ratings
            // themselves.
            final boolean isRatingTitleEmpty = CollectionUtil.isEmpty(sizeReviewInfo.getRatingTitle());
            getView().setSizeReview(sizeReviewInfo, isRatingTitleEmpty);
            getView().setSizeReviewVisible(true);
        } else {
            getView().setSizeReviewVisible(false);
        }
    }

    public void onBundleOptionItemClicked(@NonNull final AdditionalBundleOptionVO bundleOption, @NonNull final AdditionalBundleOptionItemVO item, final boolean isSelectedItem) {
        // In multiple-choice bundles, tapping the selected item or a default item opens the dialog
        // instead of toggling.
        if (bundleOption.isMultiple()) {
            if (isSelectedItem || item.isDefault()) {
                rxBus.publish(getLogTag(), Action.OPEN_BUNDLE_OPTION_DIALOG, bundleOption);
                if (isSelectedItem) {
                    // The change-click log is sent only for the selected item, while the
                    // selector-page log is sent for both cases.
                    sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_CHANGE_CLICK,
                                               "bundleOptionType", bundleOption.getOptionId());
                }
                sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_SELECTOR_PAGE,
                                           "bundleOptionType", bundleOption.getOptionId());
            } else {
                // The log reads the flag after toggling, so it reports the new state. For example,
                // an unchecked item becomes checked and logs "true".
                item.setChecked(!item.isChecked());
                rxBus.publishEmpty(getLogTag(), Action.BUNDLE_OPTION_CHANGED);
                sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION,
                                           "isSelected", !item.isChecked() ? "false" : "true",
                                           "bundleOptionType", bundleOption.getOptionId(),
                                           "bundleOptionItemId", String.valueOf(item.getVendorItemId()));
            }
        } else {
            // In single-choice bundles, selected is flipped and checked is set to match it, so the
            // two flags stay equal.
            item.setSelected(!item.isSelected());
            item.setChecked(item.isSelected());
            rxBus.publishEmpty(getLogTag(), Action.BUNDLE_OPTION_CHANGED);
            sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION, "isSelected", !item.isSelected() ? "false" : "true", "bundleOptionType", bundleOption.getOptionId(), "bundleOptionItemId", String.valueOf(item.getVendorItemId()));
        }
    }

    public void onBadgeSchemeClicked(@NonNull final AdditionalBundleOptionVO bundleOption, @Nullable final String scheme) {
        // A null scheme is ignored entirely: nothing is published and nothing is logged.
        if (scheme != null) {
            rxBus.publish(getLogTag(), Action.REDIRECT_BY_SCHEME, scheme);
            sendLumberjackLogWithPairs(LogKey.SDP_BADGE_INFO_CLICK, "widgetName", "bundleOptionSelector", "bundleOptionType", bundleOption.getOptionId());
        }
    }

    /**
     * An empty list or an out-of-range index does nothing, not even logging. isLastItem only
     * supplies the logged isSelected value.
     */
    public void selectBundleOptionDetail(final int index, final boolean isLastItem) {
        final BundleOptionVO bundleOption = getModel().getSelectedVendorItem().getBundleOption();
        if (bundleOption != null) {
            final List<BundleOptionDetailVO> details = bundleOption.getOptionDetails();
            if (CollectionUtil.isNotEmpty(details)
                && CollectionUtil.isValidIndex(details, index)
            ) {
                final BundleOptionDetailVO detail = details.get(index);

                sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION,
                                           "isSelected", isLastItem ? "true" : "false");

                final LinkedVendorItemVO linkedVendorItem = detail.getLinkedVendorItem();
                // A detail linked by attribute key switches the selection locally to the model's
                // vendor item for that key and starts a vendor-item update.
                if (linkedVendorItem != null &&
                    linkedVendorItem.getAttributeKey() != null
                ) {
                    final String attributeKey = linkedVendorItem.getAttributeKey();
                    final SdpVendorItemVO vendorItem = getModel().getVendorItem(attributeKey);
                    if (vendorItem != null) {
                        getModel().setSelectedKey(attributeKey);
                        attributeModel.setSelectedOption(vendorItem);
                        rxBus.publish(getLogTag(), Action.START_VI_UPDATE, vendorItem);
                    }

                    // This returns even when the key has no vendor item, so in that case nothing
                    // is published and the linked-detail update below is skipped.
                    return;
                }

                // A detail without a linked attribute key is handed over whole as the payload for
                // a linked vendor-item update.
                rxBus.publish(getLogTag(), Action.START_LINKED_VI_UPDATE, detail);
            }
        }
    }

    /**
     * Redirects to a detail's info-icon help URL. A missing bundle, detail, icon or an empty URL
     * does nothing.
     */
    public void onBundleOptionInfoIconClicked(final int index) {
        final BundleOptionVO bundleOption = getModel().getSelectedVendorItem().getBundleOption();
        if (bundleOption != null) {
            final List<BundleOptionDetailVO> details = bundleOption.getOptionDetails();
            if (CollectionUtil.isNotEmpty(details)
                && CollectionUtil.isValidIndex(details, index)
            ) {
                final BundleOptionDetailVO detail = bundleOption.getOptionDetails().get(index);
                if (detail != null) {
                    final SdpResourceVO onInfoIcon = detail.getInfoIcon();
                    if (onInfoIcon != null) {
                        final String onUrl = onInfoIcon.getHelpUrl();

                        if (StringUtil.isNotEmpty(onUrl)) {
                            // Logged before the redirect is published, with the detail's type as
                            // the widget name.
                            sendLumberjackLogWithPairs(LogKey.SDP_BADGE_INFO_CLICK, "widgetName", detail.getType());
                            rxBus.publish(getLogTag(), Action.REDIRECT_BY_SCHEME, onUrl);
                        }
                    }
                }
            }
        }
    }
}
