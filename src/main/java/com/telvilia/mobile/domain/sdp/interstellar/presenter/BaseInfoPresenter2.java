/*
 * Fills the product header block (title, badges, rating, attributes, size chart and tooltips) from
 * the shared SdpModel and reacts to what the user does in it. bindActions subscribes to three bus
 * actions. RESET_STATUS clears the view, VI_UPDATED redraws everything tied to the current vendor
 * item, and RUN_SINGLE_DELAYED_UI_TASKS later draws the rating, attributes, size chart, size
 * review and tooltips. Public handlers called by the view send redirects, logs and tooltip updates
 * through ActionDispatcher, keyed by this presenter's instance id. Tooltip show counts and the
 * once-only coupick flag live in SdpSharedPref, so they carry over from one presenter instance to
 * the next.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.FreshWholeSaleVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpApiUrlVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAuthorVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfigVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPriceDropInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeChartVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTopBrandInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTopSellingInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.BaseInfoInterface2;
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.search.common.module.SearchDataStore;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type is BaseInfoInterface2 and the model type is SdpModel; createModel looks up the
 * model by presenter id.
 */
public class BaseInfoPresenter2 extends SdpPresenter<BaseInfoInterface2, SdpModel> {

    /**
     * Used only by onAuthorClick, which turns off recent keywords before the author redirect.
     */
    private final SearchDataStore searchDataStore;
    /**
     * Starts false. onScrollChanged uses it so the hide calls run once per crossing, not on every
     * scroll event.
     */
    private boolean pinned;

    public BaseInfoPresenter2(int presenterId, @NonNull SearchDataStore searchDataStore) {
        super(presenterId);
        this.searchDataStore = searchDataStore;
    }

    /**
     * There are two paths. A FlexibleAttributeModel gets a list of (attribute name, current detail
     * name) pairs; other models get at most one subtitle and one label pair. A pair is made only
     * for an attribute flagged needHide whose selected detail is not a dummy.
     */
    private void updateBaseAttributes() {
        AttributeModel attributeModel = getModel().getAttributeModel();

        if(attributeModel instanceof FlexibleAttributeModel) {
            FlexibleAttributeModel flexibleAttributeModel = (FlexibleAttributeModel) attributeModel;
            List<Pair<String, String>> list = new ArrayList<>();
            SdpConfigVO sdpConfigVO = getModel().getProductVO().getConfig();
            // A missing config counts as the non-button style.
            boolean isFlexOptionButtonStyle = sdpConfigVO != null && sdpConfigVO.isFlexOptionButtonStyle();
            boolean areAllNeedsHide = true;

            for(SdpAttributeVO attributeVO : flexibleAttributeModel.getAttributeList()) {
                if (attributeVO == null) {
                    continue;
                }

                if (isFlexOptionButtonStyle && !attributeVO.isNeedHide()) {
                    areAllNeedsHide = false;
                }

                final SdpAttributeDetailVO detail = flexibleAttributeModel.getCurrentDetailByTypeId(attributeVO.getTypeId());
                if (detail != null && !detail.isDummy() && attributeVO.isNeedHide()) {
                    list.add(new Pair<>(attributeVO.getName(), detail.getName()));
                }
            }

            // In button style the list reaches the view only if every non-null attribute is
            // needHide. For example, A needHide and B not gives areAllNeedsHide false, so
            // setFlexibleAttribute is never called. Outside button style the list is always set,
            // even when it is empty.
            if (isFlexOptionButtonStyle) {
                if (areAllNeedsHide) {
                    getView().setFlexibleAttribute(list);
                }
            } else {
                getView().setFlexibleAttribute(list);
            }
            // The return keeps flexible models away from the first/second attribute calls below.
            return;
        }

        // The vendor item flag hides the carrier badges and skips both the subtitle and the label
        // pair.
        if (getModel().getCurrentVendorItem().isHideBaseAttribute()) {
            getView().hideCarrierBadges();
            return;
        }

        // The first and second attributes are checked separately, so either one can be shown
        // without the other.
        if (attributeModel.getFirstAttribute().isNeedHide() && !attributeModel.getFirstDetail().isDummy()) {
            getView().setSubtitles(attributeModel.getFirstAttribute().getName(), attributeModel.getFirstDetail().getName());
        }

        if (attributeModel.getSecondAttribute().isNeedHide() && !attributeModel.getSecondDetail().isDummy()) {
            getView().setLabelPair(attributeModel.getSecondAttribute().getName(), attributeModel.getSecondDetail().getName());
        }
    }

