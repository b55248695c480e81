/*
 * Renders one horizontal product-group section. setData takes a product group, either directly or
 * as the first element of a dummy wrapper. It hides the container when the group has no products.
 * Otherwise it binds the header, the footer title, the layout mode and a per-type item handler
 * into a single HorizontalItemContainerView. bindHeader decides which "see all" button and footer
 * are live, each backed by an AllButtonClickHandler that routes clicks to a scheme URL, a
 * recommendation screen or a category list. The view-event sender is only read when handlers are
 * built, so setViewEventSender must be called before setData for the handlers to get it.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemContainerView;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.PlpRecommendProductItemHandler;
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler;
import com.telvilia.mobile.commonui.widget.list.item.SeeMoreFooterHandler;
import com.telvilia.mobile.commonui.widget.list.item.SrpMerchandisingProductItemHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopFooterHandler;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.domain.search.widget.BasicCarouselItemHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class HorizontalItemGeneralSectionView extends LinearLayout implements IViewActivationObserver, SearchAdapterBindingListenableViewMarker {
    /**
     * Taken from the bound entity on each setData before the item handler is built, so handlers
     * created in that call get the current listener; AllButtonClickHandler also reads it at click
     * time.
     */
    private ListItemEntity.ItemEventListener itemEventListener;

    /**
     * The only child view, created in init; every bind call writes into it.
     */
    private HorizontalItemContainerView containerView;
    /**
     * Last accepted product group, or null when a dummy wrapper had no entities; isCarouselType
     * and onViewActivated read it later.
     */
    private MixedProductGroupEntity productGroup;

    private PlpDispatcher plpDispatcher;
    private SchemeHandler schemeHandler;

    /**
     * Only stored here, never pushed into an existing handler; it takes effect on the next
     * setData.
     */
    @Nullable private ViewEventSender viewEventSender;

    public HorizontalItemGeneralSectionView(Context context) {
        super(context);
        init();
    }

    public HorizontalItemGeneralSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Maps the section data type to a handler: twelve related and feed types share
     * RelativeRecommendItemHandler, three types get their own handler, and any other type falls to
     * CategoryHomeItemHandler. Handlers that accept item events get the current itemEventListener,
     * which must be assigned before this runs. For example, SRP_MERCHANDISING_PRODUCT yields a
     * SrpMerchandisingProductItemHandler built with the stored viewEventSender.
     */
    private ViewHolderHandler createItemHandler(Context context, List<CommonListEntity> itemList, HorizontalItemType.DataType dataType, HeaderVO header) {
        ViewHolderHandler handler;
        switch (dataType) {
            case FEED_CAROUSEL:
            case FEED_CAROUSEL_ONLY_IMAGE:
            case FEED_CAROUSEL_3A_ROW:
            case FEED_CAROUSEL_GRID:
            case SELLER_STORE_RECOMMEND:
            case RELATED_PRODUCT:
            case VENDOR_RECOMMEND_PRODUCT:
            case PRODUCT_GROUP_RELATIVE_PRODUCT:
            case PRODUCT_GROUP_RELATIVE_BEST_PRODUCT:
            case PRODUCT_GROUP_RECOMMEND_REPURCHASE:
            case BRAND_SHOP_DISCOUNT_PRODUCT:
            case GENERAL: {
                handler = new RelativeRecommendItemHandler(context, itemList, dataType, viewEventSender);
                break;
            }
            case BASIC_LARGE_PRODUCT_CAROUSEL: {
                handler = new BasicCarouselItemHandler(itemList, viewEventSender);
                break;
            }
            case PLP_RECOMMEND_PRODUCT: {
                handler = new PlpRecommendProductItemHandler(itemList, viewEventSender);
                break;
            }
            case SRP_MERCHANDISING_PRODUCT: {
                handler = new SrpMerchandisingProductItemHandler(itemList, viewEventSender);
                break;
            }
            default: {
                handler = new CategoryHomeItemHandler(context, itemList, dataType);
            }
        }

        if (handler instanceof ViewHolderHandlerItemEventUsable) {
            ((ViewHolderHandlerItemEventUsable) handler).setItemEventListener(itemEventListener);
        }

        return handler;
    }

    /**
     * Adds the container and looks up the shared scheme handler and PLP dispatcher once, so the
     * click handlers can use them without further lookups.
     */
    private void init() {
        containerView = new HorizontalItemContainerView(getContext());
        addView(containerView);

        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
        plpDispatcher = ModuleManager.get(PlpModule.PLP_DISPATCHER);
    }

    /**
     * True for six data types; onViewActivated uses this together with isSrpMerchandising to
     * decide which groups get their logging flag updated.
     */
    private boolean isCarouselType() {
        final HorizontalItemType.DataType dataType = HorizontalItemType.getDataType(this.productGroup);
        return dataType == HorizontalItemType.DataType.FEED_CAROUSEL ||
               dataType == HorizontalItemType.DataType.BRAND_SHOP_DISCOUNT_PRODUCT ||
               dataType == HorizontalItemType.DataType.FEED_CAROUSEL_ONLY_IMAGE ||
               dataType == HorizontalItemType.DataType.FEED_CAROUSEL_3A_ROW ||
               dataType == HorizontalItemType.DataType.BASIC_LARGE_PRODUCT_CAROUSEL ||
               dataType == HorizontalItemType.DataType.FEED_CAROUSEL_GRID ;
    }

    private boolean isSrpMerchandising() {
        return HorizontalItemType.getDataType(this.productGroup) == HorizontalItemType.DataType.SRP_MERCHANDISING_PRODUCT;
    }

    /**
     * Click target shared by the header "see all" button and some footers. Each instance fixes the
     * context, target id, data type and optional header and logging data at bind time. The short
     * constructor leaves headerVo and loggingVo null, so only the category branch can act for
     * those instances.
     */
    private class AllButtonClickHandler implements View.OnClickListener {
        private Context context;
        private String targetId;
        private HorizontalItemType.DataType dataType;
        private HeaderVO headerVo;
        private LoggingVO loggingVo;
        @Override
        public void onClick(View v) {
            // Forwards the click with the header's own logging data, but only to category-list
            // listeners; this happens before, and independently of, the navigation chosen below.
            if (itemEventListener instanceof CategoryProductListAdapterEventListener && headerVo != null) {
                itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, headerVo.getLoggingVO());
            }

            // branches are selected by the DataType ordinal
            switch (dataType.ordinal()) {
                // Sends the more-link component click log, then opens the more-link URL through
                // the scheme handler; nothing happens when there is no header or more link.
                case 10: {
                    if (headerVo != null && headerVo.getMoreLink() != null) {
                        ComponentLogFacade.sendClickLog(headerVo.getMoreLink().getComponentTrackingList(), false);
                        schemeHandler.handleScheme(context, headerVo.getMoreLink().getUrl());
                    }
                    return;
                }
                // Logs through the view-event sender with the more link's logging data rather than
                // the stored loggingVo, then opens the link as a scheme.
                case 11:
                case 12: {
                    if (headerVo != null && headerVo.getMoreLink() != null) {
                        logViewEvent(v, headerVo.getMoreLink().getLoggingVO());
                        schemeHandler.handleScheme(context, headerVo.getMoreLink().getUrl());
                    }
                    return;
                }
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    break;
                // Any other ordinal opens the category-home product list for targetId, for example
                // the header id passed by bindHeader's default branch.
                default: {
                    plpDispatcher.startPlp(context, PlpType.CATEGORY_HOME_CATEGORY, targetId, false);
                    return;
                }
            }

            // Shared path for ordinals 13 to 17: log the view event and set the contribution with
            // the stored loggingVo, then navigate.
            if (headerVo != null && headerVo.getMoreLink() != null) {
                logViewEvent(v, loggingVo);
                logContributionEvent(context, loggingVo);
                final String url = headerVo.getMoreLink().getUrl();
                if (SchemeUtil.isSchemeUrl(url)) {
                    schemeHandler.handleScheme(context, url);
                } else {
                    // A URL that is not a scheme opens the recommendation screen with the feed id.
                    // The attributed title is preferred as styled text, and the plain title is
                    // used when the attributed list is empty. The screen is started from this
                    // view's own context.
                    RecommendationRemoteIntentBuilder.IntentBuilder builder = RecommendationRemoteIntentBuilder.create()
                            .url(url)
                            .feedId(headerVo.getMoreLink().getFeedId());
                    if (CollectionUtil.isNotEmpty(headerVo.getMoreLink().getAttributedTitle())) {
                        builder.spannedTitle(SpannedUtil.toSpanned(headerVo.getMoreLink().getAttributedTitle()));
                    } else {
                        builder.title(headerVo.getMoreLink().getTitle());
                    }
                    builder.start(getContext());
                }
            }
        }

        /**
         * Used only by the default category branch, which needs no header or logging data.
         */
        private AllButtonClickHandler(Context context, String targetId, HorizontalItemType.DataType dataType) {
            this.context = context;
            this.targetId = targetId;
            this.dataType = dataType;
        }

        private AllButtonClickHandler(Context context, String targetId, HorizontalItemType.DataType dataType, HeaderVO headerVO, LoggingVO loggingVO) {
            this.context = context;
            this.targetId = targetId;
            this.dataType = dataType;
            this.headerVo = headerVO;
            this.loggingVo = loggingVO;
        }
    }

    /**
     * Does nothing until a sender has been set with setViewEventSender.
     */
    private void logViewEvent(final View target, final LoggingVO loggingVO) {
        if(viewEventSender == null) {
            return;
        }
        ViewEventLogHelper.sendEvent(viewEventSender, target, loggingVO);
    }

    /**
     * Acts only when the context implements ContributionContext and logging data exists. The reset
     * before the set makes the new value replace any earlier contribution.
     */
    private void logContributionEvent(final @Nullable Context context, final @Nullable LoggingVO loggingVO) {
        if (!(context instanceof ContributionContext) || loggingVO == null) {
            return;
        }

        ContributionContext contributionContext = (ContributionContext) context;
        contributionContext.resetContribution();
        contributionContext.setContribution(loggingVO);
    }

    /**
     * Recycled views keep earlier state, so the button is disabled and the footer cleared first;
     * each case below re-enables only what its type supports. A null header leaves just those two
     * resets.
     */
    private void bindHeader(MixedProductGroupEntity productGroup, HorizontalItemType.DataType dataType, HeaderVO headerVO) {
        if (headerVO != null) {
            final HorizontalItemType.HeaderType headerType = HorizontalItemType.getHeaderType(headerVO);
            containerView.setHeaderType(headerType, dataType);

            containerView.setAllBtnEnabled(false);
            containerView.setFooterViewHolderHandler(null);

            containerView.setTitleIcon(headerVO.getIconUrl());

            // Header image size and header height are applied only for the big-ads header type;
            // other types show the image at the container's default size.
            if (headerVO.getImage() != null && headerVO.getImage().getUrl() != null) {
                containerView.setTitleImage(headerVO.getImage().getUrl());

                if (headerType == HorizontalItemType.HeaderType.FEED_CAROUSEL_ADS_BIG) {
                    containerView.setTitleImageSize(headerVO.getImage().getWidth(), headerVO.getImage().getHeight());
                    containerView.setHeaderHeight(headerVO.getImage().getHeight());
                }
            } else {
                containerView.setTitleImage(null);
            }

            // The plain name is set first and is overwritten by the attributed name when that list
            // is non-empty.
            containerView.setTitleText(headerVO.getName());
            containerView.setBackgroundImage(productGroup.getBackgroundImageUrl());

            if (CollectionUtil.isNotEmpty(headerVO.getNameAttr())) {
                containerView.setTitleText(headerVO.getNameAttr());
            }

            // The attributed subtitle wins when non-empty; otherwise the plain subtitle is used.
            if(CollectionUtil.isNotEmpty(headerVO.getSubNameAttr())) {
                containerView.setSubTitleText(headerVO.getSubNameAttr());
            } else {
                containerView.setSubTitleText(headerVO.getSubName());
            }

            containerView.bindHeaderData(productGroup, headerVO, viewEventSender);

            switch (dataType) {
                // Always enables the button, even without a more link. The footer gets a second
                // handler built with identical arguments, and only when the group has a list
                // footer.
                case BRAND_SHOP_DISCOUNT_PRODUCT: {
                    final AllButtonClickHandler handler = new AllButtonClickHandler(getContext(), headerVO.getId(), dataType, headerVO, productGroup.getLoggingVO());
                    containerView.setAllBtnClickListener(handler);
                    containerView.setAllBtnEnabled(true);

                    if (productGroup.getListFooter() != null) {
                        containerView.setFooterViewHolderHandler(new BrandShopFooterHandler(new AllButtonClickHandler(getContext(), headerVO.getId(), dataType, headerVO, productGroup.getLoggingVO()), dataType));
                    }
                    break;
                }
                // The button is enabled only with a more link; its text comes from the styled
                // title when one exists.
                case VENDOR_RECOMMEND_PRODUCT:
                case SELLER_STORE_RECOMMEND: {
                    if (headerVO.getMoreLink() != null) {
                        containerView.setAllBtnClickListener(new AllButtonClickHandler(getContext(), headerVO.getId(), dataType, headerVO, productGroup.getLoggingVO()));
                        containerView.setAllBtnEnabled(true);

                        if (headerVO.getMoreLink().getStyledTitle() != null) {
                            containerView.setMoreLinkText(headerVO.getMoreLink().getStyledTitle().getText());
                        }
                    }
                    break;
                }
                // Button and footer share one handler, which uses the more link's logging data.
                // The 3A-row and grid variants get no see-more footer.
                case FEED_CAROUSEL:
                case FEED_CAROUSEL_ONLY_IMAGE:
                case FEED_CAROUSEL_3A_ROW:
                case FEED_CAROUSEL_GRID: {
                    if (headerVO.getMoreLink() != null) {
                        final AllButtonClickHandler handler = new AllButtonClickHandler(getContext(), headerVO.getId(), dataType, headerVO, headerVO.getMoreLink().getLoggingVO());
                        containerView.setAllBtnClickListener(handler);
                        containerView.setAllBtnEnabled(true);
                        if (headerVO.getMoreLink().getStyledTitle() != null) {
                            containerView.setMoreLinkText(headerVO.getMoreLink().getStyledTitle().getText());
                        }
                        if(dataType != HorizontalItemType.DataType.FEED_CAROUSEL_3A_ROW && dataType != HorizontalItemType.DataType.FEED_CAROUSEL_GRID ) {
                            containerView.setFooterViewHolderHandler(new SeeMoreFooterHandler(handler));
                        }
                    }
                    break;
                }
                default: {
                    // footer and "see all" button lead to the category page of the header id
                    if (StringUtil.isNotEmpty(headerVO.getId())) {
                        containerView.setFooterViewHolderHandler(new CategoryHomeFooterHandler(getContext(), headerVO.getId(), dataType));
                        containerView.setAllBtnClickListener(new AllButtonClickHandler(getContext(), headerVO.getId(), dataType));
                        containerView.setAllBtnEnabled(true);
                    }
                }
            }

            // Big-ads headers get a widget background colour from the style; all other header
            // types use the layout style instead.
            if (headerType == HorizontalItemType.HeaderType.FEED_CAROUSEL_ADS_BIG) {
                containerView.setWidgetBackgroundColor(productGroup.getStyle());
            } else {
                containerView.setLayoutStyle(productGroup.getStyle());
            }
        } else {
            containerView.setFooterViewHolderHandler(null);
            containerView.setAllBtnEnabled(false);
        }
    }

    private void setFooterData(HeaderVO footerVO) {
        // The footer title is shown only for a non-null, non-empty attributed subtitle; otherwise
        // it is hidden.
        if (footerVO != null && footerVO.getSubNameAttr() != null && !footerVO.getSubNameAttr().isEmpty()) {
            containerView.showFooterTitle();
            containerView.setFooterTitleText(footerVO.getSubNameAttr());
        } else {
            containerView.hideFooterTitle();
        }
    }

    public void setViewActivate(boolean isViewActivate) {

    }

    @Override
    public void onViewActivated() {
        // Only carousel and SRP merchandising groups take part. A log marked as bypassed is
        // flagged as sent once, so repeat activations leave it unchanged.
        if (productGroup != null && (isCarouselType() || isSrpMerchandising())) {
            LoggingVO loggingVO = productGroup.getLoggingVO();
            if (loggingVO.getLoggingBypass() != null && !loggingVO.isLogSent()) {
                loggingVO.setLogSent(true);
            }
        }
    }

    @Override
    public void onViewDeactivated() {

    }

    @Override
    public void setData(CommonListEntity entity) {
        // Any other entity type is ignored and the view keeps its previous binding.
        if (!(entity instanceof MixedProductGroupEntity || entity instanceof DummyEntity)){
            return;
        }

        // Cleared first so a dummy wrapper with an empty list ends up hidden instead of showing
        // the previous group.
        productGroup = null;
        if (entity instanceof MixedProductGroupEntity) {
            productGroup = (MixedProductGroupEntity) entity;
        } else if (entity instanceof DummyEntity) {
            final DummyEntity dummyEntity = (DummyEntity) entity;
            // Only the first element is used, and it is cast to a product group. Each such use is
            // reported as a non-fatal exception naming the async URL key and the host activity's
            // class; any failure while reporting is swallowed so binding goes on.
            if (CollectionUtil.isNotEmpty(dummyEntity.getEntityList())) {
                productGroup = (MixedProductGroupEntity) dummyEntity.getEntityList().get(0);

                try {
                    String asyncUrlKey = ((DummyEntity) entity).getAsyncUrlKey();
                    Activity activity = ActivityUtil.getActivity(getContext());
                    String activityClazzName = (activity == null) ? "" : activity.getClass().getSimpleName();
                    Exception ex = new Exception("Async DummyEntity LIST_HORIZONTAL (" + asyncUrlKey + ") is used in : " + activityClazzName);
                    ModuleManager.get(CommonModule.CRASHLYTICS).logException(ex);
                } catch (Exception ignore) {
                }
            }
        }

        itemEventListener = ((ListItemEntity) entity).getItemEventListener();

        // An empty group hides the container and skips all binding, so the old header and handlers
        // stay behind the hidden view.
        if (productGroup == null || CollectionUtil.isEmpty(productGroup.getProductEntities())) {
            containerView.setVisibility(View.GONE);
            return;
        } else {
            containerView.setVisibility(VISIBLE);
        }

        final HorizontalItemType.DataType dataType = HorizontalItemType.getDataType(productGroup);
        final HeaderVO headerVO = productGroup.getHeader();
        final HeaderVO footerVO = productGroup.getFooter();

        bindHeader(productGroup, dataType, headerVO);
        setFooterData(footerVO);

        // Three layouts are fixed: the 3A-row type uses a 3-column grid with row styling, the grid
        // type uses a 2-column grid with grid styling, and the large product carousel is fixed
        // with no grid. Both grid types pass spacing 16, 16 and 8. All other types keep the
        // container's defaults.
        if (dataType == HorizontalItemType.DataType.FEED_CAROUSEL_3A_ROW) {
            containerView.setGridLayout(0, 3);
            containerView.applyFixedLayout();
            containerView.applyRowStyle();
            containerView.setItemSpacing(16, 16, 8);
        } else if (dataType == HorizontalItemType.DataType.BASIC_LARGE_PRODUCT_CAROUSEL) {
            containerView.applyFixedLayout();
        } else if (dataType == HorizontalItemType.DataType.FEED_CAROUSEL_GRID) {
            containerView.setGridLayout(0, 2);
            containerView.applyFixedLayout();
            containerView.setItemSpacing(16, 16, 8);
            containerView.applyGridStyle();
        }

        // The handler is set before the item list so the list is bound through the handler for
        // this data type.
        containerView.setItemViewHolderHandler(createItemHandler(getContext(), productGroup.getProductEntities(), dataType, headerVO));
        containerView.setItemList(productGroup);

        // Margins are applied only when both top and bottom are given, converted from dp to
        // pixels; the impression log is sent only in this case too.
        if(productGroup.getMarginTopDp() != null && productGroup.getMarginBottomDp() != null) {
            containerView.resetMargin();

            containerView.setVerticalMargin(Dp.dpToPx(getContext(), productGroup.getMarginTopDp()),
                    Dp.dpToPx(getContext(), productGroup.getMarginBottomDp()));

            ComponentLogFacade.sendImpressionLog(productGroup.getComponentTrackingList(), false);
        }
    }

    public void setViewEventSender(@Nullable final ViewEventSender viewEventSender) {
        this.viewEventSender = viewEventSender;
    }

    /**
     * Reaches only the handler built by the last setData, and only when it is a
     * RelativeRecommendItemHandler, so it must be called after setData.
     */
    public void setViewInnerItemClickListener(final ViewInnerItemListener.ClickListener listener) {
        final ViewHolderHandler handler = containerView.getItemViewHolderHandler();
        if (handler instanceof RelativeRecommendItemHandler) {
            ((RelativeRecommendItemHandler) handler).setClickListener(listener);
        }
    }
}
