/*
 * Declares a Hilt entry point in the singleton component. It gives code that does not receive
 * injection access to fourteen dependencies, from the nudge snooze repository and scheme handler
 * to the network, Gson provider and feature flag map. An implementation is obtained through Hilt's
 * EntryPoints lookup against the application, and MlpContext can store it through setEntryPoint.
 */
package com.telvilia.mobile.domain.mlp.common;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.CacheFileManager;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface MlpEntryPoint {
    @NotNull
    MlpNudgeSnoozeRepository getMlpNudgeSnoozeRepository();

    @NotNull
    CartActivityRemoteIntentBuilder getCartActivityRemoteIntentBuilder();

    /**
     * Returns a Provider rather than the builder itself, so the builder is created only when get()
     * is called; an unscoped binding gives a fresh one on each call.
     */
    @NotNull
    Provider<RecommendationRemoteIntentBuilder> getRecommendationRemoteIntentBuilderProvider();

    @NotNull
    PushBehavior getPushBehavior();

    @NotNull
    SchemeHandler getSchemeHandler();

    @NotNull
    MultiAccountsLocalDataSource getMultiAccountsLocalDataSource();

    @NotNull
    BadgeSharedPref getBadgeSharedPref();

    /**
     * MlpModelProviderImpl in this package implements this type.
     */
    @NotNull
    MlpModelProvider getMlpModelProvider();

    @NotNull
    DeviceUser getDeviceUser();

    @NotNull
    CoupangNetwork getNetwork();

    @NotNull
    CacheFileManager getCacheFileManager();

    @NotNull
    CommonGsonProvider getCommonGsonProvider();

    @NotNull
    FeatureFlagMap getFeatureFlagMap();

    @NotNull
    CommonViewTypeStore getCommonViewTypeStore();
}