    /**
     * Authors come from the selected option. The search scheme falls back to an empty string when
     * the product has no API URLs. The author log is sent only when there are authors, and nothing
     * is hidden here when there are none.
     */
    private void showAuthors() {
        List<SdpAuthorVO> authors = getModel().getAttributeModel().getSelectedOption().getAuthors();
        if (CollectionUtil.isNotEmpty(authors)) {
            SdpApiUrlVO apiUrls = getModel().getProductVO().getApiUrl();
            getView().setAuthors(authors, apiUrls == null ? "" : apiUrls.getSearchItemScheme());
            sendLumberjackLog(LogKey.BOOK_AUTHOR);
        }
    }

    private void showBrandBadge() {
        List<TextAttributeVO> brandBadgeModelList = getModel().getProductVO().getBrandShopExpression();
        // Only the first entry's text decides visibility, but the whole list goes to the view.
        if (CollectionUtil.isNotEmpty(brandBadgeModelList) && StringUtil.isNotEmpty(brandBadgeModelList.get(0).getText())) {
            getView().setBrandBadge(brandBadgeModelList);
            getView().setBrandBadgeVisible(true);
            sendLumberjackLog(LogKey.BRAND_NAME_IMPRESSION);
        } else {
            getView().setBrandBadgeVisible(false);
        }
    }

    private void updateBrandShopInfoVisibility() {
        getView().setBrandShopInfoVisible(getModel().getProductVO().getBrandShopInfo() != null);
    }

    private void showCarrierBadges() {
        List<SdpResourceVO> carrierBadges = getModel().getProductVO().getTopBadges();
        getView().setCarrierBadges(carrierBadges);
    }

    /**
     * A null VO passes a null badge on to the view.
     */
    private void showFreshWholeSaleBadge(@Nullable FreshWholeSaleVO freshWholeSaleVO) {
        getView().setFreshWholeSaleBadge(freshWholeSaleVO != null ? freshWholeSaleVO.getBadge() : null);
    }

    private void showHashTags() {
        SdpVendorItemVO sdpVendorItemVO = getModel().getCurrentVendorItem();
        getView().setHashTags(sdpVendorItemVO.getHashTags());
    }

    private void showNameText(@Nullable String productName) {
        getView().setNameText(productName);
    }

    private void showPickInfo() {
        SdpVendorItemVO vendorItemVO = getModel().getCurrentVendorItem();
        // Pick info shows only when it has a badge; otherwise the row is hidden.
        if (vendorItemVO.getPickInfo() != null && vendorItemVO.getPickInfo().getBadge() != null) {
            getView().setPickInfo(vendorItemVO.getPickInfo());
            getView().setPickInfoVisible(true);
        } else {
            getView().setPickInfoVisible(false);
        }
    }

    private void showPreOrder() {
        List<SdpPreOrderInfoVO> preOrders = getModel().getCurrentVendorItem().getPreOrderList();
        // Only the first pre-order entry is used; a null or empty list passes null.
        SdpPreOrderInfoVO preOrderInfoVO = CollectionUtil.isNotEmpty(preOrders) ? preOrders.get(0) : null;

        getView().setPreOrder(preOrderInfoVO);
    }

