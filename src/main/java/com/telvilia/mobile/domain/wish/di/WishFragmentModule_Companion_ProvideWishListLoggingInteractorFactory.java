/*
 * Dagger factory for the fragment-scoped WishListLogging. get pulls a FontScaleInfoProvider from
 * its provider and hands it to the static method, which delegates construction to
 * WishFragmentModule.Companion.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class WishFragmentModule_Companion_ProvideWishListLoggingInteractorFactory implements Factory<WishListLogging> {
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public WishListLogging get() {
    return provideWishListLoggingInteractor(fontScaleInfoProvider.get());
  }

  /**
   * Being static, this can be called with an already-resolved FontScaleInfoProvider, without a
   * factory instance or its Provider field.
   */
  public static WishListLogging provideWishListLoggingInteractor(FontScaleInfoProvider fontScaleInfoProvider) {
    return Preconditions.d(WishFragmentModule.Companion.provideWishListLoggingInteractor(fontScaleInfoProvider));
  }
}
