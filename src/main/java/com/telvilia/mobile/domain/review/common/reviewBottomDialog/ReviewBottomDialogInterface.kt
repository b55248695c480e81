/*
 * View contract the presenter drives: either a snack bar built from data, an icon and a tint
 * resource, or a fallback view.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.foundation.mvp.MvpView

interface ReviewBottomDialogInterface : MvpView {
    fun showSnackBar(snackBarData: FirstReviewNudgeEntity.InduceSnackBarDataVO?, startIcon: Int, startIconTint: Int)

    fun showFallbackView()
}
