/*
 * Routes the search screen's navigation requests to other screens. Most methods resolve a Context
 * from the weakly held host Fragment and return early (false for the boolean ones) when none is
 * available, then hand off to the scheme handler, the global dispatcher, or an intent builder
 * fetched through a Hilt entry point. Product taps take two paths: moveToProductDetailActivity
 * fills an SDP intent builder directly from the item's display map and logging data, while
 * moveToProductDetailByDivisionType packs similar search data into an ExtraDTO via buildExtraDTO
 * and lets the product detail dispatcher launch. Events go through the injected event handler,
 * which is handed this router to call back into.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.mobile.common.abtest.schema.FeatureTracking;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.action.CommonActionHandler;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams;
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity;
import com.telvilia.mobile.domain.cart.common.CartEntryPoint;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.eng.common.EngEntryPoint;
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.SearchEntryPoint;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.presentation.navigation.deeplink.UpperFunnelIntentBuilder;
import com.telvilia.mobile.domain.search.util.ClickedView;
import com.telvilia.mobile.domain.travel.common.TravelEntryPoint;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Concrete implementation of the SearchRouter interface.
 *
 * This implementation uses a WeakReference to the Fragment to prevent memory leaks
 * and handles context acquisition internally. Most navigation methods first acquire the
 * context and immediately return if it is null.
 *
 * The implementation delegates to various navigation handlers and entry point factories
 * to perform the actual routing logic.
 */
public final class SearchRouterImpl implements SearchRouter {

    /**
     * Weak reference to the host Fragment to avoid memory leaks.
     * The fragment provides the context for navigation operations.
     */
    private final WeakReference<Fragment> fragmentRef;

    /**
     * Global dispatcher for cross-feature navigation (e.g., to wishlist, events).
     */
    private final GlobalDispatcher globalDispatcher;

    /**
     * Handler for URL and scheme-based navigation.
     */
    private final SchemeHandler schemeHandler;

    /**
     * Provider for URL parameter builders for various features.
     */
    private final UrlParamsBuilderProvider urlParamsBuilderProvider;

    /**
     * Event handler for SearchRouterEvent delegation.
     */
    private final SearchRouterEventHandler eventHandler;
    /**
     * Receives exceptions caught while opening the mobile web page in a browser and while
     * forwarding a back press, so those failures are reported instead of crashing the screen.
     */
    private final CrashlyticsWrapper crashlyticsWrapper;

    /**
     * Member manager for login-related operations.
     */
    private final MemberManager memberManager;

    /**
     * Constructs a SearchRouterImpl with the necessary dependencies.
     *
     * @param fragment The host Fragment (will be stored as WeakReference)
     * @param globalDispatcher Global navigation dispatcher
     * @param schemeHandler URL and scheme handler
     * @param urlParamsBuilderProvider URL parameter builder provider
     * @param eventHandler Event handler for search events
     * @param crashlyticsWrapper Crash reporting wrapper
     * @param memberManager Member manager for auth operations
     */
    public SearchRouterImpl(final Fragment fragment,
                           final GlobalDispatcher globalDispatcher,
                           final SchemeHandler schemeHandler,
                           final UrlParamsBuilderProvider urlParamsBuilderProvider,
                           final SearchRouterEventHandler eventHandler,
                           final CrashlyticsWrapper crashlyticsWrapper,
                           final MemberManager memberManager) {
        // Only a weak reference is kept, so this router never keeps a destroyed Fragment alive;
        // every method must therefore cope with get() returning null.
        this.fragmentRef = new WeakReference<>(fragment);
        this.globalDispatcher = globalDispatcher;
        this.schemeHandler = schemeHandler;
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
        this.eventHandler = eventHandler;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.memberManager = memberManager;
    }

    /**
     * Acquires the Context from the WeakReference.
     * Returns null if the Fragment has been garbage collected or if a context is unavailable.
     *
     * @param fragmentRef The WeakReference to the Fragment
     * @return The Context, or null if not available
     */
    private Context resolveContext(final WeakReference<Fragment> fragmentRef) {
        // getContext() is null while the Fragment is not attached to a host, so a null result
        // covers both a collected and a detached Fragment.
        final Fragment fragment = fragmentRef.get();
        return fragment != null ? fragment.getContext() : null;
    }

