/*
 * Assigns GnbBehaviorImpl's package-visible fields after construction, either all at once through
 * injectMembers or one at a time through the static setters that GnbBehaviorImpl_Factory also
 * calls. Each setter writes exactly one field, with no null check and no copy, so the instance
 * shares whatever objects it is given. The five builder providers are stored as the
 * javax.inject.Provider itself, which lets GnbBehaviorImpl call get() only when a click needs the
 * builder.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.category.common.deeplink.CategoryMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.recentlyviewed.common.deeplink.RecentlyViewedRemoteIntentBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GnbBehaviorImpl_MembersInjector implements MembersInjector<GnbBehaviorImpl> {
    private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

    private Provider<PushBehavior> pushBehaviorProvider;

    private Provider<CategoryMenuRemoteIntentBuilder> categoryMenuIntentBuilderProvider;

    private Provider<Object> searchIntentBuilderProvider;

    private Provider<RecentlyViewedRemoteIntentBuilder> recentlyViewedIntentBuilderProvider;

    private Provider<Object> mainIntentBuilderProvider;

    private Provider<BadgeSharedPref> badgeSharedPrefProvider;

    private Provider<Object> myCoupangIntentBuilderProvider;

    private Provider<Object> cartIntentBuilderProvider;

    private Provider<DeviceUser> deviceUserProvider;

    private Provider<AvailabilityLogger> availabilityLoggerProvider;

    private Provider<CategoryHelperV2> categoryHelperProvider;

    private Provider<MemberManager> memberManagerProvider;

    private Provider<ICartService> cartServiceProvider;

    private Provider<SchemeHandler> schemeHandlerProvider;

    private Provider<Object> imageSearchIntentBuilderProvider;

    /**
     * Resolves eleven dependencies immediately and passes five providers unresolved, in the same
     * order as the factory's get().
     */
    @Override
    public void injectMembers(GnbBehaviorImpl instance) {
        setUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
        setPushBehavior(instance, pushBehaviorProvider.get());
        setCategoryMenuIntentBuilder(instance, categoryMenuIntentBuilderProvider.get());
        setSearchIntentBuilderProvider(instance, searchIntentBuilderProvider);
        setRecentlyViewedIntentBuilder(instance, recentlyViewedIntentBuilderProvider.get());
        setMainIntentBuilderProvider(instance, mainIntentBuilderProvider);
        setBadgeSharedPref(instance, badgeSharedPrefProvider.get());
        setMyCoupangIntentBuilderProvider(instance, myCoupangIntentBuilderProvider);
        setCartIntentBuilderProvider(instance, cartIntentBuilderProvider);
        setDeviceUser(instance, deviceUserProvider.get());
        setAvailabilityLogger(instance, availabilityLoggerProvider.get());
        setCategoryHelper(instance, categoryHelperProvider.get());
        setMemberManager(instance, memberManagerProvider.get());
        setCartService(instance, cartServiceProvider.get());
        setSchemeHandler(instance, schemeHandlerProvider.get());
        setImageSearchIntentBuilderProvider(instance, imageSearchIntentBuilderProvider);
    }

    /**
     * Read only on the home click path, when no Activity can be found.
     */
    public static void setAvailabilityLogger(GnbBehaviorImpl instance,
            AvailabilityLogger availabilityLogger) {
        instance.availabilityLogger = availabilityLogger;
    }

    /**
     * Source of the cart total and of the summed inbox and subscription badge count.
     */
    public static void setBadgeSharedPref(GnbBehaviorImpl instance, BadgeSharedPref badgeSharedPref) {
        instance.badgeSharedPref = badgeSharedPref;
    }

    /**
     * Stored raw; openCart casts its get() result to CartActivityRemoteIntentBuilder, so the
     * provider must supply that type.
     */
    public static void setCartIntentBuilderProvider(GnbBehaviorImpl instance,
            javax.inject.Provider cartIntentBuilderProvider) {
        instance.cartIntentBuilderProvider = cartIntentBuilderProvider;
    }

    /**
     * Used only by refreshCartTotalCount, whose subscription the caller owns.
     */
    public static void setCartService(GnbBehaviorImpl instance, ICartService cartService) {
        instance.cartService = cartService;
    }

    /**
     * Decides in-category filter eligibility and answers the comprehensive-category check.
     */
    public static void setCategoryHelper(GnbBehaviorImpl instance, CategoryHelperV2 categoryHelper) {
        instance.categoryHelper = categoryHelper;
    }

    public static void setCategoryMenuIntentBuilder(GnbBehaviorImpl instance,
            CategoryMenuRemoteIntentBuilder categoryMenuIntentBuilder) {
        instance.categoryMenuIntentBuilder = categoryMenuIntentBuilder;
    }

    public static void setDeviceUser(GnbBehaviorImpl instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }

    /**
     * Stored raw; the camera search handler casts its get() result to ImageSearchIntentBuilder.
     */
    public static void setImageSearchIntentBuilderProvider(GnbBehaviorImpl instance,
            javax.inject.Provider imageSearchIntentBuilderProvider) {
        instance.imageSearchIntentBuilderProvider = imageSearchIntentBuilderProvider;
    }

    /**
     * Stored raw; cast to MainRemoteIntentBuilder and resolved only when the home click finds an
     * Activity.
     */
    public static void setMainIntentBuilderProvider(GnbBehaviorImpl instance,
            javax.inject.Provider mainIntentBuilderProvider) {
        instance.mainIntentBuilderProvider = mainIntentBuilderProvider;
    }

    /**
     * Used only to start login from the purchase history path.
     */
    public static void setMemberManager(GnbBehaviorImpl instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * Stored raw; both overloads that use it cast the result to the same builder type and add
     * CLEAR_TOP.
     */
    public static void setMyCoupangIntentBuilderProvider(GnbBehaviorImpl instance,
            javax.inject.Provider myCoupangIntentBuilderProvider) {
        instance.myCoupangIntentBuilderProvider = myCoupangIntentBuilderProvider;
    }

    /**
     * Called on every notification-center open, before any activity lookup.
     */
    public static void setPushBehavior(GnbBehaviorImpl instance, PushBehavior pushBehavior) {
        instance.pushBehavior = pushBehavior;
    }

    /**
     * A single builder instance shared by both recently viewed handlers, unlike the provider-held
     * builders.
     */
    public static void setRecentlyViewedIntentBuilder(GnbBehaviorImpl instance,
            RecentlyViewedRemoteIntentBuilder recentlyViewedIntentBuilder) {
        instance.recentlyViewedIntentBuilder = recentlyViewedIntentBuilder;
    }

    public static void setSchemeHandler(GnbBehaviorImpl instance, SchemeHandler schemeHandler) {
        instance.schemeHandler = schemeHandler;
    }

    /**
     * Stored raw; all eight search handlers cast its get() result to
     * SearchRenewRemoteIntentBuilder.
     */
    public static void setSearchIntentBuilderProvider(GnbBehaviorImpl instance,
            javax.inject.Provider searchIntentBuilderProvider) {
        instance.searchIntentBuilderProvider = searchIntentBuilderProvider;
    }

    /**
     * Needed by openCart for the cart URL and by the purchase history URL builder.
     */
    public static void setUrlParamsBuilderProvider(GnbBehaviorImpl instance,
            UrlParamsBuilderProvider urlParamsBuilderProvider) {
        instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }
}
