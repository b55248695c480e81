/*
 * Implements FirstReviewNudgeNavigator by passing each landing request straight to a lambda
 * supplied by the owner.
 */
package com.telvilia.mobile.domain.review.presentation.scopedmodule

import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeNavigator

class FirstReviewNudgeNavigatorImpl(
    private val handler: (FirstReviewNudgeEntity) -> Unit
) : FirstReviewNudgeNavigator {

    override fun landing(entity: FirstReviewNudgeEntity) {
        handler(entity)
    }
}
