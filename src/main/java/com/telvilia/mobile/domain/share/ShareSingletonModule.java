/*
 * Binds each share interface to its implementation class in the application-wide Hilt component,
 * so any injection point or entry point asking for the interface receives that implementation. The
 * module holds only @Binds declarations and no provisioning code. Only the affiliate manager and
 * model provider bindings carry @Singleton, so state those two keep is shared by every caller for
 * the life of the component. The feature provider and the three URL params builders are unscoped,
 * so a new instance can be made for each request.
 */
package com.telvilia.mobile.domain.share;

import com.telvilia.mobile.domain.share.common.featureflag.ShareFeatureProvider;
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager;
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider;
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.share.common.url.SharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.share.featureflag.ShareFeatureProviderImpl;
import com.telvilia.mobile.domain.share.model.AffiliateManagerImpl;
import com.telvilia.mobile.domain.share.model.ShareModelProviderImpl;
import com.telvilia.mobile.domain.share.url.PlpSharePageUrlParamsBuilderImpl;
import com.telvilia.mobile.domain.share.url.ProductSharePageUrlParamsBuilderImpl;
import com.telvilia.mobile.domain.share.url.SharePageUrlParamsBuilderImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ShareSingletonModule {
    @Binds
    @NotNull
    ShareFeatureProvider bindsShareFeatureProvider(@NotNull ShareFeatureProviderImpl shareFeatureProviderImpl);

    /**
     * Unscoped builders: values set on one injected builder are not seen by another, so hold onto
     * the instance you configure.
     */
    @Binds
    @NotNull
    SharePageUrlParamsBuilder bindSharePageUrlParamsBuilder(@NotNull SharePageUrlParamsBuilderImpl builder);

    @Binds
    @NotNull
    ProductSharePageUrlParamsBuilder bindProductSharePageUrlParamsBuilder(@NotNull ProductSharePageUrlParamsBuilderImpl builder);

    @Binds
    @NotNull
    PlpSharePageUrlParamsBuilder bindPlpSharePageUrlParamsBuilder(@NotNull PlpSharePageUrlParamsBuilderImpl builder);

    /**
     * Singleton scope here means processResponse and the getters work on one shared manager across
     * all callers.
     */
    @Binds
    @NotNull
    @Singleton
    ShareAffiliateManager bindShareAffiliateManager(@NotNull AffiliateManagerImpl affiliateManag);

    @Binds
    @NotNull
    @Singleton
    ShareModelProvider bindShareModelProvider(@NotNull ShareModelProviderImpl shareModelProvider);
}
