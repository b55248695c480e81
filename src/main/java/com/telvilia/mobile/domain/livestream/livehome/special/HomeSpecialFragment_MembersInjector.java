/*
 * Injects HomeSpecialFragment's single network field by taking one value from its provider and
 * writing it through a static setter; the direct assignment requires that field to be reachable
 * from this package.
 */
package com.telvilia.mobile.domain.livestream.livehome.special;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeSpecialFragment_MembersInjector implements MembersInjector<HomeSpecialFragment> {
    private Provider<CoupangNetwork> coupangNetworkProvider;

    public static void setCoupangNetwork(HomeSpecialFragment homeSpecialFragment, CoupangNetwork coupangNetwork) {
        homeSpecialFragment.coupangNetwork = coupangNetwork;
    }

    @Override
    public void injectMembers(HomeSpecialFragment instance) {
        setCoupangNetwork(instance, (CoupangNetwork) this.coupangNetworkProvider.get());
    }
}
