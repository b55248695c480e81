/*
 * Builds ProductUnitImpressionLoggerImpl for Dagger from six dependencies. get() asks each stored
 * provider for a value, casts it to the matching constructor parameter type, and passes all six to
 * the static newInstance, which calls the constructor directly. newInstance can also be called
 * with values that are already resolved, which skips the providers. The two CoroutineDispatcher
 * arguments share a type and are told apart only by position, UI dispatcher before IO dispatcher,
 * which is the order of the qualifiers listed on the class.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger;

import com.telvilia.mobile.common.presentation.view.util.ViewUtil;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.SrpProductUnitImpressionsProvider;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.ProductImpressionCollectorProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.common.di.qualifier.UiDispatcher", "com.telvilia.mobile.common.di.qualifier.IODispatcher"})
@DaggerGenerated
public final class ProductUnitImpressionLoggerImpl_Factory implements Factory<com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.ProductUnitImpressionLoggerImpl> {
    private Provider provider;
    private Provider crashlyticsWrapper;
    private Provider collectorProxy;
    private Provider viewUtil;
    private Provider uiDispatcher;
    private Provider ioDispatcher;

    public static com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.ProductUnitImpressionLoggerImpl newInstance(SrpProductUnitImpressionsProvider provider, CrashlyticsWrapper crashlyticsWrapper, ProductImpressionCollectorProxy collectorProxy, ViewUtil viewUtil, CoroutineDispatcher uiDispatcher, CoroutineDispatcher ioDispatcher) {
        return new com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.ProductUnitImpressionLoggerImpl(provider, crashlyticsWrapper, collectorProxy, viewUtil, uiDispatcher, ioDispatcher);
    }

    @Override
    public com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.ProductUnitImpressionLoggerImpl get() {
        // The providers are raw, so each result is cast here. A binding of the wrong type fails at
        // this call with ClassCastException rather than at compile time, and swapping the two
        // dispatcher providers would still compile.
        com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.ProductUnitImpressionLoggerImpl impressionLogger = newInstance((SrpProductUnitImpressionsProvider)this.provider.get(), (CrashlyticsWrapper)this.crashlyticsWrapper.get(), (ProductImpressionCollectorProxy)this.collectorProxy.get(), (ViewUtil)this.viewUtil.get(), (CoroutineDispatcher)this.uiDispatcher.get(), (CoroutineDispatcher)this.ioDispatcher.get());
        return impressionLogger;
    }
}
