/*
 * Generated factory for the collection detail page router, built by the detail activity module's
 * companion from the current Activity, a SchemeHandler and a further provider. The result goes
 * through Preconditions.d, and nothing is cached here.
 */
package com.telvilia.mobile.domain.seller.module;

import android.app.Activity;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SellerCollectionDetailActivityModule_Companion_ProvideSellerCollectionDetailPageRouterFactory implements Factory<SellerCollectionDetailPageRouter> {
    private Provider<Activity> activityProvider;

    private Provider<SchemeHandler> handlerProvider;

    private Provider factoryProvider;

    /**
     * The third argument is the provider itself, not an instance, so the router chooses when and
     * how often to obtain values from it.
     */
    @Override
    public SellerCollectionDetailPageRouter get() {
        return provideSellerCollectionDetailPageRouter(activityProvider.get(), handlerProvider.get(), factoryProvider);
    }

    public static SellerCollectionDetailPageRouter provideSellerCollectionDetailPageRouter(Activity activity,
                                                                                           SchemeHandler handler, javax.inject.Provider factory) {
        return Preconditions.d(SellerCollectionDetailActivityModule.companion.createSellerCollectionDetailPageRouter(activity, handler, factory));
    }
}