    private void showSizeReview() {
        AttributeModel attributeModel = getModel().getAttributeModel();
        SizeReviewVO sizeReviewVO = getModel().getProductVO().getSizeReview();

        // Hidden while the attribute selector is shown, or when there is no size review or no
        // rating entries.
        if (attributeModel.shouldShowSelector() || sizeReviewVO == null || !CollectionUtil.isNotEmpty(sizeReviewVO.getRating())) {
            getView().setSizeReviewVisible(false);
            return;
        }

        getView().setSizeReviewData(sizeReviewVO);
        getView().setSizeReviewVisible(true);
    }

    private void showTopBrandAndFitting() {
        SdpVendorItemVO vendorItemVO = getModel().getCurrentVendorItem();
        // Both values are passed straight from the vendor item, even when they are null.
        getView().setTopBrandInfo(vendorItemVO.getTopBrandInfo(), false);
        getView().setWowHomeFittingBadge(vendorItemVO.getWowHomeFittingBadge(), false);
    }

    private void showTopSelling(@Nullable SdpTopSellingInfo topSelling) {
        getView().setTopSellingInfo(topSelling);
        if (topSelling != null && topSelling.getLogging() != null) {
            ComponentLogFacade.sendImpressionLog(topSelling.getLogging());
        }
    }

    /**
     * The bottom margin is 16 only for the "USED_PRODUCT" buy way and 0 otherwise. Calling equals
     * on the literal also handles a null option.
     */
    private void updateMargins() {
        int bottomMargin = 0;

        String buyWayOption = getModel().getBuyWayOption();
        if ("USED_PRODUCT".equals(buyWayOption)) {
            bottomMargin = 16;
        }

        getView().setMargins(16, 16, 16, bottomMargin);
    }

    /**
     * Read, add one, write back. With a stored 4 the tooltip is still allowed, the count becomes
     * 5, and shouldShowTopBrandTooltip refuses from then on.
     */
    private void incrementTopBrandTooltipCount() {
        SdpSharedPref.putInt("SDP_TOP_BRAND_TOOLTIP_VISIBLE_COUNT",
                SdpSharedPref.getInt("SDP_TOP_BRAND_TOOLTIP_VISIBLE_COUNT",0) + 1
        );
    }

    /**
     * The exposure log depends only on isSingleOption, so it is sent even when an empty title
     * keeps the chart hidden.
     */
    private void showSizeChart() {
        SdpSizeChartVO sizeChartInfo = getModel().getCurrentVendorItem().getSizeChart();

        if (isSizeChartAvailable(sizeChartInfo)) {
            getView().setSizeChartVisible(true);
            getView().showSizeChart(sizeChartInfo);
        } else {
            getView().setSizeChartVisible(false);
        }

        if (sizeChartInfo != null && sizeChartInfo.isSingleOption()) {
            ComponentLogFacade.sendExposureLog(sizeChartInfo.getLogging());
        }
    }

    private boolean isSizeChartAvailable(@Nullable SdpSizeChartVO sizeChartVO) {
        // Needs a non-null chart, a non-empty title collection and single-option mode.
        return sizeChartVO != null && CollectionUtil.isNotEmpty(sizeChartVO.getTitle()) && sizeChartVO.isSingleOption();
    }

    // The top brand tooltip gives way to a pending coupick tooltip and is shown at most 5 times.
    private boolean shouldShowTopBrandTooltip() {
        SdpVendorItemVO vendorItemVO = getModel().getCurrentVendorItem();
        SdpTopBrandInfoVO topBrandInfoVO = vendorItemVO.getTopBrandInfo();

        // Without a badge there is nothing to point at, so the shared count is not checked.
        if (topBrandInfoVO == null || vendorItemVO.getTopBrandInfo().getBadge() == null) {
            return false;
        }

        // Coupick is pending when the pick badge has text and SDP_COUPICK_TOOLTIP is still false.
        // The delayed task runs maybeShowTopBrandTooltip before showCoupickTooltipIfNeeded. So on
        // a page with both, top brand yields, then coupick sets the flag, and a later page can
        // show top brand.
        final boolean hasCoupickTooltipNotBeenShown = vendorItemVO.getPickInfo() != null && vendorItemVO.getPickInfo().getBadge() != null
                && StringUtil.isNotEmpty(vendorItemVO.getPickInfo().getBadge().getText())
                && !SdpSharedPref.getBoolean("SDP_COUPICK_TOOLTIP", false);
        final int topBrandTooltipCount = SdpSharedPref.getInt("SDP_TOP_BRAND_TOOLTIP_VISIBLE_COUNT", 0);

        return !hasCoupickTooltipNotBeenShown && topBrandTooltipCount < 5;
    }

