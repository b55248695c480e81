/*
 * Singleton-wide Hilt module for the seller feature. Its @Binds methods map interfaces to
 * implementations and add the seller scheme handler to a map of scheme actions. Its Companion
 * builds the plain values, sets and builder factories that the generated factory classes fetch
 * through the static companion field. Each companion method builds new objects on every call and
 * keeps no state.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.seller.abtest.SellerABTest;
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerIntentLinkInfo;
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerStoreRemoteIntentBuilder;
import com.telvilia.mobile.domain.seller.deeplink.SellerStoreRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface;
import com.telvilia.mobile.domain.seller.kotlin.log.LogHandler;
import com.telvilia.mobile.domain.seller.kotlin.presentation.exporter.SellerCommonViewHolderFactorySet;
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp.ScpUrlParamsBuilder;
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp.SellerAskWriteUrlParamsBuilder;
import com.telvilia.mobile.domain.seller.landing.scheme.SellerSchemeHandler;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SellerBindModule {

    /**
     * Adds the handler to a map of SchemeAction entries under the key "seller"; a second entry
     * with the same key in that map would make graph construction fail.
     */
    @SchemeHandler.SchemeHandlerClassKey("seller")
    @Binds
    @IntoMap
    @NotNull
    SchemeAction bindSellerSchemeHandler(@NotNull SellerSchemeHandler schemeHandler);

    @Binds
    @NotNull
    InternalLog bindInternalLog(@NotNull InternalLogImpl log);

    @Binds
    @NotNull
    LogHandlerInterface bindLogHandler(@NotNull LogHandler logHandler);

    @Binds
    @NotNull
    SellerStoreRemoteIntentBuilder bindSellerStoreRemoteIntentBuilder(
            @NotNull SellerStoreRemoteIntentBuilderImpl builder);

    /**
     * Static handle to the Companion singleton; the generated factories reach the companion
     * methods through this field.
     */
    @NotNull
    Companion companion = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * Returns a new ScpUrlParamsBuilder on each call, typed as the shared UrlParamsBuilder
         * interface.
         */
        private static final UrlParamsBuilder createScpUrlParamsBuilder() {
            return new ScpUrlParamsBuilder();
        }

        private static final UrlParamsBuilder createSellerAskWriteUrlParamsBuilder() {
            return new SellerAskWriteUrlParamsBuilder();
        }

        /**
         * Maps each SellerABTest.Info constant to its value in declaration order, collects them in
         * a list sized to the constant count, then returns what CollectionsKt.A1 makes of that
         * list.
         */
        public final Set provideABTestInfoSet() {
            SellerABTest.Info[] values = SellerABTest.Info.values();
            ArrayList destination = new ArrayList(values.length);
            for (SellerABTest.Info info : values) {
                destination.add(info.getValue());
            }

            return CollectionsKt.A1(destination);
        }

        /**
         * LinkedHashSet keeps the intent links in enum declaration order and keeps only one copy
         * when two constants give equal links.
         */
        public final Set provideIntentLinkList() {
            Set intentLinks = new LinkedHashSet<>();
            for (SellerIntentLinkInfo info : SellerIntentLinkInfo.values()) {
                intentLinks.add(info.getIntentLink());
            }
            return intentLinks;
        }

        /**
         * Returns a factory rather than a builder, so each call of that factory yields a new
         * ScpUrlParamsBuilder and no two callers share one.
         */
        public final UrlParamsBuilderProvider.BuilderFactory provideScpUrlParamsBuilder() {
            return () -> createScpUrlParamsBuilder();
        }

        public final UrlParamsBuilderProvider.BuilderFactory provideSellerAskWriteUrlParamsBuilder() {
            return () -> createSellerAskWriteUrlParamsBuilder();
        }

        public final Set createCommonViewHolderFactorySet() {
            return new SellerCommonViewHolderFactorySet().create();
        }

        private Companion() {
        }
    }
}
