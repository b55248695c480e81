/*
 * Renders a horizontal promotion carousel section from a list entity. setData unwraps a
 * MixedProductGroupEntity, either directly or as the first element of a DummyEntity. It then binds
 * the group's header and footer into a PromotionHorizontalItemContainerView and installs an item
 * handler chosen by the group's carousel data type. Header and footer buttons use
 * AllButtonClickHandler, which either routes the more-link URL through the scheme handler or
 * requests a coupon download from that URL. The download response goes through
 * updateDownloadStatus, which updates the shared footer VO and the container's button state, with
 * a toast or dialog on failure. Impression and click logs are written only after
 * setLazyTrackingLogger has supplied a logger.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType.DataType;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType.HeaderType;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonCouponDownloadAllVO;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

import kotlin.Lazy;

public class PromotionHorizontalItemSectionView extends LinearLayout implements IViewActivationObserver, SearchAdapterBindingListenableViewMarker {
    /**
     * Network client taken from the application-level Hilt entry point in each constructor; only
     * requestCouponDownload uses it.
     */
    private final CoupangNetwork network;
    private PromotionHorizontalItemContainerView containerView;
    /**
     * Group bound by the latest setData, or null when a DummyEntity had an empty list; every
     * is*Carousel check and createItemHandler read it.
     */
    private MixedProductGroupEntity productGroup;
    /**
     * Taken from the bound item in setData and handed to item handlers that accept item events.
     */
    private ListItemEntity.ItemEventListener itemEventListener;
    private ToastManager toastManager;
    private Lazy<TrackingLogger> lazyTrackingLogger;
    /**
     * Footer VO from the most recent bind that had a footer; a later bind without a footer leaves
     * it as it was. updateDownloadStatus mutates its display status so the stored VO matches the
     * button after a download response.
     */
    private HeaderVO footer;

    /**
     * Click handler shared by header "all" buttons and footer buttons; it acts on the more link of
     * the HeaderVO it was built with.
     */
    private class AllButtonClickHandler implements OnClickListener {
        private Context context;
        private String contentId;
        private DataType dataType;
        private LoggingVO loggingVO;
        private HeaderVO header;
        private boolean contributionEnabled;

        private AllButtonClickHandler(Context context, String contentId, DataType dataType, HeaderVO header, LoggingVO loggingVO) {
            this.context = context;
            this.contentId = contentId;
            this.dataType = dataType;
            this.header = header;
            this.loggingVO = loggingVO;
        }

        // When enabled, a click opens the more link; otherwise it requests the coupon download.
        private void enableContribution() {
            contributionEnabled = true;
        }

        @Override
        public void onClick(View v) {
            // Only the four promotion carousel types react; for any other data type, or when the
            // header or its more link is missing, the click is ignored and nothing is logged.
            if (this.dataType == DataType.PROMOTION_CAROUSEL || this.dataType == DataType.ROUNDED_PRODUCT_CAROUSEL || dataType == DataType.PROMOTION_CURATION_CAROUSEL || dataType == DataType.PROMOTION_CURATION_CAROUSEL_V2) {
                if (!(this.header == null || this.header.getMoreLink() == null)) {
                    // bindHeader enables contribution for header buttons and for curation footers,
                    // so those clicks navigate. The promotion and rounded footer download handler
                    // is left disabled, so its clicks request a coupon download instead.
                    if (contributionEnabled) {
                        // The contribution is set before the URL is dispatched, so the activity
                        // already holds this link's logging VO while the scheme handler processes
                        // the URL.
                        attachContribution(this.context, loggingVO);
                        ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(v.getContext(), CommonModuleEntryPoint.class)).getSchemeHandler().handleUrl(this.context, this.header.getMoreLink().getUrl());
                    } else {
                        LinkUrlVO moreLink = this.header.getMoreLink();
                        // An empty download URL returns here, before the click log below, so no
                        // click is logged for it.
                        if (moreLink == null || StringUtil.isEmpty(moreLink.getUrl())) {
                            return;
                        }
                        requestCouponDownload(this.header);
                    }

                    // The click log uses the more link's own logging VO rather than the loggingVO
                    // field; where bindHeader builds the handler, both come from the same link.
                    if (lazyTrackingLogger != null) {
                        ViewEventLogHelper.logClick(lazyTrackingLogger.getValue(), v, this.header.getMoreLink() == null ? null : this.header.getMoreLink().getLoggingVO());
                    }
                }
            }
        }
    }

    /**
     * The container is created and added before anything else, so bindHeader and setData can
     * always reach it.
     */
    public PromotionHorizontalItemSectionView(Context context) {
        super(context);
        initContainerView();
        toastManager = new ToastManager(context);
        network = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getNetwork();
    }

    public PromotionHorizontalItemSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainerView();
        toastManager = new ToastManager(context);
        network = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getNetwork();
    }

    /**
     * Maps the carousel type to its handler. The four promotion types receive both the view's
     * tracking logger and the logger passed to setData. The fallback CategoryHomeItemHandler
     * receives only the passed-in one. The V2 branch reads productGroup.isFontScale(), so
     * productGroup must already be set, as setData does before calling here.
     */
    private ViewHolderHandler createItemHandler(Context context, List<CommonListEntity> itemList, DataType dataType, Lazy<TrackingLogger> lazyTrackingLogger) {
        ViewHolderHandler itemHandler;
        if (dataType == DataType.PROMOTION_CAROUSEL) {
            itemHandler = new PromotionRecommendItemHandler(context, itemList, dataType, this.lazyTrackingLogger, lazyTrackingLogger);
        } else if (dataType == DataType.ROUNDED_PRODUCT_CAROUSEL) {
            GlobalDispatcher globalDispatcher = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getGlobalDispatcher();
            itemHandler = new PromotionRoundedItemHandler(context, itemList, this.lazyTrackingLogger, lazyTrackingLogger, globalDispatcher);
        } else if (dataType == DataType.PROMOTION_CURATION_CAROUSEL) {
            itemHandler = new PromotionCurationItemHandler(context, itemList, this.lazyTrackingLogger, lazyTrackingLogger);
        } else if (dataType == DataType.PROMOTION_CURATION_CAROUSEL_V2) {
            itemHandler = new PromotionCurationItemHandlerV2(context, itemList, this.lazyTrackingLogger, lazyTrackingLogger);
            ((PromotionCurationItemHandlerV2)itemHandler).setSyncMinHeight(productGroup.isFontScale());
        } else {
            itemHandler = new CategoryHomeItemHandler(context, itemList, dataType, lazyTrackingLogger);
        }
        // Only handlers implementing ViewHolderHandlerItemEventUsable receive the item event
        // listener; other handlers get no listener.
        if (itemHandler instanceof ViewHolderHandlerItemEventUsable) {
            ((ViewHolderHandlerItemEventUsable) itemHandler).setItemEventListener(this.itemEventListener);
        }
        return itemHandler;
    }

    private void initContainerView() {
        containerView = new PromotionHorizontalItemContainerView(getContext());
        addView(containerView);
    }

    /**
     * Each check re-derives the data type from productGroup on every call instead of caching it.
     */
    private boolean isCurationCarousel(){
        return  HorizontalItemType.getDataType(this.productGroup) == DataType.PROMOTION_CURATION_CAROUSEL;
    }

    private boolean isCurationCarouselV2(){
        return  HorizontalItemType.getDataType(this.productGroup) == DataType.PROMOTION_CURATION_CAROUSEL_V2;
    }

    private boolean isPromotionCarousel() {
        return HorizontalItemType.getDataType(this.productGroup) == DataType.PROMOTION_CAROUSEL;
    }

    private boolean isRoundedProductCarousel(){
        return HorizontalItemType.getDataType(this.productGroup) == DataType.ROUNDED_PRODUCT_CAROUSEL;
    }

    /**
     * Sends a GET to the more-link URL and parses the response as JsonCouponDownloadAllVO. A blank
     * or missing URL sends nothing and leaves the status untouched. Every outcome ends in
     * updateDownloadStatus: true only for a confirmed download, false otherwise.
     */
    private void requestCouponDownload(HeaderVO header) {
        if (header.getMoreLink() != null) {
            if (StringUtil.isNotEmpty(header.getMoreLink().getUrl())) {
                network.get(header.getMoreLink().getUrl(), JsonCouponDownloadAllVO.class).build().execute(new HttpResponseCallback<JsonCouponDownloadAllVO>() {
                    @Override
                    public void onResponse(JsonCouponDownloadAllVO couponDownloadAll) {
                        // A null body, or an rdata that is not a CouponDownloadAllResultVO, is
                        // treated like a network error: status false plus the generic failure
                        // toast.
                        if (couponDownloadAll == null || !(couponDownloadAll.getRdata() instanceof CouponDownloadAllResultVO)) {
                            updateDownloadStatus(false);
                            showDownloadFailToast();
                        } else {
                            CouponDownloadAllResultVO resultVO = (CouponDownloadAllResultVO) couponDownloadAll.getRdata();
                            // Only the first list entry decides success. For example, a list of
                            // [downloaded=false, downloaded=true] counts as a failure, and an
                            // empty list also fails.
                            if (CollectionUtil.isNotEmpty(resultVO.couponDownloadList) && resultVO.couponDownloadList.get(0) != null && resultVO.couponDownloadList.get(0).downloaded) {
                                updateDownloadStatus(true);
                            } else {
                                updateDownloadStatus(false);
                                // On failure a server-provided message is shown in an alert;
                                // without one, the generic toast is used.
                                if (StringUtil.isEmpty(resultVO.message)) {
                                    showDownloadFailToast();
                                } else {
                                    showDialog(resultVO.message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(HttpNetworkError networkError) {
                        updateDownloadStatus(false);
                        showDownloadFailToast();
                    }
                });
            }
        }
    }

    /**
     * Does nothing unless the activity resolved from the context implements ContributionContext
     * and loggingVO is non-null. Clearing first leaves this logging VO as the only contribution.
     */
    private void attachContribution(Context context, LoggingVO loggingVO) {
        Activity activity = ActivityUtil.getActivity(context);
        if (activity instanceof ContributionContext && loggingVO != null) {
            ContributionContext contributionContext = (ContributionContext) activity;
            contributionContext.clearContribution();
            contributionContext.setContribution(loggingVO);
        }
    }

    /**
     * A null header only disables the header button, leaving titles, images and footer state from
     * any earlier bind in place. Otherwise the binding splits into the promotion/rounded branch
     * and the curation branch; other types get only the header type, title and layout style.
     */
    private void bindHeader(MixedProductGroupEntity productGroupEntity, DataType carouselType, HeaderVO header) {
        if (header != null) {
            boolean isButtonFooter = false;
            if (productGroupEntity != null && productGroupEntity.getFooter() != null) {
                // A footer whose view type equals "RDS_FEED_CAROUSEL_BUTTON" is rendered as a
                // button footer; updateDownloadStatus repeats this same test.
                isButtonFooter = "RDS_FEED_CAROUSEL_BUTTON".equals(productGroupEntity.getFooter().getViewType());
            }
            HeaderType headerType = HorizontalItemType.getHeaderType(header);
            boolean isPricePromotion = false;
            if (!(productGroupEntity == null || productGroupEntity.getProductEntities() == null)) {
                // The section counts as a price promotion if any ProductVitaminEntity has pricing
                // discount badge info. The loop does not stop early, but the result is the same
                // either way.
                for (CommonListEntity entity : productGroupEntity.getProductEntities()) {
                    if (entity instanceof ProductVitaminEntity) {
                        DisplayItemVO itemVO = ((ProductVitaminEntity) entity).getDisplayItemVO();
                        if (!(itemVO == null || itemVO.getPricingDiscountBadgeInfo() == null)) {
                            isPricePromotion = true;
                        }
                    }
                }
            }

            containerView.setHeaderType(headerType, isPricePromotion);
            if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
                containerView.setTitleText(header.getNameAttr());
            }
            if (carouselType == DataType.PROMOTION_CAROUSEL || carouselType == DataType.ROUNDED_PRODUCT_CAROUSEL) {
                // The header image is shown only when its URL is non-empty and the header type is
                // not PROMOTION_CAROUSEL_DEFAULT.
                if (!(header.getImage() == null || !StringUtil.isNotEmpty(header.getImage().getUrl()) || headerType == HeaderType.PROMOTION_CAROUSEL_DEFAULT)) {
                    containerView.setHeaderImage(header.getImage().getUrl());
                }
                // Rounded carousels get 8dp and promotion carousels 12dp; setData later overrides
                // this with 0 when the group has a divider.
                containerView.setBottomMargin(Dp.convertToPixels(getContext(), carouselType == DataType.ROUNDED_PRODUCT_CAROUSEL ? 8 : 12));
                if (!(header.getMoreLink() == null || !StringUtil.isNotEmpty(header.getMoreLink().getUrl()))) {
                    // The header button handler has contribution enabled, so clicking opens the
                    // more link instead of downloading coupons.
                    AllButtonClickHandler clickHandler = new AllButtonClickHandler(getContext(), header.getId(), carouselType, header, header.getMoreLink() == null ? null : header.getMoreLink().getLoggingVO());
                    clickHandler.enableContribution();
                    containerView.setHeaderClickListener(clickHandler);
                    containerView.setHeaderBtnText(header.getMoreLink().getStyledTitle());
                    containerView.setHeaderBtnEnabled(true);
                }
                if (CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
                    containerView.setExpireDate(header.getSubNameAttr());
                }
                if (productGroupEntity.getFooter() != null) {
                    footer = productGroupEntity.getFooter();
                    containerView.setHeaderInfo(footer, isButtonFooter);
                    containerView.setDisplayStatus(footer.getDisplayStatus(), isButtonFooter);
                    // This footer handler is not given contribution, so its clicks go through
                    // requestCouponDownload; isButtonFooter chooses how the container presents it.
                    containerView
                            .setDownloadClickListener(new AllButtonClickHandler(getContext(), productGroupEntity.getFooter().getId(), carouselType, productGroupEntity.getFooter(),
                                    productGroupEntity.getFooter().getMoreLink() == null ? null : productGroupEntity.getFooter().getMoreLink().getLoggingVO()),
                                    isButtonFooter);
                } else {
                    // Without a footer, the footer info is cleared and the download status hidden,
                    // so views reused from an earlier bind do not keep stale footer UI.
                    containerView.setHeaderInfo(null, false);
                    containerView.setDisplayStatus(HeaderVO.DisplayStatusType.HIDDEN, false);
                }
            } else if (carouselType == DataType.PROMOTION_CURATION_CAROUSEL || carouselType == DataType.PROMOTION_CURATION_CAROUSEL_V2) {
                // Curation carousels use bgImage as the header image; header.getImage() is applied
                // as inline spannable content below.
                if (!(header.getBgImage() == null || !StringUtil.isNotEmpty(header.getBgImage().getUrl()))) {
                    containerView.setHeaderImage(header.getBgImage().getUrl());
                }

                if (!(header.getMoreLink() == null || !StringUtil.isNotEmpty(header.getMoreLink().getUrl()))) {
                    AllButtonClickHandler clickHandler = new AllButtonClickHandler(getContext(), header.getId(), carouselType, header, header.getMoreLink() == null ? null : header.getMoreLink().getLoggingVO());
                    clickHandler.enableContribution();
                    containerView.setHeaderClickListener(clickHandler);
                    // The curation header stays clickable for navigation while its separate header
                    // button is disabled.
                    containerView.setHeaderBtnEnabled(false);
                }

                if (header.getImage() != null) {
                    containerView.setImageSpannable(header.getImage());
                }

                if(CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
                    containerView.setSubText(header.getSubNameAttr());
                }

                if (productGroupEntity.getFooter() != null) {
                    footer = productGroupEntity.getFooter();
                    AllButtonClickHandler clickHandler = new AllButtonClickHandler(getContext(), productGroupEntity.getFooter().getId(), carouselType, productGroupEntity.getFooter(),
                            productGroupEntity.getFooter().getMoreLink() == null ? null : productGroupEntity.getFooter().getMoreLink().getLoggingVO());
                    // Unlike the promotion footer, the curation footer handler has contribution
                    // enabled, so its more-link button navigates rather than downloading coupons.
                    clickHandler.enableContribution();
                    containerView.setMoreLink(carouselType, footer);
                    containerView.setMoreLinkBtnClickListener(clickHandler);
                } else {
                    containerView.setHeaderInfo(null, false);
                    containerView.setDisplayStatus(HeaderVO.DisplayStatusType.HIDDEN, false);
                }
            }
            // The group's style is applied for every carousel type whenever a header exists.
            containerView.setLayoutStyle(productGroupEntity.getStyle());
        } else {
            containerView.setHeaderBtnEnabled(false);
        }
    }

    private void showDialog(String msg) {
        // Shows the server's message in an alert with no title and a confirm button labelled from
        // str_identify.
        CommonDialog.showAlertMixed(getContext(), null, msg, R.string.str_identify, -1, null);
    }

    private void showDownloadFailToast() {
        // Both the context and the toast manager are checked before showing the failure text from
        // the ecommerce string resources.
        if (getContext() != null && this.toastManager != null) {
            toastManager.showMessage(getContext().getString(com.telvilia.mobile.business.ecommerce.R.string.coupon_download_fail));
        }
    }

    /**
     * A confirmed download maps to DISABLED and anything else to ENABLED. The mapping is written
     * to both the stored footer VO and the container, so a rebind from that VO keeps the same
     * state.
     */
    private void updateDownloadStatus(boolean isCouponDownloaded) {
        if (footer != null) {
            footer.setDisplayStatus(isCouponDownloaded ? HeaderVO.DisplayStatusType.DISABLED : HeaderVO.DisplayStatusType.ENABLED);
        }
        if (containerView != null) {
            boolean isButtonFooter = false;
            // Button-footer detection uses the same viewType test as bindHeader, but on the
            // current productGroup.
            if (productGroup != null && productGroup.getFooter() != null) {
                isButtonFooter = "RDS_FEED_CAROUSEL_BUTTON".equals(productGroup.getFooter().getViewType());
            }
            containerView.setDisplayStatus(isCouponDownloaded ? HeaderVO.DisplayStatusType.DISABLED : HeaderVO.DisplayStatusType.ENABLED, isButtonFooter);
        }
    }

    @Override
    public void onView() {
        // For the four promotion carousel types, flags the group's logging VO as sent the first
        // time it is viewed, but only when it carries a logging bypass payload. Later calls see
        // the flag and skip it.
        if (this.productGroup != null && (
                isPromotionCarousel() ||
                isRoundedProductCarousel() ||
                isCurationCarousel() ||
                isCurationCarouselV2())) {
            LoggingVO loggingVO = productGroup.getLoggingVO();
            if (loggingVO != null &&
                    loggingVO.getLoggingBypass() != null &&
                    !loggingVO.isLogSent()) {
                loggingVO.setLogSent(true);
            }
        }
    }

    @Override
    public void offView() {

    }

    @Override
    public void setViewActivate(boolean isActivate) {

    }

    @Override
    public void setData(CommonListEntity item, Lazy lazyLogger) {
        // Items of any other type are ignored completely, leaving the previous binding and
        // visibility unchanged.
        if ((item instanceof MixedProductGroupEntity) || (item instanceof DummyEntity)) {
            // Reset first, so a DummyEntity with an empty list cannot leave the previous group
            // bound.
            productGroup = null;
            if (item instanceof MixedProductGroupEntity) {
                productGroup = (MixedProductGroupEntity)item;
            } else {
                DummyEntity dummyEntity = (DummyEntity)item;
                if (CollectionUtil.isNotEmpty(dummyEntity.getEntityList())) {
                    // Only the first element of the dummy's list is used, cast to
                    // MixedProductGroupEntity.
                    productGroup = (MixedProductGroupEntity)dummyEntity.getEntityList().get(0);
                }
            }
            // The listener is read from the original item, not from the unwrapped group, so for a
            // DummyEntity it is the wrapper's listener.
            itemEventListener = ((ListItemEntity) item).getItemEventListener();
            // A missing group or an empty product list falls through to hide the container with
            // GONE instead of binding.
            if (productGroup != null && !CollectionUtil.isEmpty(productGroup.getProductEntities())) {
                containerView.setVisibility(VISIBLE);
                DataType carouselType = HorizontalItemType.getDataType(productGroup);
                HeaderVO header = (HeaderVO)productGroup.getHeader();
                // The header is bound before the item handler is created and the list set, so
                // header margins are in place before the divider check below can override them.
                bindHeader(productGroup, carouselType, header);
                ViewHolderHandler viewHolderHandler = createItemHandler(getContext(), productGroup.getProductEntities(), carouselType, lazyLogger);
                containerView.setItemViewHolderHandler(viewHolderHandler);
                containerView.setItemList(productGroup);
                if (isCurationCarouselV2()) {
                    this.containerView.applyHorizontalMargins();
                    // V2 curation carousels get horizontal margins and restore the scroll position
                    // saved in the group, applied after a delay once the list has been set.
                    this.containerView.scrollByDelayed(this.productGroup.getScrollPosition());
                }
                if (isPromotionCarousel() ||
                        isRoundedProductCarousel()||
                        isCurationCarousel() ||
                        isCurationCarouselV2()) {
                    if (lazyTrackingLogger != null) {
                        ViewEventLogHelper.logImpressionMarking(lazyTrackingLogger.getValue(), this, item);
                    }
                }

                // A divider forces the bottom margin to 0, overriding the 8dp or 12dp that
                // bindHeader set.
                if(productGroup.getDividerVO() != null){
                    containerView.setBottomMargin(0);
                }
                // Returning here skips the GONE below, which is reached only when there is nothing
                // to show.
                return;
            }
            containerView.setVisibility(GONE);
        }
    }

    public void setLazyTrackingLogger(@NonNull Lazy<TrackingLogger> lazyTrackingLogger) {
        this.lazyTrackingLogger = lazyTrackingLogger;
    }

}
