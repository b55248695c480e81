/*
 * Dagger factory that builds a ReviewImageUploadRequest from two dependencies: a DeviceUser and an
 * UploadHelperFactory. get() takes one value from each provider and passes both to the static
 * provideReviewImageUploadRequest. That method calls the ReviewerProfileViewModelModule companion
 * and returns the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewImageUploadRequest;
import com.telvilia.mobile.domain.review.util.UploadHelperFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewerProfileViewModelModule_Companion_ProvideReviewImageUploadRequestFactory implements Factory<ReviewImageUploadRequest> {
  private Provider<DeviceUser> userProvider;

  private Provider<UploadHelperFactory> factoryProvider;

  @Override
  public ReviewImageUploadRequest get() {
    // Arguments go in the same order as the module method's parameters, user first and factory
    // second.
    return provideReviewImageUploadRequest(userProvider.get(), factoryProvider.get());
  }

  public static ReviewImageUploadRequest provideReviewImageUploadRequest(DeviceUser user,
      UploadHelperFactory factory) {
    return Preconditions.d(ReviewerProfileViewModelModule.Companion.provideReviewImageUploadRequest(user, factory));
  }
}
