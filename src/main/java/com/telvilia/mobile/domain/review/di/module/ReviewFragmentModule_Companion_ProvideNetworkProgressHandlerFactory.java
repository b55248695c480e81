/*
 * Supplies a NetworkProgressHandler built from the Fragment, which get obtains from its provider
 * and passes to the companion module method.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.network.NetworkProgressHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Neither a scope nor a qualifier is recorded, so each injection point gets whatever the module
 * method returns for that call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewFragmentModule_Companion_ProvideNetworkProgressHandlerFactory implements Factory<NetworkProgressHandler<Object>> {
  private Provider<Fragment> fragmentProvider;

  @Override
  public NetworkProgressHandler get() {
    return provideNetworkProgressHandler(fragmentProvider.get());
  }

  public static NetworkProgressHandler provideNetworkProgressHandler(Fragment fragment) {
    return Preconditions.d(ReviewFragmentModule.Companion.provideNetworkProgressHandler(fragment));
  }
}
