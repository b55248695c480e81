/*
 * Provides the fragment-scoped RdsMVVMProvider under the TravelRdsMVVMProvider qualifier. get()
 * pulls the fragment, network and cart data source from their providers and hands them to the
 * static provideRdsMVVMProvider. That method defers construction to the companion of
 * TravelDetailFragmentModule and passes the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.travel.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("com.telvilia.mobile.domain.travel.di.module.TravelRdsMVVMProvider")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelDetailFragmentModule_Companion_ProvideRdsMVVMProviderFactory implements Factory<RdsMVVMProvider> {
  private Provider<Fragment> fragmentProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<ProductUnitCartDataSource> sourceProvider;

  @Override
  public RdsMVVMProvider get() {
    // No instance is stored here, so every call resolves the three providers afresh and builds
    // through the module.
    return provideRdsMVVMProvider(fragmentProvider.get(), networkProvider.get(), sourceProvider.get());
  }

  public static RdsMVVMProvider provideRdsMVVMProvider(Fragment fragment,
      CoupangNetwork network, ProductUnitCartDataSource source) {
    return Preconditions.d(TravelDetailFragmentModule.Companion.provideRdsMVVMProvider(fragment, network, source));
  }
}
