/*
 * Dagger factory for the fragment-scoped JS bridge object. Each get() resolves the Fragment and
 * the SdpInteractionLogger from their providers and passes both to the companion module method,
 * returning its result after Preconditions.d. The factory keeps no instance itself; the
 * FragmentScoped metadata lets the component hold one JS interface per fragment component.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.SdpInteractionLoggingJsInterface;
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
public final class ProductDetailFragmentModule_Companion_ProvideSdpInteractionLoggingJsInterfaceFactory implements Factory<SdpInteractionLoggingJsInterface> {
  private Provider fragmentProvider;

  /**
   * Raw provider; get() casts its value to SdpInteractionLogger, so it must supply that type or a
   * ClassCastException follows.
   */
  private Provider sdpInteractionLoggerProvider;

  public static SdpInteractionLoggingJsInterface provideSdpInteractionLoggingJsInterface(Fragment fragment,
      SdpInteractionLogger sdpInteractionLogger) {
    return (SdpInteractionLoggingJsInterface) Preconditions.d(ProductDetailFragmentModule.Companion.provideSdpInteractionLoggingJsInterface(fragment, sdpInteractionLogger));
  }

  @Override public SdpInteractionLoggingJsInterface get() {
    return provideSdpInteractionLoggingJsInterface((Fragment) fragmentProvider.get(), (SdpInteractionLogger) sdpInteractionLoggerProvider.get());
  }
}
