/*
 * Settings for the nudge review bottom sheet: a star rating, optional submit-sheet and product
 * data, a visit key and a landing flag.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSubmitBottomSheetVO
import java.io.Serializable

/**
 * Implements Serializable, so every field's runtime type must also be serializable for writing to
 * succeed.
 */
data class NudgeReviewBottomSheetConfig(
    val starRate: Int,
    val reviewSubmitBottomSheetVO: ReviewSubmitBottomSheetVO?,
    val writableProductVO: ReviewProductVO?,
    val sdpVisitKey: String?,
    val isShowLanding: Boolean,
) : Serializable
