/*
 * Relays the login snackbar's show and dismiss events to the product detail fragment's view model,
 * and each show logs the same success-nudge impression, tagged "sdp", that
 * AutoLoginSuccessNudgeCallback logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar

class AutoLoginSuccessNudgeRetryCallback internal constructor(
    private val fragment: ProductDetailFragment
) : BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {

    /**
     * The dismissal reason is ignored, so every kind of dismissal is reported the same way.
     */
    override fun onDismissed(transientBottomBar: AutoEasyLoginSnackBar?, event: Int) {
        fragment.viewModel.onAutoEasyLoginSnackBarDismissed()
    }

    override fun onShown(transientBottomBar: AutoEasyLoginSnackBar?) {
        fragment.viewModel.onAutoEasyLoginSnackBarShown()
        fragment.loginLogger.logAutoAttemptLoginSuccessNudgeImpression("sdp")
    }
}
