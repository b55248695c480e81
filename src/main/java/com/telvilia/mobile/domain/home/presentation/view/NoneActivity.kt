/*
 * A screen that crashes on purpose when asked through its intent and allowed by an A/B test gate,
 * and otherwise closes right away.
 */
package com.telvilia.mobile.domain.home.presentation.view

import android.os.Bundle
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.HomeFontScaledActivity
import com.telvilia.mobile.domain.home.abtest.HomeABTest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoneActivity: Hilt_NoneActivity(), HomeFontScaledActivity {

    private fun triggerCrash() {
        throw CrashMonitoringException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = intent.getStringExtra("type")

        // A missing extra yields null, which fails the equality check and falls through to
        // finish().
        if (type == "crash" && HomeABTest.isCrashTest()) {
            triggerCrash()
        } else {
            finish()
        }

        // This still runs after finish(), which does not end onCreate, but is skipped when the
        // crash throws.
        FontScaleInfoProvider.applyFontScale(this)
    }
}
