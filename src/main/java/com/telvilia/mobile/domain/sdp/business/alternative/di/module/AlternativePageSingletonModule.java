/*
 * Registers three interface-to-implementation bindings for the alternative page in the
 * application-wide component, which makes them injectable from any Hilt component. The logger is a
 * singleton. The scheme handler is added to a shared map of scheme actions under the key
 * "alternativeProducts". The intent builder binding is unscoped, so each injection gets its own
 * builder.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.di.module;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.navigation.deeplink.AlternativePageRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.navigation.deeplink.AlternativePageRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels.AlternativePageLogger;
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels.AlternativePageLoggerImpl;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.AlternativeProductsSchemeHandler;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface AlternativePageSingletonModule {

    @Binds
    @NotNull
    @Singleton
    AlternativePageLogger bindAlternativePageLogger(@NotNull AlternativePageLoggerImpl logger);

    /**
     * This binding adds an entry to a multibound map of SchemeAction. A second binding with the
     * same "alternativeProducts" key would be a duplicate-key error when the graph is built.
     */
    @Binds
    @IntoMap
    @SchemeHandler.SchemeHandlerClassKey("alternativeProducts")
    @NotNull
    SchemeAction bindsAlternativeProductsSchemeHandler(@NotNull AlternativeProductsSchemeHandler handler);

    /**
     * There is no scope here, so builder state set by one caller is never seen by another.
     */
    @Binds
    @NotNull
    AlternativePageRemoteIntentBuilder bindAlternativePageRemoteIntentBuilder(@NotNull AlternativePageRemoteIntentBuilderImpl builder);
}
