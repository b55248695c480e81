/*
 * Fills the schedulersProvider and viewModelFactory fields of a MultiAccountsFragmentDefaultV2.
 * injectMembers pulls one value from each Provider and hands it to the matching static setter.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import com.telvilia.mobile.platform.member.biz.core.easylogin.di.factory.MultiAccountsViewModelFactory;
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MultiAccountsFragmentDefaultV2_MembersInjector implements MembersInjector<MultiAccountsFragmentDefaultV2> {
  private Provider schedulersProviderSource;

  private Provider viewModelFactorySource;

  @Override
  public void injectMembers(MultiAccountsFragmentDefaultV2 instance) {
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProviderSource.get());
    injectViewModelFactory(instance, (MultiAccountsViewModelFactory) viewModelFactorySource.get());
  }

  /**
   * Public and static, so callers can set the field without an injector instance; the field must
   * be visible within this package.
   */
  public static void injectSchedulersProvider(MultiAccountsFragmentDefaultV2 instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectViewModelFactory(MultiAccountsFragmentDefaultV2 instance,
      MultiAccountsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
