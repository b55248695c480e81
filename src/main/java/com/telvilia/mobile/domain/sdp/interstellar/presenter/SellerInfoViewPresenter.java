/*
 * Binds the seller block of the selected vendor item. On VI_UPDATED it rebuilds the seller name,
 * rating, review, region and badge views plus the guarantee badge, then asks the view to update
 * visibility. RESET_STATUS hides the block. Click handlers read the model's selected vendor item
 * again, open links or popups, and post logs. expanded and detailNotYetShown hold the trade-name
 * guide's fold state, which bindSellerInfo resets whenever seller names are shown.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.SellerInfoViewInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class SellerInfoViewPresenter extends SdpPresenter<SellerInfoViewInterface, SdpModel> {
    /**
     * True while the trade-name guide detail is unfolded; only onTradeNameGuideClick toggles it.
     */
    private boolean expanded = false;
    /**
     * Limits setSellerInfoDetail to one call per binding; later toggles only change visibility.
     */
    private boolean detailNotYetShown = true;

    public SellerInfoViewPresenter(final int instanceId) {
        super(instanceId);
    }

    private boolean hasSellerReviewPopup(@NonNull SdpSellerInfoVO sdpSellerInfo) {
        // All three must hold: the click flag is set, a seller review is present, and its popup VO
        // is present.
        return sdpSellerInfo.isShowReviewPopupOnClickSellerName() &&
                (sdpSellerInfo.getSellerReview() != null && sdpSellerInfo.getSellerReview().getSellerReviewPopupVo() != null);
    }

    private boolean isSoldOut2() {
        return getModel().getSelectedVendorItem().isSoldOut();
    }

    private void resetSellerInfoDetail() {
        expanded = false;
        detailNotYetShown = true;
        getView().setSellerInfoDetailVisible(false);
    }

    private void bindGuaranteeBadge() {
        final SdpResourceVO guaranteeBadge = getModel().getSelectedVendorItem().getGuaranteeBadge();
        // A missing badge and a badge with empty text both hide it. Only non-empty text shows it
        // and logs the impression.
        if (guaranteeBadge == null) {
            getView().setGuaranteeBadgeVisible(false);
            return;
        }
        if (StringUtil.isNotEmpty(guaranteeBadge.getText())) {
            getView().setGuaranteeBadgeVisible(true);
            getView().setGuaranteeBadge(guaranteeBadge, getModel().getSelectedVendorItem().isSoldOut());
            sendLumberjackLog(LogKey.GUARANTEE_BADGE);
        } else {
            getView().setGuaranteeBadgeVisible(false);
        }
    }

    private void bindSellerInfo() {
        final SdpSellerInfoVO sellerInfo = getModel().getSelectedVendorItem().getSellerInfo();
        // With no seller info the method returns without touching visibility, so the view keeps
        // its previous state.
        if (sellerInfo == null) {
            return;
        }

        if (CollectionUtil.isNotEmpty(sellerInfo.getSellerName())) {
            if (getModel().getSelectedVendorItem().isSoldOut()) {
                // Sold-out items with vendor or direct delivery hide the block and return before
                // the fold reset and the impression logs.
                if (getModel().getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.VENDOR_DELIVERY ||
                        getModel().getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.DIRECT_DELIVERY) {
                    getView().setSellerInfoVisible(false);
                    return;
                }
            }
            getView().setSellerInfoVisible(true);
            // 판매자명 라벨 리스트 및 판매자명 리스트를 병합.
            final List<TextAttributeVO> storageAndSellerNames = new ArrayList<>();
            // Labels are added first so they precede the names in the merged list.
            if (CollectionUtil.isNotEmpty(sellerInfo.getSellerNameLabel())) {
                storageAndSellerNames.addAll(sellerInfo.getSellerNameLabel());
            }
            storageAndSellerNames.addAll(sellerInfo.getSellerName());

            // Each new binding starts folded, so a guide opened for a previous vendor item does
            // not stay open with old detail.
            resetSellerInfoDetail();
            if (sellerInfo.getTradeNameGuideMessageBox() != null) {
                getView().enableTradeNameGuide();
            }

            getView().setSellerInfo(storageAndSellerNames, sellerInfo.getSellerStoreLabel(), sellerInfo.getSellerRatingScore(), sellerInfo.getSellerBadge(), sellerInfo.getSellerRatingGuideIcon(), getModel().getSelectedVendorItem().isSoldOut());
            // hasSellerReviewPopup goes to the icon and its negation to setSellerReview, so
            // exactly one of the two receives true.
            getView().setTradeNameGuideIcon(sellerInfo.getTradeNameGuideFoldIcon(), isSoldOut2(), hasSellerReviewPopup(sellerInfo));
            getView().setSellerReview(sellerInfo.getSellerReview(), getModel().getSelectedVendorItem().isSoldOut(), !hasSellerReviewPopup(sellerInfo));
            getView().setSellerRegion(sellerInfo.getSellerRegionFlagImage(), sellerInfo.getSellerRegionDescriptions(), sellerInfo.getSellerRegionFlagLogging(), getModel().getSelectedVendorItem().isSoldOut());
            getView().setSellerBadgeList(sellerInfo.getSellerBadgeList());

            sendLumberjackLog(LogKey.SELLER_LINK_IMPRESSION);
            sendBypassImpressionLog(sellerInfo.getLogging());
        } else {
            getView().setSellerInfoVisible(false);
        }
    }

    public void onGuaranteeBannerClick() {
        final List<SdpResourceVO> banners = getModel().getSelectedVendorItem().getBannerList();
        SdpResourceVO guaranteeBanner = null;
        // Takes the first non-null banner keyed "GUARANTEE_BANNER". With none, nothing is posted
        // or logged.
        for (SdpResourceVO banner : banners) {
            if (banner != null && "GUARANTEE_BANNER".equals(banner.getKey())) {
                guaranteeBanner = banner;
                break;
            }
        }
        if (guaranteeBanner != null) {
            // A missing help URL is posted through nullToEmpty.
            rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.nullToEmpty(guaranteeBanner.getHelpUrl()));
            sendLumberjackLog(LogKey.GUARANTEE_BADGE_CLICK);
        }
    }

    public void onSellerLinkClick() {
        final SdpSellerInfoVO sellerInfo = getModel().getSelectedVendorItem().getSellerInfo();
        // Only the first store label's help URL is used, and only a non-empty one opens and logs.
        if (sellerInfo != null && sellerInfo.getSellerStoreLabel() != null && sellerInfo.getSellerStoreLabel().get(0) != null) {
            String linkUrl = sellerInfo.getSellerStoreLabel().get(0).getHelpUrl();
            if (!StringUtil.isEmpty(linkUrl)) {
                getView().openUrl(linkUrl);
                sendLumberjackLog(LogKey.SELLER_LINK_CLICK);
            }
        }
    }

    public void onTradeNameGuideClick() {
        // Clicks on a sold-out item are ignored entirely.
        if (isSoldOut2()) {
            return;
        }

        final SdpSellerInfoVO sellerInfo = getModel().getSelectedVendorItem().getSellerInfo();
        if (sellerInfo == null) {
            return;
        }
        // A message box takes precedence over the review popup. Trace: the first click expands,
        // sets the detail and shows it; the second folds and hides it; the third expands and shows
        // it without setting the detail again. The click log is sent only when expanding.
        if (sellerInfo.getTradeNameGuideMessageBox() != null) {
            expanded = !expanded;
            if (expanded) {
                if (detailNotYetShown) {
                    getView().setSellerInfoDetail(sellerInfo.getTradeNameGuideMessageBox());
                    detailNotYetShown = false;
                }
                sendBypassClickLog(sellerInfo.getTradeNameLogging());
                getView().setTradeNameGuideIcon(sellerInfo.getTradeNameGuideUnfoldIcon(), isSoldOut2(), hasSellerReviewPopup(sellerInfo));
            } else {
                getView().setTradeNameGuideIcon(sellerInfo.getTradeNameGuideFoldIcon(), isSoldOut2(), hasSellerReviewPopup(sellerInfo));
            }
            getView().setSellerInfoDetailVisible(expanded);
        } else if (hasSellerReviewPopup(sellerInfo)) {
            // Reached only when there is no message box and hasSellerReviewPopup holds.
            if (sellerInfo.getSellerReview() != null) {
                getView().showSellerReviewPopup(sellerInfo.getSellerReview().getSellerReviewPopupVo());
            }
        }
    }

    public void onSellerRatingGuideClick() {
        final SdpSellerInfoVO sellerInfo = getModel().getSelectedVendorItem().getSellerInfo();
        if (sellerInfo != null && sellerInfo.getSellerRatingGuideIcon() != null) {
            // Only a non-empty guide URL opens, and the log uses the seller info's general logging
            // rather than the trade-name logging.
            String link = sellerInfo.getSellerRatingGuideIcon().getUrl();
            if (!StringUtil.isEmpty(link)) {
                getView().showSellerRatingGuide(link);
                sendBypassClickLog(sellerInfo.getLogging());
            }
        }
    }

    public void onSellerReviewScoreClick() {
        final SdpSellerInfoVO sellerInfo = getModel().getSelectedVendorItem().getSellerInfo();
        if (sellerInfo != null && sellerInfo.getSellerRatingScore() != null && sellerInfo.getSellerRatingScore().get(0) != null) {
            String helpUrl = sellerInfo.getSellerRatingScore().get(0).getHelpUrl();
            if (!StringUtil.isEmpty(helpUrl)) {
                // Decodes the help URL, fills {tab} with "seller" and appends the product id. For
                // product 42, "reviews?tab={tab}" becomes "reviews?tab=seller&productId=42".
                String linkUrl = UrlUtil.decode(helpUrl).replace("{tab}", "seller") + "&productId=" + getModel().getProductId2();
                getView().openUrl(linkUrl);
                sendLumberjackLog(LogKey.SELLER_REVIEW_SCORE_CLICK);
            }
        }
    }

    @NonNull
    @Override
    protected SdpModel createModel(final int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull final EmptyData data) {
                // Hides both the seller contents and the whole view.
                getView().hideSellerInfo();
                getView().setVisible(false);
            }
        });

        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull final SdpVendorItemVO content) {
                // Binds from the model's selected vendor item rather than the payload.
                // updateVisibility runs after both binds so it sees their results.
                bindSellerInfo();
                bindGuaranteeBadge();
                getView().updateVisibility();
            }
        });
    }
}
