/*
 * Dagger factory that assembles AdvertisingInitializerImpl from eight dependencies, among them ad
 * shared preferences, an advertisement interactor, a log executor, the advertising A/B test, a
 * periodic ad info updater and an A/B test map. Each get() resolves every provider and passes the
 * results to newInstance, which calls the constructor directly. The scope metadata records no
 * scope name, and this class holds no built instance, so every get() yields a new object.
 */
package com.telvilia.mobile.domain.advertising;

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.network.AdvertisementInteractor;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor;
import com.telvilia.mobile.domain.advertising.periodic.AdInfoPeriodicUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingInitializerImpl_Factory implements Factory<AdvertisingInitializerImpl> {
    /**
     * The eight providers are read in field order, which matches the constructor's parameter
     * order; adding or reordering a dependency means changing the fields, get() and newInstance
     * together.
     */
    private Provider<AdSharedPref> prefProvider;
    private Provider<AdvertisementInteractor> interactorProvider;
    private Provider<LogExecutor> executorProvider;
    private Provider<AdvertisingABTest> testProvider;
    private Provider<CoupangNetwork> networkProvider;
    private Provider<CrashlyticsWrapper> wrapperProvider;
    private Provider<AdInfoPeriodicUpdater> updaterProvider;
    private Provider<ABTestMap> mapProvider;

    @Override
    public AdvertisingInitializerImpl get() {
        return newInstance(this.prefProvider.get(), this.interactorProvider.get(), this.executorProvider.get(), this.testProvider.get(), this.networkProvider.get(), this.wrapperProvider.get(), this.updaterProvider.get(), this.mapProvider.get());
    }

    public static AdvertisingInitializerImpl newInstance(AdSharedPref adSharedPref, AdvertisementInteractor advertisementInteractor, LogExecutor logExecutor, AdvertisingABTest advertisingABTest, CoupangNetwork coupangNetwork, CrashlyticsWrapper crashlyticsWrapper, AdInfoPeriodicUpdater adInfoPeriodicUpdater, ABTestMap aBTestMap) {
        return new AdvertisingInitializerImpl(adSharedPref, advertisementInteractor, logExecutor, advertisingABTest, coupangNetwork, crashlyticsWrapper, adInfoPeriodicUpdater, aBTestMap);
    }
}
