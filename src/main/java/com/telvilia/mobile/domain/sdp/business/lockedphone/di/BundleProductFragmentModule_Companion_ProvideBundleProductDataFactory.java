/*
 * Dagger factory for the fragment-scoped BundleProductData binding. It asks the fragment provider
 * for the current Fragment and passes it to the companion provider method of
 * BundleProductFragmentModule. The billing-data factory consumes this binding as input.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.di;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is recorded only as metadata, and get() itself calls the module again each time.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class BundleProductFragmentModule_Companion_ProvideBundleProductDataFactory implements Factory<BundleProductData> {
  private final Provider<Fragment> fragmentProvider;

  public BundleProductFragmentModule_Companion_ProvideBundleProductDataFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BundleProductData get() {
    return provideBundleProductData(fragmentProvider.get());
  }

  public static BundleProductData provideBundleProductData(Fragment fragment) {
    // A static entry point that lets the component skip the provider indirection when it already
    // has the Fragment.
    return Preconditions.d(BundleProductFragmentModule.Companion.provideBundleProductData(fragment));
  }
}
