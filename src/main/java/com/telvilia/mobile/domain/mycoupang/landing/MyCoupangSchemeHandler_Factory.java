/*
 * Builds MyCoupangSchemeHandler for Dagger. It hands over the Provider itself rather than a
 * resolved builder, so the handler can ask for a builder each time it launches.
 */
package com.telvilia.mobile.domain.mycoupang.landing;

import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyCoupangSchemeHandler_Factory implements Factory<MyCoupangSchemeHandler> {
  private Provider<MyCoupangRemoteIntentBuilder> provider;

  @Override
  public MyCoupangSchemeHandler get() {
    // The provider is passed without calling get(), which keeps building the intent builder lazy
    // until handleContext() runs.
    return newInstance(provider);
  }

  /** Proxies {@link MyCoupangSchemeHandler#MyCoupangSchemeHandler} . */
  public static MyCoupangSchemeHandler newInstance(
      javax.inject.Provider<MyCoupangRemoteIntentBuilder> provider) {
    return new MyCoupangSchemeHandler(provider);
  }
}
