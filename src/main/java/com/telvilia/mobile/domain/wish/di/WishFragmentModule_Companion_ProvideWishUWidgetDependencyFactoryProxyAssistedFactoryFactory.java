/*
 * Dagger factory that turns a WishUWidgetDependencyFactoryProxyImpl.AssistedFactory into the
 * WishUWidgetDependencyFactoryProxy.AssistedFactory interface, scoped to the fragment. On each
 * call, get resolves the implementation factory from factoryProvider and hands it to the static
 * method, where WishFragmentModule.Companion performs the mapping.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.domain.wish.common.module.WishUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.domain.wish.module.WishUWidgetDependencyFactoryProxyImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class WishFragmentModule_Companion_ProvideWishUWidgetDependencyFactoryProxyAssistedFactoryFactory implements Factory<WishUWidgetDependencyFactoryProxy.AssistedFactory> {
  private Provider<WishUWidgetDependencyFactoryProxyImpl.AssistedFactory> factoryProvider;

  @Override
  public WishUWidgetDependencyFactoryProxy.AssistedFactory get() {
    return provideWishUWidgetDependencyFactoryProxyAssistedFactory(factoryProvider.get());
  }

  /**
   * Static entry point that takes an already-resolved implementation factory, so callers holding
   * one need neither the factory instance nor its provider.
   */
  public static WishUWidgetDependencyFactoryProxy.AssistedFactory provideWishUWidgetDependencyFactoryProxyAssistedFactory(
      WishUWidgetDependencyFactoryProxyImpl.AssistedFactory factory) {
    return Preconditions.d(WishFragmentModule.Companion.provideWishUWidgetDependencyFactoryProxyAssistedFactory(factory));
  }
}