    /**
     * Only sets the badge when one exists; it never clears an earlier one.
     */
    private void showBizBadge() {
        SdpVendorItemVO vendorItemVO = getModel().getCurrentVendorItem();
        if (vendorItemVO.getBizBadge() != null) {
            getView().setBizBadge(vendorItemVO.getBizBadge().getBadge());
        }
    }

    /**
     * A positive average shows the real rating and sends the review log. Zero or below shows 0.0
     * with the text "0" and no log.
     */
    private void showRating() {
        if (getModel().getProductVO().getRatingAverage() > 0f) {
            showReviewRating();
        } else {
            getView().setRating(0.0, "0");
        }
    }

    /**
     * The coupick tooltip is shown at most once. The flag is written right after showing, and any
     * missing badge text or an already-set flag returns early.
     */
    private void showCoupickTooltipIfNeeded() {
        SdpVendorItemVO vendorItemVO = getModel().getCurrentVendorItem();
        if (vendorItemVO.getPickInfo() == null || vendorItemVO.getPickInfo().getBadge() == null
                || !StringUtil.isNotEmpty(vendorItemVO.getPickInfo().getBadge().getText())
                || SdpSharedPref.getBoolean("SDP_COUPICK_TOOLTIP", false)) {
            return;
        }
        showCoupickTooltip(vendorItemVO.getPickInfo().getBadge().getText(), false);
        SdpSharedPref.putBoolean("SDP_COUPICK_TOOLTIP", true);
    }

    /**
     * Runs from both the VI_UPDATED and the delayed-task handlers. Each run sets the badge and,
     * when logging is present, dispatches an impression log.
     */
    private void showPriceDrop() {
        final SdpPriceDropInfoVO sdpPriceDropInfoVO = getModel().getCurrentVendorItem().getPriceDropInfo();

        if(sdpPriceDropInfoVO != null) {
            getView().setBadge(sdpPriceDropInfoVO.getBadge());

            if (sdpPriceDropInfoVO.getLogging() != null) {
                ActionDispatcher.dispatch(
                        getInstanceId(),
                        Action.SEND_BYPASS_IMPRESSION_LOG,
                        sdpPriceDropInfoVO.getLogging()
                );
            }
        }
    }

    private void showReviewRating() {
        // The rating count is turned into a string for display.
        getView().setRating(
                getModel().getProductVO().getRatingAverage(),
                String.valueOf(getModel().getProductVO().getRatingCount())
        );

        sendLumberjackLog(LogKey.PRODUCT_REVIEW);
    }

    /**
     * When allowed, hides the brand info in the view and counts one showing toward the limit of 5.
     */
    private void maybeShowTopBrandTooltip() {
        if (!shouldShowTopBrandTooltip()) {
            return;
        }

        getView().hideBrandInfo();
        incrementTopBrandTooltipCount();
    }

    @Override
    @NonNull
    protected SdpModel createModel(int presenterId) {
        // The model is shared through InstanceManager under this presenter id.
        return InstanceManager.getSdpModel(presenterId);
    }

