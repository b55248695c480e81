/*
 * Builds ServiceSelectionSchemeNewHandler for Dagger by giving its constructor the provider
 * itself, through newInstance(), rather than a resolved value.
 */
package com.telvilia.mobile.domain.mycoupang.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceSelectionSchemeNewHandler_Factory implements Factory<ServiceSelectionSchemeNewHandler> {
  private Provider provider;

  @Override
  public ServiceSelectionSchemeNewHandler get() {
    // The provider goes through unresolved, so the handler controls when and how often the
    // dependency behind it is created.
    return newInstance(provider);
  }

  /** Proxies {@link ServiceSelectionSchemeNewHandler#ServiceSelectionSchemeNewHandler} . */
  public static ServiceSelectionSchemeNewHandler newInstance(
      javax.inject.Provider provider) {
    return new ServiceSelectionSchemeNewHandler(provider);
  }
}