    /**
     * Builds an ExtraDTO from product entity and search parameters.
     * Used as intermediate data structure for product navigation.
     */
    private ExtraDTO buildExtraDTO(final Context context,
                                   final ProductVitaminEntity productVitaminEntity,
                                   final String searchTerm,
                                   final String resultCount,
                                   final ClickedView clickedView,
                                   final String selectedFilter,
                                   final String columnLayout,
                                   final boolean autoThrottled,
                                   final String listEndEmId,
                                   final String signSource,
                                   final String searchKeywordType,
                                   final String searchKeywordSignature,
                                   final String reviewQuickButtonOpen,
                                   final String productImageScaleType,
                                   final ImageNavArgs imageNavArgs,
                                   final Integer widgetPosition,
                                   final SDPRequestParams sdpRequestParams) {
        // The entity is wrapped once in DisplayItemData so the logging data, sub headline and
        // status code below all come from the same view of the item; the status code is what gets
        // sent as the search id.
        final DisplayItemData displayItemData = new DisplayItemData(productVitaminEntity);
        final String rank = String.valueOf(productVitaminEntity.getRank());

        final LoggingVO loggingVO = displayItemData.getLogging();
        // Source type falls back to the literal "search" and is replaced only when the item's
        // logging data carries a non-empty source type, so an item logged with its own source
        // keeps that value.
        String sourceType = "search";
        if (StringUtil.isNotEmpty(loggingVO.getSourceType())) {
            sourceType = loggingVO.getSourceType();
        }

        final String subHeadline = displayItemData.getSubHeadline();
        // A non-empty sub headline wins; otherwise searchKeywordSignature is used as the sub
        // source type.
        final String subSourceType = TextUtils.isEmpty(subHeadline) ? searchKeywordSignature : subHeadline;

        // Values are passed through unchanged, with this parameter-to-field mapping: columnLayout
        // to category id, listEndEmId to filter key, reviewQuickButtonOpen to toggle view type,
        // autoThrottled to block home contribution; callers must keep to it.
        final ExtraDTO.Builder builder = new ExtraDTO.Builder()
            .withSearchKeyword(searchTerm)
            .withSearchKeywordType(searchKeywordType)
            .withSearchCount(resultCount)
            .withSourceType(sourceType)
            .withSearchId(displayItemData.getStatusCode())
            .withSelectedFilters(selectedFilter)
            .withBlockHomeContribution(autoThrottled)
            .withCategoryId(columnLayout)
            .withFilterKey(listEndEmId)
            .withSubSourceType(subSourceType)
            .withRank(rank)
            .withToggleViewType(reviewQuickButtonOpen)
            .withProductImageScaleType(productImageScaleType)
            .withWidgetPosition(widgetPosition);

        // Image size is attached only when both sides end up positive. Sizes start at -1, take the
        // measured size of the view tagged "productImage" inside the clicked view, then any
        // non-null override from imageNavArgs. Example: measured 300x400 with a width override of
        // 500 gives 500x400 and is attached; with no tagged view and only a width override of 500,
        // width is set on imageSize but height stays -1, so no size reaches the builder.
        final SizeVO imageSize = new SizeVO();
        if (clickedView != null) {
            int width = -1;
            int height = -1;
            View imageView = null;
            if (clickedView.getView() != null) {
                imageView = clickedView.getView().findViewWithTag("productImage");
            }
            if (imageView != null) {
                width = imageView.getWidth();
                height = imageView.getHeight();
            }
            if (imageNavArgs != null) {
                if (imageNavArgs.getImageWidthOverride() != null) {
                    width = imageNavArgs.getImageWidthOverride();
                }
                if (imageNavArgs.getImageHeightOverride() != null) {
                    height = imageNavArgs.getImageHeightOverride();
                }
            }
            if (width > 0) {
                imageSize.setWidth(width);
            }
            if (height > 0) {
                imageSize.setHeight(height);
            }
            if (width > 0 && height > 0) {
                builder.withProductImageSize(imageSize);
            }
        }

        // The clicked view is passed on separately from its measured size, so it is set even when
        // the size check above fails.
        if (clickedView != null) {
            builder.withClickedView(clickedView.getView());
        }

        // signSource becomes the vehicle id only when non-null; otherwise the builder is left
        // untouched for that field.
        if (signSource != null) {
            builder.withVehicleId(signSource);
        }

        // Only the params map of the request params object is forwarded, not the object itself.
        if (sdpRequestParams != null) {
            builder.withSdpRequestParams(sdpRequestParams.getParams());
        }

        return builder.build();
    }

