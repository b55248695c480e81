/*
 * Shows the customer feedback guide as a rounded bottom sheet; any click on the guide view closes
 * it.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write

import android.app.Dialog
import android.content.Context
import android.view.View
import com.telvilia.mobile.commonui.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The constructor is private, so showDialog is the only way to build one, and it always shows it
 * immediately.
 */
class CustomerFeedbackGuideDialog private constructor(
    context: Context,
    isRetail: Boolean,
    isNormalSectionType: Boolean,
) : BottomSheetDialog(context, R.style.RoundedBottomSheetTheme) {

    init {
        // isRetail is passed to bind as isService, and isNormalSectionType as isNormalTemplate.
        CustomerFeedbackGuideView(context)
            .apply {
                bind(isRetail, isNormalSectionType)
            }.also {
                it.setOnClickListener(this::dismissOnClick)
                setContentView(it)
            }
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    companion object {

        @JvmStatic
        fun showDialog(
            context: Context,
            isRetail: Boolean,
            isNormalTemplate: Boolean,
        ): Dialog {
            // The shown dialog is returned so callers can dismiss it or attach listeners.
            return CustomerFeedbackGuideDialog(context, isRetail, isNormalTemplate).apply {
                show()
            }
        }
    }
}
