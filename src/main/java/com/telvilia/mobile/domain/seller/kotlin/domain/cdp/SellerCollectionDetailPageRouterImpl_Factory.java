/*
 * Builds the router implementation in two steps. The constructor receives the Activity, the scheme
 * handler and the adult auth manager provider, and the travel adult auth manager is then set as a
 * member. get() runs both steps on every call, so each call yields a new router.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp;

import android.app.Activity;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SellerCollectionDetailPageRouterImpl_Factory implements Factory<SellerCollectionDetailPageRouterImpl> {
    private Provider activity;
    private Provider schemeHandler;
    private Provider adultAuthManager;
    private Provider travelAdultAuthManager;

    public static SellerCollectionDetailPageRouterImpl newInstance(Activity activity, SchemeHandler schemeHandler,
            javax.inject.Provider provider) {
        return new SellerCollectionDetailPageRouterImpl(activity, schemeHandler, provider);
    }

    @Override
    public SellerCollectionDetailPageRouterImpl get() {
        // adultAuthManager is handed over as the provider itself rather than resolved with get(),
        // so no instance of it is created here.
        SellerCollectionDetailPageRouterImpl impl = newInstance((Activity) activity.get(), (SchemeHandler) schemeHandler.get(), adultAuthManager);
        // This has to run after construction because it writes a field on the instance that was
        // just built.
        SellerCollectionDetailPageRouterImpl_MembersInjector.injectTravelAdultAuthManager(impl, (TravelAdultAuthManager) travelAdultAuthManager.get());
        return impl;
    }
}
