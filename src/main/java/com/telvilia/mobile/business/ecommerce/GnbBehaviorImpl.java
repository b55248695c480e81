/*
 * Turns global navigation bar actions (search, cart, category, home, notifications, wish list,
 * recent items, purchase history, camera search) into screen launches. Each launch configures a
 * remote intent builder and starts it from the given Context. Collaborators live in
 * package-visible fields that GnbBehaviorImpl_MembersInjector assigns after the no-argument
 * constructor runs, so handlers must not run before injection. Five builders are held as raw
 * Providers, and each use calls get() and casts the result to the builder type that handler needs.
 * Several handlers send a click event through FluentLogger before navigating, and several finish
 * the current activity afterwards when it carries one of the overlay marker interfaces.
 */
package com.telvilia.mobile.business.ecommerce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.recentlyviewed.RecentlyViewedClickParam;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.PurchaseActivityMarker;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.schema.GnbFloatingMenuBuyListClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbFloatingMenuRecentClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbFloatingMenuWishClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.category.common.deeplink.CategoryMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.category.common.marker.CategoryMenuActivityMarker;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.monitoring.schema.UnfinishedIntentQuerySearchButtonClick;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker;
import com.telvilia.mobile.domain.mycoupang.ui.view.util.MyCoupangUtil;
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.deeplink.NotificationRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.recentlyviewed.common.deeplink.RecentlyViewedRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.deeplink.ImageSearchIntentBuilder;
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentMode;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.domain.wish.common.WishEntryPoint;
import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Provider;

public class GnbBehaviorImpl implements GnbBehavior{

    /**
     * Read only by the three floating-menu handlers, whose tracking referrer becomes the
     * currentView extra of their click events.
     */
    private final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    UrlParamsBuilderProvider urlParamsBuilderProvider;
    PushBehavior pushBehavior;
    CategoryMenuRemoteIntentBuilder categoryMenuIntentBuilder;
    /**
     * Raw Provider: every search handler casts get() to SearchRenewRemoteIntentBuilder, so a
     * binding of another type fails with ClassCastException at click time, not at injection.
     */
    Provider searchIntentBuilderProvider;
    RecentlyViewedRemoteIntentBuilder recentlyViewedIntentBuilder;
    Provider mainIntentBuilderProvider;
    BadgeSharedPref badgeSharedPref;
    Provider myCoupangIntentBuilderProvider;
    Provider cartIntentBuilderProvider;
    DeviceUser deviceUser;
    AvailabilityLogger availabilityLogger;
    CategoryHelperV2 categoryHelper;
    MemberManager memberManager;
    ICartService cartService;
    SchemeHandler schemeHandler;
    Provider imageSearchIntentBuilderProvider;

    /**
     * Returns an IN_CATEGORY filter carrying the category only when the category helper accepts it
     * for in-category search, otherwise null; both callers pass the result to
     * ListUtil.singletonListOrEmpty, so null is an expected outcome here.
     */
    private PreSelectedFilter createPreSelectedFilter(CategoryVO category) {
        if (categoryHelper.isAvailableInCategorySearchCategory(category)) {
            PreSelectedFilter filter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
            filter.setCategory(category);

            return filter;
        }
        return null;
    }

    /**
     * Subscriber callback for refreshCartTotalCount: the response is not read, only the tab badge
     * is reloaded, and a null helper drops the update without error.
     */
    private static void reloadTabBadge(final TabMenuHelper tabMenuHelper, final TabMenu tabMenu, final JsonCartItemVO response) {
        if (tabMenuHelper != null) {
            tabMenuHelper.reloadBadge(tabMenu);
        }
    }

