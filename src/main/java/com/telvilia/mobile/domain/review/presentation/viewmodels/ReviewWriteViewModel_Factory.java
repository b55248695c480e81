/*
 * Builds ReviewWriteViewModel instances. get() reads eight dependencies from their providers and
 * passes them in constructor order to newInstance. They cover video status updates, review
 * templates, file upload requests and info, write filters, deletion, saving and write logging.
 * Nothing is cached between calls, so each get() yields a new view model, and the static
 * newInstance lets callers that already hold the dependencies build one directly.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.LoadFileUploadInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestDeleteReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestFileUploadUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestReviewTemplateUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestReviewWriteFilterUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestSaveReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestUpdateVideoStatusUseCase;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mean the binding is unscoped and every constructor
 * argument is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewWriteViewModel_Factory implements Factory<ReviewWriteViewModel> {
  /**
   * Each provider supplies one constructor argument and is read only inside get(), so the
   * dependency is obtained when the view model is requested.
   */
  private Provider<RequestUpdateVideoStatusUseCase> requestUpdateVideoStatusUseCaseProvider;

  private Provider<RequestReviewTemplateUseCase> requestReviewTemplateUseCaseProvider;

  private Provider<RequestFileUploadUseCase> requestFileUploadUseCaseProvider;

  private Provider<LoadFileUploadInfoUseCase> loadFileUploadInfoUseCaseProvider;

  private Provider<RequestReviewWriteFilterUseCase> requestReviewWriteFilterUseCaseProvider;

  private Provider<RequestDeleteReviewUseCase> requestDeleteReviewUseCaseProvider;

  private Provider<RequestSaveReviewUseCase> requestSaveReviewUseCaseProvider;

  private Provider<ReviewWriteLogInteractor> reviewWriteLogInteractorProvider;

  @Override
  public ReviewWriteViewModel get() {
    // Argument order mirrors the constructor's parameter list. All eight types differ, so
    // misplacing one is a compile error rather than a silent mis-wiring.
    return newInstance(requestUpdateVideoStatusUseCaseProvider.get(), requestReviewTemplateUseCaseProvider.get(), requestFileUploadUseCaseProvider.get(), loadFileUploadInfoUseCaseProvider.get(), requestReviewWriteFilterUseCaseProvider.get(), requestDeleteReviewUseCaseProvider.get(), requestSaveReviewUseCaseProvider.get(), reviewWriteLogInteractorProvider.get());
  }

  /**
   * Performs no validation; a null argument reaches the constructor unchanged.
   */
  public static ReviewWriteViewModel newInstance(
      RequestUpdateVideoStatusUseCase requestUpdateVideoStatusUseCase,
      RequestReviewTemplateUseCase requestReviewTemplateUseCase,
      RequestFileUploadUseCase requestFileUploadUseCase,
      LoadFileUploadInfoUseCase loadFileUploadInfoUseCase,
      RequestReviewWriteFilterUseCase requestReviewWriteFilterUseCase,
      RequestDeleteReviewUseCase requestDeleteReviewUseCase,
      RequestSaveReviewUseCase requestSaveReviewUseCase,
      ReviewWriteLogInteractor reviewWriteLogInteractor) {
    return new ReviewWriteViewModel(requestUpdateVideoStatusUseCase, requestReviewTemplateUseCase, requestFileUploadUseCase, loadFileUploadInfoUseCase, requestReviewWriteFilterUseCase, requestDeleteReviewUseCase, requestSaveReviewUseCase, reviewWriteLogInteractor);
  }
}
