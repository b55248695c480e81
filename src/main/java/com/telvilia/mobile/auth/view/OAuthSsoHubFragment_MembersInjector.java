/*
 * Dagger members injector that sets the member manager and view-model factory fields on an
 * OAuthSsoHubFragment, taking each value from its provider at injection time.
 */
package com.telvilia.mobile.auth.view;

import com.telvilia.mobile.auth.presenter.viewmodels.OAuthSsoHubViewModel;
import com.telvilia.mobile.common.module.MemberManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OAuthSsoHubFragment_MembersInjector implements MembersInjector<OAuthSsoHubFragment> {
  private Provider<MemberManager> memberManagerProvider;

  private Provider<OAuthSsoHubViewModel.Factory> viewModelFactoryProvider;

  @Override
  public void injectMembers(OAuthSsoHubFragment instance) {
    // Each call asks the providers again, so whether instances are shared depends on how they are
    // scoped.
    injectMemberManager(instance, memberManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setters let component code assign one field at a time; the assignment needs the field
   * visible from this package.
   */
  public static void injectMemberManager(OAuthSsoHubFragment instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectViewModelFactory(OAuthSsoHubFragment instance,
      OAuthSsoHubViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
