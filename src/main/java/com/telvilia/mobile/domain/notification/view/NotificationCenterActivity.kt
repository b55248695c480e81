/*
 * Hosts the notification center in a single NotificationCenterFragment that is added under a fixed
 * tag. When the RLUX theme is active, the activity closes right away. A new intent reloads the
 * existing fragment unless it carries KEY_RELOAD set to false. Every exit plays the right-swipe
 * exit transition.
 */
package com.telvilia.mobile.domain.notification.view

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.HomeFontScaledActivity
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.platform.rds.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationCenterActivity : Hilt_NotificationCenterActivity(),
        HomeFontScaledActivity {

    @Inject lateinit var themeProvider: ApplicationThemeProvider

    override val layoutResId
            = R.layout.activity_notification_center

    override fun preInit() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is checked before the fragment is added, so under RLUX nothing is shown. finish()
        // here also plays the exit transition.
        if (themeProvider.theme === Theme.RLUX) {
            finish()
            return
        }

        // On recreation the fragment manager restores the fragment itself; replacing it again
        // would discard the restored one.
        if (savedInstanceState == null) {
            showNotificationFragment()
        }

        // This runs on every creation except the RLUX early return.
        FontScaleInfoProvider.updateFontScaleInfo(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Reload the fragment unless the intent explicitly opts out.
        val reload = intent?.getBooleanExtra("KEY_RELOAD", true) ?: true
        if (!reload) return
        // The tag must match the one used in showNotificationFragment. If it does not match, or
        // the fragment is absent, reload is skipped without error.
        val notificationCenterFragment = supportFragmentManager
                .findFragmentByTag("NotificationCenterFragment") as? NotificationCenterFragment
        notificationCenterFragment?.reload()
    }

    private fun showNotificationFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, NotificationCenterFragment.newInstance(),
                        "NotificationCenterFragment")
                .commit()
    }

    /**
     * The transition is applied after super.finish() so it replaces the default exit animation.
     */
    override fun finish() {
        super.finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }
}
