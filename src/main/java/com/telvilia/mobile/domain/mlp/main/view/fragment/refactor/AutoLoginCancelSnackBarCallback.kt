/*
 * Snackbar callback for the auto-login cancel nudge. When the snackbar is shown, it logs an
 * impression keyed by the page name taken from the proxy logger's scheme. On any dismissal,
 * whatever the event code, it notifies the proxy.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.domain.mlp.extension.getPageName
import com.google.android.material.snackbar.BaseTransientBottomBar

class AutoLoginCancelSnackBarCallback(
    private val proxy: BaseMlpWidgetListFragmentProxy
) : BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {
    override fun onDismissed(
        transientBottomBar: AutoEasyLoginSnackBar?,
        event: Int
    ) {
        proxy.onAutoLoginDismissed()
    }

    override fun onShown(transientBottomBar: AutoEasyLoginSnackBar?) {
        // When the scheme is null, the page name passed to the logger is null.
        proxy.autoLoginLogger.logAutoAttemptLoginLoginCancelNudgeImpression(proxy.mlpLogger.scheme?.getPageName())
    }
}
