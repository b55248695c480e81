/*
 * Sends a first-review nudge landing to the visible dialog. It picks the first provider whose
 * controller is a DialogFirstReviewNudgeNavigator and is showing. The call is dropped when no such
 * dialog is open.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule

import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogControllerProvider
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.scopedmodule.DialogFirstReviewNudgeNavigator
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeNavigator

class HomeDialogFirstReviewNudgeNavigatorImpl(
    private val providers: List<DialogControllerProvider>
) : FirstReviewNudgeNavigator {

    override fun landing(entity: FirstReviewNudgeEntity) {
        // The list order gives priority, and asSequence stops at the first match. The cast after
        // firstOrNull only narrows the type for the landing call.
        providers
            .asSequence()
            .map { it.dialogControllerProvider }
            .firstOrNull { it is DialogFirstReviewNudgeNavigator && it.isShowing }
            .let { it as? DialogFirstReviewNudgeNavigator }
            ?.landing(entity)
    }
}
