/*
 * Supplies ProductDetailViewModelFactory through Dagger's Factory interface from twenty-seven
 * dependencies, holding one Provider field for each constructor argument. get resolves every
 * provider once, in field declaration order, and hands the results to newInstance, which passes
 * them positionally to the constructor. Nothing is cached, so each get yields a new factory
 * object. The field list, the argument list in get, the newInstance parameters and the constructor
 * call all share one order. A dependency added or removed in one place must change in all four.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.advertising.logger.AdTtiLogger;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository;
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionSessionManager;
import com.telvilia.mobile.domain.sdp.domain.GetAutoTranslateReviewUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetIntegratedItemsUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetNudgeBarsUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetPopupResultUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetPopupUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetSimilarButtonUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetSimilarProductThumbnailReviewUseCase;
import com.telvilia.mobile.domain.sdp.domain.HandleChangeInUserFeedbackUseCase;
import com.telvilia.mobile.domain.sdp.domain.HandleWishClickUseCase;
import com.telvilia.mobile.domain.sdp.domain.ObserveUserFeedbackStateUseCase;
import com.telvilia.mobile.domain.sdp.domain.SubmitProductSummaryFeedbackUseCase;
import com.telvilia.mobile.domain.sdp.domain.UpdateAutoTranslateReviewUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.module.CountDownBottomSheetProvider;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.CloseQuickViewUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.OpenQuickViewUseCase;
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpAsyncApiCallLogger;
import com.telvilia.mobile.domain.sdp.presentation.view.util.AutoRetryPopupProvider;
import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewStringResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailViewModelFactory_Factory implements Factory<ProductDetailViewModelFactory> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<GetProductDetailUseCase> getProductDetailUseCaseProvider;

  /**
   * The nudge bars and integrated items use cases are arguments 3 and 4. They follow the product
   * detail use case at position 2.
   */
  private Provider<GetNudgeBarsUseCase> getNudgeBarsUseCaseProvider;

  private Provider<GetIntegratedItemsUseCase> getIntegratedItemsUseCaseProvider;

  private Provider<ExposurePresenter> exposurePresenterProvider;

  /**
   * The quick-view open and close use cases sit next to each other as arguments 6 and 7. Keep them
   * adjacent in get, in newInstance and in the constructor call.
   */
  private Provider<OpenQuickViewUseCase> openQuickViewUseCaseProvider;

  private Provider<CloseQuickViewUseCase> closeQuickViewUseCaseProvider;

  /**
   * The popup use case and its result counterpart are arguments 8 and 9.
   */
  private Provider<GetPopupUseCase> getPopupUseCaseProvider;

  private Provider<GetPopupResultUseCase> getPopupResultUseCaseProvider;

  /**
   * This field is a Provider of QuickViewStringResourceProvider, so calling get() on it yields the
   * resource provider itself, not another Dagger provider. The same holds for
   * countDownBottomSheetProvider and autoRetryPopupProvider just below.
   */
  private Provider<QuickViewStringResourceProvider> quickViewStringResourceProvider;

  private Provider<CountDownBottomSheetProvider> countDownBottomSheetProvider;

  private Provider<AutoRetryPopupProvider> autoRetryPopupProvider;

  private Provider<SdpAsyncApiCallLogger> sdpAsyncApiCallLoggerProvider;

  /**
   * The field is typed by the ICartService interface, but its name drops the leading I. The
   * matching newInstance parameter is named cartService.
   */
  private Provider<ICartService> cartServiceProvider;

  private Provider<AdTtiLogger> adTtiLoggerProvider;

  /**
   * The auto-translate review read and update use cases are arguments 16 and 17.
   */
  private Provider<GetAutoTranslateReviewUseCase> getAutoTranslateReviewUseCaseProvider;

  private Provider<UpdateAutoTranslateReviewUseCase> updateAutoTranslateReviewUseCaseProvider;

  /**
   * The three user feedback use cases (change handling, state observation and summary submission)
   * are arguments 18 to 20. MemberManager follows at 21.
   */
  private Provider<HandleChangeInUserFeedbackUseCase> handleChangeInUserFeedbackUseCaseProvider;

  private Provider<ObserveUserFeedbackStateUseCase> observeUserFeedbackStateUseCaseProvider;

  private Provider<SubmitProductSummaryFeedbackUseCase> submitProductSummaryFeedbackUseCaseProvider;

  private Provider<MemberManager> memberManagerProvider;

  /**
   * The similar button and similar product thumbnail review use cases are arguments 22 and 23.
   */
  private Provider<GetSimilarButtonUseCase> getSimilarButtonUseCaseProvider;

  private Provider<GetSimilarProductThumbnailReviewUseCase> getSimilarProductThumbnailReviewUseCaseProvider;

  private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaUpdateLayoutMapConfigurationStoreUseCaseProvider;

  private Provider<HandleWishClickUseCase> handleWishClickUseCaseProvider;

  /**
   * UTNudgeExposureConditionRepository and UTNudgeExposureConditionSessionManager are the last two
   * arguments, 26 and 27. A dependency appended after them must also go at the end of newInstance
   * and of the constructor call.
   */
  private Provider<UTNudgeExposureConditionRepository> utNudgeExposureConditionRepositoryProvider;

  private Provider<UTNudgeExposureConditionSessionManager> utNudgeExposureConditionSessionManagerProvider;

  @Override
  public ProductDetailViewModelFactory get() {
    // Calls get() on every provider in field order, evaluated left to right as Java requires. A
    // provider that throws therefore stops the chain before later providers are touched and before
    // any factory is built. Each successful call creates a new ProductDetailViewModelFactory; any
    // sharing of the dependencies themselves comes from the providers' scopes.
    return newInstance(crashlyticsWrapperProvider.get(), getProductDetailUseCaseProvider.get(), getNudgeBarsUseCaseProvider.get(), getIntegratedItemsUseCaseProvider.get(), exposurePresenterProvider.get(), openQuickViewUseCaseProvider.get(), closeQuickViewUseCaseProvider.get(), getPopupUseCaseProvider.get(), getPopupResultUseCaseProvider.get(), quickViewStringResourceProvider.get(), countDownBottomSheetProvider.get(), autoRetryPopupProvider.get(), sdpAsyncApiCallLoggerProvider.get(), cartServiceProvider.get(), adTtiLoggerProvider.get(), getAutoTranslateReviewUseCaseProvider.get(), updateAutoTranslateReviewUseCaseProvider.get(), handleChangeInUserFeedbackUseCaseProvider.get(), observeUserFeedbackStateUseCaseProvider.get(), submitProductSummaryFeedbackUseCaseProvider.get(), memberManagerProvider.get(), getSimilarButtonUseCaseProvider.get(), getSimilarProductThumbnailReviewUseCaseProvider.get(), novaUpdateLayoutMapConfigurationStoreUseCaseProvider.get(), handleWishClickUseCaseProvider.get(), utNudgeExposureConditionRepositoryProvider.get(), utNudgeExposureConditionSessionManagerProvider.get());
  }

  /**
   * Serves callers that already hold all twenty-seven dependencies. It adds no checks and forwards
   * each parameter unchanged.
   */
  public static ProductDetailViewModelFactory newInstance(CrashlyticsWrapper crashlyticsWrapper,
      GetProductDetailUseCase getProductDetailUseCase, GetNudgeBarsUseCase getNudgeBarsUseCase,
      GetIntegratedItemsUseCase getIntegratedItemsUseCase, ExposurePresenter exposurePresenter,
      OpenQuickViewUseCase openQuickViewUseCase, CloseQuickViewUseCase closeQuickViewUseCase,
      GetPopupUseCase getPopupUseCase, GetPopupResultUseCase getPopupResultUseCase,
      QuickViewStringResourceProvider quickViewStringResourceProvider,
      CountDownBottomSheetProvider countDownBottomSheetProvider,
      AutoRetryPopupProvider autoRetryPopupProvider, SdpAsyncApiCallLogger sdpAsyncApiCallLogger,
      ICartService cartService, AdTtiLogger adTtiLogger,
      GetAutoTranslateReviewUseCase getAutoTranslateReviewUseCase,
      UpdateAutoTranslateReviewUseCase updateAutoTranslateReviewUseCase,
      HandleChangeInUserFeedbackUseCase handleChangeInUserFeedbackUseCase,
      ObserveUserFeedbackStateUseCase observeUserFeedbackStateUseCase,
      SubmitProductSummaryFeedbackUseCase submitProductSummaryFeedbackUseCase,
      MemberManager memberManager, GetSimilarButtonUseCase getSimilarButtonUseCase,
      GetSimilarProductThumbnailReviewUseCase getSimilarProductThumbnailReviewUseCase,
      NovaUpdateLayoutMapConfigurationStoreUseCase novaUpdateLayoutMapConfigurationStoreUseCase,
      HandleWishClickUseCase handleWishClickUseCase,
      UTNudgeExposureConditionRepository utNudgeExposureConditionRepository,
      UTNudgeExposureConditionSessionManager utNudgeExposureConditionSessionManager) {
    // Arguments reach the constructor in exactly the parameter order above, which is also the
    // field order that get uses.
    return new ProductDetailViewModelFactory(crashlyticsWrapper, getProductDetailUseCase, getNudgeBarsUseCase, getIntegratedItemsUseCase, exposurePresenter, openQuickViewUseCase, closeQuickViewUseCase, getPopupUseCase, getPopupResultUseCase, quickViewStringResourceProvider, countDownBottomSheetProvider, autoRetryPopupProvider, sdpAsyncApiCallLogger, cartService, adTtiLogger, getAutoTranslateReviewUseCase, updateAutoTranslateReviewUseCase, handleChangeInUserFeedbackUseCase, observeUserFeedbackStateUseCase, submitProductSummaryFeedbackUseCase, memberManager, getSimilarButtonUseCase, getSimilarProductThumbnailReviewUseCase, novaUpdateLayoutMapConfigurationStoreUseCase, handleWishClickUseCase, utNudgeExposureConditionRepository, utNudgeExposureConditionSessionManager);
  }
}
