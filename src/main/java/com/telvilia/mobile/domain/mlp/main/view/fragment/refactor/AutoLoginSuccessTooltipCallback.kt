/*
 * Callback for the auto-login success tooltip. When shown, it logs the impression under the key
 * given by the caller rather than a page name, and pauses the proxy's cart tooltip so the two are
 * not shown together. On dismissal it notifies the proxy.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar

class AutoLoginSuccessTooltipCallback(
    private val proxy: BaseMlpWidgetListFragmentProxy,
    private val impressionKey: String
) : BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {
    override fun onDismissed(
        transientBottomBar: AutoEasyLoginSnackBar?,
        event: Int
    ) {
        proxy.onAutoLoginDismissed()
    }

    override fun onShown(transientBottomBar: AutoEasyLoginSnackBar?) {
        proxy.autoLoginLogger.logAutoAttemptLoginSuccessNudgeImpression(impressionKey)
        proxy.getCartTooltipWrapper().onPauseCartTooltip()
    }
}
