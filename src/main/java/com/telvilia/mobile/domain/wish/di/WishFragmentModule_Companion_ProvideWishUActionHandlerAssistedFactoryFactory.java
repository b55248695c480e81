/*
 * Dagger factory that adapts the fragment-scoped WishUActionHandlerImpl.AssistedFactory into the
 * WishUActionHandler.AssistedFactory interface type. get resolves the implementation factory from
 * its provider and passes it to the static method, which delegates the conversion to
 * WishFragmentModule.Companion.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.domain.wish.common.module.WishUActionHandler;
import com.telvilia.mobile.domain.wish.module.WishUActionHandlerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class WishFragmentModule_Companion_ProvideWishUActionHandlerAssistedFactoryFactory implements Factory<WishUActionHandler.AssistedFactory> {
  private Provider<WishUActionHandlerImpl.AssistedFactory> factoryProvider;

  @Override
  public WishUActionHandler.AssistedFactory get() {
    return provideWishUActionHandlerAssistedFactory(factoryProvider.get());
  }

  /**
   * Static entry point, usable without a factory instance when the implementation factory is
   * already in hand.
   */
  public static WishUActionHandler.AssistedFactory provideWishUActionHandlerAssistedFactory(
      WishUActionHandlerImpl.AssistedFactory factory) {
    return Preconditions.d(WishFragmentModule.Companion.provideWishUActionHandlerAssistedFactory(factory));
  }
}
