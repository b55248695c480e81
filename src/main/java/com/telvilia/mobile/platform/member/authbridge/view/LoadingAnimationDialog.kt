/*
 * Creates a new dialog on each call, and the caller owns showing and dismissing it.
 */
package com.telvilia.mobile.platform.member.authbridge.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.telvilia.mobile.platform.member.authbridge.R
import com.telvilia.mobile.platform.member.authbridge.view.progressbar.CoupangProgressBar

// Transparent dialog that only shows a centered progress bar.
object LoadingAnimationDialog {

    fun createDialog(context: Context): Dialog {
        return Dialog(context, R.style.AuthTheme_Transparent).apply {
            // Outside touches do not close it, but the back key can still cancel it because
            // setCancelable is left at its default.
            setCanceledOnTouchOutside(false)
            // WRAP_CONTENT with Gravity.CENTER keeps the bar at its own size in the middle of the
            // window.
            setContentView(
                CoupangProgressBar(context),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }
}
