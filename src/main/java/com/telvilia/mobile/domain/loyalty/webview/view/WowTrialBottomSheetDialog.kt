/*
 * Lets a bottom sheet dialog veto its own dismissal through an optional interceptor. The Builder
 * holds the interceptor and hands it to the dialog in build(), after the base builder has
 * configured the dialog. Every dismiss() call then asks the interceptor first. Normal dismissal
 * only happens when there is no interceptor or it declines.
 */
package com.telvilia.mobile.domain.loyalty.webview.view

import android.content.Context
import com.telvilia.mobile.domain.loyalty.R
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyDismissInterceptor
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class WowTrialBottomSheetDialog(context: Context, themeResId: Int) : BaseBottomSheetDialog(context, themeResId) {

    private var dismissInterceptor: LoyaltyDismissInterceptor? = null

    override fun dismiss() {
        // When the interceptor returns true, the dialog stays open and onInterceptDismiss runs
        // instead of super.dismiss().
        if (dismissInterceptor?.shouldIntercept() == true) {
            dismissInterceptor?.onInterceptDismiss()
        } else {
            super.dismiss()
        }
    }

    /**
     * Can be replaced, or cleared with null, at any time, and a null interceptor restores plain
     * dismissal.
     */
    fun setDismissInterceptor(interceptor: LoyaltyDismissInterceptor?) {
        dismissInterceptor = interceptor
    }

    /**
     * By default the builder produces an expandable basic sheet with the base bottom dialog theme.
     */
    class Builder(
        private val context: Context,
        bottomSheetStyle: BottomSheetStyle = BottomSheetStyle.EXPANDABLE_BASIC,
        private var themeResId: Int = R.style.BaseBottomDialog
    ) :
        BaseBottomSheetDialog.Builder(context, bottomSheetStyle) {

        private var dismissInterceptor: LoyaltyDismissInterceptor? = null

        override fun build(): WowTrialBottomSheetDialog {
            setStyleRes(themeResId)
            return WowTrialBottomSheetDialog(context, themeResId)
                .apply { applyToDialog(this) }
                .apply { setDismissInterceptor(dismissInterceptor) }
        }

        fun setDismissInterceptor(interceptor: LoyaltyDismissInterceptor?) {
            dismissInterceptor = interceptor
        }
    }
}
