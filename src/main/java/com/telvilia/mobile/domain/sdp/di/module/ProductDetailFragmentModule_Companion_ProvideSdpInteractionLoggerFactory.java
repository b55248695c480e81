/*
 * Dagger factory for the fragment-scoped SdpInteractionLogger: get() pulls the current Fragment
 * from its provider and hands it to the companion module method, passing the result through
 * Preconditions.d before returning it.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpInteractionLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailFragmentModule_Companion_ProvideSdpInteractionLoggerFactory implements Factory<SdpInteractionLogger> {
  /**
   * Raw Provider, so get() must cast its value to Fragment.
   */
  private Provider fragmentProvider;

  /**
   * Static, so it can be called with an already resolved fragment without building a factory.
   */
  public static SdpInteractionLogger provideSdpInteractionLogger(Fragment fragment) {
    return (SdpInteractionLogger) Preconditions.d(ProductDetailFragmentModule.Companion.provideSdpInteractionLogger(fragment));
  }

  @Override public SdpInteractionLogger get() {
    return provideSdpInteractionLogger((Fragment) fragmentProvider.get());
  }
}
