/*
 * Handles the login-success snackbar: on show, logs a nudge event with region and locale language;
 * on dismissal, restarts the home fragment's cart tooltip.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.home.monitoring.schema.GwGlobalLoginSuccessNudge
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar

class CrossMarketSnackBarCallback(private val code: RegionCode, private val fragment: HomeFragment) : BaseTransientBottomBar.BaseCallback<SnackBar>() {
    public override fun onDismissed(transientBottomBar: SnackBar, event: Int) {
        // Runs whatever the dismissal event code is.
        this.fragment.getCartTooltipWrapper().onRestartCartTooltip()
    }

    public override fun onShown(transientBottomBar: SnackBar) {
        super.onShown(transientBottomBar)
        // Region is the name of the code given at construction; the language is read from the
        // fragment at show time.
        val build = GwGlobalLoginSuccessNudge.Builder("home", "home", "gw_global_login_success_nudge").region(this.code.name).language(this.fragment.getLocaleBehaviorProvider().getLocaleBehavior().getLocale().getLanguageTag()).build()
        FluentLogger.createEventBuilder().log(build).send()
    }
}
