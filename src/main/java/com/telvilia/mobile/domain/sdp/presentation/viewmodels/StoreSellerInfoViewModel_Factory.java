/*
 * Creates a StoreSellerInfoViewModel from two store-follow use cases and the DeviceUser. Each
 * get() pulls a fresh value from all three providers and builds a new view model through
 * newInstance, so the factory itself holds no view model.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowNotifyUseCase;
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreSellerInfoViewModel_Factory implements Factory<StoreSellerInfoViewModel> {
  private Provider<RequestStoreFollowUseCase> requestStoreFollowUseCaseProvider;

  private Provider<RequestStoreFollowNotifyUseCase> requestStoreFollowNotifyUseCaseProvider;

  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public StoreSellerInfoViewModel get() {
    // The order must match newInstance's parameters: follow use case, then follow-notify use case,
    // then device user.
    return newInstance(requestStoreFollowUseCaseProvider.get(), requestStoreFollowNotifyUseCaseProvider.get(), deviceUserProvider.get());
  }

  /**
   * Does no validation; the arguments go straight to the constructor.
   */
  public static StoreSellerInfoViewModel newInstance(
      RequestStoreFollowUseCase requestStoreFollowUseCase,
      RequestStoreFollowNotifyUseCase requestStoreFollowNotifyUseCase, DeviceUser deviceUser) {
    return new StoreSellerInfoViewModel(requestStoreFollowUseCase, requestStoreFollowNotifyUseCase, deviceUser);
  }
}
