/*
 * Builds the video list view model from a use case read from its provider.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.viewmodels;

import com.telvilia.mobile.domain.sdp.business.videolist.domain.RequestVideoListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpVideoListViewModel_Factory implements Factory<SdpVideoListViewModel> {
    private Provider<RequestVideoListUseCase> requestVideoListUseCaseProvider;

    /**
     * Lets a caller that already holds a use case build the view model without going through the
     * provider.
     */
    public static SdpVideoListViewModel newInstance(RequestVideoListUseCase requestVideoListUseCase) {
        return new SdpVideoListViewModel(requestVideoListUseCase);
    }

    @Override
    public SdpVideoListViewModel get() {
        // Reads the provider on every call, so each get returns a new view model.
        return newInstance(this.requestVideoListUseCaseProvider.get());
    }
}
