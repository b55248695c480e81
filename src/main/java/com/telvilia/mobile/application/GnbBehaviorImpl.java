/*
 * Routes the app's global navigation actions to their screens. Each navigation method builds an
 * intent with a remote intent builder, adds flags and default options, and starts it from the
 * given context. Some methods first send a click log that carries the current URL from the
 * referrer store. Others then finish the calling activity when it carries a particular marker
 * interface. Four module dependencies are held in ModuleLazy fields and fetched with get() only
 * when a method needs them. Notification and cart opening go through private helpers, so the
 * variants differ only in source type or in whether the caller is finished.
 */
package com.telvilia.mobile.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.PurchaseActivityMarker;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.schema.GnbFloatingMenuBuyListClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbFloatingMenuRecentClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbFloatingMenuWishClick;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.category.common.deeplink.CategoryMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.category.common.marker.CategoryMenuActivityMarker;
import com.telvilia.mobile.domain.fbi.common.deeplink.FbiRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.preference.MemberSharedPref;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker;
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.common.deeplink.NotificationRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.module.SnSNotificationManager;
import com.telvilia.mobile.domain.notification.common.push.PushBehaviorProvider;
import com.telvilia.mobile.domain.recentlyviewed.common.deeplink.RecentlyViewedRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.schema.SdpFbiMoreTabClick;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class GnbBehaviorImpl implements GnbBehavior {

    /**
     * Each ModuleLazy holds a module key and is read through get() at call time, so no dependency
     * is looked up unless a method uses it.
     */
    @NonNull private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    @NonNull private final ModuleLazy<UrlParamsBuilderProvider> urlParamsBuilderProvider = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_PROVIDER);
    @NonNull private final ModuleLazy<PushBehaviorProvider> pushBehaviorProvider = new ModuleLazy<>(NotificationModule.PUSH_BEHAVIOR_PROVIDER);
    @NonNull private final ModuleLazy<SnSNotificationManager> snsNotificationManager = new ModuleLazy<>(NotificationModule.SNS_NOTIFICATION_MANAGER);

    @Override
    public void openSearchInCategoryClearTop(final Context context, @Nullable final CategoryVO category) {
        // An invalid category makes createCategoryFilter return null, and that null is handed to
        // ListUtil.asList as it is instead of being skipped here.
        final SearchRenewRemoteIntentBuilder.IntentBuilder builder = SearchRenewRemoteIntentBuilder.create();
        builder.setPreSelectedFilters(ListUtil.asList(createCategoryFilter(category)));
        builder.applyDefaultOptions();
        // CLEAR_TOP closes any activities above an existing search activity in the task, so search
        // comes back to the top instead of being stacked again.
        builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.start(context);

        // Finishing comes after start, and only for an Activity that carries one of the two
        // markers checked, so those screens do not stay under search; a plain Context or any other
        // activity is left open.
        if (context instanceof Activity) {
            if (context instanceof MyCoupangActivityMarker
                    || context instanceof CategoryMenuActivityMarker) {
                ((Activity) context).finish();
            }
        }
    }

    @Override
    public void openSearchInCategory(final Context context, @Nullable final CategoryVO category) {
        // Same flow as the clear-top variant, but without CLEAR_TOP, so a new search screen is
        // stacked on the current task.
        final SearchRenewRemoteIntentBuilder.IntentBuilder builder = SearchRenewRemoteIntentBuilder.create();
        builder.setPreSelectedFilters(ListUtil.asList(createCategoryFilter(category)));
        builder.applyDefaultOptions();
        builder.start(context);

        if (context instanceof Activity) {
            if (context instanceof MyCoupangActivityMarker
                    || context instanceof CategoryMenuActivityMarker) {
                ((Activity) context).finish();
            }
        }
    }

    @Override
    public void openSearch(final Context context, @Nullable final String keyword) {
        final SearchRenewRemoteIntentBuilder.IntentBuilder builder = SearchRenewRemoteIntentBuilder.create();
        // A null keyword is passed to the builder unchanged; this method does no validation.
        builder.setKeyword(keyword);
        builder.applyDefaultOptions();
        builder.start(context);

        if (context instanceof Activity) {
            if (context instanceof MyCoupangActivityMarker
                    || context instanceof CategoryMenuActivityMarker) {
                ((Activity) context).finish();
            }
        }
    }

    @Override
    public void goHome(final Context context) {
        // SINGLE_TOP reuses the main screen if it is already on top, and setFromMain tells it
        // whether the caller is itself the main screen.
        MainRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .setFromMain(context instanceof MainActivityMarker)
                .applyDefaultOptions()
                .start(context);

        // The exit transition needs an Activity, so it is skipped for other contexts; it runs
        // after start so it applies to this navigation.
        if (context instanceof Activity) {
            ActivityUtil.overridePendingTransition((Activity) context, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
        }
    }

    @Override
    public void openNotificationCenterFromCategory(final Context context) {
        openNotification(context);

        // Only the category menu is finished here, so going from it to the notification center
        // does not leave it behind in the back stack.
        if ((context instanceof Activity) && (context instanceof CategoryMenuActivityMarker)) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void openMyCoupang(final Context context) {
        // CLEAR_TOP brings an existing instance of the target forward; afterwards the caller is
        // finished only when it is the category menu.
        MyCoupangRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .applyDefaultOptions()
                .start(context);

        if ((context instanceof Activity) && (context instanceof CategoryMenuActivityMarker)) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void openPurchaseHistory(final Context context) {
        // The click is logged before any navigation, with the current URL from the referrer store
        // as the "currentView" extra.
        final GnbFloatingMenuBuyListClick floatingMenuClick = GnbFloatingMenuBuyListClick
                .builder()
                .putExtra("currentView", referrerStore.get().getCurrentUrl())
                .build();

        FluentLogger.getInstance().log(floatingMenuClick).send();

        // When the menu URL contains "loginCheck=true" and the member is not logged in, the login
        // screen opens with this URL as its redirect and the method returns. The web view
        // therefore opens directly only when no check is asked for or the member is already logged
        // in.
        String purchaseUrl = MyCoupangIntentUtil.getMenuUrl("PURCHASE");
        if (purchaseUrl.contains("loginCheck=true")) {
            if (!MemberSharedPref.isLoggedIn()) {
                LoginRemoteIntentBuilder.create()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .applyDefaultOptions()
                    .setLoginSource("PURCHASE_HISTORY")
                    .setRedirectUrl(purchaseUrl)
                    .start(context);
                return;
            }
        }

        // The web view is marked as opened from the floating menu, and its title comes from a
        // string resource on the given context.
        WebViewActivityMVP.intentBuilder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .fromFloatingMenu()
            .setUrl(purchaseUrl)
            .setTitle(context.getString(R.string.title_text_11))
            .start(context);
    }

    @Override
    public void openCategoryMenu(final Context context) {
        // Only CLEAR_TOP is added, so an existing category menu in the task is reused.
        CategoryMenuRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(context);
    }

    @Override
    public void openNotificationCenter(final Context context) {
        openNotification(context);
    }

    @Override
    public void openCartFromTopGnb(final Context context) {
        // The top and bottom cart entries share openCart and differ only in the source type they
        // pass.
        openCart(context, CartActivityRemoteIntentBuilder.SourceType.TOP_GNB);
    }

    @Override
    public void openSearchInput(final Context context, final String searchInputWord) {
        // Opens the search screen with the word prefilled, adding no flags or default options.
        SearchRenewRemoteIntentBuilder.create()
                .setSearchInputWord(searchInputWord)
                .start(context);
    }

    @Override
    public void openCartFromBottomGnb(final Context context) {
        openCart(context, CartActivityRemoteIntentBuilder.SourceType.BOTTOM_GNB);
    }

    @Override
    public void openRecentlyViewed(final Context context) {
        // The click is logged with the current URL before the recently viewed screen starts.
        final GnbFloatingMenuRecentClick gnbFloatingMenuRecentClick = GnbFloatingMenuRecentClick
                .builder()
                .putExtra("currentView", referrerStore.get().getCurrentUrl())
                .build();

        FluentLogger.getInstance().log(gnbFloatingMenuRecentClick).send();
        RecentlyViewedRemoteIntentBuilder.create()
                .fromFloatingMenu()
                .applyDefaultOptions()
                .start(context);
    }

    @Override
    public void clearSnsNotificationBubble() {
        // The three notification methods delegate straight to the lazily resolved manager; each
        // call resolves it through get().
        snsNotificationManager.get().clearBubble();
    }

    @Override
    public void dismissSnsNotification() {
        snsNotificationManager.get().dismiss();
    }

    @Override
    public void hideSnsNotificationBubble() {
        snsNotificationManager.get().hideBubble();
    }

    @Override
    public int getBadgeCount() {
        // Adds the push and notice counts, for example 3 push and 2 notice give a badge of 5.
        return BadgeSharedPref.getPushBadgeCount() + BadgeSharedPref.getNoticeBadgeCount();
    }

    @Override
    public long getLastBadgeTime() {
        return BadgeSharedPref.getLastUpdatedTime();
    }

    @Override
    public void openFrequentlyBoughtItems(Context context, @Nullable ContributionVO contributionVO) {
        // When the context implements ContributionContext, its contribution is cleared and then
        // replaced with the given value, which may be null, before the screen starts.
        if(context instanceof ContributionContext) {
            ContributionContext contributionContext = (ContributionContext) context;
            contributionContext.clearContribution();
            contributionContext.setContribution(contributionVO);
        }
        FbiRemoteIntentBuilder.create()
                .setContentType(FbiRemoteIntentBuilder.ContentType.FREQUENTLY_BOUGHT_ITEM)
                .start(context);
        // The more-tab click is logged after the intent is started.
        logMoreTabClick();
    }

    @Override
    public boolean isValidCategoryList(@Nullable List<CategoryVO> list) {
        return CategoryHelper.isValidCategoryList(list);
    }

    @Override
    public void openWishList(Context context) {
        // The click is logged with the current URL, then the wish list opens marked as coming from
        // the floating menu.
        GnbFloatingMenuWishClick floatingMenuClick = GnbFloatingMenuWishClick.builder().putExtra("currentView", referrerStore.get().getCurrentUrl()).build();
        FluentLogger.getInstance().log(floatingMenuClick).send();
        WishPagerRemoteIntentBuilder.create().fromFloatingMenu().applyDefaultOptions().start(context);
    }

    private void logMoreTabClick() {
        FluentLogger.getInstance().log(SdpFbiMoreTabClick.builder().build()).send();
    }

    private void openNotification(final Context context) {
        // The push behavior is notified before the notification center starts. CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance, and the left open and close animations are used.
        pushBehaviorProvider.get().getPushBehavior().onNotificationCenterOpen(context);
        NotificationRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .applyDefaultOptions()
                .setTransition(R.anim.common_activity_left_open, R.anim.common_activity_left_close)
                .start(context);
    }

    // Skipped while in a purchase flow or when the cart is already the current screen.
    private void openCart(final Context context, @Nullable CartActivityRemoteIntentBuilder.SourceType sourceType) {
        if (!(context instanceof PurchaseActivityMarker) && !CartActivityRemoteIntentBuilder.isCartActivity(context)) {
            // The cart URL parameters are built fresh on each call from the provider, and a null
            // source type is passed to the builder as it is.
            final CartUrlParamsBuilder paramsBuilder = urlParamsBuilderProvider.get().create(CartUrlParamsBuilder.class);
            CartActivityRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setUrlParams(paramsBuilder.build()).applyDefaultOptions().setSourceType(sourceType).start(context);
        }
    }


    private PreSelectedFilter createCategoryFilter(@Nullable CategoryVO category) {
        // Returns an IN_CATEGORY filter that holds the category when it is valid, and null
        // otherwise.
        if (CategoryHelper.isValidCategory(category)) {
            final PreSelectedFilter preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
            preSelectedFilter.setCategory(category);
            return preSelectedFilter;
        }
        return null;
    }
}
