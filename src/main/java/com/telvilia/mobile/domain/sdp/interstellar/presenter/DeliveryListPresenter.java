/*
 * Presents the delivery-information list of a product page and routes its user actions. Bus
 * actions drive the display: a reset clears and hides the view, a vendor-item update filters out
 * hidden delivery entries, decides visibility and logs impressions, and a countdown action is
 * forwarded to the view. Click handlers look up entries by index in the model's selected vendor
 * item, send a log, and usually post a scheme redirect on the bus. Shared state lives in the
 * model, which holds the selected vendor item and one-shot impression flags, and in shared
 * preferences, which keep one collapsed flag per delivery type.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.ProductBadgeVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.ShippingFeeNudgeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpLabelType;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.DeliveryListInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The model comes from InstanceManager under the same id, so this presenter works on the model
 * instance registered for that id.
 */
public class DeliveryListPresenter extends SdpPresenter<DeliveryListInterface, SdpModel> {
    public DeliveryListPresenter(int id) {
        super(id);
    }

    @NonNull
    @Override
    protected SdpModel createModel(int id) {
        return InstanceManager.getModel(id);
    }

    @Override
    protected void bindActions() {
        // RESET_STATUS clears the rendered data before hiding, so a later VI_UPDATED starts from
        // an empty list.
        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().clearDeliveryData();
                getView().setVisible(false);
            }
        });
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO data) {
                showDeliveryList(data);
            }
        });
        subscribeAction(Action.TIME_COUNT_DOWN_ACTION, new ActionProcessor<String>() {
            @Override
            public void process(@NonNull String action) {
                getView().applyItemAction(action);
            }
        });
    }

    /**
     * Visibility is decided from two sources: the visible entries come from the passed item, while
     * the sold-out and delivery-type check reads the model's selected vendor item.
     */
    private void showDeliveryList(@NonNull SdpVendorItemVO itemVO) {
        // A null delivery list gives null here, which the emptiness check below treats the same as
        // an empty list.
        final List<SdpDeliveryInfo> validDeliveryList = filterVisibleDeliveryList(itemVO.getAtfDeliveryList());
        // The widget is hidden when no visible entries remain, or when the selected item is sold
        // out and uses vendor or direct delivery. Other delivery types still show their list while
        // sold out.
        if (CollectionUtil.isEmpty(validDeliveryList)
                || (getModel().getSelectedVendorItem().isSoldOut()
                && (getModel().getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.VENDOR_DELIVERY
                || getModel().getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.DIRECT_DELIVERY))) {
            getView().setVisible(false);
            return;
        }
        getView().setVisible(true);
        getView().setDeliveryData(validDeliveryList, itemVO.getPreOrderList(), itemVO.getWowProductBenefit(), itemVO.isSoldOut(), itemVO.getDeliveryType());

        if (CollectionUtil.isEmpty(validDeliveryList)) {
            return;
        }
        // The membership benefit's "more" link impression is logged only when both the benefit and
        // its link exist.
        if (itemVO.getWowProductBenefit() != null && itemVO.getWowProductBenefit().getMoreLink() != null) {
            sendBypassImpressionLog(itemVO.getWowProductBenefit().getMoreLink().getLoggingVO());
        }

        for (SdpDeliveryInfo info : validDeliveryList) {
            if (info == null) {
                continue;
            }
            logDeliveryInfoImpressions(info);
        }
    }

    /**
     * Looks up an entry in the model's unfiltered ATF delivery list. It returns null for an empty
     * or null list and for any index outside 0..size-1. For example, with 3 entries, index 3 or -1
     * gives null.
     */
    @Nullable
    private SdpDeliveryInfo getDeliveryInfo(int index) {
        final List<SdpDeliveryInfo> deliveryList = getModel().getSelectedVendorItem().getAtfDeliveryList();
        if (!CollectionUtil.isNotEmpty(deliveryList) || index < 0 || deliveryList.size() <= index) {
            return null;
        }
        return deliveryList.get(index);
    }

    /**
     * Keeps the input order and drops entries whose isHidden() is true. A null input stays null
     * instead of becoming an empty list.
     */
    private List<SdpDeliveryInfo> filterVisibleDeliveryList(List<SdpDeliveryInfo> deliveries) {
        if (deliveries == null) {
            return null;
        }
        List<SdpDeliveryInfo> validDeliveryList = new ArrayList<>();
        for (SdpDeliveryInfo deliveryInfo : deliveries) {
            if (!deliveryInfo.isHidden()) {
                validDeliveryList.add(deliveryInfo);
            }
        }
        return validDeliveryList;
    }

    /**
     * Besides logging, this method restores each entry's collapsed state before the view uses it.
     */
    private void logDeliveryInfoImpressions(@NonNull SdpDeliveryInfo deliveryInfo) {
        // The preference key is the delivery type's string, so every entry of one delivery type
        // shares a single stored flag. The entry's current value is the default when nothing is
        // stored. setShippingFeeCollapsed writes the same key.
        deliveryInfo.setCollapsed(SdpSharedPref.getBoolean(getModel().getSelectedVendorItem().getDeliveryType().toString(), deliveryInfo.isCollapsed()));
        // A badge-info impression is sent only when the first badge exists and has a non-empty
        // help URL. Later badges are not checked.
        if (CollectionUtil.isNotEmpty(deliveryInfo.getDeliveryBadgeList()) && deliveryInfo.getDeliveryBadgeList().get(0) != null && StringUtil.isNotEmpty(deliveryInfo.getDeliveryBadgeList().get(0).getHelpUrl())) {
            Map<String, String> logInfo = getModel().mergeLogInfo(deliveryInfo.getLogInfo());
            logInfo.put("widgetName", SdpEntityType.DELIVERY_LIST.name());
            sendLumberjackLogWithMap(LogKey.SDP_BADGE_INFO, logInfo);
        }
        if (deliveryInfo.isSupportCollapsible()) {
            sendLumberjackLogWithMap(LogKey.SHIPPING_FEE_TOGGLE, getModel().mergeLogInfo(deliveryInfo.getLogInfo()));
        }
        if (CollectionUtil.isNotEmpty(deliveryInfo.getDeliveryRedirect())) {
            sendLumberjackLogWithMap(LogKey.SDP_ATF_LINK, getModel().mergeLogInfo(deliveryInfo.getLogInfo()));
        }
        final ShippingFeeNudgeVO shippingFeeNudge = deliveryInfo.getShippingFeeNudge();
        if (shippingFeeNudge != null && CollectionUtil.isNotEmpty(shippingFeeNudge.getNudgeText())) {
            sendLumberjackLogWithMap(LogKey.SDP_ATF_FREE_SHIPPING_NUDGE_IMPRESSION, getModel().mergeLogInfo(deliveryInfo.getLogInfo()));
        }
        List<HeaderEntryVO> benefits = deliveryInfo.getDeliveryBenefitList();
        if (CollectionUtil.isNotEmpty(benefits)) {
            // Null benefits, and benefits without logging data, are skipped so that each remaining
            // benefit is logged once per update.
            for (HeaderEntryVO benefit : benefits) {
                if ((benefit != null) && (benefit.getLogging() != null)) {
                    ComponentLogFacade.logImpression(benefit.getLogging());
                }
            }
        }
    }

    @Override
    public void sendLumberjackLog(@NonNull LogKey logKey) {
        super.sendLumberjackLog(logKey);
    }

    /**
     * Reports the model's seller flag, which setBannerVisible writes.
     */
    public boolean hasPendingState() {
        return getModel().isSellerFlag();
    }

    /**
     * An index with no matching entry is ignored, so nothing is stored or logged. Otherwise the
     * new state is persisted under the delivery-type key, which applies to every entry of that
     * type on the next update.
     */
    public void setShippingFeeCollapsed(int index, boolean isCollapsed) {
        final SdpDeliveryInfo deliveryInfo = getDeliveryInfo(index);
        if (deliveryInfo != null) {
            deliveryInfo.setCollapsed(isCollapsed);
            SdpSharedPref.putBoolean(getModel().getSelectedVendorItem().getDeliveryType().toString(), isCollapsed);
            sendLumberjackLogWithMap(LogKey.SHIPPING_FEE_TOGGLE_CLICK, getModel().mergeLogInfo(deliveryInfo.getLogInfo()));
        }
    }

    public void onCountDownStatusChange(String status) {
        // Only the exact status "count_down_finish" sets bundleChecked. Every status, including
        // that one, is logged under the tracking STATUS parameter.
        if ("count_down_finish".equals(status)) {
            getModel().bundleChecked = true;
        }
        Map<String, String> logData = new HashMap<>();
        logData.put(TrackingKey.STATUS.getParamName(), status);
        sendLumberjackLogWithMap(LogKey.COUNT_DOWN_STATUS_CHANGE, logData);
    }

    /**
     * An empty or null scheme URI means no redirect and no click log.
     */
    public void onBenefitClick(@NonNull HeaderEntryVO benefit) {
        if (StringUtil.isNotEmpty(benefit.getSchemeUri())) {
            rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(benefit.getSchemeUri()));
            ComponentLogFacade.logClick(benefit.getLogging());
        }
    }

    public void onMultiLinkBannerClick(@NonNull String linkUrl) {
        getView().openScheme(linkUrl);
        sendLumberjackLog(LogKey.MULTI_LINK_BANNER_CLICK);
    }

    /**
     * The model's tabSelected flag works as a once-only guard, so the banner impression is logged
     * the first time only.
     */
    public void onMultiLinkBannerImpression() {
        if (getModel().isTabSelected()) {
            return;
        }

        getModel().setTabSelected(true);
        sendLumberjackLog(LogKey.MULTI_LINK_BANNER_IMPRESSION);
    }

    /**
     * A pre-order entry at the same index takes priority when it has a description: it logs with
     * isPreOrder and opens the attribute popup. Otherwise the first delivery badge's help URL is
     * used.
     */
    public void onPreOrderBadgeClick(int index) {
        List<SdpPreOrderInfoVO> preOrderList = getModel().getSelectedVendorItem().getPreOrderList();

        // isValidIndex guards the get below. The empty check short-circuits null or empty lists
        // first.
        if (CollectionUtil.isNotEmpty(preOrderList) && CollectionUtil.isValidIndex(preOrderList, index)) {
            final SdpPreOrderInfoVO preOrderInfo = preOrderList.get(index);
            if (preOrderInfo != null && CollectionUtil.isNotEmpty(preOrderInfo.getDescription())) {
                Map<String, String> logInfo = new HashMap<>();
                logInfo.put("isPreOrder", String.valueOf(getModel().hasPreOrder()));
                sendLumberjackLogWithMap(LogKey.SDP_BADGE_INFO_CLICK, logInfo);
                ((DeliveryListInterface) getView()).showAttributePopup(preOrderInfo.getDescription());
                return;
            }
        }

        // otherwise open the help link of the first delivery badge
        final SdpDeliveryInfo deliveryInfo = getDeliveryInfo(index);
        // Starts empty so that a redirect is still posted, with an empty string, when no entry or
        // badge is found.
        String linkUrl = "";
        if (deliveryInfo != null) {
            final List<SdpResourceVO> badgeList = deliveryInfo.getDeliveryBadgeList();
            if (CollectionUtil.isNotEmpty(badgeList)) {
                final SdpResourceVO badge = badgeList.get(0);
                if (badge != null) {
                    linkUrl = badge.getHelpUrl();
                    Map<String, String> logInfo = getModel().mergeLogInfo(deliveryInfo.getLogInfo());
                    logInfo.put("widgetName", SdpEntityType.DELIVERY_LIST.name());
                    sendLumberjackLogWithMap(LogKey.SDP_BADGE_INFO_CLICK, logInfo);
                }
            }
        }
        rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(linkUrl));
    }

    /**
     * Only RETURN_FEE labels resolve a URL and send a log. Any other label type, or a missing
     * entry or return fee, posts a redirect with an empty string.
     */
    public void onLabelClick(int index, SdpLabelType labelType) {
        final SdpDeliveryInfo deliveryInfo = getDeliveryInfo(index);
        String schemeUri = "";
        if (labelType == SdpLabelType.RETURN_FEE && deliveryInfo != null) {
            final ProductBadgeVO returnFee = deliveryInfo.getReturnFee();
            if (returnFee != null) {
                schemeUri = returnFee.getUrl();

                Map<String, String> logInfo = new HashMap<>();
                // A missing or empty id is logged as an empty labelName.
                logInfo.put("labelName", StringUtil.isNotEmpty(returnFee.getId()) ? returnFee.getId() : "");
                logInfo.put("widgetName", SdpEntityType.DELIVERY_LIST.name());
                sendLumberjackLogWithMap(LogKey.SDP_ATF_LABEL_CLICK, logInfo);
            }
        }
        rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(schemeUri));
    }

    /**
     * Uses only the first redirect attribute's help URL. The click is logged only when that
     * attribute is non-null.
     */
    public void onDeliveryLinkClick(int index) {
        final SdpDeliveryInfo deliveryInfo = getDeliveryInfo(index);
        String linkUrl = "";
        if (deliveryInfo != null) {
            final List<TextAttributeVO> redirectList = deliveryInfo.getDeliveryRedirect();
            if (CollectionUtil.isNotEmpty(redirectList)) {
                final TextAttributeVO redirect = redirectList.get(0);
                if (redirect != null) {
                    linkUrl = redirect.getHelpUrl();
                    sendLumberjackLogWithMap(LogKey.SDP_ATF_LINK_CLICK, getModel().mergeLogInfo(deliveryInfo.getLogInfo()));
                }
            }
        }
        rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(linkUrl));
    }

    /**
     * Unlike the other click handlers, this one posts nothing when the entry or its nudge is
     * missing.
     */
    public void onShippingFeeNudgeClick(int index) {
        final SdpDeliveryInfo deliveryInfo = getDeliveryInfo(index);
        if (deliveryInfo == null) {
            return;
        }

        final ShippingFeeNudgeVO shippingFeeNudgeVO = deliveryInfo.getShippingFeeNudge();
        if (shippingFeeNudgeVO == null) {
            return;
        }

        sendLumberjackLogWithMap(LogKey.SDP_ATF_FREE_SHIPPING_NUDGE_CLICK, getModel().mergeLogInfo(deliveryInfo.getLogInfo()));
        rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(shippingFeeNudgeVO.getHelpUrl()));
    }

    /**
     * The index is not used. The empty REFRESH_PDD action is posted on the bus for other
     * subscribers.
     */
    public void onRefreshPdd(int index) {
        rxBus.postEmpty(getLogTag(), Action.REFRESH_PDD);
    }

    /**
     * The model's sellerVisible flag guards this impression so that it is logged once.
     */
    public void onSamedayCutoffImpression() {
        if (getModel().isSellerVisible()) {
            return;
        }
        getModel().setSellerVisible(true);
        sendLumberjackLog(LogKey.SAMEDAY_CUTOFF_BADGE_IMPRESSION);
    }

    public void onLinkBannerClick(@NonNull String linkUrl, @NonNull LinkUrlVO linkInfo) {
        getView().openScheme(linkUrl);
        ComponentLogFacade.logClick(linkInfo.getLoggingVO());
    }

    /**
     * The redirect and click log happen only for a non-empty URL.
     */
    public void onLinkUrlClick(@NonNull LinkUrlVO linkInfo) {
        if (StringUtil.isNotEmpty(linkInfo.getUrl())) {
            rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, linkInfo.getUrl());
            ComponentLogFacade.logClick(linkInfo.getLoggingVO());
        }
    }

    /**
     * Stores the flag that hasPendingState later returns.
     */
    public void setBannerVisible(boolean isNeed) {
        getModel().setSellerFlag(isNeed);
    }
}
