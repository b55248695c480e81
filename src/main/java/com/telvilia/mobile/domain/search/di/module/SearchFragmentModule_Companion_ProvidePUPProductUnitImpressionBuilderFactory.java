/*
 * Provides the fragment-scoped SrpProductUnitImpressionBuilder bound under the PUP qualifier.
 * get() reads the Fragment, CrashlyticsWrapper and LoggingConfigurationFactory from their
 * providers and passes them to
 * SearchFragmentModule.Companion.providePUPProductUnitImpressionBuilder. The result goes through
 * Preconditions.d and is cast back.
 */
package com.telvilia.mobile.domain.search.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.LoggingConfigurationFactory;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.builder.SrpProductUnitImpressionBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The PUP qualifier means this builder is injected only where PUP is requested, apart from any
 * unqualified builder of the same type.
 */
@QualifierMetadata({"com.telvilia.mobile.domain.search.di.module.PUP"})
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@DaggerGenerated
public final class SearchFragmentModule_Companion_ProvidePUPProductUnitImpressionBuilderFactory implements Factory<SrpProductUnitImpressionBuilder> {
   private Provider<Fragment> fragmentProvider;
   private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;
   private Provider<LoggingConfigurationFactory> loggingConfigurationFactoryProvider;

   @Override
   public SrpProductUnitImpressionBuilder get() {
      // Each provider is read once per get(), in argument order, so the module method sees current
      // provider values on every call.
      return providePUPProductUnitImpressionBuilder(this.fragmentProvider.get(), this.crashlyticsWrapperProvider.get(), this.loggingConfigurationFactoryProvider.get());
   }

   public static SrpProductUnitImpressionBuilder providePUPProductUnitImpressionBuilder(Fragment fragment, CrashlyticsWrapper crashlyticsWrapper, LoggingConfigurationFactory loggingConfigurationFactory) {
      return (SrpProductUnitImpressionBuilder)Preconditions.d(SearchFragmentModule.Companion.providePUPProductUnitImpressionBuilder(fragment, crashlyticsWrapper, loggingConfigurationFactory));
   }
}
