/*
 * Dagger factory that builds the JS logging bridge from an Activity and an SdpInteractionLogger.
 * get pulls both values from their providers and passes them to the static create, which builds
 * the object.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge;

import android.app.Activity;

import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpInteractionLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpInteractionLoggingJsInterfaceImpl_Factory implements Factory<SdpInteractionLoggingJsInterfaceImpl> {
  private Provider activityProvider;

  private Provider loggerProvider;

  @Override
  public SdpInteractionLoggingJsInterfaceImpl get() {
    // The providers are raw-typed, so each value is cast to the constructor's parameter type. A
    // provider that yields another type fails here with ClassCastException.
    return create((Activity) activityProvider.get(), (SdpInteractionLogger) loggerProvider.get());
  }

  /**
   * Static entry point that does not touch the provider fields. It constructs a new bridge on each
   * call.
   */
  public static SdpInteractionLoggingJsInterfaceImpl create(Activity activity,
      SdpInteractionLogger logger) {
    return new SdpInteractionLoggingJsInterfaceImpl(activity, logger);
  }
}
