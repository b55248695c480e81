/*
 * Builds ProductUnitBrowseDurationLoggerImpl for Dagger; its only dependency is a
 * SystemElapsedTimeProvider. get() resolves that one provider, casts the raw result and passes it
 * to the static newInstance, which calls the constructor. newInstance can also be called directly
 * with a time provider that is already built. The empty ScopeMetadata and QualifierMetadata
 * annotations record that the binding carries no scope and no qualifier.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion;

import com.telvilia.mobile.common.tti.SystemElapsedTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductUnitBrowseDurationLoggerImpl_Factory implements Factory<com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLoggerImpl> {
    private Provider systemElapsedTimeProvider;

    public static com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLoggerImpl newInstance(SystemElapsedTimeProvider systemElapsedTimeProvider) {
        return new com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLoggerImpl(systemElapsedTimeProvider);
    }

    @Override
    public com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLoggerImpl get() {
        com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLoggerImpl durationLogger = newInstance((SystemElapsedTimeProvider)this.systemElapsedTimeProvider.get());
        return durationLogger;
    }
}
