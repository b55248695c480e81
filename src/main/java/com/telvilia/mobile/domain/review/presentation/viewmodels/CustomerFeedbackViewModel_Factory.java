/*
 * Creates CustomerFeedbackViewModel objects from fifteen providers, one for each constructor
 * parameter and stored in that parameter order. Nothing is resolved while the factory is being
 * built. get() asks every provider for a value, left to right, and passes the results to the
 * static newInstance, which is the only code here that calls the view model constructor. The
 * dependencies include the product data and model, a form builder, a data store, a logger, and
 * template, submit and attachment use cases. Because every parameter type is distinct, passing a
 * value in the wrong position fails to compile instead of wiring the wrong dependency.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.data.sharedpref.ReviewDataStore;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.LoadFeedbackModifyTemplateUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.LoadFeedbackWriteTemplateUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubmitFeedbackFormUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackModifyTemplateUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackSubmitUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackWriteTemplateUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeImageAttachmentUploadUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.UploadImageAttachmentUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.UploadVideoAttachmentUseCase;
import com.telvilia.mobile.domain.review.monitoring.logger.FeedbackLogger;
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackModel;
import com.telvilia.mobile.domain.review.presentation.model.IntentProductData;
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder;
import com.telvilia.mobile.domain.review.util.PriceInformationDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackViewModel_Factory implements Factory<CustomerFeedbackViewModel> {
  /**
   * Like every field in this class, this is read only inside get(). A provider that cannot supply
   * its value yet causes no harm until a view model is requested.
   */
  private final Provider<IntentProductData> intentProductDataProvider;

  private final Provider<CustomerFeedbackModel> customerFeedbackModelProvider;

  private final Provider<ResultFormBuilder> resultFormBuilderProvider;

  private final Provider<ReviewDataStore> reviewDataStoreProvider;

  private final Provider<FeedbackLogger> feedbackLoggerProvider;

  /**
   * The modify and write templates are each held as a load/subscribe pair. get() and newInstance
   * keep each pair adjacent: modify first, then write.
   */
  private final Provider<LoadFeedbackModifyTemplateUseCase> loadFeedbackModifyTemplateUseCaseProvider;

  private final Provider<SubscribeFeedbackModifyTemplateUseCase> subscribeFeedbackModifyTemplateUseCaseProvider;

  private final Provider<LoadFeedbackWriteTemplateUseCase> loadFeedbackWriteTemplateUseCaseProvider;

  private final Provider<SubscribeFeedbackWriteTemplateUseCase> subscribeFeedbackWriteTemplateUseCaseProvider;

  /**
   * Submission is also a submit/subscribe pair, placed after the template pairs and before the
   * attachment providers.
   */
  private final Provider<SubmitFeedbackFormUseCase> submitFeedbackFormUseCaseProvider;

  private final Provider<SubscribeFeedbackSubmitUseCase> subscribeFeedbackSubmitUseCaseProvider;

  /**
   * Image upload has both an upload provider and a subscribe provider, while video upload has only
   * an upload provider. Adding a provider means changing this field list, the constructor, get(),
   * newInstance and the view model constructor together.
   */
  private final Provider<UploadImageAttachmentUseCase> uploadImageAttachmentUseCaseProvider;

  private final Provider<SubscribeImageAttachmentUploadUseCase> subscribeImageAttachmentUploadUseCaseProvider;

  private final Provider<UploadVideoAttachmentUseCase> uploadVideoAttachmentUseCaseProvider;

  /**
   * This is the last parameter in every argument list of this class.
   */
  private final Provider<PriceInformationDetector> priceInformationDetectorProvider;

  /**
   * Callers pass all fifteen providers positionally, in the same order as the fields above.
   */
  public CustomerFeedbackViewModel_Factory(Provider<IntentProductData> intentProductDataProvider,
      Provider<CustomerFeedbackModel> customerFeedbackModelProvider,
      Provider<ResultFormBuilder> resultFormBuilderProvider,
      Provider<ReviewDataStore> reviewDataStoreProvider,
      Provider<FeedbackLogger> feedbackLoggerProvider,
      Provider<LoadFeedbackModifyTemplateUseCase> loadFeedbackModifyTemplateUseCaseProvider,
      Provider<SubscribeFeedbackModifyTemplateUseCase> subscribeFeedbackModifyTemplateUseCaseProvider,
      Provider<LoadFeedbackWriteTemplateUseCase> loadFeedbackWriteTemplateUseCaseProvider,
      Provider<SubscribeFeedbackWriteTemplateUseCase> subscribeFeedbackWriteTemplateUseCaseProvider,
      Provider<SubmitFeedbackFormUseCase> submitFeedbackFormUseCaseProvider,
      Provider<SubscribeFeedbackSubmitUseCase> subscribeFeedbackSubmitUseCaseProvider,
      Provider<UploadImageAttachmentUseCase> uploadImageAttachmentUseCaseProvider,
      Provider<SubscribeImageAttachmentUploadUseCase> subscribeImageAttachmentUploadUseCaseProvider,
      Provider<UploadVideoAttachmentUseCase> uploadVideoAttachmentUseCaseProvider,
      Provider<PriceInformationDetector> priceInformationDetectorProvider) {
    // These are plain assignments with no null checks. A null provider surfaces as a
    // NullPointerException only at the first get().
    this.intentProductDataProvider = intentProductDataProvider;
    this.customerFeedbackModelProvider = customerFeedbackModelProvider;
    this.resultFormBuilderProvider = resultFormBuilderProvider;
    this.reviewDataStoreProvider = reviewDataStoreProvider;
    this.feedbackLoggerProvider = feedbackLoggerProvider;
    this.loadFeedbackModifyTemplateUseCaseProvider = loadFeedbackModifyTemplateUseCaseProvider;
    this.subscribeFeedbackModifyTemplateUseCaseProvider = subscribeFeedbackModifyTemplateUseCaseProvider;
    this.loadFeedbackWriteTemplateUseCaseProvider = loadFeedbackWriteTemplateUseCaseProvider;
    this.subscribeFeedbackWriteTemplateUseCaseProvider = subscribeFeedbackWriteTemplateUseCaseProvider;
    this.submitFeedbackFormUseCaseProvider = submitFeedbackFormUseCaseProvider;
    this.subscribeFeedbackSubmitUseCaseProvider = subscribeFeedbackSubmitUseCaseProvider;
    this.uploadImageAttachmentUseCaseProvider = uploadImageAttachmentUseCaseProvider;
    this.subscribeImageAttachmentUploadUseCaseProvider = subscribeImageAttachmentUploadUseCaseProvider;
    this.uploadVideoAttachmentUseCaseProvider = uploadVideoAttachmentUseCaseProvider;
    this.priceInformationDetectorProvider = priceInformationDetectorProvider;
  }

  @Override
  public CustomerFeedbackViewModel get() {
    // All fifteen providers are resolved before anything is constructed. If one throws, the
    // remaining providers are not queried and no view model exists. Each successful call returns a
    // new CustomerFeedbackViewModel.
    return newInstance(intentProductDataProvider.get(), customerFeedbackModelProvider.get(), resultFormBuilderProvider.get(), reviewDataStoreProvider.get(), feedbackLoggerProvider.get(), loadFeedbackModifyTemplateUseCaseProvider.get(), subscribeFeedbackModifyTemplateUseCaseProvider.get(), loadFeedbackWriteTemplateUseCaseProvider.get(), subscribeFeedbackWriteTemplateUseCaseProvider.get(), submitFeedbackFormUseCaseProvider.get(), subscribeFeedbackSubmitUseCaseProvider.get(), uploadImageAttachmentUseCaseProvider.get(), subscribeImageAttachmentUploadUseCaseProvider.get(), uploadVideoAttachmentUseCaseProvider.get(), priceInformationDetectorProvider.get());
  }

  /**
   * A static entry point that bypasses the providers. It accepts fully resolved values in the
   * constructor's exact order.
   */
  public static CustomerFeedbackViewModel newInstance(IntentProductData intentProductData,
      CustomerFeedbackModel customerFeedbackModel, ResultFormBuilder resultFormBuilder,
      ReviewDataStore reviewDataStore, FeedbackLogger feedbackLogger,
      LoadFeedbackModifyTemplateUseCase loadFeedbackModifyTemplateUseCase,
      SubscribeFeedbackModifyTemplateUseCase subscribeFeedbackModifyTemplateUseCase,
      LoadFeedbackWriteTemplateUseCase loadFeedbackWriteTemplateUseCase,
      SubscribeFeedbackWriteTemplateUseCase subscribeFeedbackWriteTemplateUseCase,
      SubmitFeedbackFormUseCase submitFeedbackFormUseCase,
      SubscribeFeedbackSubmitUseCase subscribeFeedbackSubmitUseCase,
      UploadImageAttachmentUseCase uploadImageAttachmentUseCase,
      SubscribeImageAttachmentUploadUseCase subscribeImageAttachmentUploadUseCase,
      UploadVideoAttachmentUseCase uploadVideoAttachmentUseCase,
      PriceInformationDetector priceInformationDetector) {
    // Arguments are forwarded unchanged and unchecked, so any null value reaches the view model
    // constructor as is.
    return new CustomerFeedbackViewModel(intentProductData, customerFeedbackModel, resultFormBuilder, reviewDataStore, feedbackLogger, loadFeedbackModifyTemplateUseCase, subscribeFeedbackModifyTemplateUseCase, loadFeedbackWriteTemplateUseCase, subscribeFeedbackWriteTemplateUseCase, submitFeedbackFormUseCase, subscribeFeedbackSubmitUseCase, uploadImageAttachmentUseCase, subscribeImageAttachmentUploadUseCase, uploadVideoAttachmentUseCase, priceInformationDetector);
  }
}
