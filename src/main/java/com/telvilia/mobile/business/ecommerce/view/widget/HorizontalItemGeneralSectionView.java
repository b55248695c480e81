/*
 * Binds one horizontally scrolling product group into a single HorizontalItemContainerView that is
 * created once and reconfigured on each setData call. setData takes a MixedProductGroupEntity
 * directly, or the first entity of a DummyEntity. It hides the container when there are no
 * products; otherwise it sets up the header, footer text, grid layout and an item handler chosen
 * by the resolved data type. bindHeader wires the 'see all' button and optional footers through
 * the inner AllButtonClickHandler, whose onClick routes by type to a scheme URL, a recommendation
 * screen or a deal list. The tracking logger is captured when the item handler is built, so
 * setLazyTrackingLogger must run before setData.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemContainerView;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.PlpRecommendProductItemHandler;
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler;
import com.telvilia.mobile.commonui.widget.list.item.SeeMoreFooterHandler;
import com.telvilia.mobile.commonui.widget.list.item.SrpMerchandisingProductItemHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopFooterHandler;
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.domain.search.presentation.view.widget.carousel.BasicCarouselItemHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

import kotlin.Lazy;

public class HorizontalItemGeneralSectionView extends LinearLayout implements IViewActivationObserver,
    SearchAdapterBindingListenableViewMarker {

    /**
     * Group bound by the last accepted setData call. It is reset to null when a DummyEntity has no
     * entities, and left untouched when setData gets an unsupported type. onView reads it to
     * decide whether to mark logging.
     */
    private MixedProductGroupEntity productGroup;
    private HorizontalItemContainerView containerView;
    /**
     * Taken from the entity in setData and handed to the item handler only when that handler
     * implements ViewHolderHandlerItemEventUsable.
     */
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Null until setLazyTrackingLogger is called. It is passed into most item handlers when they
     * are created, and logView checks it before each click log.
     */
    private Lazy<TrackingLogger> trackingLogger = null;

    public HorizontalItemGeneralSectionView(Context context) {
        super(context);
        initView();
    }

    public HorizontalItemGeneralSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Picks the item handler by data type. The feed carousel, recommendation, related-product and
     * GENERAL types share RelativeRecommendItemHandler, and three types get their own handler.
     * Every other type falls back to CategoryHomeItemHandler, the only one built without the
     * tracking logger. For example, SRP_MERCHANDISING_PRODUCT yields
     * SrpMerchandisingProductItemHandler.
     */
    private ViewHolderHandler createItemHandler(Context context, List items, HorizontalItemType.DataType dataType, HeaderVO header) {
        ViewHolderHandler viewHolderHandler;

        switch (dataType) {
            case BRAND_SHOP_DISCOUNT_PRODUCT:
            case VENDOR_RECOMMEND_PRODUCT:
            case SELLER_STORE_RECOMMEND:
            case FEED_CAROUSEL:
            case FEED_CAROUSEL_ONLY_IMAGE:
            case FEED_CAROUSEL_3A_ROW:
            case FEED_CAROUSEL_GRID:
            case PRODUCT_GROUP_RELATIVE_PRODUCT:
            case PRODUCT_GROUP_RELATIVE_BEST_PRODUCT:
            case PRODUCT_GROUP_RECOMMEND_REPURCHASE:
            case RELATED_PRODUCT:
            case GENERAL:
                viewHolderHandler = new RelativeRecommendItemHandler(
                    context, items, dataType, trackingLogger);
                break;
            case PLP_RECOMMEND_PRODUCT:
                viewHolderHandler = new PlpRecommendProductItemHandler(items, trackingLogger);
                break;
            case SRP_MERCHANDISING_PRODUCT:
                viewHolderHandler = new SrpMerchandisingProductItemHandler(items, trackingLogger);
                break;
            case BASIC_LARGE_PRODUCT_CAROUSEL:
                viewHolderHandler = new BasicCarouselItemHandler(items, trackingLogger);
                break;
            default:
                viewHolderHandler = new CategoryHomeItemHandler(context, items, dataType);
                break;
        }

        // Only handlers implementing this interface receive the listener, so the itemEventListener
        // field must already hold the current entity's listener when this runs.
        if (viewHolderHandler instanceof ViewHolderHandlerItemEventUsable) {
            ((ViewHolderHandlerItemEventUsable) viewHolderHandler).setItemEventListener(itemEventListener);
        }

        return viewHolderHandler;
    }

    /**
     * Called from both constructors; the container added here is the only child and is reused by
     * every later bind.
     */
    private void initView() {
        containerView = new HorizontalItemContainerView(getContext());
        addView(containerView);
    }

    /**
     * True for the four FEED_CAROUSEL variants, BRAND_SHOP_DISCOUNT_PRODUCT and
     * BASIC_LARGE_PRODUCT_CAROUSEL; the type is resolved afresh from productGroup on each call.
     */
    private boolean isCarouselType() {
        HorizontalItemType.DataType dataType = HorizontalItemType.resolveDataType(productGroup);
        return (dataType == HorizontalItemType.DataType.FEED_CAROUSEL
            || dataType == HorizontalItemType.DataType.BRAND_SHOP_DISCOUNT_PRODUCT
            || dataType == HorizontalItemType.DataType.FEED_CAROUSEL_ONLY_IMAGE
            || dataType == HorizontalItemType.DataType.FEED_CAROUSEL_3A_ROW
            || dataType == HorizontalItemType.DataType.BASIC_LARGE_PRODUCT_CAROUSEL
            || dataType == HorizontalItemType.DataType.FEED_CAROUSEL_GRID);
    }

    private boolean isSrpMerchandising() {
        HorizontalItemType.DataType dataType = HorizontalItemType.resolveDataType(productGroup);
        return dataType == HorizontalItemType.DataType.SRP_MERCHANDISING_PRODUCT;
    }

    @Override
    public void onView() {
        // Only carousel and SRP merchandising groups take part; for other types, and before any
        // group is bound, a visibility callback does nothing.
        if (productGroup != null && (isCarouselType() || isSrpMerchandising())) {
            LoggingVO loggingVO = productGroup.getLoggingVO();
            // Flips logSent once when a bypass value exists, so later visibility callbacks for the
            // same group find the flag set and skip this branch.
            if (loggingVO.getLoggingBypass() != null && !loggingVO.isLogSent()) {
                loggingVO.setLogSent(true);
            }
        }
    }

    @Override
    public void offView() {
    }

    @Override
    public void setViewActivate(boolean isActive) {

    }

    @Override
    public void setData(CommonListEntity commonListEntity, Lazy logger) {
        // Unsupported entity types return here before any state changes, so the previous bind
        // stays on screen.
        if (!(commonListEntity instanceof MixedProductGroupEntity) && !(commonListEntity instanceof DummyEntity)) {
            return;
        }

        // Cleared first so that a DummyEntity with an empty list ends up hidden instead of keeping
        // the prior group.
        productGroup = null;

        if (commonListEntity instanceof MixedProductGroupEntity) {
            productGroup = (MixedProductGroupEntity) commonListEntity;
        } else {
            DummyEntity dummyEntity = (DummyEntity) commonListEntity;
            if (CollectionUtil.isNotEmpty(dummyEntity.getEntityList())) {
                // Only the first entity of the dummy list is shown, and the cast assumes it is a
                // MixedProductGroupEntity.
                productGroup = (MixedProductGroupEntity) dummyEntity.getEntityList().get(0);
                // 비동기 listHorizontal 이 사용되는 케이스 로그
                try {
                    // Reports a non-fatal exception naming the async key and the host activity.
                    // The activity name is empty when no Activity is found, and any failure while
                    // reporting is swallowed so binding continues.
                    String asyncKey = ((DummyEntity)commonListEntity).getAsyncUrlKey();
                    Activity activity = ActivityUtil.findActivity(getContext());
                    String activityName = activity == null ? "" : activity.getClass().getSimpleName();
                    String message = "Async DummyEntity LIST_HORIZONTAL (" + asyncKey + ") is used in : " + activityName;
                    EntryPointAccessors
                        .fromApplication(getContext(), CommonModuleEntryPoint.class)
                        .getCrashlytics()
                        .logException(new Exception(message));
                } catch (Exception ignore) {
                }
            }
        }

        // Must be read before createItemHandler below, which passes this field to the new handler.
        itemEventListener = ((ListItemEntity) commonListEntity).getItemEventListener();

        // A missing group or an empty product list hides the container and skips header, footer
        // and handler setup.
        if (productGroup == null || CollectionUtil.isEmpty(productGroup.getProductEntities())) {
            containerView.setVisibility(GONE);
            return;
        }
        containerView.setVisibility(VISIBLE);

        HorizontalItemType.DataType dataType = HorizontalItemType.resolveDataType(productGroup);
        HeaderVO header = productGroup.getHeader();
        HeaderVO footer = productGroup.getFooter();

        // bindHeader runs before setFooterData so that a footer title can hide the subtitle
        // bindHeader has just set.
        bindHeader(productGroup, dataType, header);
        setFooterData(footer);

        // FEED_CAROUSEL_3A_ROW uses a horizontal grid of 3 rows and FEED_CAROUSEL_GRID one of 2
        // rows. Each clears the existing decoration before adding its own and sets spaces of 16,
        // 16 and 8. BASIC_LARGE_PRODUCT_CAROUSEL only clears the decoration, and other types leave
        // the layout manager and decoration as they are.
        if (dataType == HorizontalItemType.DataType.FEED_CAROUSEL_3A_ROW) {
            containerView.setGridLayoutManager(HORIZONTAL, 3);
            containerView.removeItemDecoration();
            containerView.setGrid3RowsDecoration();
            containerView.setSpaces(16, 16, 8);
        } else if (dataType == HorizontalItemType.DataType.BASIC_LARGE_PRODUCT_CAROUSEL) {
            containerView.removeItemDecoration();
        } else if (dataType == HorizontalItemType.DataType.FEED_CAROUSEL_GRID) {
            containerView.setGridLayoutManager(HORIZONTAL, 2);
            containerView.removeItemDecoration();
            containerView.setSpaces(16, 16, 8);
            containerView.setCarouselGridDecoration();
        }

        // The handler is built after the layout is chosen and before the list is set. It gets only
        // the product list, while setItemList receives the whole group.
        containerView.setItemViewHolderHandler(createItemHandler(getContext(), productGroup.getProductEntities(), dataType, header));
        containerView.setItemList(productGroup);

        // Both margins must be present. Then the recycler layout is hidden, the dp margins become
        // pixel header padding, and popular shop exposures are logged; a single margin alone
        // changes nothing.
        if (productGroup.getMarginTopDp() != null && productGroup.getMarginBottomDp() != null) {
            containerView.hideRecyclerLayout();
            containerView.setHeaderPadding(
                Dp.convertToPixels(getContext(), productGroup.getMarginTopDp()),
                Dp.convertToPixels(getContext(), productGroup.getMarginBottomDp())
            );

            ComponentLogFacade.logPopularShopExposures(productGroup.getComponentTrackingList(), false);
        }
    }

    /**
     * Resets the 'see all' button and footer handler, fills in title, icon, image, background,
     * subtitle and popup description, then enables the button and footer per data type and applies
     * the group style. With no header, the button stays disabled, no footer is set and no style is
     * applied.
     */
    private void bindHeader(MixedProductGroupEntity mixedProductGroupEntity, HorizontalItemType.DataType dataType, HeaderVO header) {
        if (header == null) {
            containerView.setFooterViewHolderHandler(null);
            containerView.setAllBtnEnabled(false);
            return;
        }

        HorizontalItemType.HeaderType headerType = HorizontalItemType.resolveHeaderType(header);
        containerView.setHeaderStyle(headerType, dataType);
        containerView.setAllBtnEnabled(false);
        containerView.setFooterViewHolderHandler(null);
        containerView.setTitleIcon(header.getIconUrl());
        // The title image is set only for a non-null URL and is cleared otherwise. Only
        // FEED_CAROUSEL_ADS_BIG headers also size it and pad the subtitle by the image height.
        if (header.getImage() != null && header.getImage().getUrl() != null) {
            containerView.setTitleImage(header.getImage().getUrl());
            if (headerType == HorizontalItemType.HeaderType.FEED_CAROUSEL_ADS_BIG) {
                containerView.setTitleImageSize(header.getImage().getWidth(), header.getImage().getHeight());
                containerView.setSubTitlePadding(header.getImage().getHeight());
            }
        } else {
            containerView.setTitleImage(null);
        }
        containerView.setTitleText(header.getName());
        containerView.setBackgroundImage(mixedProductGroupEntity.getBackgroundImageUrl());

        // A non-empty attributed name replaces the plain name set just above; the subtitle
        // likewise prefers its attributed form.
        if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
            containerView.setTitleText(header.getNameAttr());
        }
        if (CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
            containerView.setSubTitleText(header.getSubNameAttr());
        } else {
            containerView.setSubTitleText(header.getSubName());
        }

        containerView.setPopupDescription(mixedProductGroupEntity, header);

        switch (dataType) {
            // Seller and vendor groups enable the button only when a more link exists, and log
            // with the group's LoggingVO. SELLER_STORE_RECOMMEND has no case in onClick, so its
            // click opens the deal list for the header id.
            case SELLER_STORE_RECOMMEND:
            case VENDOR_RECOMMEND_PRODUCT:
                if (header.getMoreLink() != null) {
                    containerView.setAllBtnClickListener(new AllButtonClickHandler(getContext(), header.getId(), dataType, header, mixedProductGroupEntity.getLoggingVO()));
                    containerView.setAllBtnEnabled(true);
                    if (header.getMoreLink().getStyledTitle() != null) {
                        containerView.setMoreLinkText(header.getMoreLink().getStyledTitle().getText());
                    }
                }
                break;
            case BRAND_SHOP_DISCOUNT_PRODUCT:
                // Brand shop groups always enable the button, even without a more link, in which
                // case onClick does nothing. When a list footer is present, it gets its own
                // handler instance built from the same arguments.
                AllButtonClickHandler allButtonClickHandler = new AllButtonClickHandler(getContext(), header.getId(), dataType, header, mixedProductGroupEntity.getLoggingVO());
                containerView.setAllBtnClickListener(allButtonClickHandler);
                containerView.setAllBtnEnabled(true);

                if (mixedProductGroupEntity.getListFooter() != null) {
                    containerView.setFooterViewHolderHandler(new BrandShopFooterHandler(new AllButtonClickHandler(getContext(),
                        header.getId(), dataType, header, mixedProductGroupEntity.getLoggingVO()), dataType));
                }
                break;
            case FEED_CAROUSEL:
            case FEED_CAROUSEL_ONLY_IMAGE:
            case FEED_CAROUSEL_3A_ROW:
            case FEED_CAROUSEL_GRID:
                // Feed carousels need a more link and log with the link's own LoggingVO. Only
                // FEED_CAROUSEL and FEED_CAROUSEL_ONLY_IMAGE add a see-more footer, which shares
                // the button's handler; the two grid types show only the button.
                if (header.getMoreLink() != null) {
                    AllButtonClickHandler allButtonHandler = new AllButtonClickHandler(getContext(), header.getId(), dataType, header, header.getMoreLink().getLoggingVO());
                    containerView.setAllBtnClickListener(allButtonHandler);
                    containerView.setAllBtnEnabled(true);
                    if (header.getMoreLink().getStyledTitle() != null) {
                        containerView.setMoreLinkText(header.getMoreLink().getStyledTitle().getText());
                    }

                    if (dataType != HorizontalItemType.DataType.FEED_CAROUSEL_3A_ROW && dataType != HorizontalItemType.DataType.FEED_CAROUSEL_GRID) {
                        containerView.setFooterViewHolderHandler(new SeeMoreFooterHandler(allButtonHandler));
                    }
                }
                break;
            default:
                // Every other type needs a non-empty header id to get the button and the category
                // footer. The three-argument handler carries no header or LoggingVO, so a click
                // follows the type's case in onClick, which is the deal list for types without
                // their own case.
                if (StringUtil.isNotEmpty(header.getId())) {
                    @SuppressWarnings("ConstantConditions")
                    SchemeHandler schemeHandler = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getSchemeHandler();
                    PlpDispatcher plpDispatcher =  EntryPointAccessors.fromApplication(getContext(), PlpSingletonModuleEntryPoint.class).getPlpDispatcher();
                    containerView.setFooterViewHolderHandler(new CategoryHomeFooterHandler(getContext(), header.getId(), dataType, schemeHandler, plpDispatcher));
                    containerView.setAllBtnClickListener(new AllButtonClickHandler(getContext(), header.getId(), dataType));
                    containerView.setAllBtnEnabled(true);
                }
                break;
        }

        // FEED_CAROUSEL_ADS_BIG applies the style as a widget background color; all other header
        // types apply it as a layout style.
        if (headerType == HorizontalItemType.HeaderType.FEED_CAROUSEL_ADS_BIG) {
            containerView.setWidgetBackgroundColor(mixedProductGroupEntity.getStyle());
        } else {
            containerView.setLayoutStyle(mixedProductGroupEntity.getStyle());
        }
    }

    /**
     * A footer with a non-empty attributed subname hides the header subtitle and shows that text
     * as the footer title. A null footer, or a null or empty subname, hides the footer title
     * instead.
     */
    private void setFooterData(HeaderVO footer) {
        if (footer == null || footer.getSubNameAttr() == null || footer.getSubNameAttr().isEmpty()) {
            containerView.hideFooterTitleText();
            return;
        }

        containerView.hideSubTitleText();
        containerView.setFooterTitleText(footer.getSubNameAttr());
    }

    /**
     * Only stores the logger; handlers already built keep the logger they were given, so call this
     * before setData.
     */
    public void setLazyTrackingLogger(@Nullable Lazy<TrackingLogger> trackingLogger) {
        this.trackingLogger = trackingLogger;
    }

    /**
     * Reads the field once and returns without logging when no tracking logger was set.
     */
    private void logView(View view, LoggingVO loggingVO) {
        Lazy<TrackingLogger> logger = trackingLogger;
        if (logger == null) {
            return;
        }

        ViewEventLogHelper.logClick(logger.getValue(), view, loggingVO);
    }

    /**
     * Changes the contribution only when the hosting Activity implements ContributionContext and
     * loggingVO is non-null, clearing it before setting the new value.
     */
    private void applyLogging(Context context, LoggingVO loggingVO) {
        Activity activity = ActivityUtil.findActivity(context);

        if (activity instanceof ContributionContext && loggingVO != null) {
            ContributionContext contributionContext = (ContributionContext) activity;
            contributionContext.clearContribution();
            contributionContext.setContribution(loggingVO);
        }
    }

    /**
     * Click handler for the 'see all' button and the footers. The three-argument constructor
     * leaves header and loggingVO null, so a click either takes the default deal-list path or does
     * nothing.
     */
    private class AllButtonClickHandler implements OnClickListener {
        private HorizontalItemType.DataType dataType;
        private String targetId;
        private Context context;
        private HeaderVO header;
        private LoggingVO loggingVO;

        private AllButtonClickHandler(Context context, String targetId, HorizontalItemType.DataType dataType) {
            this.context = context;
            this.targetId = targetId;
            this.dataType = dataType;
        }

        private AllButtonClickHandler(Context context, String targetId, HorizontalItemType.DataType dataType, HeaderVO header, LoggingVO loggingVO) {
            this.context = context;
            this.targetId = targetId;
            this.dataType = dataType;
            this.header = header;
            this.loggingVO = loggingVO;
        }

        @Override
        public void onClick(View v) {
            // Both entry point lookups run on every click, before the type is checked, using the
            // clicked view's context.
            SchemeHandler schemeHandler = EntryPointAccessors.fromApplication(v.getContext(), CommonModuleEntryPoint.class).getSchemeHandler();
            PlpDispatcher plpDispatcher =  EntryPointAccessors.fromApplication(v.getContext(), PlpSingletonModuleEntryPoint.class).getPlpDispatcher();

            switch (dataType) {
                // Brand shop clicks log popular shop clicks and open the more link URL; without a
                // header and more link, nothing happens.
                case BRAND_SHOP_DISCOUNT_PRODUCT:
                    if (header != null && header.getMoreLink() != null) {
                        ComponentLogFacade.logPopularShopClicks(header.getMoreLink().getComponentTrackingList(), false);
                        schemeHandler.handleUrl(context, header.getMoreLink().getUrl());
                    }
                    break;
                // Related-product clicks log with the more link's own LoggingVO, not the stored
                // one, and then open its URL.
                case PRODUCT_GROUP_RELATIVE_PRODUCT:
                case PRODUCT_GROUP_RELATIVE_BEST_PRODUCT:
                    if (header != null && header.getMoreLink() != null) {
                        logView(v, header.getMoreLink().getLoggingVO());
                        schemeHandler.handleUrl(context, header.getMoreLink().getUrl());
                    }
                    break;
                case VENDOR_RECOMMEND_PRODUCT:
                case FEED_CAROUSEL:
                case FEED_CAROUSEL_ONLY_IMAGE:
                case FEED_CAROUSEL_3A_ROW:
                case FEED_CAROUSEL_GRID:
                    // Feed and vendor clicks need a header and a more link. Logging and
                    // contribution run before the Activity check, so a click without an Activity
                    // is logged but opens nothing.
                    if (header == null || header.getMoreLink() == null) {
                        return;
                    }
                    logView(v, loggingVO);
                    applyLogging(context, loggingVO);
                    String url = header.getMoreLink().getUrl();
                    Activity activity = ActivityUtil.findActivity(context);
                    if(activity == null){
                        return;
                    }
                    // Scheme URLs go to the scheme handler. Any other URL opens the recommendation
                    // screen with that URL and the feed id, using the attributed title when it is
                    // non-empty and the plain title otherwise.
                    if (SchemeUtil.isSchemeUrl(url)) {
                        schemeHandler.handleUrl(activity, url);
                    } else {
                        RecommendationRemoteIntentBuilder builder = EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint.class)
                            .getRecommendationRemoteIntentBuilder()
                            .setRequestUrl(url)
                            .setFeedId(header.getMoreLink().getFeedId());
                        if (CollectionUtil.isNotEmpty(header.getMoreLink().getAttributedTitle())) {
                            builder.setAttributedTitle(SpannedUtil.buildSpannableList(getContext(), header.getMoreLink().getAttributedTitle()));
                        } else {
                            builder.setTitle(header.getMoreLink().getTitle());
                        }
                        builder.start(activity);
                    }
                    break;
                default:
                    // Also taken by SELLER_STORE_RECOMMEND and the types bound in bindHeader's
                    // default branch; opens the category home deal list for targetId.
                    plpDispatcher.moveToDealList(context, PlpType.CATEGORY_HOME_CATEGORY, targetId, false);
                    break;
            }
        }
    }

    /**
     * Acts on the handler installed by the last setData, so it must be called after setData. Only
     * RelativeRecommendItemHandler takes the listener; with any other handler the call does
     * nothing.
     */
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener) {
        ViewHolderHandler viewHolderHandler = containerView.getItemViewHolderHandler();

        if (viewHolderHandler instanceof RelativeRecommendItemHandler) {
            ((RelativeRecommendItemHandler) viewHolderHandler).setInnerItemClickListener(clickListener);
        }
    }
}
