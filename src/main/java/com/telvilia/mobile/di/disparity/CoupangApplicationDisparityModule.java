/*
 * Wires one default-region and one TW implementation of each of five region-dependent types into
 * Dagger maps keyed by the Disparity annotation. For each type it also binds a
 * DisparityComponentProvider to DisparityComponentProviderImpl. Every map entry is scoped
 * @Singleton in the application-wide component, so Dagger builds each implementation at most once
 * through its entry; the provider bindings carry no scope. Adding a region means adding one
 * @IntoMap entry per type with a new Disparity region, and Dagger rejects two entries with the
 * same key for the same type.
 */
package com.telvilia.mobile.di.disparity;

import com.telvilia.mobile.business.ecommerce.initializer.IMemberInitializer;
import com.telvilia.mobile.common.module.region.Disparity;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.module.region.DisparityComponentProviderImpl;
import com.telvilia.mobile.disparity.account.GlobalSharedPcidStoreImpl;
import com.telvilia.mobile.disparity.account.SharedPcidStore;
import com.telvilia.mobile.disparity.account.TWSharedPcidStoreImpl;
import com.telvilia.mobile.disparity.config.GlobalInitializerList;
import com.telvilia.mobile.disparity.config.InitializerList;
import com.telvilia.mobile.disparity.config.TWInitializerList;
import com.telvilia.mobile.disparity.initializer.GlobalMemberInitializerImpl;
import com.telvilia.mobile.disparity.initializer.TWMemberInitializerImpl;
import com.telvilia.mobile.disparity.intro.GlobalIntroDefault;
import com.telvilia.mobile.disparity.intro.IntroDefault;
import com.telvilia.mobile.disparity.intro.TWIntroDefault;
import com.telvilia.mobile.disparity.notification.GlobalNotificationIconStoreImpl;
import com.telvilia.mobile.disparity.notification.TWNotificationIconStoreImpl;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore;
import com.telvilia.mobile.i18n.region.RegionCode;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public interface CoupangApplicationDisparityModule {

    /**
     * Has no region argument, so this entry takes Disparity's default region as its map key.
     */
    @Disparity
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    IntroDefault bindGlobalIntroDefault(@NotNull GlobalIntroDefault intro);

    /**
     * Keyed by RegionCode.TW; this entry and the one above are two entries in one map of
     * IntroDefault.
     */
    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    IntroDefault bindTWIntroDefault(@NotNull TWIntroDefault intro);

    /**
     * Unscoped, so each injection may get a new provider object, while the map entries it can
     * reach stay singletons.
     */
    @Binds
    @NotNull
    DisparityComponentProvider<IntroDefault> bindIntroDefaultProvider(@NotNull DisparityComponentProviderImpl<IntroDefault> provider);

    /**
     * Initializer lists follow the same pattern as the intro bindings: a default-key entry, a
     * TW-key entry, then a provider.
     */
    @Disparity
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    InitializerList bindGlobalInitializerList(@NotNull GlobalInitializerList initializerList);

    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    InitializerList bindTWInitializerList(@NotNull TWInitializerList initializerList);

    @Binds
    @NotNull
    DisparityComponentProvider<InitializerList> bindInitializerListProvider(@NotNull DisparityComponentProviderImpl<InitializerList> provider);

    /**
     * Member initializers follow the same pattern; both implementation classes are built with no
     * constructor arguments.
     */
    @Disparity
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    IMemberInitializer bindGlobalMemberInitializer(@NotNull GlobalMemberInitializerImpl initializer);

    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    IMemberInitializer bindTWMemberInitializer(@NotNull TWMemberInitializerImpl initializer);

    @Binds
    @NotNull
    DisparityComponentProvider<IMemberInitializer> bindMemberInitializerProvider
            (@NotNull DisparityComponentProviderImpl<IMemberInitializer> provider);

    /**
     * Pcid stores; the TW entry's implementation answers null for every pcid.
     */
    @Disparity
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    SharedPcidStore bindGlobalSharedPcidStore(@NotNull GlobalSharedPcidStoreImpl sharedPcidStore);

    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    SharedPcidStore bindTWSharedPcidStore(@NotNull TWSharedPcidStoreImpl sharedPcidStore);

    @Binds
    @NotNull
    DisparityComponentProvider<SharedPcidStore> bindSharedPcidStoreProvider
            (@NotNull DisparityComponentProviderImpl<SharedPcidStore> provider);

    /**
     * Notification icon stores are keyed the same way as the four types above.
     */
    @Disparity
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    NotificationIconStore bindGlobalNotificationIconStore(@NotNull GlobalNotificationIconStoreImpl store);

    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    @NotNull
    NotificationIconStore bindTWNotificationIconStore(@NotNull TWNotificationIconStoreImpl store);

    @Binds
    @NotNull
    DisparityComponentProvider<NotificationIconStore> bindNotificationIconStoreProvider
            (@NotNull DisparityComponentProviderImpl<NotificationIconStore> provider);


}
