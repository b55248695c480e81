/*
 * Builds ProductDetailViewModel for ViewModelProvider from twenty-seven constructor dependencies
 * plus two fields that the caller sets on the factory. The caller assigns pageName and
 * sharedViewModel, then hands the factory to the provider, which calls create with the class it
 * wants. create passes the two fields first and the dependencies after them, in the order they are
 * declared. The other factories in this document have an items field, but this one has none, so
 * the ViewModel built here gets no item list from the factory.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.advertising.logger.AdTtiLogger
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionSessionManager
import com.telvilia.mobile.domain.sdp.domain.GetAutoTranslateReviewUseCase
import com.telvilia.mobile.domain.sdp.domain.GetIntegratedItemsUseCase
import com.telvilia.mobile.domain.sdp.domain.GetNudgeBarsUseCase
import com.telvilia.mobile.domain.sdp.domain.GetPopupResultUseCase
import com.telvilia.mobile.domain.sdp.domain.GetPopupUseCase
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.domain.GetSimilarButtonUseCase
import com.telvilia.mobile.domain.sdp.domain.GetSimilarProductThumbnailReviewUseCase
import com.telvilia.mobile.domain.sdp.domain.HandleChangeInUserFeedbackUseCase
import com.telvilia.mobile.domain.sdp.domain.HandleWishClickUseCase
import com.telvilia.mobile.domain.sdp.domain.ObserveUserFeedbackStateUseCase
import com.telvilia.mobile.domain.sdp.domain.SubmitProductSummaryFeedbackUseCase
import com.telvilia.mobile.domain.sdp.domain.UpdateAutoTranslateReviewUseCase
import com.telvilia.mobile.domain.sdp.interfaces.module.CountDownBottomSheetProvider
import com.telvilia.mobile.domain.sdp.interfaces.usecase.CloseQuickViewUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.OpenQuickViewUseCase
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpAsyncApiCallLogger
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.AutoRetryPopupProvider
import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewStringResourceProvider
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailViewModel

/**
 * Each dependency is kept as a private val and handed on as it is. The factory calls none of them
 * itself; it only carries them from whoever builds the factory to every ViewModel it creates.
 */
class ProductDetailViewModelFactory(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val getProductDetailUseCase: GetProductDetailUseCase,
    private val getNudgeBarsUseCase: GetNudgeBarsUseCase,
    private val getIntegratedItemsUseCase: GetIntegratedItemsUseCase,
    private val exposurePresenter: ExposurePresenter,
    private val openQuickViewUseCase: OpenQuickViewUseCase,
    private val closeQuickViewUseCase: CloseQuickViewUseCase,
    private val getPopupUseCase: GetPopupUseCase,
    private val getPopupResultUseCase: GetPopupResultUseCase,
    private val stringProvider: QuickViewStringResourceProvider,
    private val countDownBottomSheetProvider: CountDownBottomSheetProvider,
    private val autoRetryPopupProvider: AutoRetryPopupProvider,
    private val sdpAsyncApiCallLogger: SdpAsyncApiCallLogger,
    private val cartService: ICartService,
    private val adTtiLogger: AdTtiLogger,
    private val getAutoTranslateReviewUseCase: GetAutoTranslateReviewUseCase,
    private val updateAutoTranslateReviewUseCase: UpdateAutoTranslateReviewUseCase,
    private val handleChangeInUserFeedbackUseCase: HandleChangeInUserFeedbackUseCase,
    private val observeUserFeedbackStateUseCase: ObserveUserFeedbackStateUseCase,
    private val submitProductSummaryFeedbackUseCase: SubmitProductSummaryFeedbackUseCase,
    private val memberManager: MemberManager,
    private val getSimilarButtonUseCase: GetSimilarButtonUseCase,
    private val getSimilarProductThumbnailReviewUseCase: GetSimilarProductThumbnailReviewUseCase,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
    private val handleWishClickUseCase: HandleWishClickUseCase,
    private val utNudgeExposureConditionRepository: UTNudgeExposureConditionRepository,
    private val utNudgeexposureConditionSessionManager: UTNudgeExposureConditionSessionManager
) : ViewModelProvider.Factory {
    // Each call builds a new ProductDetailViewModel that shares the same dependency objects.
    // ViewModelProvider keeps the instance it gets back and calls create again only when it has
    // none stored for that key. So changes to the fields after the first call reach only instances
    // made later.
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Passes for ProductDetailViewModel and its supertypes, such as ViewModel. This is what
        // makes the unchecked cast below hold.
        if (modelClass.isAssignableFrom(ProductDetailViewModel::class.java)) {
            // The twenty-nine arguments are positional. Adding, removing or reordering a
            // dependency means changing the constructor above, this call and the ViewModel's own
            // parameter list together. A swap between two parameters of the same type would still
            // compile.
            @Suppress("UNCHECKED_CAST")
            return ProductDetailViewModel(
                pageName,
                sharedViewModel,
                crashlyticsWrapper,
                getProductDetailUseCase,
                getNudgeBarsUseCase,
                getIntegratedItemsUseCase,
                exposurePresenter,
                openQuickViewUseCase,
                closeQuickViewUseCase,
                getPopupUseCase,
                getPopupResultUseCase,
                stringProvider,
                countDownBottomSheetProvider,
                autoRetryPopupProvider,
                sdpAsyncApiCallLogger,
                cartService,
                adTtiLogger,
                getAutoTranslateReviewUseCase,
                updateAutoTranslateReviewUseCase,
                handleChangeInUserFeedbackUseCase,
                observeUserFeedbackStateUseCase,
                submitProductSummaryFeedbackUseCase,
                memberManager,
                getSimilarButtonUseCase,
                getSimilarProductThumbnailReviewUseCase,
                novaUpdateLayoutMapConfigurationStoreUseCase,
                handleWishClickUseCase,
                utNudgeExposureConditionRepository,
                utNudgeexposureConditionSessionManager
            ) as T
        }
        // Thrown for a class this factory does not build, for example a different ViewModel
        // subclass requested through the same provider.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    // Read first in create and has no default value. If it is left unset, create fails with
    // UninitializedPropertyAccessException before any dependency is passed on.
    lateinit var pageName: String
    // Read right after pageName, so it must be set as well. If pageName is set but this is not,
    // create still fails the same way, one argument later.
    lateinit var sharedViewModel: ProductDetailSharedViewModel
}
