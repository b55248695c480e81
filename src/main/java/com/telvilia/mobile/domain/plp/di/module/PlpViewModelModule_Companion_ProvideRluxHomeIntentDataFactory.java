/*
 * Turns the view model's SavedStateHandle into RluxHomeIntentData through
 * PlpViewModelModule.Companion.provideRluxHomeIntentData. This intent data is the common input of
 * the home section and category factories, so both are derived from the saved state.
 */
package com.telvilia.mobile.domain.plp.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.plp.presentation.model.RluxHomeIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvideRluxHomeIntentDataFactory implements Factory<RluxHomeIntentData> {
    private Provider<SavedStateHandle> savedStateHandleProvider;

    public static RluxHomeIntentData proxyProvideRluxHomeIntentData(SavedStateHandle savedStateHandle) {
        return Preconditions.d(PlpViewModelModule.Companion.provideRluxHomeIntentData(savedStateHandle));
    }

    /**
     * The handle is fetched from its provider on each call rather than held by the factory.
     */
    @Override
    public RluxHomeIntentData get() {
        return proxyProvideRluxHomeIntentData(savedStateHandleProvider.get());
    }
}
