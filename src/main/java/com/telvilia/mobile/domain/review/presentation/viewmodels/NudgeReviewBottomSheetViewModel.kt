/*
 * Drives a review-nudge bottom sheet by copying a config into a shared
 * NudgeReviewBottomSheetModel, sending star ratings or text reviews through
 * UpdateStarRatingUseCase, and publishing outcomes through paired LiveData. applyConfig fills the
 * model. initialize then shows the sheet and rating and submits any preset rating at once. The
 * submit methods read the product and submit URL from the model and return early without them, so
 * applyConfig has to run first. submitStarRating writes rating, reviewId, submitResponse and
 * message back into the model, and navigateToCustomerFeedback later reads them; requests are
 * disposed with the view model's lifecycle through AutoDispose.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSubmitBottomSheetVO
import com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete.UpdateStarRatingUseCase
import com.telvilia.mobile.domain.review.dto.ReviewNudgeStarRateData
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLogger
import com.telvilia.mobile.domain.review.presentation.model.NudgeReviewBottomSheetModel
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder
import com.telvilia.mobile.domain.review.presentation.view.fragment.NudgeReviewBottomSheetConfig
import com.telvilia.mobile.domain.review.presentation.view.fragment.NudgeReviewBottomSheetResult
import com.telvilia.mobile.domain.review.presentation.viewstate.SnackBarUIState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NudgeReviewBottomSheetViewModel @Inject constructor(
    private val model: NudgeReviewBottomSheetModel,
    private val updateStarRatingUseCase: UpdateStarRatingUseCase,
    private val resultFormBuilder: ResultFormBuilder,
) : AutoDisposeViewModel() {

    private var networkProgressHandler: NetworkProgressHandler? = null
    /**
     * Set from outside the class; while it is null, every logger call below is skipped.
     */
    var reviewListLogger: ProductReviewListLogger? = null

    /**
     * Recomputed on each read from the current model, so it follows the latest applyConfig; a null
     * anywhere along the chain stops both submit methods.
     */
    private val findSubmitUrl: String?
        get() = model.bottomSheet?.oneClickNudgeReview?.reviewStarRating?.submitUrl

    /**
     * Each private MutableLiveData is paired with a read-only LiveData view of the same object,
     * and the lazy delegate creates it on first access.
     */
    private val mutableErrorMessage: MutableLiveData<String?> by lazy {
        MutableLiveData()
    }

    val errorMessage: LiveData<String?> by lazy {
        mutableErrorMessage
    }

    private val mutableSnackBar: MutableLiveData<SnackBarUIState> by lazy {
        MutableLiveData()
    }

    val snackBar: LiveData<SnackBarUIState> by lazy {
        mutableSnackBar
    }

    private val mutableBottomSheet: MutableLiveData<ReviewSubmitBottomSheetVO> by lazy {
        MutableLiveData()
    }

    val bottomSheet: LiveData<ReviewSubmitBottomSheetVO> by lazy {
        mutableBottomSheet
    }

    private val mutableRating: MutableLiveData<Int?> by lazy {
        MutableLiveData()
    }

    val rating: LiveData<Int?> by lazy {
        mutableRating
    }

    private val mutableStarRate: MutableLiveData<ReviewNudgeStarRateData> by lazy {
        MutableLiveData()
    }

    val starRate: LiveData<ReviewNudgeStarRateData> by lazy {
        mutableStarRate
    }

    /**
     * Carries the text-review success response, or the close outcome from onClosePopup, where null
     * means no rating was given.
     */
    private val mutableResult: MutableLiveData<NudgeReviewBottomSheetResult?> by lazy {
        MutableLiveData()
    }

    val result: LiveData<NudgeReviewBottomSheetResult?> by lazy {
        mutableResult
    }

    /**
     * Receives only star-rating failures; text-review failures go to errorMessage instead.
     */
    private val mutableErrorResult: MutableLiveData<NudgeReviewBottomSheetResult> by lazy {
        MutableLiveData()
    }

    val errorResult: LiveData<NudgeReviewBottomSheetResult> by lazy {
        mutableErrorResult
    }

    private val mutableFeedbackResult: MutableLiveData<NudgeReviewBottomSheetResult> by lazy {
        MutableLiveData()
    }

    val feedbackResult: LiveData<NudgeReviewBottomSheetResult> by lazy {
        mutableFeedbackResult
    }

    /**
     * The click is logged right after the request is started, not when it completes, so it records
     * every attempt that gets past the two early returns.
     */
    fun submitReview(reviewText: String) {
        val submitUrl = findSubmitUrl ?: return
        val product = model.product ?: return
        updateStarRatingUseCase.invoke(
            UpdateStarRatingUseCase.Params(
                product.orderId,
                submitUrl,
                resultFormBuilder.build(
                    ReviewConstants.ReviewSubmitType.NUDGE_SUMMIT,
                    product,
                    reviewText,
                ),
                networkProgressHandlers = listOf(networkProgressHandler))
        )
        .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
        .subscribe(
                { customerResponse ->
                    mutableResult.value = NudgeReviewBottomSheetResult(submitResponse = customerResponse.productReviewWriteResponse)
                },
                {
                    // The throwable's message can be null, so observers may receive a null error
                    // message.
                    mutableErrorMessage.value = it.message
                },
        )
        model.product?.let { submittedProduct ->
            reviewListLogger?.logOnReviewSubmitButtonClick(
                productId = submittedProduct.productId,
                vendorItemId = submittedProduct.vendorItemId,
                itemId = submittedProduct.itemId,
                reviewContentSize = reviewText.length,
            )
        }
    }

    fun onClosePopup() {
        model.product?.run {
            reviewListLogger?.logOnClickPopupClose(
                productId = productId.toString(),
                vendorItemId = vendorItemId,
                sdpVisitKey = model.title,
            )
        }
        // For example, a product rating of 3 yields an empty result; a rating of 0 or a missing
        // product yields null.
        mutableResult.value = when ((model.product?.rating ?: 0) > 0) {
            true -> NudgeReviewBottomSheetResult()
            false -> null
        }
    }

    fun initialize() {
        model.bottomSheet?.let { bottomSheetVO ->
            mutableBottomSheet.value = bottomSheetVO
        }
        mutableRating.value = model.product?.rating
        reviewListLogger?.let { logger ->
            val logging = model.bottomSheet?.logging?.apply {
                // apply changes the logging object held by model.bottomSheet itself, so
                // sdpVisitKey stays in its first exposure schema after tracking.
                loggingBypass?.exposureSchemas?.getOrNull(0)?.mandatory?.put("sdpVisitKey", model.title)
            }
            logger.doExposureTracking(logging)
        }

        // A rating passed in with the config is submitted right away
        model.product?.rating?.let { rating ->
            if (rating > 0) {
                // With isNudge true the entry point is "rdp_nudge", and because shouldShowCTA is
                // false a success updates rating rather than starRate.
                submitStarRating(
                    reviewNudgeStarRateData = ReviewNudgeStarRateData(
                        starRate = rating,
                        shouldShowCTA = false,
                    ),
                    isNudge = true,
                )
            }
        }
    }

    /**
     * Every model field is overwritten, so a null config clears them all.
     */
    fun applyConfig(
        config: NudgeReviewBottomSheetConfig?,
    ) {
        model.bottomSheet = config?.reviewSubmitBottomSheetVO
        model.product = config?.writableProductVO
        // The product object is the one from the config, so that object's rating changes too; a
        // missing starRate becomes 0, which initialize and onClosePopup treat as no rating.
        model.product?.rating = config?.starRate ?: 0
        model.title = config?.sdpVisitKey
    }

    /**
     * Reads submitResponse and message that a successful submitStarRating stores in the model,
     * without checking that any submission has happened.
     */
    fun navigateToCustomerFeedback() {
        mutableFeedbackResult.value = NudgeReviewBottomSheetResult(
            null,
            model.submitResponse,
            NudgeReviewBottomSheetResult.ResultType.GO_TO_CUSTOMER_FEEDBACK_PAGE,
            model.message,
        )
    }

    fun submitStarRating(
        reviewNudgeStarRateData: ReviewNudgeStarRateData,
        isNudge: Boolean = false,
    ) {
        val submitUrl = findSubmitUrl ?: return
        // The new rating is stored before the request is made and is not rolled back if the
        // request fails.
        model.product?.rating = reviewNudgeStarRateData.starRate
        val product = model.product ?: return
        val entryPoint = if (isNudge) "rdp_nudge" else "rdp_bottomsheet"
        updateStarRatingUseCase.invoke(
            UpdateStarRatingUseCase.Params(
                product.orderId,
                submitUrl,
                resultFormBuilder.build(
                    ReviewConstants.ReviewSubmitType.STAR_RATING,
                    product,
                ),
                networkProgressHandlers = listOf(networkProgressHandler),
            )
        )
        .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
        .subscribe(
            { productReviewResponse ->
                productReviewResponse.productReviewWriteResponse?.reviewId?.let { reviewId ->
                    model.product?.reviewId = reviewId
                    // Submission is logged only when the response contains a review id; the page
                    // name is fixed, and the entry point comes from isNudge.
                    reviewListLogger?.logOnReviewSubmission(reviewId, "review_list_renewal_page", entryPoint)
                }

                productReviewResponse.productReviewWriteResponse?.let {
                    model.submitResponse = it
                }
                // The response's modifyUrl is what the model keeps as message, and
                // navigateToCustomerFeedback later passes it on.
                productReviewResponse.modifyUrl?.let {
                    model.message = it
                }
                mutableSnackBar.value = SnackBarUIState(
                    message = productReviewResponse.productReviewWriteResponse?.snackBarMessage?.message,
                    shouldShowCTA = reviewNudgeStarRateData.shouldShowCTA,
                )

                // A CTA request republishes the whole star-rate data; otherwise only the stored
                // rating is re-emitted.
                if (reviewNudgeStarRateData.shouldShowCTA) {
                    mutableStarRate.value = reviewNudgeStarRateData
                } else {
                    mutableRating.value = model.product?.rating
                }
            },
            {
                // Only the error's message is passed on, as a result with no response and default
                // fields.
                mutableErrorResult.value = NudgeReviewBottomSheetResult(message = it.message)
            },
        )
        model.bottomSheet?.oneClickNudgeReview?.reviewStarRating?.logging?.loggingBypass?.clickSchemas?.getOrNull(0)?.let { eventModel ->
            // "isNew" is logged as 1 when the product has no review yet, otherwise 0
            eventModel.mandatory.put("isNew", if ((model.product?.reviewId ?: 0L) <= 0L) 1 else 0)
            // These values are written into the first click schema's mandatory map before the
            // logging object is sent.
            eventModel.mandatory.put("rating", reviewNudgeStarRateData.starRate)
            eventModel.mandatory.put("entryPoint", entryPoint)
        }
        // The click log is sent on every call that gets past the early returns, whether or not a
        // click schema was found.
        ComponentLogFacade.sendClickLogs(model.bottomSheet?.oneClickNudgeReview?.reviewStarRating?.logging)
    }

}
