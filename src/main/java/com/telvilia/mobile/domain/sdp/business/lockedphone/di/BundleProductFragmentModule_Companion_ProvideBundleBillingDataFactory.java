/*
 * Dagger factory for the BundleBillingData binding. It passes the current Fragment and its
 * BundleProductData to the provider method on BundleProductFragmentModule's companion. get()
 * resolves both providers on each call, then hands the values to the static method, which the
 * component can also call directly.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.di;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleBillingData;
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * FragmentScoped in the metadata means any one-per-fragment caching is left to the component,
 * because this class builds a new value on every call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class BundleProductFragmentModule_Companion_ProvideBundleBillingDataFactory implements Factory<BundleBillingData> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<BundleProductData> dataProvider;

  public BundleProductFragmentModule_Companion_ProvideBundleBillingDataFactory(
      Provider<Fragment> fragmentProvider, Provider<BundleProductData> dataProvider) {
    this.fragmentProvider = fragmentProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public BundleBillingData get() {
    return provideBundleBillingData(fragmentProvider.get(), dataProvider.get());
  }

  public static BundleBillingData provideBundleBillingData(Fragment fragment,
      BundleProductData data) {
    // The companion method receives BundleProductData as an argument, so the billing data is
    // derived from the product data bound for the same fragment.
    return Preconditions.d(BundleProductFragmentModule.Companion.provideBundleBillingData(fragment, data));
  }
}
