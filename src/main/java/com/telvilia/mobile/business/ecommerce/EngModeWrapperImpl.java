/*
 * Answers engineering-mode queries by delegating to an EngSharedPref and an EngModeOnOffChecker.
 * The constructor sets only the context and the intent builder, and the other package-private
 * fields stay null until EngModeWrapperImpl_MembersInjector writes them. For that reason
 * getModeName, isEngModeOn and getExtraParams work only after injection. isPrimaryBitSet is the
 * one query that allows a missing checker, and it reports false in that case.
 */
package com.telvilia.mobile.business.ecommerce;

import android.content.Context;

import androidx.core.util.Supplier;

import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.payment.common.module.IRocketpayUrlManager;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * EngModeWrapper 구현체
 */
public class EngModeWrapperImpl extends EngModeWrapper {

    private final Context context;
    HostUrlsProvider hostUrlsProvider;

    EngSharedPref engSharedPref;
    EngModeOnOffChecker engModeOnOffChecker;
    /**
     * Raw javax.inject.Provider; it holds the provider object itself, not a value taken from it.
     */
    Provider dependencyProvider;
    HomeSharedPreference homeSharedPreference;

    CrashlyticsWrapper crashlyticsWrapper;

    RocketPayModelProvider rocketPayModelProvider;

    MainRemoteIntentBuilder mainRemoteIntentBuilder;

    /**
     * Lookup is deferred: rocketPayModelProvider is read only when get() is called on the
     * supplier, so building the supplier during construction does not touch the field while it is
     * still null.
     */
    private Supplier<IRocketpayUrlManager> rocketpayUrlManagerSupplier = () -> getRocketpayUrlManager();

    private IRocketpayUrlManager getRocketpayUrlManager() {
        return rocketPayModelProvider.getRocketpayUrlManager();
    }

    public EngModeWrapperImpl(Context context, MainRemoteIntentBuilder mainRemoteIntentBuilder) {
        super();
        this.context = context;
        this.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
    }

    @Override
    public String getModeName() {
        return engSharedPref.getRunMode();
    }

    @Override
    public boolean isPrimaryBitSet(int bitType) {
        // Tests the given bit under the ENG_MODE key; the null guard returns false instead of
        // failing when the checker has not been injected yet.
        return engModeOnOffChecker != null && engModeOnOffChecker.isOn(bitType, "ENG_MODE");
    }

    @Override
    public boolean isEngModeOn() {
        // Has no null guard, so the checker must already be injected; the result depends only on
        // the WEB_VIEW_ALLOWS_OTHER_WEB_URL flag.
        return engModeOnOffChecker.isOn(EngMode.WEB_VIEW_ALLOWS_OTHER_WEB_URL);
    }

    @Override
    public Map getExtraParams() {
        // Extra parameters are the permzone overrides listed by EngSharedPref, returned as a raw
        // Map.
        return engSharedPref.listPermzoneOverrides();
    }
}
