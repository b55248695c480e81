/*
 * Hilt module installed in the singleton component. It binds the loyalty web-view intent builder
 * interface to its implementation and registers two scheme handlers into a SchemeAction map, keyed
 * "loyalty" and "popupLoyalty". Through its Companion it supplies a set holding the loyalty
 * web-view IntentLink. The Binds methods have no bodies; Dagger derives the wiring from their
 * signatures.
 */
package com.telvilia.mobile.domain.loyalty;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyWebViewRemoteIntentBuilder;
import com.telvilia.mobile.domain.loyalty.intentbuilder.LoyaltyWebViewRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.loyalty.landing.LoyaltyPopUpWebSchemeHandler;
import com.telvilia.mobile.domain.loyalty.landing.LoyaltyWebViewSchemeHandler;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface LoyaltySingletonModule {

    @NotNull
    Companion companion = Companion.INSTANCE;

    @Binds
    @NotNull
    LoyaltyWebViewRemoteIntentBuilder bindLoyaltyWebViewRemoteIntentBuilder(@NotNull LoyaltyWebViewRemoteIntentBuilderImpl impl);

    /**
     * Map key "loyalty"; another binding into the same map under this key would make Dagger fail
     * with a duplicate key.
     */
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("loyalty")
    @NotNull
    SchemeAction bindLoyaltyWebViewSchemeHandler(@NotNull LoyaltyWebViewSchemeHandler handler);

    /**
     * Map key "popupLoyalty", distinct from the web-view handler's key.
     */
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("popupLoyalty")
    @NotNull
    SchemeAction bindLoyaltyPopUpWebSchemeHandler(@NotNull LoyaltyPopUpWebSchemeHandler handler);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * Builds a new LinkedHashSet on each call with one element, the static link held by
         * LoyaltyWebViewRemoteIntentBuilder.Companion.
         */
        public final Set<IntentLink> provideIntentLinks() {
            Set<IntentLink> list = new LinkedHashSet<>();
            list.add(LoyaltyWebViewRemoteIntentBuilder.companion.getLink());
            return list;
        }

        /**
         * Private, so INSTANCE is the only Companion.
         */
        private Companion() { }
    }
}
