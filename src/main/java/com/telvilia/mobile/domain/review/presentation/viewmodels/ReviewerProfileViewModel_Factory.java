/*
 * Builds ReviewerProfileViewModel instances. Fifteen Provider fields each supply one constructor
 * argument, and get() asks every provider for a value in parameter order. The static newInstance
 * then hands those values to the constructor unchanged. Each get() call yields a new view model,
 * while sharing of the dependencies is left to the providers. newInstance lets code that already
 * holds the dependencies build the view model without going through the providers.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.LoadImageUploadInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.LoadReviewerProfileUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.ResetReviewerProfileUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SaveReviewerProfileUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SubscribeImageUploadInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SubscribeImageUploadUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SubscribeReviewerProfileUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.UploadProfileFromGalleryUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.LoadReviewQuestUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeReviewQuestUseCase;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerProfileLogger;
import com.telvilia.mobile.domain.review.presentation.model.ReviewerProfileModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The valueless scope and qualifier metadata record an unscoped binding with unqualified
 * arguments, so this factory never caches what it builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReviewerProfileViewModel_Factory implements Factory<ReviewerProfileViewModel> {
  // Field order matches the parameter order of newInstance, which get() follows when it calls the
  // providers.
  private Provider<LoadReviewerProfileUseCase> loadReviewerProfileProvider;

  private Provider<ResetReviewerProfileUseCase> resetReviewerProfileProvider;

  private Provider<SaveReviewerProfileUseCase> saveReviewerProfileProvider;

  private Provider<SubscribeReviewerProfileUseCase> subscribeReviewerProfileProvider;

  // Named after the parameter loadImageUploadInfoUseCase, so this field keeps the UseCase suffix
  // while the profile use case fields above do not.
  private Provider<LoadImageUploadInfoUseCase> loadImageUploadInfoUseCaseProvider;

  private Provider<SubscribeImageUploadInfoUseCase> subscribeImageUploadInfoUseCaseProvider;

  private Provider<UploadProfileFromGalleryUseCase> uploadProfileFromGalleryProvider;

  private Provider<SubscribeImageUploadUseCase> subscribeImageUploadUseCaseProvider;

  // LoadReviewQuestUseCase is also injected into ReviewableProductListViewModel, where its
  // parameter is named loadReviewQuest.
  private Provider<LoadReviewQuestUseCase> loadReviewQuestUseCaseProvider;

  private Provider<SubscribeReviewQuestUseCase> subscribeReviewQuestUseCaseProvider;

  // DeviceUser is likewise a dependency of ReviewableProductListViewModel.
  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<ReviewerProfileLogger> reviewerProfileLoggerProvider;

  private Provider<ReviewerProfileModel> reviewerProfileModelProvider;

  // Typed as the IWebEventStore interface, so any implementation bound to that interface is
  // accepted.
  private Provider<IWebEventStore> webEventStoreProvider;

  @Override
  public ReviewerProfileViewModel get() {
    // Providers are called left to right. An exception from one stops the remaining calls, and no
    // view model is constructed.
    return newInstance(loadReviewerProfileProvider.get(), resetReviewerProfileProvider.get(), saveReviewerProfileProvider.get(), subscribeReviewerProfileProvider.get(), loadImageUploadInfoUseCaseProvider.get(), subscribeImageUploadInfoUseCaseProvider.get(), uploadProfileFromGalleryProvider.get(), subscribeImageUploadUseCaseProvider.get(), loadReviewQuestUseCaseProvider.get(), subscribeReviewQuestUseCaseProvider.get(), deviceUserProvider.get(), resourceWrapperProvider.get(), reviewerProfileLoggerProvider.get(), reviewerProfileModelProvider.get(), webEventStoreProvider.get());
  }

  // All fifteen parameter types are distinct, so a misordered argument list fails to compile
  // rather than passing the wrong dependency.
  public static ReviewerProfileViewModel newInstance(
      LoadReviewerProfileUseCase loadReviewerProfile,
      ResetReviewerProfileUseCase resetReviewerProfile,
      SaveReviewerProfileUseCase saveReviewerProfile,
      SubscribeReviewerProfileUseCase subscribeReviewerProfile,
      LoadImageUploadInfoUseCase loadImageUploadInfoUseCase,
      SubscribeImageUploadInfoUseCase subscribeImageUploadInfoUseCase,
      UploadProfileFromGalleryUseCase uploadProfileFromGallery,
      SubscribeImageUploadUseCase subscribeImageUploadUseCase,
      LoadReviewQuestUseCase loadReviewQuestUseCase,
      SubscribeReviewQuestUseCase subscribeReviewQuestUseCase, DeviceUser deviceUser,
      ResourceWrapper resourceWrapper, ReviewerProfileLogger reviewerProfileLogger,
      ReviewerProfileModel reviewerProfileModel, IWebEventStore webEventStore) {
    // Passes every argument through without null checks.
    return new ReviewerProfileViewModel(loadReviewerProfile, resetReviewerProfile, saveReviewerProfile, subscribeReviewerProfile, loadImageUploadInfoUseCase, subscribeImageUploadInfoUseCase, uploadProfileFromGallery, subscribeImageUploadUseCase, loadReviewQuestUseCase, subscribeReviewQuestUseCase, deviceUser, resourceWrapper, reviewerProfileLogger, reviewerProfileModel, webEventStore);
  }
}
