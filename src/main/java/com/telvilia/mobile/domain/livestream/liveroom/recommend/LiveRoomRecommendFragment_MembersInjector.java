/*
 * Dagger members injector that fills the fragment's network field. injectMembers asks the provider
 * for a value and writes it through the static helper, so both paths share one assignment.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LiveRoomRecommendFragment_MembersInjector implements MembersInjector<LiveRoomRecommendFragment> {
    private Provider<CoupangNetwork> coupangNetworkProvider;

    /**
     * Assigns the field directly and needs no injector instance, so it can be called without
     * holding a provider.
     */
    public static void injectCoupangNetwork(LiveRoomRecommendFragment liveRoomRecommendFragment, CoupangNetwork coupangNetwork) {
        liveRoomRecommendFragment.coupangNetwork = coupangNetwork;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LiveRoomRecommendFragment liveRoomRecommendFragment) {
        injectCoupangNetwork(liveRoomRecommendFragment, this.coupangNetworkProvider.get());
    }
}