    /**
     * Applies search rank to SDP remote intent builder if product is LegoProductEntity.
     */
    private static void applySearchRank(@NonNull final ProductBaseEntity productBaseEntity,
                                       @NonNull final SdpRemoteIntentBuilder sdpRemoteIntentBuilder) {
        // Only LegoProductEntity carries a search rank; other entity types and a null rank leave
        // the builder unchanged.
        if (productBaseEntity instanceof LegoProductEntity) {
            final Integer searchRank = ((LegoProductEntity) productBaseEntity).getSearchRank();
            if (searchRank != null) {
                sdpRemoteIntentBuilder.setSearchRank(searchRank);
            }
        }
    }

    /**
     * No-operation method for feature flag fallback scenarios.
     */
    private static void noop() {
        // no-op
    }

    /**
     * Sends upper-funnel feature tracking logs.
     */
    private void logUpperFunnel(final String msg) {
        // Each call sends one feature tracking record under the fixed feature name, with msg
        // naming the navigation method that fired it.
        FluentLogger.getInstance().withData(new FeatureTracking.Builder()
            .setFeatureName("Search_UpperFunnel")
            .setAdditionalComment(msg)
            .build()).send();
    }

    @Override
    public void handleAction(@NonNull final ActionVO action) {
        final Context context = resolveContext(fragmentRef);
        CommonActionHandler.Companion.dispatchAction(context, action);
    }

    @Override
    public void handleEvent(@NonNull final SearchRouterEvent event) {
        // Passing this lets the event handler translate the event into calls on this same router,
        // so event-driven and direct navigation share one code path.
        eventHandler.invoke(event, this);
    }

    @Override
    public boolean handleUrl(@Nullable final String url) {
        final Context context = resolveContext(fragmentRef);
        // Returns false without consulting the scheme handler when the Fragment is gone or the url
        // is null; otherwise the handler's own result is returned.
        if (context == null) {
            return false;
        }
        if (url == null) {
            return false;
        }
        return schemeHandler.handleUrl(context, url);
    }

    @Override
    public void moveToCartActivity() {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }

        final WebAuthUrlParamsBuilder authUrlParamsBuilder = urlParamsBuilderProvider
            .newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
        authUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE);

        final PurchaseUrlParamsBuilder purchaseSearchUrlParamsBuilder = urlParamsBuilderProvider
            .newUrlParamsBuilder(PurchaseUrlParamsBuilder.class, authUrlParamsBuilder.getBuilder());
        purchaseSearchUrlParamsBuilder.setType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN);

        final CartUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder.class);

        final CartActivityRemoteIntentBuilder intentBuilder = ((CartEntryPoint)
            EntryPointAccessors.fromApplication(context, CartEntryPoint.class)).getCartActivityRemoteIntentBuilder();
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing cart activity in the task to the top and
        // finishes the activities above it instead of stacking a second one; the URL comes from
        // the cart params builder and blockContribution is applied before start.
        intentBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .url(builder.getUrl())
            .blockContribution()
            .start(context);
    }

    @Override
    public void moveToCategoriesPage(@Nullable final LinkVO linkNavigationVO) {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }
        // A null link or empty request URI is ignored; the scheme handler's result is discarded,
        // so the caller cannot tell whether the link was handled.
        if (linkNavigationVO != null && !StringUtil.isEmpty(linkNavigationVO.getRequestUri())) {
            schemeHandler.handleUrl(context, linkNavigationVO.getRequestUri());
        }
    }

    @Override
    public void moveToCoupangMobileWeb() {
        // The Fragment itself is needed, not just a context, because the browser intent is started
        // through Fragment.startActivity.
        final Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // The mobile web server address is read from network preferences and opened with
        // ACTION_VIEW; failures such as no activity able to handle the intent are caught.
        try {
            final String url = NetworkSharedPref.getMobileWebServer();
            final Uri uri = Uri.parse(url);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            fragment.startActivity(intent);
        } catch (Exception e) {
            // A new Exception carrying only the original message is logged, so the original stack
            // trace is not part of the report; the toast needs an attached context and is skipped
            // otherwise.
            crashlyticsWrapper.logException(new Exception(e.getMessage()));
            final Context context = fragment.getContext();
            if (context != null) {
                Toast.makeText(context, R.string.unable_to_launch_browser_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void moveToDealDetailActivityWithKeywordType(@NonNull final ProductEntity productEntity,
            @Nullable final String searchTerm,
            @Nullable final String resultCount,
            @Nullable final String searchKeywordType,
            @Nullable final String columnLayout) {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }
        // The travel detail builder receives the item's category label as its serial value, the
        // status code as search id and the rank as text; nothing is launched until start(context).
        final DisplayItemData displayItemData = new DisplayItemData(productEntity);
        final String rank = String.valueOf(productEntity.getRank());
        ((TravelEntryPoint) EntryPointAccessors.fromApplication(context, TravelEntryPoint.class))
            .getCoupangDetailRemoteIntentBuilder()
            .coupangSrl(displayItemData.getCategoryLabel())
            .searchKeyword(searchTerm)
            .searchKeywordType(searchKeywordType)
            .searchCount(resultCount)
            .searchRank(rank)
            .searchId(displayItemData.getStatusCode())
            .categoryId(columnLayout)
            .start(context);
    }

    @Override
    public boolean moveToEngineerMode(@Nullable final String searchTerm) {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return false;
        }
        // The keyword toggle's result is returned as is; false is returned without looking at the
        // keyword when no context is available.
        return ((EngEntryPoint) EntryPointAccessors.fromApplication(context, EngEntryPoint.class))
            .getEngModeSwitch()
            .toggleEngModeByKeyword(context, searchTerm);
    }

    @Override
    public void moveToEventBannerPage(@Nullable final String landingBannerImg, @Nullable final String eventTitle) {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }
        // A URL that SchemeUtil recognizes as an app scheme URL goes to the scheme handler;
        // anything else is opened as an event page with the title and a false flag.
        if (SchemeUtil.isCoupangSchemeUrl(landingBannerImg)) {
            schemeHandler.handleUrl(context, landingBannerImg);
        } else {
            globalDispatcher.moveToEventPage(context, landingBannerImg, eventTitle, false);
        }
    }

    @Override
    public void moveToLoginScreen() {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }
        // Login is started from the Fragment rather than the context, so the reference is read
        // again and the call is skipped if it has been cleared in the meantime.
        final Fragment fragment = fragmentRef.get();
        if (fragment != null) {
            memberManager.login(fragment, null, 108);
        }
    }

    @Override
    public void moveToPickUpWhereYouLeftPage(@Nullable final String urlPageToMove) {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }
        // The URL is stored under a fixed extra key, even when null, and the tracking record is
        // sent before the upper-funnel screen is launched.
        final Bundle bundle = new Bundle();
        bundle.putString("shoppingPagePickUpWhereYouLeftUrl", urlPageToMove);
        logUpperFunnel("moveToPickUpWhereYouLeftPage");
        final UpperFunnelIntentBuilder builder = new UpperFunnelIntentBuilder(context);
        builder.putExtras2(bundle);
        builder.launch();
    }

    @Override
    public void moveToProductDetailActivity(@NonNull final ProductBaseEntity productBaseEntity,
            @Nullable final String searchTerm,
            @Nullable final String resultCount,
            @NonNull final ClickedView clickedView,
            @Nullable final String selectedFilter,
            @Nullable final String columnLayout,
            final boolean autoThrottled,
            @Nullable final String listEndEmId,
            @Nullable final String signSource,
            @Nullable final String searchKeywordType,
            @Nullable final String searchKeywordSignature,
            @Nullable final String reviewQuickButtonOpen) {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }

        final Map<String, Object> displayItem;
        String rank = null;

        // Display data and rank depend on the entity type: vitamin and banner entities supply
        // both, creative entities only the display map, so rank stays null and setRank is skipped
        // below; any other type returns without navigating.
        if (productBaseEntity instanceof ProductVitaminEntity) {
            displayItem = ((ProductVitaminEntity) productBaseEntity).getDisplayItem();
            rank = String.valueOf(((ProductVitaminEntity) productBaseEntity).getRank());
        } else if (productBaseEntity instanceof ProductBannerEntity) {
            displayItem = ((ProductBannerEntity) productBaseEntity).getDisplayItem();
            rank = String.valueOf(((ProductBannerEntity) productBaseEntity).getRank());
        } else if (productBaseEntity instanceof CreativeEntity) {
            displayItem = ((CreativeEntity) productBaseEntity).getDisplayItem();
        } else {
            return;
        }

        final DisplayItemData displayItemData = new DisplayItemData(displayItem);
        final LoggingVO loggingVO = displayItemData.getLogging();
        // Source type starts as reviewQuickButtonOpen, or "search" when that is null, and is
        // replaced further down by the logging data's source type when that is non-empty.
        final String finalSourceType = reviewQuickButtonOpen != null ? reviewQuickButtonOpen : "search";

        // The adzerk log is preferred and the ad log is the fallback; when both are null the click
        // event id and placement values all stay null.
        final LoggingItemVO loggingItemVO = loggingVO.getAdzerkLog() != null ?
            loggingVO.getAdzerkLog() : loggingVO.getAdLog();

        String clickEventId = null;
        String korePlacement = null;
        String koreSubPlacement = null;
        String templateID = null;

        if (loggingItemVO != null) {
            clickEventId = loggingItemVO.getEventId();
            // Placement and template values are read as query parameters of the click log URI; a
            // missing parameter yields null, and an empty URI skips parsing entirely.
            if (!StringUtil.isEmpty(loggingItemVO.getClickLogUri())) {
                final Uri clickLogUri = Uri.parse(loggingItemVO.getClickLogUri());
                korePlacement = clickLogUri.getQueryParameter("korePlacement");
                koreSubPlacement = clickLogUri.getQueryParameter("koreSubPlacement");
                templateID = clickLogUri.getQueryParameter("templateId");
            }
        }

        String finalSourceTypeAfter = finalSourceType;
        if (StringUtil.isNotEmpty(loggingVO.getSourceType())) {
            finalSourceTypeAfter = loggingVO.getSourceType();
        }

        final String subHeadline = displayItemData.getSubHeadline();
        // An empty sub headline falls back to searchKeywordType here, whereas buildExtraDTO falls
        // back to searchKeywordSignature.
        final String finalSubSourceType = TextUtils.isEmpty(subHeadline) ? searchKeywordType : subHeadline;

        // The builder is seeded from the raw display map first, then each setter adds search
        // context; searchKeywordSignature is sent as the toggle view type and listEndEmId as the
        // filter key.
        final SdpRemoteIntentBuilder sdpRemoteIntentBuilder = ((SdpEntryPoint) EntryPointAccessors
            .fromApplication(context, SdpEntryPoint.class)).getSdpRemoteIntentBuilder()
            .from(displayItem)
            .setSearchKeyword(searchTerm)
            .setSearchCount(resultCount)
            .setSourceType(finalSourceTypeAfter)
            .setSearchId(displayItemData.getStatusCode())
            .setSelectedFilters(selectedFilter)
            .blockHomeContribution(autoThrottled)
            .setClickedView(clickedView.getView())
            .setCategoryId(columnLayout)
            .setClickEventId(clickEventId)
            .setKorePlacement(korePlacement)
            .setKoreSubPlacement(koreSubPlacement)
            .setTemplateId(templateID)
            .setFilterKey(listEndEmId)
            .setToggleViewType(searchKeywordSignature)
            .setSubSourceType(finalSubSourceType);

        if (rank != null) {
            sdpRemoteIntentBuilder.setRank(rank);
        }

        // FeatureControl chooses between applying the Lego search rank and the no-op fallback;
        // either way it runs before start, so the launch sees the final builder state.
        FeatureControl.runFeatureOrFallback("SPE-9463",
            () -> applySearchRank(productBaseEntity, sdpRemoteIntentBuilder),
            SearchRouterImpl::noop);
        sdpRemoteIntentBuilder.start(context);
    }

    @Override
    public void moveToProductDetailByActionData(@NonNull final MoveToProductDetailVO data,
                                                 @NonNull final ExtraDTO extra) {
        // Unlike the entity-based variant, the caller supplies the action payload and extras
        // ready-made, so this only resolves the dispatcher and forwards them.
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }
        ((SdpEntryPoint) EntryPointAccessors.fromApplication(context, SdpEntryPoint.class))
            .getProductDetailPageDispatcher()
            .moveToDetailByAction(context, data, extra);
    }

    @Override
    public void moveToProductDetailByDivisionType(@NonNull final ProductVitaminEntity productVitaminEntity,
            @Nullable final String searchTerm,
            @Nullable final String resultCount,
            @Nullable final ClickedView clickedView,
            @Nullable final String selectedFilter,
            @Nullable final String columnLayout,
            final boolean autoThrottled,
            @Nullable final String listEndEmId,
            @Nullable final String signSource,
            @Nullable final String searchKeywordType,
            @Nullable final String searchKeywordSignature,
            @Nullable final String reviewQuickButtonOpen,
            @Nullable final String productImageScaleType,
            @Nullable final ImageNavArgs imageNavArgs,
            @Nullable final Integer widgetPosition,
            @Nullable final SDPRequestParams sdpRequestParams) {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }
        // All search context is packed into an ExtraDTO first; the product detail dispatcher then
        // receives the entity together with those extras and performs the launch.
        final ExtraDTO extra = buildExtraDTO(context, productVitaminEntity, searchTerm, resultCount, clickedView,
            selectedFilter, columnLayout, autoThrottled, listEndEmId, signSource, searchKeywordType,
            searchKeywordSignature, reviewQuickButtonOpen, productImageScaleType, imageNavArgs,
            widgetPosition, sdpRequestParams);
        ((SdpEntryPoint) EntryPointAccessors.fromApplication(context, SdpEntryPoint.class))
            .getProductDetailPageDispatcher()
            .moveToDetailByEntity(context, productVitaminEntity, extra);
    }

    @Override
    public void moveToShoppingPages() {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return;
        }
        // Sends the tracking record, then launches the upper-funnel screen with no extras, unlike
        // the pick-up-where-you-left variant.
        logUpperFunnel("moveToShoppingPages");
        final UpperFunnelIntentBuilder builder = new UpperFunnelIntentBuilder(context);
        builder.launch();
    }

    @Override
    public void moveToWishList(@NonNull final ProductWishListSourceType sourceType) {
        final Context context = resolveContext(fragmentRef);
        // The wishlist needs an Activity, so the resolved context is mapped to its Activity and
        // the call returns quietly when none is found.
        final Activity activity = ActivityUtil.findActivity(context);
        if (activity == null) {
            return;
        }
        globalDispatcher.moveToWishListView(activity, sourceType);
    }

    @Override
    public boolean moveWithScheme(@Nullable final String coupangSchemeUrl) {
        final Context context = resolveContext(fragmentRef);
        if (context == null) {
            return false;
        }
        // Only URLs that pass the app scheme check are handed on; any other URL, or a missing
        // context, yields false.
        if (SchemeUtil.isCoupangSchemeUrl(coupangSchemeUrl)) {
            return schemeHandler.handleUrl(context, coupangSchemeUrl);
        }
        return false;
    }

    @Override
    public void navigateToCart() {
        final Context context = resolveContext(fragmentRef);
        // Differs from moveToCartActivity in requiring an Activity, starting from it, and tagging
        // the launch with the back-cart-count-update source type.
        final Activity activity = ActivityUtil.findActivity(context);
        if (activity == null) {
            return;
        }
        final CartUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder.class);
        final CartActivityRemoteIntentBuilder intentBuilder = ((CartEntryPoint) EntryPointAccessors.fromApplication(activity, CartEntryPoint.class))
                .getCartActivityRemoteIntentBuilder();
        intentBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(builder.getUrl())
                .blockContribution()
                .sourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_COUNT_UPDATE)
                .start(activity);
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = fragmentRef.get();
        if (fragment != null) {
            try {
                // requireActivity throws IllegalStateException when the Fragment is not attached;
                // that and any exception from the activity's back handling are logged instead of
                // propagated.
                fragment.requireActivity().onBackPressed();
            } catch (Exception e) {
                crashlyticsWrapper.logException(e);
            }
        }

    }

    @Override
    public void startPreSelectedSearchActivity(@NonNull final GuidedSearchVO searchBarViewModel,
            @NonNull final PreSearch countResult,
            @NonNull final List<PreSelectedFilter> appliedFilterList,
            @NonNull final String categoryId) {
        // Only a cleared reference returns early; requireContext below throws
        // IllegalStateException if the Fragment is alive but detached.
        final Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        final SearchRenewRemoteIntentBuilder builder = ((SearchEntryPoint) EntryPointAccessors
            .fromApplication(fragment.requireContext(), SearchEntryPoint.class))
            .getSearchRenewRemoteIntentBuilder()
            .get();

        // The keyword is the query of the guided search's selected guide, with "guide" as
        // reference; the search screen is started through the Fragment for a result.
        builder.keyword(searchBarViewModel.getSelectedGuide().getQuery())
            .reference("guide")
            .setPreGuidedSearch(searchBarViewModel)
            .setPreSearch(countResult)
            .setCategoryId(categoryId)
            .preselectedFilterList(appliedFilterList)
            .startFromFragmentForResult(fragment, 400);
    }
}