    @Override
    protected void bindActions() {
        // Clears what the other handlers filled: authors, subtitle, size review and the view's
        // data.
        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().setAuthorsVisible(false);
                getView().hideSubtitle();
                getView().hideSizeReview();
                getView().clearData();
            }
        });

        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                // Rating and attributes come first, then the size chart and size review, then the
                // tooltips in the order described at shouldShowTopBrandTooltip.
                showRating();
                updateBaseAttributes();

                // Text visibility is set only for non-flexible models. It uses the same rule as
                // updateBaseAttributes and also needs a non-empty attribute name.
                if (!(getModel().getAttributeModel() instanceof FlexibleAttributeModel)) {
                    boolean hasDetail1 = getModel().getAttributeModel().getFirstAttribute().isNeedHide()
                            && !getModel().getAttributeModel().getFirstDetail().isDummy()
                            && StringUtil.isNotEmpty(getModel().getAttributeModel().getFirstAttribute().getName());
                    boolean hasDetail2 = getModel().getAttributeModel().getSecondAttribute().isNeedHide()
                            && !getModel().getAttributeModel().getSecondDetail().isDummy()
                            && StringUtil.isNotEmpty(getModel().getAttributeModel().getSecondAttribute().getName());
                    getView().setTextVisibility(hasDetail1, hasDetail2);
                }

                showSizeChart();
                showSizeReview();
                maybeShowTopBrandTooltip();
                showCoupickTooltipIfNeeded();
                showPriceDrop();
            }
        });

        // Redraws everything tied to the vendor item that was just chosen.
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO data) {
                // The item title wins; the product title is used when it is empty.
                showNameText(StringUtil.defaultIfEmpty(data.getItemTitle(), getModel().getProductVO().getTitle()));
                showBrandBadge();
                showAuthors();
                showPickInfo();
                showPreOrder();
                showTopBrandAndFitting();
                showCarrierBadges();
                updateMargins();
                showTopSelling(data.getTopSellingInfo());
                showHashTags();
                updateBrandShopInfoVisibility();
                showPriceDrop();
                showFreshWholeSaleBadge(data.getFreshWholeSaleVO());
                showBizBadge();
            }
        });
    }

    /**
     * Sizes are given in dp and turned into pixels by WidgetUtil.dpToPx: 195 max text width, 12
     * padding, 4 bottom margin.
     */
    public void showCoupickTooltip(@NonNull String text, boolean autoDismiss) {
        ToolTipVO item = new ToolTipVO()
                .withText(text)
                .withTextMaxWidth(WidgetUtil.dpToPx(195))
                .withPadding(WidgetUtil.dpToPx(12))
                .withMarginBottom(WidgetUtil.dpToPx(4));
        getView().showToolTip(item, autoDismiss);
    }

    /**
     * Sends a position for the "PRICE_DROP" tooltip on the bus; showTopBrandRdsTooltip below does
     * the same with "TOP_BRAND".
     */
    public void showPriceDropRdsTooltip(int index, int itemSize) {
        TooltipParams.Position tooltipParams = new TooltipParams.Position("PRICE_DROP", index, itemSize, 51, false);
        ActionDispatcher.dispatch(getInstanceId(), Action.UPDATE_RDS_TOOLTIP, tooltipParams);
    }

    public void showTopBrandRdsTooltip(int index, int itemSize) {
        TooltipParams.Position tooltipParams = new TooltipParams.Position("TOP_BRAND", index, itemSize, 51, false);
        ActionDispatcher.dispatch(getInstanceId(), Action.UPDATE_RDS_TOOLTIP, tooltipParams);
    }

    @Nullable
    public String getTopBrandTooltipText() {
        SdpTopBrandInfoVO sdpTopBrandInfoVO = getModel().getCurrentVendorItem().getTopBrandInfo();
        // Null when the vendor item has no top brand info.
        return sdpTopBrandInfoVO == null ? null : sdpTopBrandInfoVO.getToolTipText();
    }

    public void initRdsTooltip(@NonNull TooltipParams.Display display) {
        ActionDispatcher.dispatch(getInstanceId(), Action.INIT_RDS_TOOLTIP, display);
    }

    /**
     * Recent keywords are turned off before the redirect. The click log follows the dispatch.
     */
    public void onAuthorClick(@NonNull String url) {
        searchDataStore.setRecentKeywordVisible(false);
        ActionDispatcher.dispatch(getInstanceId(), Action.REDIRECT_BY_SCHEME, url);
        sendLumberjackLog(LogKey.BOOK_AUTHOR_CLICK);
    }

    /**
     * Uses the first brand entry's help URL. With no entries, or an empty URL, there is no
     * redirect and no log.
     */
    public void onBrandNameClick() {
        List<TextAttributeVO> brandBadgeModelList = getModel().getProductVO().getBrandShopExpression();
        if (!CollectionUtil.isNotEmpty(brandBadgeModelList)) {
            return;
        }

        final TextAttributeVO textAttributeVO = brandBadgeModelList.get(0);
        final String helpUrl = textAttributeVO.getHelpUrl();
        if (StringUtil.isNotEmpty(helpUrl)) {
            ActionDispatcher.dispatch(getInstanceId(), Action.REDIRECT_BY_SCHEME, helpUrl);
            sendLumberjackLog(LogKey.BRAND_NAME_CLICK);
        }
    }

    /**
     * Shows the spanned tooltip and sends the price drop info's own logging as a click log.
     * logPriceDropTooltipClick sends the tooltip's logging instead.
     */
    public void onPriceDropTooltipClick() {
        final SdpPriceDropInfoVO sdpPriceDropInfoVO = getModel().getCurrentVendorItem().getPriceDropInfo();

        if (sdpPriceDropInfoVO != null) {
            getView().showSpannedToolTip(sdpPriceDropInfoVO.getTooltip());
            if (sdpPriceDropInfoVO.getLogging() != null) {
                ActionDispatcher.dispatch(
                        getInstanceId(),
                        Action.SEND_BYPASS_CLICK_LOG,
                        sdpPriceDropInfoVO.getLogging()
                );
            }
        }
    }

    public void logPriceDropTooltipClick() {
        final SdpPriceDropInfoVO sdpPriceDropInfoVO = getModel().getCurrentVendorItem().getPriceDropInfo();
        if (sdpPriceDropInfoVO == null) {
            return;
        }

        final SpannedToolTipVO tooltipVO = sdpPriceDropInfoVO.getTooltip();
        if (tooltipVO != null && tooltipVO.getLogging() != null) {
            ActionDispatcher.dispatch(
                    getInstanceId(),
                    Action.SEND_BYPASS_CLICK_LOG,
                    tooltipVO.getLogging()
            );
        }
    }

    public void onCoupickTooltipToggled(boolean isOpen) {
        // The open state is logged as the string "true" or "false".
        sendLumberjackLogWithPairs(LogKey.COU_PICK_TOOLTIP_CLICK, "isOpen", String.valueOf(isOpen));
    }

    /**
     * A negative average or a product id of 0 or less returns before any log; an average of
     * exactly 0 still goes on.
     */
    public void onReviewClick() {
        if (getModel().getProductVO().getRatingAverage() < 0f || getModel().getProductId() <= 0L) {
            return;
        }

        sendLumberjackLog(LogKey.CLICK_REVIEW);

        // A review page link from the API wins over everything below.
        if (getModel().productVO != null && getModel().productVO.getApiUrl() != null && !TextUtils.isEmpty(getModel().productVO.getApiUrl().getReviewPageLink())) {
            ActionDispatcher.dispatch(getInstanceId(), Action.REDIRECT_BY_SCHEME, getModel().productVO.getApiUrl().getReviewPageLink());
            return;
        }

        // Built for the native review screen, with survey, rating and review all enabled.
        ReviewProductIdInfoVO reviewProductIdInfoVO = new ReviewProductIdInfoVO();
        reviewProductIdInfoVO.setProductId(getModel().getProductId());
        reviewProductIdInfoVO.setVendorId(getModel().getVendorId());
        reviewProductIdInfoVO.setSurveyAvailable(true);
        reviewProductIdInfoVO.setRatingAvailable(true);
        reviewProductIdInfoVO.setReviewAvailable(true);
        reviewProductIdInfoVO.setVendorItemId(getModel().getCurrentVendorItem().getVendorItemId());

        SdpSellerInfoVO sellerInfoVO = getModel().getCurrentVendorItem().getSellerInfo();
        // Uses the first seller rating entry's help URL only when it is present and not empty.
        if (sellerInfoVO != null && !CollectionUtil.isEmpty(sellerInfoVO.getSellerRatingScore()) && sellerInfoVO.getSellerRatingScore().get(0) != null) {
            String sellerProductRatingLink = sellerInfoVO.getSellerRatingScore().get(0).getHelpUrl();
            if (!StringUtil.isEmpty(sellerProductRatingLink)) {
                // Retail delivery still opens the native review screen; other delivery types
                // redirect to the seller link.
                if (getModel().getCurrentVendorItem().getDeliveryType().isRetailDelivery()) {
                    getView().setReviewProductInfo(reviewProductIdInfoVO);
                } else {
                    // Decoded, then the {tab} placeholder becomes "product" and the product id is
                    // appended. For example, "x?tab={tab}" with id 123 becomes
                    // "x?tab=product&productId=123".
                    sellerProductRatingLink = UrlUtil.decode(sellerProductRatingLink).replace("{tab}", "product");
                    sellerProductRatingLink += "&productId=" + getModel().getProductId();

                    ActionDispatcher.dispatch(getInstanceId(), Action.REDIRECT_BY_SCHEME, sellerProductRatingLink);
                }
                return;
            }
        }

        // Reached when there is no usable seller link.
        getView().setReviewProductInfo(reviewProductIdInfoVO);
    }

    // Hides the subtitle and size review once the scroll position passes the threshold.
    public void onScrollChanged(int l, int t, int oldl, int oldt, int threshold) {
        // Only t is read. With threshold 100: t=50 arms pinned; t=150 hides and disarms; t=200
        // does nothing until t returns to 100 or less.
        if (pinned && t > threshold) {
            getView().hideSubtitle();
            getView().hideSizeReview();
            pinned = false;
        } else if (!pinned && t <= threshold) {
            pinned = true;
        }
    }

    /**
     * Sends an impression log only when there is price drop info, a tooltip and tooltip logging.
     */
    public void logPriceDropTooltipImpression() {
        final SdpPriceDropInfoVO sdpPriceDropInfoVO = getModel().getCurrentVendorItem().getPriceDropInfo();
        if (sdpPriceDropInfoVO == null) {
            return;
        }

        final SpannedToolTipVO tooltipVO = sdpPriceDropInfoVO.getTooltip();
        if (tooltipVO == null) {
            return;
        }

        final LoggingVO logging = tooltipVO.getLogging();
        if (logging != null) {
            ActionDispatcher.dispatch(
                    getInstanceId(),
                    Action.SEND_BYPASS_IMPRESSION_LOG,
                    logging
            );
        }
    }

    /**
     * The click log is sent before the link check, so it goes out even when the link is empty and
     * there is no redirect.
     */
    public void onTopSellingClick() {
        SdpTopSellingInfo topSellingInfo = getModel().getCurrentVendorItem().getTopSellingInfo();
        if (topSellingInfo == null) {
            return;
        }

        ComponentLogFacade.sendClickLog(topSellingInfo.getLogging());

        final String link = topSellingInfo.getLink();
        if (StringUtil.isNotEmpty(link)) {
            ActionDispatcher.dispatch(getInstanceId(), Action.REDIRECT_BY_SCHEME, link);
        }
    }

    /**
     * Sends only the top badge impression log; nothing in the view changes.
     */
    public void logTopBadgeImpression() {
        sendLumberjackLog(LogKey.TOP_BADGE_IMPRESSION);
    }
}
