/*
 * Renders one horizontal promotion carousel section inside a list: setData unwraps a product group
 * from the bound entity, binds its header and footer into a PromotionHorizontalItemContainerView,
 * and installs an item handler chosen by data type for the carousel rows. The data type from
 * HorizontalItemType drives every branch: which handler renders items, which header parts appear
 * and what the header and footer buttons do. Buttons are wired through AllButtonClickHandler,
 * which either opens the more-link URL through the scheme handler or sends it as a coupon download
 * request, whose result flips the footer display status. The fields productGroup, footer and
 * itemEventListener are set during binding and read later by clicks and network callbacks.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonCouponDownloadAllVO;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class PromotionHorizontalItemSectionView extends LinearLayout implements IViewActivationObserver, SearchAdapterBindingListenableViewMarker {
    /**
     * Footer view type that selects the feed-style bottom button; bindHeader and
     * updateDownloadStatus compare against it the same way, so the style flag passed to the
     * container agrees between binding and later status updates.
     */
    private static final String FEED_CAROUSEL_BUTTON = "RDS_FEED_CAROUSEL_BUTTON";

    /**
     * Read from the bound entity in setData and handed to item handlers when they are created, so
     * it has to be assigned before createItemHandler runs.
     */
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Built in initView and added as the only child; all header, footer and item binding goes
     * through it.
     */
    private PromotionHorizontalItemContainerView containerView;
    /**
     * Current group, or null when the bound entity carries none; every isXxxCarousel check derives
     * the data type from it.
     */
    private MixedProductGroupEntity productGroup;
    private SchemeHandler schemeHandler;
    @Nullable
    private ViewEventSender eventSender;
    /**
     * Last footer bound by bindHeader; updateDownloadStatus writes the coupon result into its
     * display status, so the model and the button show the same state.
     */
    @Nullable
    private HeaderVO footer;
    private ToastManager toastManager;

    public PromotionHorizontalItemSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        toastManager = new ToastManager(context);
    }

    public PromotionHorizontalItemSectionView(Context context) {
        super(context);
        initView();
        toastManager = new ToastManager(context);
    }

    /**
     * Picks the handler class by data type; any type other than the four promotion carousels falls
     * back to CategoryHomeItemHandler, which gets no event sender.
     */
    private ViewHolderHandler createItemHandler(Context context, List<CommonListEntity> items, HorizontalItemType.DataType dataType, HeaderVO header) {
        ViewHolderHandler itemHandler;
        if (dataType == HorizontalItemType.DataType.PROMOTION_CAROUSEL) {
            itemHandler = new PromotionRecommendItemHandler(context, items, dataType, eventSender);
        } else if (dataType == HorizontalItemType.DataType.ROUNDED_PRODUCT_CAROUSEL) {
            itemHandler = new PromotionRoundedItemHandler(context, items, eventSender);
        } else if (dataType == HorizontalItemType.DataType.PROMOTION_CURATION_CAROUSEL) {
            itemHandler = new PromotionCurationItemHandler(context, items, eventSender);
        } else if (dataType == HorizontalItemType.DataType.PROMOTION_CURATION_CAROUSEL_V2) {
            itemHandler = new PromotionCurationItemHandlerV2(context, items, eventSender);
        } else {
            itemHandler = new CategoryHomeItemHandler(context, items, dataType);
        }

        // Only handlers implementing ViewHolderHandlerItemEventUsable receive the listener; the
        // listener is copied at creation, so it reflects the value set in setData just before.
        if (itemHandler instanceof ViewHolderHandlerItemEventUsable) {
            ((ViewHolderHandlerItemEventUsable) itemHandler).setItemEventListener(itemEventListener);
        }
        return itemHandler;
    }

    /**
     * Called by both constructors, so the container exists before any setData; the scheme handler
     * is looked up once and reused by every click handler.
     */
    private void initView() {
        containerView = new PromotionHorizontalItemContainerView(getContext());
        addView(containerView);
        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
    }

    private boolean isCurationCarousel() {
        return HorizontalItemType.getDataType(productGroup) == HorizontalItemType.DataType.PROMOTION_CURATION_CAROUSEL;
    }

    private boolean isCurationCarouselV2() {
        return HorizontalItemType.getDataType(productGroup) == HorizontalItemType.DataType.PROMOTION_CURATION_CAROUSEL_V2;
    }

    private boolean isPromotionCarousel() {
        return HorizontalItemType.getDataType(productGroup) == HorizontalItemType.DataType.PROMOTION_CAROUSEL;
    }

    private boolean isRoundedProductCarousel() {
        return HorizontalItemType.getDataType(productGroup) == HorizontalItemType.DataType.ROUNDED_PRODUCT_CAROUSEL;
    }

    /**
     * 쿠폰받기 HTTP 통신
     *
     * @param header 프로모션 헤더
     */
    private void checkCouponDownloaded(HeaderVO header) {
        // Without a more link or with an empty URL no request is sent, and the footer status stays
        // as it was.
        if (header.getMoreLink() == null) {
            return;
        }
        if (StringUtil.isNotEmpty(header.getMoreLink().getUrl())) {
            // The more-link URL itself is requested; the call is asynchronous, and the footer
            // status changes only when one of the callbacks below runs.
            Network.create(header.getMoreLink().getUrl(), JsonCouponDownloadAllVO.class).config(NetworkUtil.getDefaultConfig()).build()
                    .enqueue(new HttpResponseCallback<JsonCouponDownloadAllVO>() {
                        @Override
                        public void onError(@Nullable HttpNetworkError error) {
                            updateDownloadStatus(false);
                            showDownloadFailToast();
                        }

                        @Override
                        public void onResponse(@NonNull JsonCouponDownloadAllVO vo) {
                            // A payload whose data is not a CouponDownloadAllResultVO counts as a
                            // failed download.
                            if (!(vo.getRdata() instanceof CouponDownloadAllResultVO)) {
                                updateDownloadStatus(false);
                                showDownloadFailToast();
                                return;
                            }
                            CouponDownloadAllResultVO couponDownloadAllResultVO = (CouponDownloadAllResultVO) vo.getRdata();
                            // Success depends only on the first list entry; for example, entries
                            // [downloaded=false, downloaded=true] still count as failure because
                            // the second entry is never checked.
                            if (couponDownloadAllResultVO != null && CollectionUtil.isNotEmpty(couponDownloadAllResultVO.couponDownloadList) &&
                                    couponDownloadAllResultVO.couponDownloadList.get(0) != null && couponDownloadAllResultVO.couponDownloadList.get(0).downloaded) {
                                updateDownloadStatus(true);
                            } else {
                                updateDownloadStatus(false);
                                // A non-empty server message is shown in a dialog; otherwise the
                                // generic failure toast is used.
                                if (couponDownloadAllResultVO == null || StringUtil.isEmpty(couponDownloadAllResultVO.message)) {
                                    showDownloadFailToast();
                                } else {
                                    showMessageDialog(couponDownloadAllResultVO.message);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Acts only when the context implements ContributionContext and a logging object exists;
     * clearing first means no earlier contribution remains alongside the new one.
     */
    private void logContribution(@Nullable Context context, @Nullable LoggingVO loggingVO) {
        if (context instanceof ContributionContext && loggingVO != null) {
            ((ContributionContext) context).clearContribution();
            ((ContributionContext) context).setContribution(loggingVO);
        }
    }

    /**
     * Binds header title, images, header button and footer button for the two carousel families,
     * then applies the group's layout style.
     */
    private void bindHeader(MixedProductGroupEntity entity, final HorizontalItemType.DataType dataType, HeaderVO header) {
        // With no header the header button is disabled and nothing else is bound, including the
        // layout style at the end.
        if (header == null) {
            containerView.setHeaderBtnEnabled(false);
            return;
        }

        final HorizontalItemType.HeaderType headerType = HorizontalItemType.getHeaderType(header);
        // Feed style is true only when the footer's view type equals FEED_CAROUSEL_BUTTON; it is
        // passed along with every bottom-button call.
        boolean checkFeedStyle = false;
        if(entity != null && entity.getFooter() != null) {
            checkFeedStyle = FEED_CAROUSEL_BUTTON.equals(entity.getFooter().getViewType());
        }

        containerView.setHeaderStyle(headerType);

        if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
            containerView.setTitleText(header.getNameAttr());
        }

        // Promotion and rounded-product carousels share this branch; curation carousels use the
        // branch below.
        if (dataType == HorizontalItemType.DataType.PROMOTION_CAROUSEL || dataType == HorizontalItemType.DataType.ROUNDED_PRODUCT_CAROUSEL) {
            if (header.getImage() != null && StringUtil.isNotEmpty(header.getImage().getUrl())) {
                // The header image is shown only for header types other than
                // PROMOTION_CAROUSEL_DEFAULT, even when an image URL is present.
                if (headerType != HorizontalItemType.HeaderType.PROMOTION_CAROUSEL_DEFAULT) {
                    containerView.setHeaderImage(header.getImage().getUrl());
                }
            }

            // Rounded carousels get 8dp and promotion carousels 12dp; setData later replaces this
            // with 0 when the group has a divider.
            containerView.setBottomMargin(dataType == HorizontalItemType.DataType.ROUNDED_PRODUCT_CAROUSEL ?
                    Dp.toPx(getContext(), 8) : Dp.toPx(getContext(), 12));

            // This header button has logging enabled, so a click navigates to the more-link URL
            // instead of requesting a coupon.
            if (header.getMoreLink() != null && StringUtil.isNotEmpty(header.getMoreLink().getUrl())) {
                AllButtonClickHandler itemClickListener = new AllButtonClickHandler(getContext(), header.getId(), dataType, header, header.getMoreLink() == null ? null : header.getMoreLink().getLoggingVO());
                itemClickListener.enableLogging();
                containerView.setHeaderClickListener(itemClickListener);
                containerView.setHeaderBtnText(header.getMoreLink().getStyledTitle());
                containerView.setHeaderBtnEnabled(true);
            }

            if (CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
                containerView.setExpireDate(header.getSubNameAttr());
            }

            // The footer handler here never calls enableLogging, so clicking the bottom button
            // sends the footer's more-link URL as a coupon download request rather than
            // navigating.
            if (entity.getFooter() != null) {
                footer = entity.getFooter();
                containerView.setBottomButton(footer, checkFeedStyle);
                containerView.setDisplayStatus(footer.getDisplayStatus(), checkFeedStyle);

                AllButtonClickHandler itemClickListener = new AllButtonClickHandler(getContext(), entity.getFooter().getId(), dataType, entity.getFooter(), entity.getFooter().getMoreLink() == null ? null : entity.getFooter().getMoreLink().getLoggingVO());
                containerView.setBottomButtonClickListener(itemClickListener, checkFeedStyle);
            } else {
                // Without a footer the bottom button is cleared and hidden.
                containerView.setBottomButton(null, false);
                containerView.setDisplayStatus(HeaderVO.DisplayStatusType.HIDDEN, false);
            }
        } else if (dataType == HorizontalItemType.DataType.PROMOTION_CURATION_CAROUSEL ||
                    dataType == HorizontalItemType.DataType.PROMOTION_CURATION_CAROUSEL_V2) {
            // Curation carousels use the background image as the header image rather than the
            // header's own image.
            if (header.getBgImage() != null && StringUtil.isNotEmpty(header.getBgImage().getUrl())) {
                containerView.setHeaderImage(header.getBgImage().getUrl());
            }

            if (header.getMoreLink() != null && StringUtil.isNotEmpty(header.getMoreLink().getUrl())) {
                AllButtonClickHandler itemClickListener = new AllButtonClickHandler(getContext(), header.getId(), dataType, header, header.getMoreLink() == null ? null : header.getMoreLink().getLoggingVO());
                itemClickListener.enableLogging();
                containerView.setHeaderClickListener(itemClickListener);
                // The header area stays clickable and navigates, while the separate header button
                // is kept disabled.
                containerView.setHeaderBtnEnabled(false);
            }

            if (header.getImage() != null) {
                containerView.setImageSpannable(header.getImage());
            }

            if (CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
                containerView.setSubText(header.getSubNameAttr());
            }

            if (entity.getFooter() != null) {
                footer = entity.getFooter();
                // Unlike the promotion branch, this footer handler has logging enabled, so the
                // more-link button navigates instead of downloading a coupon.
                AllButtonClickHandler itemClickListener = new AllButtonClickHandler(getContext(), entity.getFooter().getId(), dataType, entity.getFooter(), entity.getFooter().getMoreLink() == null ? null : entity.getFooter().getMoreLink().getLoggingVO());
                itemClickListener.enableLogging();
                containerView.setMoreLink(dataType, footer);
                containerView.setMoreLinkBtnClickListener(itemClickListener);
            } else {
                containerView.setBottomButton(null, false);
                containerView.setDisplayStatus(HeaderVO.DisplayStatusType.HIDDEN, false);
            }
        }

        // Applied last, and also for data types that match neither branch, as long as a header
        // exists.
        containerView.setLayoutStyle(entity.getStyle());
    }
    private void showMessageDialog(String message) {
        // Alert with no title, the server message and a single str_identify confirm button.
        CommonDialog.showAlert(getContext(), null, message, R.string.str_identify,
                -1, null);
    }

    private void showDownloadFailToast() {
        // Guards against a missing context or toast manager before showing the failure text.
        if (getContext() != null && toastManager != null) {
            toastManager.showToast(getContext().getString(com.telvilia.mobile.application.R.string.coupon_download_fail));
        }
    }

    /**
     * Downloaded maps to DISABLED and not downloaded to ENABLED, in both the footer model and the
     * view; for example, a failed request re-enables the button so the user can try again.
     */
    private void updateDownloadStatus(boolean isDownload) {
        if (footer != null) {
            footer.setDisplayStatus(isDownload ? HeaderVO.DisplayStatusType.DISABLED : HeaderVO.DisplayStatusType.ENABLED);
        }
        if (containerView != null) {
            boolean checkFeedStyle = false;
            if(productGroup != null && productGroup.getFooter() != null) {
                checkFeedStyle = FEED_CAROUSEL_BUTTON.equals(productGroup.getFooter().getViewType());
            }
            containerView.setDisplayStatus(isDownload ? HeaderVO.DisplayStatusType.DISABLED : HeaderVO.DisplayStatusType.ENABLED, checkFeedStyle);
        }
    }

    public void setViewActivate(boolean isActive) {
    }

    @Override
    public void onViewDeactivated() {
    }

    /**
     * Only the four promotion carousel types are handled, and only when the group has a logging
     * object.
     */
    @Override
    public void onViewActivated() {
        if (productGroup == null || !(isPromotionCarousel() || isRoundedProductCarousel() ||
                isCurationCarousel() || isCurationCarouselV2())) {
            return;
        }

        final LoggingVO logginVo = productGroup.getLoggingVO();
        if (logginVo == null) {
            return;
        }

        // Marks the bypass log as sent once; no event is sent from here, and repeated activations
        // leave the flag true.
        if (logginVo.getLoggingBypass() != null && !logginVo.isLogSent()) {
            logginVo.setLogSent(true);
        }
    }

    @Override
    public void setData(CommonListEntity entity) {
        // Any other entity type is ignored, and the previous binding stays on screen.
        if (!(entity instanceof MixedProductGroupEntity || entity instanceof DummyEntity)) {
            return;
        }

        // Reset first so a DummyEntity with an empty list leaves productGroup null and hides the
        // container.
        productGroup = null;
        if (entity instanceof MixedProductGroupEntity) {
            productGroup = (MixedProductGroupEntity) entity;
        } else if (entity instanceof DummyEntity) {
            DummyEntity dummyEntity = (DummyEntity) entity;
            if (CollectionUtil.isNotEmpty(dummyEntity.getEntityList())) {
                // Only the first wrapped entity is used, and it is cast to
                // MixedProductGroupEntity.
                productGroup = (MixedProductGroupEntity) (dummyEntity.getEntityList().get(0));
            }
        }

        // The listener comes from the outer entity, which is the DummyEntity itself when the group
        // is wrapped.
        itemEventListener = ((ListItemEntity) entity).getItemEventListener();

        // A group without products hides the container instead of showing an empty carousel.
        if (productGroup == null || CollectionUtil.isEmpty(productGroup.getProductEntities())) {
            containerView.setVisibility(GONE);
            return;
        }

        containerView.setVisibility(VISIBLE);

        final HorizontalItemType.DataType dataType = HorizontalItemType.getDataType(productGroup);
        HeaderVO header = productGroup.getHeader();

        // The header is bound before the item handler is created, and the handler is set before
        // the item list so the list is rendered by the matching handler.
        bindHeader(productGroup, dataType, header);
        containerView.setItemViewHolderHandler(createItemHandler(getContext(), productGroup.getProductEntities(), dataType, header));
        containerView.setItemList(productGroup);

        // Only curation V2 carousels get the extra bottom margins applied after the items are set.
        if (isCurationCarouselV2()) {
            containerView.applyBottomMargins();
        }

        // Impressions are sent only for the four promotion carousel types, using whatever sender
        // was set beforehand.
        if (isPromotionCarousel() || isRoundedProductCarousel() || isCurationCarousel() || isCurationCarouselV2()) {
            ViewEventLogHelper.sendImpressionEvent(eventSender, this, entity);
        }

        // A divider zeroes the bottom margin, overriding the 8dp or 12dp set in bindHeader; this
        // must stay after bindHeader to take effect.
        if(productGroup.getDividerVO() != null) {
            containerView.setBottomMargin(0);
        }
    }

    /**
     * Should be set before setData: item handlers copy the sender when they are created, and the
     * impression event reads it during binding.
     */
    public void setViewEventSender(@Nullable ViewEventSender sender) {
        eventSender = sender;
    }

    /**
     * Shared click handler for header and footer buttons; with logging enabled it opens the more
     * link, without it it requests the more link as a coupon download.
     */
    private class AllButtonClickHandler implements OnClickListener {
        private Context context;
        private String headerId;
        private HorizontalItemType.DataType dataType;
        private HeaderVO header;
        private LoggingVO loggingVO;
        private boolean logEnabled;

        private AllButtonClickHandler(Context context, String headerId, HorizontalItemType.DataType dataType, HeaderVO header, LoggingVO loggingVO) {
            this.context = context;
            this.headerId = headerId;
            this.dataType = dataType;
            this.header = header;
            this.loggingVO = loggingVO;
        }

        @Override
        public void onClick(View v) {
            // The click is forwarded only to a CategoryProductListAdapterEventListener, carrying
            // the header's logging object rather than the more link's.
            if (itemEventListener instanceof CategoryProductListAdapterEventListener) {
                itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, header.getLoggingVO());
            }

            if (dataType == HorizontalItemType.DataType.PROMOTION_CAROUSEL ||
                    dataType == HorizontalItemType.DataType.ROUNDED_PRODUCT_CAROUSEL ||
                    dataType == HorizontalItemType.DataType.PROMOTION_CURATION_CAROUSEL ||
                    dataType == HorizontalItemType.DataType.PROMOTION_CURATION_CAROUSEL_V2) {
                if (header != null && header.getMoreLink() != null) {
                    // Logging-enabled buttons set the contribution before navigating, so the
                    // target screen sees the more link's logging data.
                    if (logEnabled) {
                        logContribution(context, loggingVO);
                        schemeHandler.handleUrl(context, header.getMoreLink().getUrl());
                    } else {
                        LinkUrlVO moreLink = header.getMoreLink();
                        // The coupon path needs a non-empty URL; an empty one ends the click
                        // without logging a click event.
                        if (moreLink == null || StringUtil.isEmpty(moreLink.getUrl())) {
                            return;
                        }
                        checkCouponDownloaded(header);
                    }
                    // The click event is logged after either path, but only when an event sender
                    // has been set.
                    if (eventSender != null) {
                        ViewEventLogHelper.sendClickEvent(eventSender, v, header.getMoreLink() == null ? null : header.getMoreLink().getLoggingVO());
                    }
                }
            }
        }

        /**
         * Switches this handler from the coupon download path to the navigation path; bindHeader
         * calls it for header buttons and curation footers.
         */
        private void enableLogging() {
            logEnabled = true;
        }
    }

}
