/*
 * Builds NewStoreSellerInfoViewModel instances for Dagger. get() takes one value from each of the
 * three providers and passes them to the static newInstance, which calls the view model's
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain.RequestNewStoreFollowNotifyUseCase;
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain.RequestNewStoreFollowUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewStoreSellerInfoViewModel_Factory implements Factory<NewStoreSellerInfoViewModel> {
  private Provider<RequestNewStoreFollowUseCase> followUseCaseProvider;

  private Provider<RequestNewStoreFollowNotifyUseCase> followNotifyUseCaseProvider;

  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public NewStoreSellerInfoViewModel get() {
    // Each call asks every provider again, so how these dependencies are scoped decides whether
    // view models share them.
    return newInstance(followUseCaseProvider.get(), followNotifyUseCaseProvider.get(), deviceUserProvider.get());
  }

  /**
   * A static entry point that builds the view model from ready arguments without going through the
   * providers; the argument order matches the constructor.
   */
  public static NewStoreSellerInfoViewModel newInstance(RequestNewStoreFollowUseCase followUseCase,
      RequestNewStoreFollowNotifyUseCase followNotifyUseCase, DeviceUser deviceUser) {
    return new NewStoreSellerInfoViewModel(followUseCase, followNotifyUseCase, deviceUser);
  }
}
