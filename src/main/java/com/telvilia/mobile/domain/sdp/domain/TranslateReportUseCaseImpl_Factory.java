/*
 * Dagger factory for the translate-report use case. get reads the repository from its provider and
 * constructs a new instance through newInstance, so two calls yield two distinct objects sharing
 * whatever repository the provider returns.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.TranslateReportRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslateReportUseCaseImpl_Factory implements Factory<TranslateReportUseCaseImpl> {
    private Provider repositoryProvider;

    public static TranslateReportUseCaseImpl newInstance(TranslateReportRepository repository) {
        return new TranslateReportUseCaseImpl(repository);
    }

    @Override
    public TranslateReportUseCaseImpl get() {
        return newInstance((TranslateReportRepository) repositoryProvider.get());
    }
}
