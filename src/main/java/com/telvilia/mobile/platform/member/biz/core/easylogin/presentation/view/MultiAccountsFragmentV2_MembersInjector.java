/*
 * Fills the schedulersProvider, viewModelFactory and regionBehaviorProvider fields of a
 * MultiAccountsFragmentV2. injectMembers takes one value from each Provider, casts it to the
 * field's type and passes it to the matching static setter.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.di.factory.MultiAccountsViewModelFactory;
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MultiAccountsFragmentV2_MembersInjector implements MembersInjector<MultiAccountsFragmentV2> {
  private Provider schedulersProviderSource;

  private Provider viewModelFactorySource;

  private Provider regionBehaviorProviderSource;

  @Override
  public void injectMembers(MultiAccountsFragmentV2 instance) {
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProviderSource.get());
    injectViewModelFactory(instance, (MultiAccountsViewModelFactory) viewModelFactorySource.get());
    injectRegionBehaviorProvider(instance, (RegionBehaviorProvider) regionBehaviorProviderSource.get());
  }

  public static void injectSchedulersProvider(MultiAccountsFragmentV2 instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectViewModelFactory(MultiAccountsFragmentV2 instance,
      MultiAccountsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other setters, this is public and static so callers can assign the field directly; it
   * needs package-visible access to regionBehaviorProvider.
   */
  public static void injectRegionBehaviorProvider(MultiAccountsFragmentV2 instance,
      RegionBehaviorProvider regionBehaviorProvider) {
    instance.regionBehaviorProvider = regionBehaviorProvider;
  }
}
