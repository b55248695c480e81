/*
 * Presenter state: the snack bar data is one instance mutated in place, while the list and nudge
 * type stay null until set.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity

class ReviewBottomDialogModel {
    val snackBarData = FirstReviewNudgeEntity.InduceSnackBarDataVO()
    var entityList: List<out CommonListEntity>? = null
    var nudgeType: String? = null
}
