/*
 * Snackbar callback for the auto-login success nudge. It logs the impression with the page name
 * from the proxy logger's scheme. On dismissal it notifies the proxy and then also runs the base
 * class's onDismissed.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.domain.mlp.extension.getPageName
import com.google.android.material.snackbar.BaseTransientBottomBar

class AutoLoginSuccessSnackBarCallback(
    private val proxy: BaseMlpWidgetListFragmentProxy
) : BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {
    override fun onDismissed(
        transientBottomBar: AutoEasyLoginSnackBar?,
        event: Int
    ) {
        proxy.onAutoLoginDismissed()
        // Runs after the proxy is notified, so the proxy sees the dismissal first.
        super.onDismissed(transientBottomBar, event)
    }

    override fun onShown(transientBottomBar: AutoEasyLoginSnackBar?) {
        proxy.autoLoginLogger.logAutoAttemptLoginSuccessNudgeImpression(proxy.mlpLogger.scheme?.getPageName())
    }
}
