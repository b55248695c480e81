/*
 * Dagger factory for IntentValidatorImpl. get reads the crash wrapper and the link set from its
 * two providers and returns a new validator on every call, while newInstance builds one from
 * values passed in directly.
 */
package com.telvilia.mobile.common.landing.intentbuilder;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntentValidatorImpl_Factory implements Factory<IntentValidatorImpl> {
    private Provider wrapperProvider;

    private Provider setProvider;

    @Override
    public IntentValidatorImpl get() {
        return newInstance((CrashlyticsWrapper) this.wrapperProvider.get(), (Set) this.setProvider.get());
    }

    public static IntentValidatorImpl newInstance(CrashlyticsWrapper wrapper, Set set) {
        return new IntentValidatorImpl(wrapper, set);
    }
}
