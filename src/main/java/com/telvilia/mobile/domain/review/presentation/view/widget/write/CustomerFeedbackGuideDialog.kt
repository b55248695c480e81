/*
 * Shows a rounded bottom sheet that explains the feedback types, worded by the service and seller
 * flags, and closes on a tap. The constructor is private, so callers go through show, which builds
 * the dialog, passes it to TouchHookDispatcher.showDialog and returns it.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.write

import android.app.Dialog
import android.content.Context
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.review.monitoring.logger.FeedbackLogger
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 고객 피드백 가이드팁 화면.
 *
 * - 화면을 클릭하면 닫힘.
 * - 서비스/판매자 피드백 여부에 맞춰 각각 다른 워딩 적용.
 */
class CustomerFeedbackGuideDialog private constructor(
    context: Context,
    isService: Boolean,
    isSeller: Boolean,
    logger: FeedbackLogger?
) : BottomSheetDialog(context, R.style.RoundedBottomSheetTheme) {

    init {
        val view = CustomerFeedbackGuideView(context)
        view.bindGuide(isService, isSeller)
        // The listener sits on the whole content view, so a tap anywhere on it first logs, if a
        // logger was given, and then dismisses the sheet.
        ClickHookDispatcher.setOnClickListener(view) {
            logger?.logGuidePageClick()
            dismiss()
        }
        setContentView(view)
    }

    companion object {

        fun show(context: Context, isService: Boolean, isSeller: Boolean, logger: FeedbackLogger?): Dialog {
            val dialog = CustomerFeedbackGuideDialog(context, isService, isSeller, logger)
            TouchHookDispatcher.showDialog(dialog)
            return dialog
        }
    }
}
