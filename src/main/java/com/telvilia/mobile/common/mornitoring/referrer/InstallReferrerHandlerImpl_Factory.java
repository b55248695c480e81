/*
 * Supplies InstallReferrerHandlerImpl with the ReferTag-to-action map from
 * referrerActionsProvider. get fetches the map on each call and builds a new handler, while
 * newInstance builds one from a map passed in directly. The raw Map cast leaves the key and value
 * types unchecked.
 */
package com.telvilia.mobile.common.mornitoring.referrer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallReferrerHandlerImpl_Factory implements Factory<InstallReferrerHandlerImpl> {
  private Provider referrerActionsProvider;

  @Override
  public InstallReferrerHandlerImpl get() {
    return newInstance((Map) referrerActionsProvider.get());
  }

  public static InstallReferrerHandlerImpl newInstance(Map referrerActions) {
    return new InstallReferrerHandlerImpl(referrerActions);
  }
}
