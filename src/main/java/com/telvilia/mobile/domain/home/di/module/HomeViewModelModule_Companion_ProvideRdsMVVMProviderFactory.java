/*
 * Builds an RdsMVVMProvider from an application Context, a network client and a
 * ProductUnitCartDataSource. get() reads the three providers in that order and passes the values
 * to HomeViewModelModule.Companion.provideRdsMVVMProvider. The result goes through
 * Preconditions.d, and the factory keeps no instance between calls.
 */
package com.telvilia.mobile.domain.home.di.module;

import android.content.Context;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier list includes ApplicationContext, so the Context input is the application context
 * rather than an activity context.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata({
    "com.telvilia.mobile.common.di.qualifier.DomainQualifier",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class HomeViewModelModule_Companion_ProvideRdsMVVMProviderFactory implements Factory<RdsMVVMProvider> {
  // Because this provider is tied to the ApplicationContext qualifier, the Context it supplies
  // outlives any single screen.
  private Provider<Context> contextProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<ProductUnitCartDataSource> productUnitCartDataSourceProvider;

  @Override
  public RdsMVVMProvider get() {
    // The three providers are read left to right on every call.
    return provideRdsMVVMProvider(contextProvider.get(), coupangNetworkProvider.get(), productUnitCartDataSourceProvider.get());
  }

  // The parameter order is context, network client, then data source, matching the order in get().
  public static RdsMVVMProvider provideRdsMVVMProvider(Context context,
      CoupangNetwork coupangNetwork, ProductUnitCartDataSource productUnitCartDataSource) {
    return Preconditions.d(HomeViewModelModule.Companion.provideRdsMVVMProvider(context, coupangNetwork, productUnitCartDataSource));
  }
}
