/*
 * Defines the closed set of one-off events for the review list, covering closing, scrolling,
 * loading, popups, snack bars and page opening; because the interface is sealed, a when over it
 * can be exhaustive.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist

import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.dto.ReviewWritePopupInfoVO

sealed interface ReviewListEvent {

    object ClosePageAction : ReviewListEvent

    data class ScrollToPosition(val index: Int) : ReviewListEvent

    /**
     * Both fields are nullable, and fallbackIndex is null when omitted.
     */
    data class ScrollToPositionByKey(val key: String?, val fallbackIndex: Int? = null) : ReviewListEvent

    object BeginListLoad : ReviewListEvent

    object DelayOpenPopUp : ReviewListEvent

    object NotifyDataSetChanged : ReviewListEvent

    data class OpenPac(val url: String, val requestParam: Map<*, *>?) : ReviewListEvent

    object ShowAddToCartFailSnackBar : ReviewListEvent

    /**
     * All three fields default to null, so the event can be sent with no details.
     */
    data class ShowAddToCartSuccessSnackBar(val snackBarLocation: String? = null,val quantity: Int? = null,val maximumBuyForPerson: Int? = null) : ReviewListEvent

    data class ReviewListSnackBarUi(
        val message: String?,
        val iconType: ReviewSnackBarIconType?
    ) : ReviewListEvent

    data class OpenRdsReviewWritePopup(val reviewWritePopupInfoVO: ReviewWritePopupInfoVO) : ReviewListEvent

    /**
     * The popup field is a var, unlike the other data classes here, so it can be reassigned after
     * the event is built.
     */
    data class ShowReviewNudgePopUp(
        var reviewNudgePopUp: ReviewImageDialogVO? = null
    ) : ReviewListEvent
}
