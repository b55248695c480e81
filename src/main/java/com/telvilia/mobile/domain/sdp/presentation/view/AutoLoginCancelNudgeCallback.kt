/*
 * Relays the login snackbar's show and dismiss events to the product detail fragment's view model,
 * and each show also logs a cancel-nudge impression tagged "sdp".
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar

class AutoLoginCancelNudgeCallback internal constructor(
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
        fragment.loginLogger.logAutoAttemptLoginLoginCancelNudgeImpression("sdp")
    }
}
