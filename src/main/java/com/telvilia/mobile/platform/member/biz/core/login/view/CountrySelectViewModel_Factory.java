/*
 * Dagger factory that builds CountrySelectViewModel from a CountryInfoRepository and a
 * SchedulersProvider. get pulls a value from each Provider on every call and passes them to
 * newInstance, which is where the constructor is called. The factory caches nothing, so each get
 * builds a new view model.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRepository;
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountrySelectViewModel_Factory implements Factory<CountrySelectViewModel> {
  private Provider<CountryInfoRepository> repositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public CountrySelectViewModel_Factory(Provider<CountryInfoRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CountrySelectViewModel get() {
    // Providers are resolved in constructor order: repository first, then schedulers.
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without a
   * factory instance.
   */
  public static CountrySelectViewModel newInstance(CountryInfoRepository repository,
      SchedulersProvider schedulersProvider) {
    return new CountrySelectViewModel(repository, schedulersProvider);
  }
}
