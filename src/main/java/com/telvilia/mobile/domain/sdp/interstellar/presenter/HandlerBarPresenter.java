/*
 * Drives the product option and purchase bar: it reads the current selection from the
 * AttributeModel held by the shared SdpModel and pushes options, prices, delivery choices,
 * tooltips and messages to HandleBarView. It posts checkout, cart, redirect, restock and refresh
 * actions onto rxBus, and logs clicks and impressions. Bus handlers registered in bindActions
 * redraw the option rows, but the ones gated on refreshPending act only between markRefreshPending
 * and onCloseHandleBar. lastValidOption remembers the last selection not flagged invalid, so
 * closing can roll a bad or loading choice back. refreshHandleBar and refreshPurchaseOptions show
 * price data only after setHandleBarMode(1). Each tooltip branch either shows a tooltip or calls
 * cancelCountDownTimer, which also clears the handle bar.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO;
import com.telvilia.mobile.domain.checkout.common.url.EGiftCheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CutoffDateInfoTooltipVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.HandleBarWowBenefitInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.HandlerBarOptionFilterAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.HandlerBarOptionFilterGroupVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.HandlerBarOptionFilterVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InterstitialLandingUrlInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpApiUrlVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBundleItemInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfigVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarExtraItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionType;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSnsInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.common.model.enums.HandlerBarOptionFilterType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpLoggingType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpOneClickPurchaseLogUtil;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDto;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDtoV2;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.HandleBarView;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpCartVO;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.BundleOptionParams;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandlerBarPresenter extends SdpPresenter<HandleBarView, SdpModel> {
    @NonNull
    private final AttributeModel attributeModel;
    @NonNull
    private final DeviceUser deviceUser;
    /**
     * Set only by markRefreshPending and cleared by onCloseHandleBar; while false, the VI_UPDATED
     * and FORCE_REFRESH_OPTIONS handlers do nothing, so posting FORCE_REFRESH_OPTIONS from
     * toggleRocketOnly or selectVisibleOptionFromOpposite redraws nothing.
     */
    private boolean refreshPending = false;
    /**
     * True after onCloseHandleBar has rolled the selection back to lastValidOption.
     * onOptionTabSelected then redraws the selected attributes and option rows, and
     * reportQuantityBaseError clears the gift info.
     */
    private boolean optionReverted;
    @Nullable
    private SdpVendorItemVO lastValidOption;
    /**
     * Stays -1 until setHandleBarMode is called; any value other than 1 makes refreshHandleBar and
     * refreshPurchaseOptions clear their areas instead of drawing delivery and price data.
     */
    private int handleBarMode = -1;
    /**
     * Defaults to 0, and refreshAtfImage posts an image refresh only while it is 0.
     */
    private int sourceType;
    @Nullable
    private CountDownTimerUtil countDownTimer;
    /**
     * Last type drawn by showOtherHandleBar; showOtherHandleBar compares a new type against it to
     * decide whether detailed delivery info must be shown again.
     */
    private SdpOtherHandleBarType otherHandleBarType = SdpOtherHandleBarType.DEFAULT;

    public HandlerBarPresenter(final int instanceKey, @NonNull final DeviceUser deviceUser) {
        super(instanceKey);
        this.deviceUser = deviceUser;
        // Read through getModel() after the superclass has received the instance key, so the model
        // looked up for that key is the one every method here uses.
        attributeModel = getModel().getAttributeModel();
    }

    @Override
    protected void bindActions() {
        // In delayed mode onViewAttachedExtra skips the placeholder state, and the header, option
        // rows and filters are drawn only when RUN_SINGLE_DELAYED_UI_TASKS arrives.
        if (getModel().isDelayedUiTaskEnabled()) {
            subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionProcessor<EmptyData>() {
                @Override
                public void process(@NonNull final EmptyData data) {
                    refreshOptionHeader();
                    refreshOptionViews();
                    // Filters run last because a rocket filter that is on by default calls
                    // toggleRocketOnly, which may move the selection after the plain option rows
                    // have been drawn.
                    applyOptionFilters();
                }
            });
        }
        subscribeAction(Action.NEW_UPDATE_OOS_RESTOCK, new ActionProcessor<Long>() {
            @Override
            public void process(@NonNull final Long vendorItemId) {
                final SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
                // An event for any other vendor item is ignored; on a match, both the model object
                // and the view get restock status 1.
                if ((vendorItemId == selectedOption.getVendorItemId())) {
                    selectedOption.setOosRestock(1);
                    getView().showRestockStatus(1);
                }

            }
        });
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull final SdpVendorItemVO newVendorItem) {
                if (refreshPending) {
                    // The event payload is not used; the view re-reads the selection from the
                    // attribute model.
                    getView().updateVendorItemSelection(attributeModel.getSelectedOption(), true);
                }
            }
        });
        subscribeAction(Action.QUANTITYBASE_INFO_UPDATED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData data) {
                // Both the normal and the subscribe quantity of the current selection are pushed,
                // so one event refreshes both counters.
                getView().showItemCount(getModel().getAttributeModel().getSelectedOption().getQuantity(), getModel().getAttributeModel().getSelectedOption().getSubscribeQuantity());
            }
        });
        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData data) {
                if (refreshPending) {
                    // Redraws both attribute rows from scratch, so option states reflect the
                    // current filter and selection.
                    getView().showAttributeOptions(attributeModel.getFirstDetail(), attributeModel.getOptionMapByAttrDetail(attributeModel.getFirstDetail()));
                    getView().showAttributeOptions(attributeModel.getSecondDetail(), attributeModel.getOptionMapByAttrDetail(attributeModel.getSecondDetail()));
                    SdpVendorItemVO option = attributeModel.getSelectedOption();
                    // A quantity carried over from a previous option is reset, e.g. 3 becomes 1,
                    // before the selection is redrawn; quantities of 0 or 1 are left as they are.
                    if (option.getQuantity() > 1) {
                        option.setQuantity(1);
                    }
                    getView().updateVendorItemSelection(option, true);
                    getView().showSizeChart(option.getSizeChart());
                    if (!option.isInvalidOption()) {
                        // Remembers this option as the rollback target for onCloseHandleBar, but
                        // only when it is not flagged invalid.
                        lastValidOption = option;
                    }
                }
            }
        });
        subscribeAction(Action.OPTION_SELECTED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData emptyData) {
                // Only the selected-attribute labels are redrawn here; the option rows themselves
                // wait for FORCE_REFRESH_OPTIONS.
                getView().showSelectedAttribute(attributeModel.getFirstDetail(), attributeModel.getSecondDetail());
            }
        });
        subscribeAction(Action.FILTER_OPTION_ROCKET_DELIVERY, new ActionProcessor<Boolean>() {
            @Override
            public void process(@NonNull final Boolean rocketDeliveryOnly) {
                // Same path as the UI toggle, so a bus-driven filter change also updates the model
                // flag and may move the selection.
                toggleRocketOnly(rocketDeliveryOnly.booleanValue());
            }
        });
    }

    @NonNull
    @Override
    protected SdpModel createModel(int instanceKey) {
        // The model comes from InstanceManager by key, so presenters created with the same key get
        // whatever model InstanceManager holds for that key.
        return InstanceManager.getModel(instanceKey);
    }

    /**
     * Unlike the FORCE_REFRESH_OPTIONS handler, this draws the selection with false, keeps the
     * current quantity and also refreshes the ATF image; it does not check refreshPending.
     */
    private void refreshOptionViews() {
        getView().showAttributeOptions(attributeModel.getFirstDetail(), attributeModel.getOptionMapByAttrDetail(attributeModel.getFirstDetail()));
        getView().showAttributeOptions(attributeModel.getSecondDetail(), attributeModel.getOptionMapByAttrDetail(attributeModel.getSecondDetail()));
        final SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
        getView().updateVendorItemSelection(selectedOption, false);
        getView().showSizeChart(selectedOption.getSizeChart());
        if (!selectedOption.isInvalidOption()) {
            lastValidOption = selectedOption;
        }
        refreshAtfImage(selectedOption.getAtfImageUrl());
    }

    private void refreshAtfImage(@Nullable final String defaultAtfImageUrl) {
        // An image refresh is posted only when sourceType is 0 and the URL is non-empty; otherwise
        // nothing is posted and the current image stays.
        if (sourceType == 0) {
            if (StringUtil.isNotEmpty(defaultAtfImageUrl)) {
                rxBus.postData(getLogTag(), Action.REFRESH_ATF_IMAGE, defaultAtfImageUrl);
            }
        }
    }

    public void logSubscriptionRequest() {
        rxBus.post(getLogTag(), Action.REQUEST_SUBSCRIPTION);
    }

    public void showAttributeRecommendation(@Nullable final RequestContextVO requestContextVO) {
        // A null context posts nothing, so no recommendation view is requested.
        if (requestContextVO != null) {
            rxBus.postData(getLogTag(), Action.SHOW_ATTRIBUTE_RECOMMENDATION_VIEW, requestContextVO);
        }
    }

    /**
     * Handles a tap on an attribute value; index 1 means the handle bar tab and 0 the option
     * details, which decides the tooltip and message box. While the new option is still loading,
     * only a loading state is drawn, so tooltips, lastValidOption and the image are left
     * untouched. The quantity notice, click logs and the visibility check below always run.
     */
    public void onAttributeSelected(@NonNull final SdpAttributeDetailVO attributeDetailVO, int index) {
        attributeModel.setSelectedAttribute(attributeDetailVO);
        final SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
        if (selectedOption.isLoading()) {
            getView().showOptionLoading(selectedOption);
        } else {
            // Vendor items listed in the model's selectedIds get restock status 1 before drawing,
            // so the view shows them in the restock state.
            if (getModel().selectedIds.contains(selectedOption.getVendorItemId())) {
                selectedOption.setOosRestock(1);
            }
            getView().showAttributeOptions(attributeDetailVO, attributeModel.getOptionMapByAttrDetail(attributeDetailVO));
            getView().updateVendorItemSelection(selectedOption, true);
            getView().showSizeChart(selectedOption.getSizeChart());

            // Tooltips are chosen only on the handle bar tab, for an option that is not sold out,
            // outside home fitting. The first delivery entry's cutoff tooltip wins, otherwise the
            // wow benefit tooltip is shown. Every other case cancels the timer, which also clears
            // the handle bar. requestFocus is false here, unlike the tab and purchase type
            // handlers.
            if (index == 1 && !selectedOption.isSoldOut() && (getModel().getPurchaseOptionType() != SdpPurchaseOptionType.WOW_HOME_FITTING)) {
                final SdpQuantityBaseVO quantityBaseVO = selectedOption.getQuantityBaseVO(selectedOption.getQuantity());
                if (quantityBaseVO != null) {
                    List<SdpHandlebarDeliveryVO> deliveryList = quantityBaseVO.getHandleBarList();
                    if (CollectionUtil.isNotEmpty(deliveryList)) {
                        final CutoffDateInfoTooltipVO cutoffTooltipVO = deliveryList.get(0).getCutoffDateInfoTooltip();
                        if (cutoffTooltipVO != null) {
                            String recommendKeywordImpression = null;
                            if (deliveryList.get(0).getLogInfo() != null) {
                                // The first entry's log info may carry recommendKeywordImpression;
                                // showCutoffTooltip uses it to pick an extra keyword impression
                                // log.
                                recommendKeywordImpression = deliveryList.get(0).getLogInfo().get("recommendKeywordImpression");
                            }
                            showCutoffTooltip(cutoffTooltipVO, false, recommendKeywordImpression);
                        } else {
                            showWowBenefitTooltip(selectedOption.getHandleBarWowBenefitInfo(), false);
                        }
                    } else {
                        showWowBenefitTooltip(selectedOption.getHandleBarWowBenefitInfo(), false);
                    }
                } else {
                    showWowBenefitTooltip(selectedOption.getHandleBarWowBenefitInfo(), false);
                }
            } else
                cancelCountDownTimer();

            if (!selectedOption.isInvalidOption()) {
                lastValidOption = selectedOption;
            }
            refreshAtfImage(selectedOption.getAtfImageUrl());
            // No message box is shown in home fitting mode, so the one already drawn stays.
            if (getModel().getPurchaseOptionType() != SdpPurchaseOptionType.WOW_HOME_FITTING)
                showHandleBarMessage(selectedOption, index);
        }
        // Runs even while the option is loading, because the notice comes from the option's first
        // quantity base and not from the selected quantity.
        showPurchaseQuantityLimit(selectedOption);
        // The log uses the first attribute's name, or the second's when the tapped value is not in
        // the first row and a second attribute exists. With no first attribute, a first-row tap
        // logs an empty string.
        String attributeType = attributeModel.getFirstAttribute() != null ? attributeModel.getFirstAttribute().getName() : "";
        if (!attributeDetailVO.isFirst() && attributeModel.getSecondAttribute() != null) {
            attributeType = attributeModel.getSecondAttribute().getName();
        }
        sendLumberjackLogWithPairs(LogKey.CLICK_OPTION_SELECTED, "attributeId", attributeDetailVO.getValueId(), "attributeName", attributeDetailVO.getName(), "attributeType", attributeType, "clickedVendorItemId", String.valueOf(selectedOption.getVendorItemId()));
        logOptionPickerClick(index, selectedOption);
        // On the option details tab, the recommend alternatives impression is sent only when the
        // option carries alternatives.
        if (index == 0) {
            sendAbTrackingLog(selectedOption.getOptionPickerLogging());
            //send optionPicker non empty recommend alternatives impression
            if (selectedOption.getRecommendAlternatives() != null)
            sendBypassImpressionLog(selectedOption.getRecommendAlternatives().getLogging());
        }
        // Runs last, so any move to a visible option happens after the click on the tapped option
        // has been logged.
        selectVisibleOptionFromOpposite(attributeDetailVO);
    }

    /**
     * When a filter hides the current vendor item, this picks the next visible one paired with the
     * tapped value's opposite attribute. OPTION_SELECTED is posted before FORCE_REFRESH_OPTIONS so
     * the labels update before the rows; the rows redraw only while refreshPending. If none is
     * visible, the hidden selection stays.
     */
    private void selectVisibleOptionFromOpposite(@NonNull SdpAttributeDetailVO attributeDetailVO) {
        if (!attributeModel.isCurrentVendorItemVisible()) {
            final SdpVendorItemVO oppositeFirstOption = attributeModel.findNextVisibleVendorItemFromOppositeAttribute(attributeDetailVO);
            if (oppositeFirstOption != null) {
                attributeModel.setSelectedOption(oppositeFirstOption);
                rxBus.post(getLogTag(), Action.OPTION_SELECTED);
                rxBus.post(getLogTag(), Action.FORCE_REFRESH_OPTIONS);
            }
        }
    }

    public void cancelRequests() {
        rxBus.post(getLogTag(), Action.CANCEL_REQUESTS);
    }

    @VisibleForTesting
    @Override
    protected void onViewAttachedExtra() {
        // Placeholders are shown only without delayed UI tasks; in delayed mode the
        // RUN_SINGLE_DELAYED_UI_TASKS handler draws the real content instead.
        if (!getModel().isDelayedUiTaskEnabled()) {
            getView().hideWowPrice();
            getView().showEmptyState();
            getView().hideDeliveryInfo();
        }
    }

    /**
     * Has three stages: a loyalty redirect, a guard on the checkout URL, and then a one-click,
     * interstitial or plain checkout. If the chosen delivery entry has a right button link, the
     * user is redirected and the bar closed instead of checking out.
     */
    private void directCheckout() {
        List<SdpHandlebarDeliveryVO> handlebarDeliveryVOList;
        SdpHandlebarDeliveryVO handlebarDelivery;
        SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
        if (quantityBaseVO != null) {
            handlebarDeliveryVOList = quantityBaseVO.getHandleBarList();
            if (CollectionUtil.isNotEmpty(handlebarDeliveryVOList)) {
                // Uses the selected speed index only when the list has more than one entry and the
                // index is in range; e.g. size 3 and index 2 gives 2, size 3 and index 5 gives 0,
                // and size 1 always gives 0.
                handlebarDelivery = handlebarDeliveryVOList.get(handlebarDeliveryVOList.size() > 1 && handlebarDeliveryVOList.size() > getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex() ? getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex() : 0);
                if (handlebarDelivery != null && StringUtil.isNotEmpty(handlebarDelivery.getRightButtonHelpLink())) {
                    rxBus.postData(getLogTag(), Action.REDIRECT_BY_SCHEME, handlebarDelivery.getRightButtonHelpLink());
                    rxBus.postData(getLogTag(), Action.CLOSE_PRODUCT_HANDLEBAR, "");
                    sendLumberjackLogWithMap(LogKey.HANDLE_BAR_LOYALTY_CLICK, getModel().mergeLogInfo(handlebarDelivery.getLogInfo()));
                    return;
                }
            }
        }
        final SdpVendorItemVO vendorItem = attributeModel.getSelectedOption();
        // Without a checkout URL, a malfunction report is sent and the method returns before
        // posting any checkout action or click log.
        if (StringUtil.isEmpty(vendorItem.getApiUrl().getCheckout())) {
            MalfunctionManager.reportWithUrl("SDP", "directCheckoutFail",
                    MalfunctionReasonType.Native.toReasonWithExtra("emptyCheckoutUrl"),
                    "vendorItemId=" + vendorItem.getVendorItemId(),
                    getModel().getApiUrl2().getVendorItem());
            return;
        }
        // Encodes the item as "vendorItemId:quantity", e.g. 123 with quantity 2 becomes "123:2".
        final String vendorItemOptions = String.format("%s:%s", vendorItem.getVendorItemId(), vendorItem.getQuantity());
        final String attributeOptions = "";

        final CheckOutUrlParamsDTO checkOutUrlParamsDTO = new CheckOutUrlParamsDTO(
                getModel().getProductVO().getCoupangSrl(),
                vendorItemOptions,
                "",
                attributeOptions,
                String.valueOf(getModel().getProductId2()),
                getModel().initParams.searchKeyword,
                getModel().initParams.searchId
        );

        checkOutUrlParamsDTO.setRequestUrl(getModel().getAttributeModel().getSelectedOption().getApiUrl().getCheckout());
        checkOutUrlParamsDTO.setPreOrder(getModel().hasPreOrder());
        // The bundle options and relation key both come from the selected item and the model's
        // bundle items; non-empty bundle options rule out the one-click path below.
        checkOutUrlParamsDTO.setBundleOptions(BundleOptionParams.getBundleOptions(vendorItem, getModel().getBundleItems()));
        checkOutUrlParamsDTO.setRelationKey(BundleOptionParams.getRelationKey(vendorItem, getModel().getBundleItems()));

        CheckOutUrlParamsBuilder urlBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(CheckOutUrlParamsBuilder.class);
        urlBuilder.setUrlParams(checkOutUrlParamsDTO);
        urlBuilder.setAddCommonParams(true);

        final String oneClickPurchaseUrl = getOneClickUrl(vendorItem);

        // The accessibility check runs only under its AB test; when it is off, isTalkBackOn stays
        // false and cannot block one-click.
        boolean isTalkBackOn = false;
        if (SdpABTest.isTalkBackDetection()) {
            isTalkBackOn = SdpUtil.isAccessibilityEnabled();
            sendLumberjackLogWithPairs(LogKey.TALK_BACK_USER_CHECK, "isTalkBackOn", String.valueOf(isTalkBackOn));
        }

        // One-click is used only with a non-empty one-click URL, no bundle options and no screen
        // reader detected. The builder shares one mutable DTO, so the normal checkout URL must be
        // built before the request URL is swapped to the one-click URL and built again. The event
        // then carries both URLs.
        if (!StringUtil.isEmpty(oneClickPurchaseUrl) && !StringUtil.isNotEmpty(checkOutUrlParamsDTO.getBundleOptions()) && !isTalkBackOn) {
            final String checkOutUrl = urlBuilder.build();

            checkOutUrlParamsDTO.setRequestUrl(oneClickPurchaseUrl);
            urlBuilder.setUrlParams(checkOutUrlParamsDTO);
            final String oneClickCheckOutUrl = urlBuilder.build();

            // Without the one-click purchase flag, the first event type is posted with the AB key;
            // with it, the V2 event also carries the vendor item id and quantity.
            if (!getModel().hasOneClickPurchase()) {
                OneClickPurchaseEventDto oneClickPurchase = new OneClickPurchaseEventDto(checkOutUrl,
                        oneClickCheckOutUrl,
                        getModel().getProductId2() + "",
                        getModel().getAbFlags().getAbKeyOneClickV2());
                SdpABTest.logOneClickPurchaseV2();
                rxBus.postData(getLogTag(), Action.ONE_CLICK_PURCHASE, oneClickPurchase);
            } else {
                OneClickPurchaseEventDtoV2 oneClickPurchaseV2 = new OneClickPurchaseEventDtoV2(checkOutUrl,
                        oneClickCheckOutUrl,
                        getModel().getProductId2() + "",
                        getModel().hasOneClickPurchase(),
                        vendorItem.getVendorItemId(),
                        vendorItem.getQuantity());
                SdpABTest.logOneClickPurchaseV2();
                rxBus.postData(getLogTag(), Action.ONE_CLICK_PURCHASE_V2, oneClickPurchaseV2);
            }
            // The logging map entry is cast to LoggingVO before it is sent as the one-click AB
            // tracking log.
            sendAbTrackingLog((LoggingVO) vendorItem.getLoggingMap().get(SdpLoggingType.DIRECT_PURCHASE_BTN_CLICK_ONE_CLICK_PURCHASE_FOR_ANDROID));
        } else {
            // An interstitial purchase URL is checked first and gets the built checkout URL
            // attached; without one, the plain CHECK_OUT action carries the built URL, with null
            // turned into an empty string.
            final String landingUrl = vendorItem.getApiUrl().getInterstitialPurchaseUrl();
            if (!StringUtil.isEmpty(landingUrl)) {
                rxBus.postData(getLogTag(), Action.INTERSTITIAL_LANDING, new InterstitialLandingUrlInfo(landingUrl, urlBuilder.build()));
            } else {
                rxBus.postData(getLogTag(), Action.CHECK_OUT, StringUtil.nullToEmpty(urlBuilder.build()));
            }
        }

        // This log is reached only after one of the checkout actions above has been posted; both
        // early returns skip it.
        final String bundleOptionItems = BundleOptionParams.toLogString(getModel().getBundleItems());

        sendLumberjackLogWithPairs(LogKey.CLICK_CHECK_OUT,
                "isLoser", String.valueOf(vendorItem.isLoser()),
                "price", SdpUtil.extractPlainText(vendorItem.getAtfPrice().getFinalPrice()),
                "quantity", String.valueOf(vendorItem.getQuantity()),
                "bundleOptionItems", bundleOptionItems
        );
    }


    public void onCheckoutClicked() {
        // The checkout button log below is sent even when directCheckout returned early.
        directCheckout();

        String checkoutBtnClickOneV1 = "checkout_btn_click_v1";
        SdpOneClickPurchaseLogUtil.INSTANCE.logCheckoutBtnClick(checkoutBtnClickOneV1);
    }

    /**
     * Index 1 sends the HANDLE_BAR AB log and index 0 the option picker log; any other index sends
     * only what applyWowTooltipImprovement may record.
     */
    private void logOptionPickerClick(int index, @NonNull SdpVendorItemVO selectedOption) {
        if (index == 1) {
            sendAbTrackingLog((LoggingVO) selectedOption.getLoggingMap().get(SdpLoggingType.HANDLE_BAR));
        }
        if (index == 0) {
            sendAbTrackingLog(selectedOption.getOptionPickerLogging());
        }
        applyWowTooltipImprovement();
    }

    public void onSeeMoreImagesClicked(int index) {
        // A product id of 0 or a negative index is ignored, and so is an empty URL.
        if (getModel().getProductId2() != 0L && index >= 0) {
            final String seeMoreImagesUrl = getModel().getAttributeModel().getSelectedOption().getApiUrl().getSeeMoreImagesUrl();
            if (StringUtil.isEmpty(seeMoreImagesUrl))
                return;
            getView().showSeeMoreImages(seeMoreImagesUrl);
        }
    }

    public void onCloseHandleBar() {
        // Cleared first, so refresh events posted while closing are no longer drawn.
        refreshPending = false;
        final SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
        // An invalid or still loading selection is replaced by lastValidOption when there is one,
        // and optionReverted records whether that happened.
        if (lastValidOption != null && (selectedOption.isInvalidOption() || selectedOption.isLoading())) {
            attributeModel.setSelectedOption(lastValidOption);
            optionReverted = true;
        } else {
            optionReverted = false;
        }
        // Compares lastValidOption, not the current selection, with the model's current vendor
        // item. E.g. valid option 456 against current 123 starts a vendor item update for 456 with
        // its attribute key. A match just posts the close action.
        if (lastValidOption != null && lastValidOption.getVendorItemId() != getModel().getCurrentVendorItem().getVendorItemId()) {
            getModel().setAttributeKey(lastValidOption.getAttributeKey());
            rxBus.postData(getLogTag(), Action.START_VI_UPDATE, lastValidOption);
        } else {
            rxBus.postData(getLogTag(), Action.CLOSE_PRODUCT_HANDLEBAR, "");
        }
        // Always called, so closing also releases any countdown and clears the handle bar.
        cancelCountDownTimer();
    }

    public void onEGiftClick() {
        onEGiftInfoClick();
    }

    public void redirectByScheme(String routeUrl) {
        rxBus.postData(getLogTag(), Action.REDIRECT_BY_SCHEME, routeUrl);
    }

    public boolean onLoyaltyClicked(@Nullable final String url) {
        // A null or whitespace-only URL posts nothing and returns false, so the caller knows
        // nothing was opened.
        if (url == null || url.trim().length() == 0)
            return false;
        rxBus.postData(getLogTag(), Action.REDIRECT_BY_SCHEME, url);
        rxBus.postData(getLogTag(), Action.CLOSE_PRODUCT_HANDLEBAR, "");
        sendLumberjackLog(LogKey.HANDLE_BAR_LOYALTY_CLICK);
        return true;
    }

    /**
     * Stores the new purchase type before drawing, because refreshPurchaseOptions and the home
     * fitting checks read it from the model. Home fitting clears the option views. Other types
     * redraw the selection, a focused tooltip on the handle bar tab, and the message box for
     * index.
     */
    public void onPurchaseTypeSelected(@NonNull SdpPurchaseOptionType type, int index) {
        getModel().setPurchaseOptionType(type);
        if (type == SdpPurchaseOptionType.WOW_HOME_FITTING) {
            clearOptionViews();
        } else {
            getView().updateVendorItemSelection(attributeModel.getSelectedOption(), true);
            final SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
            if (index == 1 && !selectedOption.isSoldOut()) {
                final SdpQuantityBaseVO quantityBaseVO = selectedOption.getQuantityBaseVO(selectedOption.getQuantity());
                if (quantityBaseVO != null) {
                    List<SdpHandlebarDeliveryVO> deliveryList = quantityBaseVO.getHandleBarList();
                    if (CollectionUtil.isNotEmpty(deliveryList)) {
                        final CutoffDateInfoTooltipVO cutoffTooltipVO = deliveryList.get(0).getCutoffDateInfoTooltip();
                        if (cutoffTooltipVO != null) {
                            String recommendKeywordImpression = null;
                            if (deliveryList.get(0).getLogInfo() != null) {
                                recommendKeywordImpression = deliveryList.get(0).getLogInfo().get("recommendKeywordImpression");
                            }
                            showCutoffTooltip(cutoffTooltipVO, true, recommendKeywordImpression);
                        } else {
                            showWowBenefitTooltip(selectedOption.getHandleBarWowBenefitInfo(), true);
                        }
                    } else {
                        showWowBenefitTooltip(selectedOption.getHandleBarWowBenefitInfo(), true);
                    }
                } else {
                    showWowBenefitTooltip(selectedOption.getHandleBarWowBenefitInfo(), true);
                }
            } else
                cancelCountDownTimer();

            showHandleBarMessage(attributeModel.getSelectedOption(), index);
        }
        // The log reports "HOMEFITTING" for home fitting and "NORMAL" for every other type.
        String payType = type == SdpPurchaseOptionType.WOW_HOME_FITTING ? "HOMEFITTING" : "NORMAL";

        sendLumberjackLogWithPairs(LogKey.HANDLE_BAR_RADIO_BUTTON_NORMAL_CLICK, "moduleType", "paytype", "payType", payType);
    }

    public void redirectIfPresent(@Nullable String url) {
        if (StringUtil.isNotEmpty(url))
            rxBus.postData(getLogTag(), Action.REDIRECT_BY_SCHEME, url);
    }

    public void refreshAllOptionViews() {
        getView().showVendorItemStock(getModel().getAttributeModel().getSelectedOption());
        getView().showVendorItemSale(getModel().getAttributeModel().getSelectedOption());
        getView().showFinalPrice(getModel().getAttributeModel().getSelectedOption());
        getView().showVendorItemCoupon(getModel().getAttributeModel().getSelectedOption());

        // Passing false for both flags means a missing quantity base is not reported, and
        // showEGiftInfo returns at once, so the gift area is left as it is.
        refreshHandleBar(false, false);

        refreshPurchaseOptions();
    }

    public void onRestockClicked() {
        // A logged-out user is sent to login with referrer "handle_bar", and no restock request is
        // posted.
        if (!deviceUser.isLoggedIn()) {
            rxBus.postData(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            getModel().setLoginReferrer("handle_bar");
            return;
        }
        final String restockUrl = attributeModel.getSelectedOption().getApiUrl().getRestock();
        // The restock request and its click log are sent only when the option has a restock URL.
        if (StringUtil.isNotEmpty(restockUrl)) {
            rxBus.postData(getLogTag(), Action.REQUEST_OOS_RESTOCK, restockUrl);
            sendLumberjackLog(LogKey.OPTION_RESTOCK_CLICK);
        }
    }

    public void logRestock() {
        sendLumberjackLog(LogKey.OPTION_RESTOCK);
    }

    public void logAddSubsCart() {
        sendLumberjackLog(LogKey.CLICK_ADD_SUBS_CART);
    }

    /**
     * Switches between tabs; the parameter and the local attributeModel hide the fields of the
     * same names, so the stored mode is not changed here. Mode 2 shows the badge and subscription
     * promotions. Any other mode chooses a focused tooltip on tab 1 and redraws the selection,
     * delivery notice and quantity notice.
     */
    public void onOptionTabSelected(int handleBarMode) {
        final AttributeModel attributeModel = getModel().getAttributeModel();
        final SdpVendorItemVO vendorItem = attributeModel.getSelectedOption();
        // Switching tabs drops any quantity above 1 back to 1, e.g. 4 becomes 1.
        if (vendorItem.getQuantity() > 1) {
            vendorItem.setQuantity(1);
        }
        if (handleBarMode == 2) {
            getView().showVendorItemBadge(vendorItem);
            showSubscriptionPromotion();
        } else {
            if (handleBarMode == 1 && !vendorItem.isSoldOut()) {
                final SdpQuantityBaseVO quantityBaseVO = vendorItem.getQuantityBaseVO(vendorItem.getQuantity());
                if (quantityBaseVO != null) {
                    List<SdpHandlebarDeliveryVO> deliveryList = quantityBaseVO.getHandleBarList();
                    if (CollectionUtil.isNotEmpty(deliveryList)) {
                        final CutoffDateInfoTooltipVO cutoffTooltipVO = deliveryList.get(0).getCutoffDateInfoTooltip();
                        if (cutoffTooltipVO != null) {
                            String recommendKeywordImpression = null;
                            if (deliveryList.get(0).getLogInfo() != null) {
                                recommendKeywordImpression = deliveryList.get(0).getLogInfo().get("recommendKeywordImpression");
                            }
                            showCutoffTooltip(cutoffTooltipVO, true, recommendKeywordImpression);
                        } else {
                            showWowBenefitTooltip(vendorItem.getHandleBarWowBenefitInfo(), true);
                        }
                    } else {
                        showWowBenefitTooltip(vendorItem.getHandleBarWowBenefitInfo(), true);
                    }
                } else {
                    showWowBenefitTooltip(vendorItem.getHandleBarWowBenefitInfo(), true);
                }
            } else
                cancelCountDownTimer();
            getView().updateVendorItemSelection(vendorItem, true);
            showDeliveryNotice(vendorItem);
            showPurchaseQuantityLimit(vendorItem);
            // After a rollback in onCloseHandleBar, the selected labels and option rows are
            // redrawn so they show the restored option rather than the discarded one.
            if (optionReverted) {
                getView().showSelectedAttribute(attributeModel.getFirstDetail(), attributeModel.getSecondDetail());
                refreshOptionViews();
            }
        }
        // The message box is chosen from the mode (1 handle bar, 0 option details) and skipped in
        // home fitting mode.
        if (getModel().getPurchaseOptionType() != SdpPurchaseOptionType.WOW_HOME_FITTING)
            showHandleBarMessage(vendorItem, handleBarMode);
        logOptionPickerClick(handleBarMode, vendorItem);
    }

    public void logCartCountUpdated() {
        rxBus.post(getLogTag(), Action.CART_COUNT_UPDATED);
    }

    /**
     * Updates the model flag and the filter together. If the current item is now hidden, the next
     * visible one is selected and OPTION_SELECTED posted; if none is visible, the hidden selection
     * stays.
     */
    public void toggleRocketOnly(boolean isChecked) {
        getModel().setRocketFilterOn(isChecked);
        attributeModel.toggleRocketOnlyFilter(isChecked);

        if (!attributeModel.isCurrentVendorItemVisible()) {
            final SdpVendorItemVO oppositeFirstOption = attributeModel.findNextVisibleVendorItem();
            if (oppositeFirstOption != null) {
                attributeModel.setSelectedOption(oppositeFirstOption);
                rxBus.post(getLogTag(), Action.OPTION_SELECTED);
            }
        }
        // Posted whether or not the selection moved, so the rows redraw with the new filter while
        // refreshPending is set.
        rxBus.post(getLogTag(), Action.FORCE_REFRESH_OPTIONS);
    }

    /**
     * Adds exactly one item, the selection at its current quantity, tagged as home fitting; the
     * click log marks isHomeFitting true and carries no bundle items.
     */
    public void addToCartHomeFitting() {
        final SdpVendorItemVO vendorItemVO = attributeModel.getSelectedOption();
        SdpCartVO sdpCartVO = new SdpCartVO();
        CartItemDTO cartItemDTO = new CartItemDTO(String.valueOf(getModel().getProductId2()), String.valueOf(vendorItemVO.getVendorItemId()), vendorItemVO.getQuantity(), String.valueOf(vendorItemVO.getItemId()));
        List<CartItemDTO> cartItemDTOs = new ArrayList<>();
        cartItemDTOs.add(cartItemDTO);
        sdpCartVO.setCartItemDTOS(cartItemDTOs);
        sdpCartVO.setPurchaseOptionType(SdpPurchaseOptionType.WOW_HOME_FITTING);
        rxBus.postData(getLogTag(), Action.REQUEST_ADD_TO_CART, sdpCartVO);
        sendLumberjackLogWithPairs(LogKey.CLICK_ADD_CART,
                "isLoser", String.valueOf(vendorItemVO.isLoser()),
                "price", SdpUtil.extractPlainText(vendorItemVO.getAtfPrice().getFinalPrice()),
                "quantity", String.valueOf(vendorItemVO.getQuantity()),
                "isHomeFitting", String.valueOf(true)
        );
    }

    /**
     * Detailed delivery info is shown for SWITCH_PRICE, either COMBINE type, DEFAULT, any type
     * change, or forceRefresh. It is hidden only when SWITCH_PDD_SHIPPING_FEE or
     * SWITCH_FREE_RETURN_BENEFIT repeats unforced. Unknown type text parses to DEFAULT, so it
     * always shows details.
     */
    public void showOtherHandleBar(@NonNull List<SdpHandlebarDeliveryVO> deliveryList, int speedTypeSelectedIndex, String otherHandleBarType, boolean showAttributes, boolean forceRefresh) {
        SdpOtherHandleBarType type = parseOtherHandleBarType(otherHandleBarType);
        final boolean showDetailDeliveryInfo = SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(type.getValue()) ||
                SdpOtherHandleBarType.COMBINE_PDD_AND_SHIPPING_FEE.getValue().equals(type.getValue()) ||
                SdpOtherHandleBarType.COMBINE_SHIPPING_FEE_AND_PDD.getValue().equals(type.getValue()) ||
                SdpOtherHandleBarType.DEFAULT.getValue().equals(type.getValue()) || !this.otherHandleBarType.getValue().equals(type.getValue()) || forceRefresh;
        // Stored after the comparison above, so the next call compares against this type.
        this.otherHandleBarType = type;
        getView().showDeliveryOptions(deliveryList, speedTypeSelectedIndex, type, showDetailDeliveryInfo, showAttributes);
    }

    public void showDeliveryDetail() {
        SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
        // Returns without touching the view when the quantity base or its delivery list is
        // missing, or the chosen entry is null.
        if (quantityBaseVO == null)
            return;
        List<SdpHandlebarDeliveryVO> handleBarList = quantityBaseVO.getHandleBarList();
        if (!CollectionUtil.isNotEmpty(handleBarList))
            return;
        final int selectedIndex = getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex();
        // An index past the end falls back to 0, e.g. index 3 on a list of 2 shows the first
        // entry.
        final SdpHandlebarDeliveryVO currentDelivery = handleBarList.get(selectedIndex >= handleBarList.size() ? 0 : selectedIndex);
        if (currentDelivery == null)
            return;
        getView().showDeliveryInfo(currentDelivery, currentDelivery.getEGiftInfo());
    }

    public void requestQuantityBaseInfo(int deliverySpeedIndex) {
        rxBus.postData(getLogTag(), Action.REQUEST_QUANTITYBASE_INFO, deliverySpeedIndex);
    }

    /**
     * Steps the quantity by one. The bound is the smallest positive buyable quantity among bundle
     * items, or -1 when there is none. Price, sale, coupon and purchase options are redrawn only
     * when a quantity base exists for the new quantity.
     */
    public void onQuantityStep(boolean isIncreased, boolean isSubscription) {
        final SdpVendorItemVO selectedOption = getModel().getAttributeModel().getSelectedOption();
        final int nextQuantity = isIncreased ? selectedOption.getQuantity() + 1 : selectedOption.getQuantity() - 1;
        int maxQuantity = computeMinBuyableQuantity();
        if (isQuantityPurchasable(nextQuantity, maxQuantity, isSubscription)) {
            selectedOption.setQuantity(nextQuantity);
            getView().showVendorItemDetail(selectedOption);
            getView().showVendorItemStock(selectedOption);

            if (selectedOption.getQuantityBaseVO(nextQuantity) != null) {
                getView().showVendorItemSale(getModel().getAttributeModel().getSelectedOption());
                getView().showFinalPrice(getModel().getAttributeModel().getSelectedOption());
                getView().showVendorItemCoupon(getModel().getAttributeModel().getSelectedOption());
                refreshPurchaseOptions();
            }
            getView().onQuantityChanged(nextQuantity);
            refreshHandleBar(false, false);
            sendLumberjackLog(LogKey.SDP_QUANTITY_PICKER_CLICK);
        } else {
            // On rejection the view gets a limit: buyable 0 becomes -1, then a positive bundle
            // bound takes the minimum. E.g. buyable 10 and bound 4 give 4, buyable 0 and bound 4
            // give -1, and bound -1 keeps the buyable value.
            int maxBuyable = selectedOption.getBuyableQuantity() == 0 ? -1 : selectedOption.getBuyableQuantity();
            int minimumBuyableQuantity = maxQuantity > 0 ? Math.min(maxBuyable, maxQuantity) : maxBuyable;
            getView().updateVendorItemOptions(selectedOption, nextQuantity, minimumBuyableQuantity, isSubscription);
        }
    }

    public void markRefreshPending() {
        // Enables the bus-driven refreshes until onCloseHandleBar clears the flag.
        refreshPending = true;
    }

    public void setHandleBarMode(int handleBarMode) {
        this.handleBarMode = handleBarMode;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Sets a quantity directly; an unchanged value returns at once. Unlike onQuantityStep, it does
     * not redraw purchase options, and a rejection passes the raw bundle bound to the view.
     */
    public void onQuantityChanged(int quantity, boolean isSubscription, boolean isFilterChanged) {
        final SdpVendorItemVO selectedOption = getModel().getAttributeModel().getSelectedOption();
        if (selectedOption.getQuantity() == quantity)
            return;
        int maxQuantity = computeMinBuyableQuantity();
        if (isQuantityPurchasable(quantity, maxQuantity, isSubscription)) {
            // When a filter changed, the view first gets the old quantity if the new value is
            // lower than the old one or lower than the bundle bound; e.g. old 5, new 2 and bound 3
            // qualifies.
            if (isFilterChanged && (selectedOption.getQuantity() > quantity || maxQuantity > quantity)) {
                getView().updateVendorItemOptions(selectedOption, selectedOption.getQuantity(), maxQuantity, isSubscription);
            }
            selectedOption.setQuantity(quantity);
            getView().showVendorItemDetail(selectedOption);
            getView().showVendorItemStock(selectedOption);

            if (selectedOption.getQuantityBaseVO(quantity) != null) {
                getView().showVendorItemSale(getModel().getAttributeModel().getSelectedOption());
                getView().showFinalPrice(getModel().getAttributeModel().getSelectedOption());
                getView().showVendorItemCoupon(getModel().getAttributeModel().getSelectedOption());
            }
            getView().onQuantityChanged(quantity);
            refreshHandleBar(false, false);
            sendLumberjackLog(LogKey.SDP_QUANTITY_PICKER_CLICK);
        } else {
            getView().updateVendorItemOptions(selectedOption, quantity, maxQuantity, isSubscription);
        }
    }

    @Nullable
    /*package*/ String getOneClickUrl(@Nullable final SdpVendorItemVO vendorItemVO) {
        if (vendorItemVO == null) return "";

        SdpApiUrlVO sdpApiUrlVO = vendorItemVO.getApiUrl();

        if(!getModel().hasOneClickPurchase()){
            return sdpApiUrlVO.getOneClickPurchase();
        }

        return sdpApiUrlVO.getOneClickPurchaseV2();
    }


    public void showExtraItem(int index, @Nullable SdpHandlebarExtraItemVO extraItemVO, boolean logClick) {
        // A null extra item clears the price range and leaves the price expression as it is; the
        // click is logged only when logClick is true.
        if (extraItemVO == null) {
            getView().showPriceRange(null, null);
        } else {
            getView().showPriceExpression(extraItemVO.getHandleBarPrice());
            getView().showPriceRange(extraItemVO.getRightButtonLabel(), extraItemVO.getRightButtonHelpLink());
        }
        if (logClick) {
            sendLumberjackLogWithPairs(LogKey.HANDLE_BAR_RADIO_BUTTON_SNS_CLICK, "selectedIndex", String.valueOf(index));
        }
    }

    /**
     * Guards run in order: mode other than 1 clears gift and tooltip, an invalid option hides
     * price info, a sold-out option hides coupon info, and a missing quantity base goes to
     * reportQuantityBaseError. Each of these returns before the resource images and top badge are
     * drawn.
     */
    public void refreshHandleBar(boolean isHandleOptionVisible, boolean isSubscription) {
        if (handleBarMode != 1) {
            getView().showGiftInfo(null);
            getView().hideTooltip();
            return;
        }
        if (getModel().getAttributeModel().getSelectedOption().isInvalidOption()) {
            getView().hidePriceInfo();
            getView().showGiftInfo(null);
            return;
        }
        if (getModel().getAttributeModel().getSelectedOption().isSoldOut()) {
            getView().hideCouponInfo();
            getView().showGiftInfo(null);
            return;
        }
        SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
        if (quantityBaseVO == null) {
            reportQuantityBaseError(isHandleOptionVisible);
            return;
        }

        List<SdpBundleItemInfoVO> selectedExtraItems = new ArrayList<>();
        List<SdpHandlebarDeliveryVO> handleBarList = quantityBaseVO.getHandleBarList();
        if (CollectionUtil.isNotEmpty(handleBarList)) {
            int speedTypeSelectedIndex = getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex();
            // An out-of-range speed index falls back to 0, e.g. index 2 on a list of 2 uses the
            // first entry.
            SdpHandlebarDeliveryVO handlebarDeliveryVO = handleBarList.get(speedTypeSelectedIndex >= handleBarList.size() ? 0 : speedTypeSelectedIndex);
            if (handlebarDeliveryVO != null) {
                final EGiftInfoVO eGiftInfoVO = handlebarDeliveryVO.getEGiftInfo();
                // Bundle items must be collected before showEGiftInfo, which shows the gift only
                // when none are selected.
                collectBundleItems(handlebarDeliveryVO, selectedExtraItems);
                showEGiftInfo(selectedExtraItems, eGiftInfoVO, isSubscription);

                // Home fitting hides the options list instead of drawing delivery info.
                if (getModel().getPurchaseOptionType() == SdpPurchaseOptionType.WOW_HOME_FITTING)
                    getView().hideOptionsList();
                else
                    getView().showDeliveryInfo(handlebarDeliveryVO, eGiftInfoVO);
                if (handleBarList.size() > 1) {
                    // Logged only when there is a choice between deliveries; logPddListImpression
                    // checks the size again itself.
                    logPddListImpression();
                }
            } else {
                MalfunctionManager.reportWithUrl("SDP", "handleBarFail",
                        MalfunctionReasonType.Native.toReasonWithExtra("deliveryVOMissing"),
                        null,
                        getModel().getApiUrl2().getVendorItem());
            }
        } else {
            // With no delivery list, a malfunction is reported and the gift cleared; the code
            // below still runs and draws an empty resource image list.
            MalfunctionManager.reportWithUrl("SDP", "handleBarFail",
                    MalfunctionReasonType.Native.toReasonWithExtra("handleBarListMissing"),
                    null,
                    getModel().getApiUrl2().getVendorItem());
            getView().showGiftInfo(null);
        }

        getView().showResourceImage_list(selectedExtraItems);
        getView().showTopBadge(quantityBaseVO.getHandleViewTopBadge());

    }

    private void reportQuantityBaseError(boolean isHandleOptionVisible) {
        // Reported only when the caller says the option area is visible; the quantity base is
        // serialised with Gson, and "unexpectedQuantityBase" is kept if that throws.
        if (isHandleOptionVisible) {
            String quantityBase = "unexpectedQuantityBase";
            try {
                quantityBase = new Gson().toJson(getModel().getAttributeModel().getSelectedOption().getQuantityBase());
            } catch (Exception ignored) {
            }
            MalfunctionManager.reportWithUrl("SDP", "handleBarFail",
                    MalfunctionReasonType.Native.toReasonWithExtra("quantityError"),
                    "quantity:" +
                            getModel().getAttributeModel().getSelectedOption().getQuantity() +
                            ",quantityBase:" +
                            quantityBase,
                    getModel().getApiUrl2().getVendorItem());
        }
        // After a rollback the gift info is cleared even when nothing was reported.
        if (optionReverted) {
            getView().showGiftInfo(null);
        }
    }

    /**
     * Indexes the delivery's bundle infos by vendor item id, so a later duplicate id replaces an
     * earlier one. It then appends the info of each model bundle item that is non-null, selected
     * and present in that index. Output order follows the model's bundle items.
     */
    private void collectBundleItems(@NonNull final SdpHandlebarDeliveryVO deliveryVO, @NonNull final List<SdpBundleItemInfoVO> deliveryItems) {
        Map<Long, SdpBundleItemInfoVO> temp = new HashMap<>();
        if (deliveryVO.getBundleItemInfos() != null) {
            for (SdpBundleItemInfoVO bundleItemInfoVO : deliveryVO.getBundleItemInfos())
                temp.put(bundleItemInfoVO.getVendorItemId(), bundleItemInfoVO);
        }

        CollectionUtil.forEach(CollectionUtil.filter(getModel().getBundleItems(), vo -> vo != null && vo.isSelected() && temp.get(vo.getVendorItemId()) != null), vo -> deliveryItems.add(temp.get(vo.getVendorItemId())));
    }

    private void showEGiftInfo(@NonNull List<SdpBundleItemInfoVO> deliveryItems, @Nullable EGiftInfoVO eGiftInfoVO, boolean isSubscription) {
        // Only the subscription path touches the gift area; otherwise it keeps whatever was drawn
        // before.
        if (!isSubscription)
            return;
        // The gift is shown only when no bundle items are selected and gift info exists, and its
        // impression is logged only while the view is visible.
        if (deliveryItems.isEmpty() && eGiftInfoVO != null) {
            getView().showGiftInfo(eGiftInfoVO);
            if (isViewVisible())
                logEGiftImpression();
        } else {
            getView().showGiftInfo(null);
        }

    }

    /**
     * An index outside the delivery list is ignored, and the selected speed index is not changed.
     * For a valid index, the delivery info, attributes, badge and stored index are updated, then
     * the click and loyalty impressions are logged.
     */
    public void onDeliverySpeedSelected(int index) {
        final SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
        if (quantityBaseVO != null) {
            List<SdpHandlebarDeliveryVO> deliveryList = quantityBaseVO.getHandleBarList();
            if (CollectionUtil.isNotEmpty(deliveryList) && CollectionUtil.isValidIndex(deliveryList, index)) {
                final SdpHandlebarDeliveryVO deliveryVO = deliveryList.get(index);
                getView().showDeliveryInfo(deliveryVO, deliveryVO.getEGiftInfo());

                SdpOtherHandleBarType type = parseOtherHandleBarType(quantityBaseVO.getOtherHandleBarType());
                // SWITCH_PRICE and SWITCH_FREE_RETURN_BENEFIT show delivery dates plus a shipping
                // fee list. SWITCH_PDD_SHIPPING_FEE shows dates only, the COMBINE types show
                // neither, and DEFAULT shows the shipping fee as attributes.
                switch (type) {
                    case SWITCH_PRICE:
                    case SWITCH_FREE_RETURN_BENEFIT:
                        getView().showAttributes(deliveryVO.getDeliveryDateDescriptions());
                        getView().showAttributeList(deliveryVO.getShippingFee(), getModel().getAttributeModel().getSelectedOption().isSoldOut());
                        break;
                    case SWITCH_PDD_SHIPPING_FEE: {
                        getView().showAttributes(deliveryVO.getDeliveryDateDescriptions());
                        getView().showAttributeList(null, false);
                        break;
                    }
                    case COMBINE_PDD_AND_SHIPPING_FEE:
                    case COMBINE_SHIPPING_FEE_AND_PDD: {
                        getView().showAttributes(null);
                        getView().showAttributeList(null, false);
                        break;
                    }
                    case DEFAULT:
                    default: {
                        getView().showAttributes(deliveryVO.getShippingFee());
                        getView().showAttributeList(null, false);
                        break;
                    }
                }

                if (CollectionUtil.isNotEmpty(deliveryVO.getDeliveryBadgeList())) {
                    final SdpResourceVO deliveryBadge = deliveryVO.getDeliveryBadgeList().get(0);
                    // Only the first badge is drawn; the price highlight applies only when the
                    // entry has prices and the type is SWITCH_PRICE.
                    if (deliveryBadge != null)
                        getView().showDeliveryBadge(deliveryBadge, getModel().getAttributeModel().getSelectedOption().isSoldOut(), CollectionUtil.isNotEmpty(deliveryVO.getPrice()) && SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(type.getValue()));
                }
                // Stored after drawing, so refreshHandleBar, showDeliveryDetail, directCheckout
                // and openEGiftHelp later use this entry.
                getModel().getAttributeModel().getSelectedOption().setSelectedSpeedTypeIndex(index);
                // Logs the entry's own log info plus selectedIndex, through a copy made by
                // buildDeliveryLogParams.
                sendLumberjackLogWithMap(LogKey.HANDLE_BAR_RADIO_BUTTON_NORMAL_CLICK, buildDeliveryLogParams(deliveryVO, index));
                logLoyaltyRadioImpression(getModel().getAttributeModel().getSelectedOption());
            }
        }
    }

    @NonNull
    private SdpOtherHandleBarType parseOtherHandleBarType(String otherHandleBarTypeText) {
        if (SdpOtherHandleBarType.SWITCH_PDD_SHIPPING_FEE.getValue().equals(otherHandleBarTypeText)) {
            return SdpOtherHandleBarType.SWITCH_PDD_SHIPPING_FEE;
        } else if (SdpOtherHandleBarType.COMBINE_PDD_AND_SHIPPING_FEE.getValue().equals(otherHandleBarTypeText)) {
            return SdpOtherHandleBarType.COMBINE_PDD_AND_SHIPPING_FEE;
        } else if (SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(otherHandleBarTypeText)) {
            return SdpOtherHandleBarType.SWITCH_PRICE;
        } else if (SdpOtherHandleBarType.SWITCH_FREE_RETURN_BENEFIT.getValue().equals(otherHandleBarTypeText)) {
            return SdpOtherHandleBarType.SWITCH_FREE_RETURN_BENEFIT;
        } else if (SdpOtherHandleBarType.COMBINE_SHIPPING_FEE_AND_PDD.getValue().equals(otherHandleBarTypeText)) {
            return SdpOtherHandleBarType.COMBINE_SHIPPING_FEE_AND_PDD;
        }
        return SdpOtherHandleBarType.DEFAULT;
    }

    /**
     * Type 1 uses the handle bar box and 0 the option details box; any other value passes null,
     * clearing the message area.
     */
    private void showHandleBarMessage(@NonNull SdpVendorItemVO vendorItemVO, int handleBarType) {
        MessageBoxVO messageBoxVO = null;
        if (handleBarType == 1) {
            messageBoxVO = vendorItemVO.getHandleBarMessageBox();
        } else if (handleBarType == 0) {
            messageBoxVO = vendorItemVO.getOptionDetailsMessageBox();
        }

        getView().showMessageBox(messageBoxVO);
        // The AB log is sent for any box, but the bypass impression only when the box has text.
        if (messageBoxVO != null) {
            sendAbTrackingLog(messageBoxVO.getLogging());
            if (CollectionUtil.isNotEmpty(messageBoxVO.getText())) {
                sendBypassImpressionLog(messageBoxVO.getLogging());
            }
        }
    }

    /**
     * Always reads the first quantity base and its first delivery entry, whatever the quantity or
     * speed index. Any missing level returns without touching the view, so an earlier notice
     * stays.
     */
    private void showPurchaseQuantityLimit(@NonNull final SdpVendorItemVO vendorItemVO) {
        final List<SdpQuantityBaseVO> quantityBaseList = vendorItemVO.getQuantityBase();
        if (CollectionUtil.isEmpty(quantityBaseList))
            return;
        final SdpQuantityBaseVO quantityBase = quantityBaseList.get(0);
        if (quantityBase == null)
            return;
        final List<SdpHandlebarDeliveryVO> handleBarList = quantityBase.getHandleBarList();
        if (!CollectionUtil.isNotEmpty(handleBarList))
            return;
        final SdpHandlebarDeliveryVO delivery = handleBarList.get(0);
        if (delivery == null)
            return;
        final MessageBoxVO noticeMessage = delivery.getPurchaseQuantityLimitNotice();
        getView().showNoticeMessage(noticeMessage);
        // The impression is posted directly on the bus only when a notice exists.
        if (noticeMessage != null)
            rxBus.postData(getLogTag(), Action.SEND_BYPASS_IMPRESSION_LOG, noticeMessage.getLogging());
    }

    /**
     * Like showPurchaseQuantityLimit, this reads only the first quantity base and first delivery
     * entry, and leaves the view unchanged when either list is missing.
     */
    private void showDeliveryNotice(final SdpVendorItemVO vendorItemVO) {
        final List<SdpQuantityBaseVO> quantityBaseList = vendorItemVO.getQuantityBase();
        if (!CollectionUtil.isNotEmpty(quantityBaseList)) {
            return;
        }
        final SdpQuantityBaseVO quantityBase = quantityBaseList.get(0);
        if (quantityBase == null) {
            return;
        }
        final List<SdpHandlebarDeliveryVO> handlebarList = quantityBase.getHandleBarList();
        if (!CollectionUtil.isNotEmpty(handlebarList)) {
            return;
        }
        final SdpHandlebarDeliveryVO delivery = handlebarList.get(0);
        getView().showImageDescription(delivery.getDeliveryNotice());
    }

    /**
     * Price info is cleared outside mode 1, for invalid or sold-out options, and when no quantity
     * base exists for the current quantity.
     */
    public void refreshPurchaseOptions() {
        if (handleBarMode != 1) {
            getView().clearPriceInfo();
            return;
        }
        if (getModel().getAttributeModel().getSelectedOption().isInvalidOption() ||
                getModel().getAttributeModel().getSelectedOption().isSoldOut()) {
            getView().clearPriceInfo();
            return;
        }

        final SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
        if (quantityBaseVO == null) {
            getView().clearPriceInfo();
            return;
        }
        final List<SdpPurchaseOptionItemVO> purchaseOptions = quantityBaseVO.getPurchaseOptions();
        // With no purchase options, the model falls back to NORMAL_PURCHASE and the view shows
        // that type.
        if (CollectionUtil.isEmpty(purchaseOptions)) {
            getView().clearPriceInfo();
            getModel().setPurchaseOptionType(SdpPurchaseOptionType.NORMAL_PURCHASE);
            getView().showPurchaseOptionType(getModel().getPurchaseOptionType());
            return;
        }
        //홈 피팅 옵션의 enable 확인
        for (SdpPurchaseOptionItemVO item : purchaseOptions) {
            if (item.getType() == SdpPurchaseOptionType.WOW_HOME_FITTING && !item.getEnabled()) {
                getModel().setPurchaseOptionType(SdpPurchaseOptionType.NORMAL_PURCHASE);
                getView().showPurchaseOptionType(getModel().getPurchaseOptionType());
            }
        }

        // If home fitting is still chosen after the check above, the option views are cleared
        // before the purchase options are drawn.
        if (getModel().getPurchaseOptionType() == SdpPurchaseOptionType.WOW_HOME_FITTING) {
            clearOptionViews();
        }

        getView().showPurchaseOptions(purchaseOptions);
    }

    /**
     * Shared by the home fitting paths: clears the handle bar, gift, product info and options list
     * together.
     */
    private void clearOptionViews() {
        getView().clearHandleBar();
        getView().showGiftInfo(null);
        getView().hideProductInfo();
        getView().hideOptionsList();
    }

    /**
     * For each ROCKET filter with left-side info, it draws the image and text, registers the
     * filter with the attribute model and applies its default. The AB log is sent whenever a
     * config exists, even with no filters.
     */
    private void applyOptionFilters() {
        final SdpConfigVO configVO = getModel().getProductVO().getConfig();
        if (configVO == null)
            return;
        HandlerBarOptionFilterGroupVO groups = configVO.getOptionFilter();
        if (groups != null && groups.getFilters() != null) {
            for (HandlerBarOptionFilterVO vo : groups.getFilters()) {
                if (vo.getType() != null) {
                    if (vo.getType() == HandlerBarOptionFilterType.ROCKET) {
                        HandlerBarOptionFilterAttributeVO filterAttr = vo.getFilterInfo();
                        if (filterAttr != null && filterAttr.getLeft() != null) {
                            SdpResourceVO partnerLeft = filterAttr.getLeft().getLeftImage();
                            List<TextAttributeVO> textList = filterAttr.getLeft().getDescription();

                            // A null default status counts as off.
                            boolean isDefaultOn = vo.getDefaultStatusOn() == Boolean.TRUE;
                            getView().showResourceImages(partnerLeft, textList, isDefaultOn);

                            // Registered before toggleRocketOnly so the filter is known when the
                            // rocket-only state is applied.
                            attributeModel.putOptionFilter(vo.getType(), vo);
                            if (isDefaultOn) {
                                toggleRocketOnly(true);
                            }
                            // The flag is also written for filters that default to off.
                            getModel().setRocketFilterOn(isDefaultOn);
                        }
                    }
                }
            }
        }
        sendAbTrackingLog(configVO.getOptionFilterLogging());
    }

    /**
     * With subscription and gift info, the quantity must be in 1..gift buyable quantity and the
     * option not sold out. Otherwise a buyable quantity of 0 or less means no cap, and so does a
     * negative bound. E.g. buyable 5, bound 3: 4 fails; with bound -1, 4 passes.
     */
    private boolean isQuantityPurchasable(int selectedQuantity, int minimumQuantity, boolean isSubscription) {
        if (isSubscription && getModel().getAttributeModel().getSelectedOption().getCurrentHandlebarEGiftInfo() != null) {
            int eGiftBuyableQuantity = getModel().getAttributeModel().getSelectedOption().getCurrentHandlebarEGiftInfo().getBuyableQuantity();
            return selectedQuantity > 0 && !getModel().getAttributeModel().getSelectedOption().isSoldOut() && (eGiftBuyableQuantity > 0 && selectedQuantity <= eGiftBuyableQuantity);
        }

        int maxQuantity = getModel().getAttributeModel().getSelectedOption().getBuyableQuantity();
        boolean maxCheck = (maxQuantity <= 0 || selectedQuantity <= maxQuantity);
        return selectedQuantity > 0 && !getModel().getAttributeModel().getSelectedOption().isSoldOut() && maxCheck && (minimumQuantity < 0 || selectedQuantity <= minimumQuantity);
    }

    /**
     * Returns the smallest positive buyable quantity among bundle items, skipping nulls and
     * non-positive values; e.g. 0, 5 and 3 give 3, and no positive value gives -1.
     */
    private int computeMinBuyableQuantity() {
        int maxQuantity = -1;
        for (AdditionalBundleOptionItemVO vo : getModel().getBundleItems()) {
            if (vo != null && vo.getBuyableQuantity() > 0) {
                if (maxQuantity == -1) {
                    maxQuantity = vo.getBuyableQuantity();
                } else {
                    maxQuantity = Math.min(maxQuantity, vo.getBuyableQuantity());
                }
            }
        }
        return maxQuantity;
    }

    private void showSubscriptionPromotion() {
        final SdpVendorItemVO vendorItemVO = getModel().getAttributeModel().getSelectedOption();
        final SdpSnsInfoVO subscribeInfoVO = vendorItemVO.getSubscribeInfo();
        // The view is left unchanged when there is no subscribe info or its promotion list is
        // empty.
        if (subscribeInfoVO != null) {
            List<SubscriptionPromotion> subscriptionPromotions = subscribeInfoVO.getHandleBarPromotion();
            if (CollectionUtil.isNotEmpty(subscriptionPromotions)) {
                getView().showSubscriptionPromotions(subscriptionPromotions);
            }
        }
    }

    private void logPddListImpression() {
        SdpVendorItemVO vendorItemVO = getModel().getAttributeModel().getSelectedOption();
        // A quantity of 1 or less is looked up as 1, and the log fires only when that quantity
        // base has more than one delivery entry.
        SdpQuantityBaseVO quantityBaseVO = vendorItemVO.getQuantityBaseVO(vendorItemVO.getQuantity() > 1 ? vendorItemVO.getQuantity() : 1);
        if (quantityBaseVO == null || !CollectionUtil.isNotEmpty(quantityBaseVO.getHandleBarList()) || quantityBaseVO.getHandleBarList().size() <= 1)
            return;
        sendLumberjackLog(LogKey.HANDLE_BAR_PDD_LIST);
    }

    /**
     * The wow tooltip takes precedence over the urgency nudge; with neither, the timer is
     * cancelled and the handle bar cleared.
     */
    private void showWowBenefitTooltip(@Nullable HandleBarWowBenefitInfo handleBarWowBenefitInfo, boolean requestFocus) {
        if (handleBarWowBenefitInfo != null && handleBarWowBenefitInfo.getWowToolTipVo() != null) {
            getView().showWowTooltip(handleBarWowBenefitInfo.getWowToolTipVo(), requestFocus);
        } else if (handleBarWowBenefitInfo != null && handleBarWowBenefitInfo.getUrgencyNudgeWithPrefix() != null) {
            SpannedToolTipVO spannedToolTipVO = handleBarWowBenefitInfo.getUrgencyNudgeWithPrefix();
            showUrgencyNudge(spannedToolTipVO, requestFocus);

            // The nudge impression is logged even when showUrgencyNudge shows nothing because the
            // time has run out.
            sendBypassImpressionLog(spannedToolTipVO.getLogging());
        } else {
            cancelCountDownTimer();
        }
    }

    private void showUrgencyNudge(SpannedToolTipVO spannedToolTipVO, boolean requestFocus) {
        long countDownMillis = spannedToolTipVO.getMetadata().getCountDownTime();
        // A countdown of 0 shows a static tooltip with no timer.
        if (countDownMillis == 0) {
            getView().showSpannedTooltip(spannedToolTipVO, requestFocus);
        } else {
            // time elapsed since the model's reference time
            long currentTime = Calendar.getInstance().getTimeInMillis() - getModel().getResponseTimeMillis();

            // Remaining time is the countdown minus the time since the model's response time. E.g.
            // 60000 ms with 10000 ms elapsed leaves 50000 ms; if 0 or less remains, nothing is
            // drawn.
            long adjustedCountDown = countDownMillis - currentTime;
            if (adjustedCountDown > 0) {
                getView().showSpannedTooltip(spannedToolTipVO, requestFocus);

                countDownTimer = CountDownTimerUtil.create();
                // When the timer finishes, onCountDownFinished clears the handle bar, removing the
                // nudge.
                countDownTimer.setMillisInFuture(adjustedCountDown).setFinishDelegate(this::onCountDownFinished).restart();
            }
        }
    }

    private void showCutoffTooltip(@NonNull CutoffDateInfoTooltipVO cutoffDateInfoTooltipVO, boolean requestFocus, @Nullable String recommendKeywordVO) {
        getView().showCutoffDateTooltip(cutoffDateInfoTooltipVO, requestFocus);
        // The cutoff impression is always logged; only "DAWN" or "TODAY" add a keyword impression,
        // and other values add nothing.
        sendLumberjackLog(LogKey.SAMEDAY_CUTOFF_TOOLTIP_IMPRESSION);
        if (recommendKeywordVO != null) {
            if (StringUtil.isEqual(recommendKeywordVO, "DAWN"))
                sendLumberjackLog(LogKey.SDP_COMMON_RECOMMEND_KEYWORD_IMPRESSION_DAWN);
            else if (StringUtil.isEqual(recommendKeywordVO, "TODAY"))
                sendLumberjackLog(LogKey.SDP_COMMON_RECOMMEND_KEYWORD_IMPRESSION_TODAY);
        }
    }

    private void applyWowTooltipImprovement() {
        // Records the tooltip as shown only for products flagged in the model's AB flags.
        if (!getModel().getAbFlags().isImproveWOWToolTipTargetProduct())
            return;
        SdpABTest.markImproveWowTooltipShown();
    }

    private void cancelCountDownTimer() {
        // Clears the handle bar even when no timer exists, so every branch that calls this also
        // removes any tooltip already drawn.
        if (countDownTimer != null)
            countDownTimer.release();
        getView().clearHandleBar();
    }

    private void onCountDownFinished() {
        getView().clearHandleBar();
    }

    private Map<String, String> buildDeliveryLogParams(@NonNull SdpHandlebarDeliveryVO handlebarDeliveryVO, int selectedIndex) {
        // Copies the entry's log info so adding selectedIndex does not change the delivery object;
        // e.g. a map with one key plus index 2 gives two keys, one of them selectedIndex "2".
        Map<String, String> params = handlebarDeliveryVO.getLogInfo() == null ? new HashMap<>() : new HashMap<>(handlebarDeliveryVO.getLogInfo());
        params.put("selectedIndex", String.valueOf(selectedIndex));
        return params;
    }

    private void logLoyaltyRadioImpression(@NonNull SdpVendorItemVO vendorItemVO) {
        // Sends both loyalty radio AB logs, each taken from the option's logging map and cast to
        // LoggingVO.
        for (SdpLoggingType type : Arrays.asList(SdpLoggingType.HANDLE_BAR_CLICK_LOYALTY_RADIO_FOR_INSTANT_DISCOUNT,
                SdpLoggingType.HANDLE_BAR_CLICK_LOYALTY_RADIO_FOR_SHIPPING_FREE)) {
            sendAbTrackingLog((LoggingVO) vendorItemVO.getLoggingMap().get(type));
        }
    }


    private void logEGiftImpression() {
        sendLumberjackLog(LogKey.SDP_HANDLEBAR_E_GIFT_IMPRESSION);
    }


    public void onEGiftInfoClick() {
        final EGiftInfoVO eGiftInfo = getModel().getAttributeModel().getSelectedOption().getCurrentHandlebarEGiftInfo();
        // Without gift info for the current handle bar, nothing happens; otherwise the click is
        // logged even if openEGiftHelp finds no URL.
        if (eGiftInfo == null) return;
        openEGiftHelp(eGiftInfo);
        logEGiftClick();
    }

    private void logEGiftClick() {
        sendLumberjackLog(LogKey.SDP_HANDLEBAR_E_GIFT_CLICK);
    }

    private void openEGiftHelp(EGiftInfoVO urlInfo) {
        // Returns when neither URL is present. The right button link is preferred and leads to a
        // redirect and close; only the help URL leads to a gift checkout.
        if (urlInfo == null || (StringUtil.isEmpty(urlInfo.getHelpUrl()) && StringUtil.isEmpty(urlInfo.getRightButtonHelpLink()))) {
            return;
        }
        if (StringUtil.isNotEmpty(urlInfo.getRightButtonHelpLink())) {
            rxBus.postData(getLogTag(), Action.REDIRECT_BY_SCHEME, urlInfo.getRightButtonHelpLink());
            rxBus.postData(getLogTag(), Action.CLOSE_PRODUCT_HANDLEBAR, "");

            SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
            if (quantityBaseVO != null) {
                List<SdpHandlebarDeliveryVO> handlebarDeliveryVOList = quantityBaseVO.getHandleBarList();
                if (!CollectionUtil.isNotEmpty(handlebarDeliveryVOList))
                    return;
                // Same index rule as directCheckout: the selected speed index is used only for a
                // list of more than one entry with the index in range, otherwise 0.
                SdpHandlebarDeliveryVO handlebarDelivery = handlebarDeliveryVOList.get(handlebarDeliveryVOList.size() > 1 &&
                        handlebarDeliveryVOList.size() > getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex() ? getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex() : 0);

                // The loyalty click is logged only when the chosen delivery entry also has its own
                // right button link.
                if (handlebarDelivery != null && StringUtil.isNotEmpty(handlebarDelivery.getRightButtonHelpLink())) {
                    sendLumberjackLogWithMap(LogKey.HANDLE_BAR_LOYALTY_CLICK, getModel().mergeLogInfo(handlebarDelivery.getLogInfo()));
                }
            }
        } else {
            // Gift checkout always uses quantity 1, whatever quantity is selected; e.g. vendor
            // item 123 becomes "123:1".
            int QUANTITY_FOR_EGIFT = 1;
            final SdpVendorItemVO vendorItem = getModel().getAttributeModel().getSelectedOption();
            final String vendorItemOptions = String.format("%s:%s", vendorItem.getVendorItemId(), QUANTITY_FOR_EGIFT);
            final String attributeOptions = "";

            final CheckOutUrlParamsDTO checkOutUrlParamsDTO = new CheckOutUrlParamsDTO(
                    getModel().getProductVO().getCoupangSrl(),
                    vendorItemOptions,
                    "",
                    attributeOptions,
                    String.valueOf(getModel().getProductId2()),
                    getModel().initParams.searchKeyword,
                    getModel().initParams.searchId
            );
            checkOutUrlParamsDTO.setRequestUrl(urlInfo.getHelpUrl());
            checkOutUrlParamsDTO.setPreOrder(getModel().hasPreOrder());

            // The gift builder is used with the help URL as the request URL, and no bundle options
            // or relation key are set.
            CheckOutUrlParamsBuilder urlBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(EGiftCheckOutUrlParamsBuilder.class);
            urlBuilder.setUrlParams(checkOutUrlParamsDTO);
            urlBuilder.setAddCommonParams(true);
            // A null built URL is sent as an empty string.
            rxBus.postData(getLogTag(), Action.CHECK_OUT, StringUtil.nullToEmpty(urlBuilder.build()));

            sendLumberjackLogWithPairs(LogKey.CLICK_CHECK_OUT,
                    "isLoser", String.valueOf(vendorItem.isLoser()),
                    "price", SdpUtil.extractPlainText(vendorItem.getAtfPrice().getFinalPrice()),
                    "quantity", String.valueOf(QUANTITY_FOR_EGIFT)
            );
        }

    }

    public void addToCartWithAnimation() {
        final SdpVendorItemVO vendorItem = attributeModel.getSelectedOption();
        SdpCartVO sdpCartVO = new SdpCartVO();
        CartItemDTO cartItemDTO = new CartItemDTO(String.valueOf(getModel().getProductId2()), String.valueOf(vendorItem.getVendorItemId()), vendorItem.getQuantity(), String.valueOf(vendorItem.getItemId()));
        List<CartItemDTO> cartItemDTOs = new ArrayList<>();
        cartItemDTOs.add(cartItemDTO);
        sdpCartVO.setCartItemDTOS(cartItemDTOs);
        // The cart animation start is posted before the add request, and the click log after both.
        rxBus.postData(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, new CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.START));
        rxBus.postData(getLogTag(), Action.REQUEST_ADD_TO_CART, sdpCartVO);

        String bundleOptionItems = BundleOptionParams.toLogString(getModel().getBundleItems());
        sendLumberjackLogWithPairs(LogKey.CLICK_ADD_CART,
                "isLoser", String.valueOf(vendorItem.isLoser()),
                "price", SdpUtil.extractPlainText(vendorItem.getAtfPrice().getFinalPrice()),
                "quantity", String.valueOf(vendorItem.getQuantity()),
                "bundleOptionItems", bundleOptionItems
        );
    }

    private void refreshOptionHeader() {
        // An empty option name leaves the previous title in place.
        final String title = getModel().getAttributeModel().getSelectedOption().getOptionName();
        if (StringUtil.isNotEmpty(title)) {
            getView().setTitleText(title);
        }
        // The size chart comes from the model's current vendor item, not from the selected option.
        getView().showAttributeSelection(attributeModel.getFirstAttribute(), attributeModel.getSecondAttribute(), getModel().getCurrentVendorItem().getSizeChart());
        getView().showDeliveryText(attributeModel.getOptionUnavailableMsg());
    }

    public boolean isAttributeVisible(@Nullable SdpAttributeDetailVO attributeDetailVO) {
        // Delegates to the attribute model, which applies the current filters to decide
        // visibility.
        return attributeModel.isAttributeVisible(attributeDetailVO);
    }

    public boolean isVendorItemVisible(@Nullable SdpAttributeDetailVO firstDetail, @Nullable SdpAttributeDetailVO secondDetail) {
        return attributeModel.isVendorItemVisible(firstDetail, secondDetail);
    }

    public void logRocketToggleClick(boolean isRocketOn) {
        // Logs "on" or "off" to match the toggle's new state.
        String action = isRocketOn ? "on" : "off";
        sendLumberjackLogWithPairs(LogKey.SDP_OPTION_ROCKET_TOGGLE_CLICK, "action", action);
    }

    public void logRocketToggleImpression(boolean isRocketOn) {
        // Logs "on" or "off" to match the toggle's state when it was shown.
        String status = isRocketOn ? "on" : "off";
        sendLumberjackLogWithPairs(LogKey.SDP_OPTION_ROCKET_TOGGLE_IMPRESSION, "status", status);
    }
}
