/*
 * Builds the product review list page view model: get() takes one object from each of 33 stored
 * providers, casts each to its dependency type and hands them to the static createViewModel, which
 * passes them unchanged to the view model constructor. The providers are the only state and are
 * only read, so calls to get() need no set order. Each call to get() constructs a new view model;
 * whether its dependencies are new or shared depends on how each provider is bound.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubmitLLMFeedbackUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeLLMFeedbackUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.SubscribeOneClickStarRatingUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.UpdateOneClickStarRatingUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.GetAutoTranslateReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.GetReviewListStayTimeUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadAdvertisementUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadRatingSummaryUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadReviewListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadSearchReviewListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.ReviewListLoadSingleReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeRatingSummaryUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeReviewListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSearchReviewListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSmartFilterUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSurveySummaryUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeWritableFilterUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.UpdateAutoTranslateReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.singlereview.SubscribeSingleReviewUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ProductReviewListModel;
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;
import com.telvilia.mobile.domain.review.util.ReviewListPageStringProvider;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.AddToCartAndOpenPacUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ExecutePurchaseCancelActionUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.SubscribeHelpfulItemUseCase")
@ScopeMetadata
public final class ProductReviewListPageViewModel_Factory implements Factory<ProductReviewListPageViewModel> {
    /**
     * One raw Provider per constructor dependency: the 33 fields here match the 33 parameters of
     * createViewModel one to one. Being raw, their get() returns Object, which is why get() below
     * casts every value. A provider bound to the wrong type still compiles and fails only with
     * ClassCastException when get() runs.
     */
    private Provider addToCartAndOpenPacUseCaseProvider;
    private Provider executePurchaseCancelActionUseCaseProvider;
    private Provider getAutoTranslateReviewUseCaseProvider;
    private Provider getCartInterstitialUseCaseProvider;
    private Provider getReviewListStayTimeUseCaseProvider;
    private Provider languageConfigurationProviderProvider;
    private Provider linkParserProvider;
    private Provider loadAdvertisementUseCaseProvider;
    private Provider loadRatingSummaryUseCaseProvider;
    private Provider loadReviewHelpfulItemUseCaseProvider;
    private Provider loadReviewListUseCaseProvider;
    private Provider loadSearchReviewListUseCaseProvider;
    private Provider productReviewListModelProvider;
    private Provider reviewListLoadSingleReviewUseCaseProvider;
    /**
     * Unlike most fields here, this name has no extra Provider suffix, yet it is the dagger
     * Provider; its get() yields the ReviewListPageStringProvider that becomes the 26th argument
     * of createViewModel.
     */
    private Provider reviewListPageStringProvider;
    private Provider reviewRouterStateMapperProvider;
    private Provider resultFormBuilderProvider;
    private Provider subscribeCoupangSrlUseCaseProvider;
    private Provider subscribeLLMFeedbackUseCaseProvider;
    private Provider subscribeOneClickStarRatingUseCaseProvider;
    private Provider subscribeRatingSummaryUseCaseProvider;
    private Provider subscribeReviewHelpfulItemUseCaseProvider;
    private Provider subscribeReviewListUseCaseProvider;
    private Provider subscribeSearchReviewListUseCaseProvider;
    private Provider subscribeSingleReviewUseCaseProvider;
    private Provider subscribeSmartFilterUseCaseProvider;
    private Provider subscribeSurveySummaryUseCaseProvider;
    private Provider subscribeWritableFilterUseCaseProvider;
    private Provider submitLLMFeedbackUseCaseProvider;
    private Provider updateAutoTranslateReviewUseCaseProvider;
    private Provider updateCoupangSrlUseCaseProvider;
    private Provider updateOneClickStarRatingUseCaseProvider;
    /**
     * Declared last, but its value is the 21st argument of createViewModel. Field order therefore
     * says nothing about argument order; only the sequence of casts in get() has to line up with
     * the parameter list.
     */
    private Provider deviceUserProvider;

    /**
     * Static, so code that already holds resolved dependencies can build the view model without a
     * factory instance or its providers. It adds no checks and no defaults: each argument, null
     * included, reaches the constructor as given and in the same position.
     */
    public static ProductReviewListPageViewModel createViewModel(LoadReviewListUseCase loadReviewListUseCase, LoadSearchReviewListUseCase loadSearchReviewListUseCase, GetReviewListStayTimeUseCase getReviewListStayTimeUseCase, LoadReviewHelpfulItemUseCase loadReviewHelpfulItemUseCase, UpdateOneClickStarRatingUseCase updateOneClickStarRatingUseCase, UpdateCoupangSrlUseCase updateCoupangSrlUseCase, ReviewListLoadSingleReviewUseCase reviewListLoadSingleReviewUseCase, LoadRatingSummaryUseCase loadRatingSummaryUseCase, LoadAdvertisementUseCase loadAdvertisementUseCase, SubscribeReviewListUseCase subscribeReviewListUseCase, SubscribeSearchReviewListUseCase subscribeSearchReviewListUseCase, SubscribeSmartFilterUseCase subscribeSmartFilterUseCase, SubscribeWritableFilterUseCase subscribeWritableFilterUseCase, SubscribeOneClickStarRatingUseCase subscribeOneClickStarRatingUseCase, SubscribeCoupangSrlUseCase subscribeCoupangSrlUseCase, SubscribeReviewHelpfulItemUseCase subscribeReviewHelpfulItemUseCase, SubscribeSingleReviewUseCase subscribeSingleReviewUseCase, SubscribeRatingSummaryUseCase subscribeRatingSummaryUseCase, SubscribeSurveySummaryUseCase subscribeSurveySummaryUseCase, ResultFormBuilder resultFormBuilder, DeviceUser deviceUser, ReviewRouterStateMapper reviewRouterStateMapper, ProductReviewListModel productReviewListModel, AddToCartAndOpenPacUseCase addToCartAndOpenPacUseCase, GetCartInterstitialUseCase getCartInterstitialUseCase, ReviewListPageStringProvider reviewListPageStringProvider, LinkParser linkParser, UpdateAutoTranslateReviewUseCase updateAutoTranslateReviewUseCase, GetAutoTranslateReviewUseCase getAutoTranslateReviewUseCase, SubmitLLMFeedbackUseCase submitLLMFeedbackUseCase, SubscribeLLMFeedbackUseCase subscribeLLMFeedbackUseCase, LanguageConfigurationProvider languageConfigurationProvider, ExecutePurchaseCancelActionUseCase executePurchaseCancelActionUseCase) {
        // All 33 parameter types differ, so swapping two arguments here or in get() fails to
        // compile instead of silently sending a dependency to the wrong slot.
        return new ProductReviewListPageViewModel(loadReviewListUseCase, loadSearchReviewListUseCase, getReviewListStayTimeUseCase, loadReviewHelpfulItemUseCase, updateOneClickStarRatingUseCase, updateCoupangSrlUseCase, reviewListLoadSingleReviewUseCase, loadRatingSummaryUseCase, loadAdvertisementUseCase, subscribeReviewListUseCase, subscribeSearchReviewListUseCase, subscribeSmartFilterUseCase, subscribeWritableFilterUseCase, subscribeOneClickStarRatingUseCase, subscribeCoupangSrlUseCase, subscribeReviewHelpfulItemUseCase, subscribeSingleReviewUseCase, subscribeRatingSummaryUseCase, subscribeSurveySummaryUseCase, resultFormBuilder, deviceUser, reviewRouterStateMapper, productReviewListModel, addToCartAndOpenPacUseCase, getCartInterstitialUseCase, reviewListPageStringProvider, linkParser, updateAutoTranslateReviewUseCase, getAutoTranslateReviewUseCase, submitLLMFeedbackUseCase, subscribeLLMFeedbackUseCase, languageConfigurationProvider, executePurchaseCancelActionUseCase);
    }

    /**
     * Each call reads every provider once and returns a newly constructed view model; nothing is
     * cached in this factory between calls.
     */
    @Override
    public ProductReviewListPageViewModel get() {
        // Java evaluates arguments left to right, so the providers are queried in parameter order,
        // from LoadReviewListUseCase through ExecutePurchaseCancelActionUseCase. If one of them
        // throws, the providers after it are not queried and no view model is built. Pairing a
        // cast with the wrong provider, such as (DeviceUser) on linkParserProvider, still compiles
        // but throws ClassCastException here unless that provider's object happens to be of that
        // type.
        return createViewModel((LoadReviewListUseCase) this.loadReviewListUseCaseProvider.get(), (LoadSearchReviewListUseCase) this.loadSearchReviewListUseCaseProvider.get(), (GetReviewListStayTimeUseCase) this.getReviewListStayTimeUseCaseProvider.get(), (LoadReviewHelpfulItemUseCase) this.loadReviewHelpfulItemUseCaseProvider.get(), (UpdateOneClickStarRatingUseCase) this.updateOneClickStarRatingUseCaseProvider.get(), (UpdateCoupangSrlUseCase) this.updateCoupangSrlUseCaseProvider.get(), (ReviewListLoadSingleReviewUseCase) this.reviewListLoadSingleReviewUseCaseProvider.get(), (LoadRatingSummaryUseCase) this.loadRatingSummaryUseCaseProvider.get(), (LoadAdvertisementUseCase) this.loadAdvertisementUseCaseProvider.get(), (SubscribeReviewListUseCase) this.subscribeReviewListUseCaseProvider.get(), (SubscribeSearchReviewListUseCase) this.subscribeSearchReviewListUseCaseProvider.get(), (SubscribeSmartFilterUseCase) this.subscribeSmartFilterUseCaseProvider.get(), (SubscribeWritableFilterUseCase) this.subscribeWritableFilterUseCaseProvider.get(), (SubscribeOneClickStarRatingUseCase) this.subscribeOneClickStarRatingUseCaseProvider.get(), (SubscribeCoupangSrlUseCase) this.subscribeCoupangSrlUseCaseProvider.get(), (SubscribeReviewHelpfulItemUseCase) this.subscribeReviewHelpfulItemUseCaseProvider.get(), (SubscribeSingleReviewUseCase) this.subscribeSingleReviewUseCaseProvider.get(), (SubscribeRatingSummaryUseCase) this.subscribeRatingSummaryUseCaseProvider.get(), (SubscribeSurveySummaryUseCase) this.subscribeSurveySummaryUseCaseProvider.get(), (ResultFormBuilder) this.resultFormBuilderProvider.get(), (DeviceUser) this.deviceUserProvider.get(), (ReviewRouterStateMapper) this.reviewRouterStateMapperProvider.get(), (ProductReviewListModel) this.productReviewListModelProvider.get(), (AddToCartAndOpenPacUseCase) this.addToCartAndOpenPacUseCaseProvider.get(), (GetCartInterstitialUseCase) this.getCartInterstitialUseCaseProvider.get(), (ReviewListPageStringProvider) this.reviewListPageStringProvider.get(), (LinkParser) this.linkParserProvider.get(), (UpdateAutoTranslateReviewUseCase) this.updateAutoTranslateReviewUseCaseProvider.get(), (GetAutoTranslateReviewUseCase) this.getAutoTranslateReviewUseCaseProvider.get(), (SubmitLLMFeedbackUseCase) this.submitLLMFeedbackUseCaseProvider.get(), (SubscribeLLMFeedbackUseCase) this.subscribeLLMFeedbackUseCaseProvider.get(), (LanguageConfigurationProvider) this.languageConfigurationProviderProvider.get(), (ExecutePurchaseCancelActionUseCase) this.executePurchaseCancelActionUseCaseProvider.get());
    }
}
