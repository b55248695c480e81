/*
 * Creates HomeModelProviderImpl by constructor injection from a crash-reporting wrapper, a guide
 * SharedPreference helper and a PermissionDialogProvider. get() reads the three providers in that
 * order on every call and builds a new instance each time.
 */
package com.telvilia.mobile.domain.home.di.provider;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeModelProviderImpl_Factory implements Factory<HomeModelProviderImpl> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<GuideSharedPreference> guideSharedPreferenceProvider;

  /**
   * Only the PermissionDialogProvider interface is requested, so the bound implementation decides
   * which dialog is used. Factories for two such implementations exist in this package.
   */
  private Provider<PermissionDialogProvider> permissionDialogProviderProvider;

  @Override
  public HomeModelProviderImpl get() {
    return newInstance(crashlyticsWrapperProvider.get(), guideSharedPreferenceProvider.get(), permissionDialogProviderProvider.get());
  }

  public static HomeModelProviderImpl newInstance(CrashlyticsWrapper crashlyticsWrapper,
      GuideSharedPreference guideSharedPreference, PermissionDialogProvider permissionDialogProvider) {
    // The arguments follow the constructor's order: crashlyticsWrapper, guideSharedPreference,
    // permissionDialogProvider.
    return new HomeModelProviderImpl(crashlyticsWrapper, guideSharedPreference, permissionDialogProvider);
  }
}
