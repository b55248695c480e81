/*
 * Sets the travelAdultAuthManager field on an existing router. The value comes either from the
 * held provider through injectMembers or from an argument passed to the static helper. The router
 * factory also calls that helper after it constructs a router.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp;

import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SellerCollectionDetailPageRouterImpl_MembersInjector implements MembersInjector<SellerCollectionDetailPageRouterImpl> {
    private Provider adultAuthManagerProvider;

    /**
     * Writes the field directly, so the field must stay reachable from this package.
     */
    public static void injectTravelAdultAuthManager(SellerCollectionDetailPageRouterImpl instance, TravelAdultAuthManager travelAdultAuthManager) {
        instance.travelAdultAuthManager = travelAdultAuthManager;
    }

    @Override
    public void injectMembers(SellerCollectionDetailPageRouterImpl instance) {
        injectTravelAdultAuthManager(instance, (TravelAdultAuthManager) this.adultAuthManagerProvider.get());
    }
}