    /**
     * Push entries are cleared before the activity lookup, so they are cleared even when no
     * Activity is found and nothing opens. SINGLE_TOP together with CLEAR_TOP reuses an existing
     * notification screen and removes the screens above it.
     */
    private void openNotificationCenter(Context context) {
        pushBehavior.clearNotificationCenterPush(context);

        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            NotificationSingletonEntryPoint entryPoint = EntryPointAccessors.b(activity, NotificationSingletonEntryPoint.class);
            // The notification builder comes from the entry point's provider and is cast, not
            // taken from an injected field.
            NotificationRemoteIntentBuilder builder = (NotificationRemoteIntentBuilder) entryPoint.getNotificationRemoteIntentBuilderProvider().get();

            builder
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .blockContribution()
                    .overridePendingTransition(R.anim.common_activity_left_open, R.anim.common_activity_left_close)
                    .start(activity);
        }
    }

    /**
     * Shared by the top and bottom cart buttons; source records which one was pressed, and
     * firstGroupId is null from the top bar.
     */
    private void openCart(Context context, CartActivityRemoteIntentBuilder.SourceType source, String firstGroupId) {
        Activity activity = ActivityUtil.findActivity(context);
        // Skip when already in a purchase flow or on the cart screen
        if (activity instanceof PurchaseActivityMarker || ((CartActivityRemoteIntentBuilder) cartIntentBuilderProvider.get()).isCartActivityContext(activity)) {
            return;
        }

        // The cart URL comes from a new CartUrlParamsBuilder each time, and CLEAR_TOP returns to
        // an existing cart screen in the task instead of stacking another.
        CartUrlParamsBuilder cartUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder.class);

        ((CartActivityRemoteIntentBuilder) cartIntentBuilderProvider.get())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(cartUrlParamsBuilder.getUrl())
                .blockContribution()
                .sourceType(source)
                .firstGroupId(firstGroupId)
                .start(context);
    }

    /**
     * Finishes the current activity only when it carries one of the two overlay markers, so it
     * does not remain under the screen just started. Any other screen stays open, and a context
     * with no activity also stays open because instanceof is false for null.
     */
    public void closeOverlayActivity(Context context) {
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null && (activity instanceof MyCoupangActivityMarker || activity instanceof CategoryMenuActivityMarker)) {
            activity.finish();
        }
    }

    @Override
    public long getCartTotalCount() {
        return badgeSharedPref.getTotalCartCount();
    }

    @Override
    public int getMyCoupangTabMenuBadgeCount() {
        // Sum of the two badge counts: for example, 3 inbox items and 2 subscription updates give
        // 5.
        return badgeSharedPref.getInboxBadgeCount() + badgeSharedPref.getSubscriptionBadgeCount();
    }

    @Override
    public boolean isCategoryHelperComprehensiveCategory(List categoryList) {
        return categoryHelper.isComprehensiveCategory(categoryList);
    }

    @Override
    public void onCameraSearchClicked(Context context, String sourceType) {
        // A null source type becomes the empty string before it reaches the builder, so the
        // builder never receives null.
        String imageSearchSource = sourceType == null ? "" : sourceType;
        ((ImageSearchIntentBuilder) imageSearchIntentBuilderProvider.get())
                .setSourceType(imageSearchSource)
                .start(context);
    }

    @Override
    public void onCartClickFromBottomGnb(Context context, String firstGroupId){
        openCart(context, CartActivityRemoteIntentBuilder.SourceType.BOTTOM_GNB, firstGroupId);
    }

    @Override
    public void onCartClickFromTopGnb(Context context) {
        openCart(context, CartActivityRemoteIntentBuilder.SourceType.TOP_GNB, null);
    }

    @Override
    public void onCategoryClick(Context context) {
        // Uses the single injected builder rather than a provider; CLEAR_TOP returns to an
        // existing category menu instead of stacking a new one.
        categoryMenuIntentBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(context);
    }

    @Override
    public void onCompassClickFromBottomGnb(Context context, String url){
        // The destination is whatever URL the caller passes; SchemeHandler decides what it opens.
        schemeHandler.handleUrl(context, url);
    }

    @Override
    public void onHomeClick(Context context) {
        // Home opens only when an Activity is found. firstTab receives whether the current screen
        // is the main activity, and needReloadHome is always true on this path.
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            ((MainRemoteIntentBuilder) mainIntentBuilderProvider.get())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .firstTab(activity instanceof MainActivityMarker)
                    .blockContribution()
                    .needReloadHome(true)
                    .start(activity);
            // Applied after start() so the exit-right swipe animates the launch just issued.
            com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.applyTransition(activity, com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
        } else {
            // Without an activity nothing navigates; a render-unavailable event is logged instead.
            availabilityLogger.log("Common",
                    "Home",
                    "BottomTabBar",
                    CspUnavailableEvent.Source.NATIVE,
                    CspUnavailableEvent.EventType.RENDER,
                    "ActivityIsNull",
                    "Null Exception",
                    null,
                    null);
        }
    }

    /**
     * Starts the screen with CLEAR_TOP, then finishes the category menu if it was the current
     * activity. The overlay check here covers only CategoryMenuActivityMarker, unlike
     * closeOverlayActivity.
     */
    @Override
    public void onMyCoupangClick(Context context) {
        ((MyCoupangRemoteIntentBuilder)myCoupangIntentBuilderProvider.get())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .blockContribution()
                .start(context);
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof CategoryMenuActivityMarker) {
            activity.finish();
        }
    }

    /**
     * Same flow as the no-argument overload, but also hands url to the builder as its web URL.
     */
    @Override
    public void onMyCoupangClick(Context context, String url){
        ((MyCoupangRemoteIntentBuilder)myCoupangIntentBuilderProvider.get())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .webUrl(url)
                .blockContribution()
                .start(context);
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof CategoryMenuActivityMarker) {
            activity.finish();
        }
    }

    @Override
    public void onNotiClickFromTopGnb(Context context) {
        openNotificationCenter(context);
    }

    /**
     * Unlike the top-bar variant, this tab-menu path also finishes the category menu after opening
     * notifications.
     */
    @Override
    public void onNotificationClickFromTabMenu(Context context) {
        openNotificationCenter(context);
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof CategoryMenuActivityMarker) {
            activity.finish();
        }
    }

    /**
     * The click is logged before any URL or login decision, so it is recorded even when nothing
     * opens.
     */
    @Override
    public void onPurchasedListClick(Context context) {
        GnbFloatingMenuBuyListClick gnbFloatingMenuBuyListClick = GnbFloatingMenuBuyListClick.newBuilder()
                .putExtra("currentView", referrerStoreLazy.getModule().getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder()
                .withData(gnbFloatingMenuBuyListClick)
                .send();

        String url = MyCoupangUtil.buildPurchaseHistoryUrl("PURCHASE", urlParamsBuilderProvider);

        // Login is routed only when both conditions hold: a URL containing loginCheck=true with a
        // logged-out user goes to login, while a logged-in user, or a URL without that flag, opens
        // the web view titled with title_text_11.
        if (url.contains("loginCheck=true") && !deviceUser.isCoupangLogin()) {
            LoginParam loginParam = new LoginParam.Builder().setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build();
            Activity activity = ActivityUtil.findActivity(context);

            // Login needs an Activity; without one the only effect of the click is the logged
            // event.
            if (activity != null) {
                memberManager.login(activity, loginParam, null);
            }

        } else {
            ((WebViewActivityMVP.IntentBuilder) WebViewActivityMVP.intentBuilder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    .markReady()
                    .setWebUrl(url)
                    .setAtTitle(context.getString(R.string.title_text_11))
                    .start(context);
        }
    }

    @Override
    public void onRecentListClick(Context context) {
        // Logs the click with the current referrer, then opens the recently viewed screen with
        // clearTop and blockContribution.
        GnbFloatingMenuRecentClick gnbFloatingMenuRecentClick = GnbFloatingMenuRecentClick.newBuilder()
                .putExtra("currentView", referrerStoreLazy.getModule().getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder()
                .withData(gnbFloatingMenuRecentClick)
                .send();

        recentlyViewedIntentBuilder
                .clearTop()
                .blockContribution()
                .start(context);
    }

    /**
     * recentlyViewedClickParam must be non-null because getKeyword is called on it directly. Its
     * keyword is passed as the source type, and quick move is enabled only on this path, not on
     * the floating-menu one.
     */
    @Override
    public void onRecentlyViewedEntryClick(Context context, RecentlyViewedClickParam recentlyViewedClickParam) {
        String preKeyword = recentlyViewedClickParam.getKeyword();
        recentlyViewedIntentBuilder
                .clearTop()
                .sourceType(preKeyword)
                .enableQuickMoveToRecentlyViewed(true)
                .start(context);
    }

    /**
     * Opens search in NORMAL mode with the bar's hint as the unfinished query, then closes an
     * overlay screen behind it.
     */
    @Override
    public void onSearchBarClicked(Context context, RdsTextViewVO hintVo) {
        ((SearchRenewRemoteIntentBuilder) searchIntentBuilderProvider.get())
                .setUnfinishedIntentQuery(hintVo)
                .blockContribution()
                .setSearchIntentMode(SearchIntentMode.NORMAL)
                .start(context);
        closeOverlayActivity(context);
    }

    /**
     * Unlike the bar click, the button submits keyword directly with reference "hint", adds no
     * blockContribution and closes no overlay.
     */
    @Override
    public void onSearchButtonClicked(Context context, RdsTextViewVO hintVo, String keyword) {
        ((SearchRenewRemoteIntentBuilder) searchIntentBuilderProvider.get())
                .keyword(keyword)
                .setUnfinishedIntentQuery(hintVo)
                .reference("hint")
                .start(context);
    }

    /**
     * The category becomes a preselected filter only when createPreSelectedFilter accepts it;
     * otherwise the list is empty. parentScreenName is forwarded unchanged.
     */
    @Override
    public void onSearchClick(Context context, CategoryVO category, String parentScreenName) {
        ((SearchRenewRemoteIntentBuilder) searchIntentBuilderProvider.get())
                .preselectedFilterList(ListUtil.singletonListOrEmpty(createPreSelectedFilter(category)))
                .blockContribution()
                .setSearchIntentMode(SearchIntentMode.NORMAL)
                .parentScreenName(parentScreenName)
                .start(context);
        closeOverlayActivity(context);
    }

    /**
     * Tab-menu search uses DEFAULT_SEARCH_HOME mode and CLEAR_TOP. It finishes an overlay activity
     * with the same two marker checks as closeOverlayActivity, written inline.
     */
    @Override
    public void onSearchClickFromTabMenu(Context context, CategoryVO category, RdsTextViewVO hintVo) {
        ((SearchRenewRemoteIntentBuilder) searchIntentBuilderProvider.get())
                .preselectedFilterList(ListUtil.singletonListOrEmpty(createPreSelectedFilter(category)))
                .blockContribution()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setSearchIntentMode(SearchIntentMode.DEFAULT_SEARCH_HOME)
                .setUnfinishedIntentQuery(hintVo)
                .start(context);
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof MyCoupangActivityMarker || activity instanceof CategoryMenuActivityMarker) {
            activity.finish();
        }
    }

    /**
     * Search scoped by a raw category id instead of a CategoryVO filter, with the same overlay
     * close as the tab-menu search.
     */
    @Override
    public void onSearchClickWithCategoryId(Context context, String categoryId) {
        ((SearchRenewRemoteIntentBuilder) searchIntentBuilderProvider.get())
        .setCategoryId(categoryId)
        .blockContribution()
        .start(context);
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof MyCoupangActivityMarker || activity instanceof CategoryMenuActivityMarker) {
            activity.finish();
        }
    }

    /**
     * Bare keyword search: no flags, no mode, no logging and no overlay close.
     */
    @Override
    public void onSearchKeywordClick(Context context, String keyword) {
        ((SearchRenewRemoteIntentBuilder) searchIntentBuilderProvider.get())
                .keyword(keyword)
                .start(context);
    }

    /**
     * Logs a GNB top-search click with q as the target keyword, then opens search with q as the
     * unfinished category keyword and closes an overlay.
     */
    @Override
    public void onUnfinishedCategorySearchBarClicked(Context context, String q, String currentView) {
        GnbTopSearchClick.Builder gnbLogBuilder = new GnbTopSearchClick.Builder(
                GnbTopSearchClick.Domain.GNB,
                "GW",
                true,
                0l
        ).setParentView(context.getResources().getString(com.telvilia.mobile.common.R.string.home_coupang));

        gnbLogBuilder.setTargetKeyword(q);

        // currentView is attached only when it is neither null nor empty, so either of those
        // leaves the extra out.
        if (!TextUtils.isEmpty(currentView)) {
            gnbLogBuilder.putExtra("currentView", currentView);
        }

        FluentLogger.createEventBuilder()
                .withData(gnbLogBuilder.build())
                .send();
        ((SearchRenewRemoteIntentBuilder) searchIntentBuilderProvider.get())
                .setUnfinishedCategoryKeyword(q)
                .blockContribution()
                .setSearchIntentMode(SearchIntentMode.NORMAL)
                .start(context);
        closeOverlayActivity(context);
    }

    @Override
    public void onUnfinishedCategorySearchButtonClicked(Context context, String hint) {
        // The null-to-empty substitution applies only to the logged q; keyword and
        // setUnfinishedCategoryKeyword receive hint unchanged.
        UnfinishedIntentQuerySearchButtonClick unfinishedIntentQuerySearchButtonClick = new UnfinishedIntentQuerySearchButtonClick.Builder()
                .setSearchClickedArea("GW")
                .setChannel("hint")
                .setIsFromRecoHintKeyword(true)
                .setQ(hint != null ? hint : "")
                .build();

        FluentLogger.createEventBuilder()
                .withData(unfinishedIntentQuerySearchButtonClick)
                .send();

        ((SearchRenewRemoteIntentBuilder) searchIntentBuilderProvider.get())
                .keyword(hint)
                .reference("hint")
                .setUnfinishedCategoryKeyword(hint)
                .start(context);
        closeOverlayActivity(context);
    }

    /**
     * The click is logged first; the wish screen opens only when an Activity is found, through
     * WishEntryPoint's builder provider, so without an activity only the event is sent.
     */
    @Override
    public void onWishListClick(Context context) {
        GnbFloatingMenuWishClick gnbFloatingMenuWishClick = GnbFloatingMenuWishClick.newBuilder()
                .putExtra("currentView", referrerStoreLazy.getModule().getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder()
                .withData(gnbFloatingMenuWishClick)
                .send();

        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            WishEntryPoint entryPoint = EntryPointAccessors.b(activity, WishEntryPoint.class);

            WishPagerRemoteIntentBuilder wishPagerRemoteIntentBuilder =
                    (WishPagerRemoteIntentBuilder) entryPoint.getWishPagerRemoteIntentBuilderProvider().get();

            wishPagerRemoteIntentBuilder
                    .clearTop()
                    .blockContribution()
                    .start(context);
        }
    }

    @Override
    public Disposable refreshCartTotalCount(TabMenuHelper tabMenuHelper, TabMenu tabMenu) {
        // Each emitted response triggers a badge reload. The caller owns the returned Disposable
        // and must dispose it to stop further reloads.
        return cartService.refreshCartCount().H().subscribe(response -> reloadTabBadge(tabMenuHelper, tabMenu, response));
    }

    /**
     * categoryVO and str are ignored; this behaves exactly like the one-argument onCategoryClick.
     */
    @Override
    public void onCategoryClick(Context context, CategoryVO categoryVO, String str) {
        onCategoryClick(context);
    }

}
