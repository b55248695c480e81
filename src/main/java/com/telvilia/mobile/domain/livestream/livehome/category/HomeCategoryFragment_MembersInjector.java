/*
 * Fills the category fragment's network dependency: injectMembers takes an instance from the
 * provider and hands it to the static setter, which writes the fragment field.
 */
package com.telvilia.mobile.domain.livestream.livehome.category;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeCategoryFragment_MembersInjector implements MembersInjector<HomeCategoryFragment> {
    /**
     * Source of the network object; get() is called again on every injectMembers call.
     */
    private Provider<CoupangNetwork> networkProvider;

    public static void injectNetwork(HomeCategoryFragment instance, CoupangNetwork cc) {
        instance.coupangNetwork = cc;
    }

    @Override
    public void injectMembers(HomeCategoryFragment instance) {
        injectNetwork(instance, (CoupangNetwork)this.networkProvider.get());
    }
}
