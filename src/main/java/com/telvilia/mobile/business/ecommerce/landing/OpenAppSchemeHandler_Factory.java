/*
 * Dagger Factory for OpenAppSchemeHandler. get() pulls a CrashlyticsWrapper from its provider and
 * passes it through newInstance, which builds a new handler on every call, so two handlers never
 * share a stored uri.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenAppSchemeHandler_Factory implements Factory<OpenAppSchemeHandler> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public OpenAppSchemeHandler get() {
    return newInstance(crashlyticsWrapperProvider.get());
  }

  public static OpenAppSchemeHandler newInstance(CrashlyticsWrapper crashlyticsWrapper) {
    return new OpenAppSchemeHandler(crashlyticsWrapper);
  }
}
