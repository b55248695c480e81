/*
 * Dagger factory for the product-summary feedback use case. get obtains the product-detail
 * repository from the provider field and delegates to newInstance, which calls the constructor
 * directly. Every call returns a new object, so any sharing or scoping must come from the
 * component, not from this class.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitProductSummaryFeedbackUseCaseImpl_Factory implements Factory<SubmitProductSummaryFeedbackUseCaseImpl> {
    private Provider repositoryProvider;

    /**
     * Static so that other generated code can build the use case from a repository it already
     * holds, without going through a provider.
     */
    public static SubmitProductSummaryFeedbackUseCaseImpl newInstance(ProductDetailRepository repository) {
        return new SubmitProductSummaryFeedbackUseCaseImpl(repository);
    }

    @Override
    public SubmitProductSummaryFeedbackUseCaseImpl get() {
        return newInstance((ProductDetailRepository) repositoryProvider.get());
    }
}
