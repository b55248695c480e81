/*
 * Dagger factory for the activity-scoped UEDuplicate binding: get() pulls an AdvertisingABTest
 * from its provider and hands it to the companion module method, whose result passes through
 * Preconditions.d and is cast to UEDuplicate.
 */
package com.telvilia.mobile.domain.advertising;

import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.UEDuplicate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingActivityModule_Companion_ProvideUEDuplicateFactory implements Factory<UEDuplicate> {
    /**
     * Queried anew on every get(); this factory keeps no built UEDuplicate of its own.
     */
    private Provider<AdvertisingABTest> testProvider;

    @Override
    public UEDuplicate get() {
        return provideUEDuplicate(this.testProvider.get());
    }

    public static UEDuplicate provideUEDuplicate(AdvertisingABTest advertisingABTest) {
        return (UEDuplicate) Preconditions.d(AdvertisingActivityModule.Companion.provideUEDuplicate(advertisingABTest));
    }
}
