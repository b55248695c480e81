/*
 * Dagger factory for GnbBehaviorImpl. get() calls the no-argument constructor, then fills every
 * injected field through the static setters of GnbBehaviorImpl_MembersInjector. Eleven
 * dependencies are resolved with get() at construction. The five Provider<Object> fields are
 * passed on unresolved, which matches the raw Provider fields that GnbBehaviorImpl casts on each
 * use.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GnbBehaviorImpl_Factory implements Factory<GnbBehaviorImpl> {
    private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

    private Provider<PushBehavior> pushBehaviorProvider;

    private Provider<CategoryMenuRemoteIntentBuilder> categoryMenuIntentBuilderProvider;

    /**
     * Kept as Provider<Object> and handed over whole; GnbBehaviorImpl casts its get() result to
     * SearchRenewRemoteIntentBuilder.
     */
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
     * Sets all sixteen injected fields before returning. referrerStoreLazy is not among them
     * because GnbBehaviorImpl initializes it in its own field declaration. Each setter writes one
     * field, so their order does not matter.
     */
    @Override
    public GnbBehaviorImpl get() {
        GnbBehaviorImpl instance = newInstance();
        GnbBehaviorImpl_MembersInjector.setUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
        GnbBehaviorImpl_MembersInjector.setPushBehavior(instance, pushBehaviorProvider.get());
        GnbBehaviorImpl_MembersInjector.setCategoryMenuIntentBuilder(instance, categoryMenuIntentBuilderProvider.get());
        GnbBehaviorImpl_MembersInjector.setSearchIntentBuilderProvider(instance, searchIntentBuilderProvider);
        GnbBehaviorImpl_MembersInjector.setRecentlyViewedIntentBuilder(instance, recentlyViewedIntentBuilderProvider.get());
        GnbBehaviorImpl_MembersInjector.setMainIntentBuilderProvider(instance, mainIntentBuilderProvider);
        GnbBehaviorImpl_MembersInjector.setBadgeSharedPref(instance, badgeSharedPrefProvider.get());
        GnbBehaviorImpl_MembersInjector.setMyCoupangIntentBuilderProvider(instance, myCoupangIntentBuilderProvider);
        GnbBehaviorImpl_MembersInjector.setCartIntentBuilderProvider(instance, cartIntentBuilderProvider);
        GnbBehaviorImpl_MembersInjector.setDeviceUser(instance, deviceUserProvider.get());
        GnbBehaviorImpl_MembersInjector.setAvailabilityLogger(instance, availabilityLoggerProvider.get());
        GnbBehaviorImpl_MembersInjector.setCategoryHelper(instance, categoryHelperProvider.get());
        GnbBehaviorImpl_MembersInjector.setMemberManager(instance, memberManagerProvider.get());
        GnbBehaviorImpl_MembersInjector.setCartService(instance, cartServiceProvider.get());
        GnbBehaviorImpl_MembersInjector.setSchemeHandler(instance, schemeHandlerProvider.get());
        GnbBehaviorImpl_MembersInjector.setImageSearchIntentBuilderProvider(instance, imageSearchIntentBuilderProvider);
        return instance;
    }

    /**
     * Bare construction with every injected field still null; callers must run member injection
     * before any handler is used.
     */
    public static GnbBehaviorImpl newInstance() {
        return new GnbBehaviorImpl();
    }
}
