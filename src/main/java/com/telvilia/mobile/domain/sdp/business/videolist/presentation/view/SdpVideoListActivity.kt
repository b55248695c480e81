/*
 * Hosts the video list screen. On creation it logs font-scale A/B test exposure, paints the status
 * bar black and puts a fragment built from the intent extras into the container layout.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.view

import android.graphics.Color
import android.os.Bundle

import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.PlpFontScaledActivity
import com.telvilia.mobile.commonui.gnb.schema.AbTestExposureLog
import com.telvilia.mobile.domain.sdp.R

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SdpVideoListActivity : BaseActivity(), PlpFontScaledActivity {
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    override fun getLayoutResId() = R.layout.common_activity_fragment_container

    override fun preInit() {}

    // Logs an A/B test exposure with the applied and system font scales for each font scale test id
    private fun logFontScaleAbTestExposure() {
        // Sends one exposure event per test number, pairing the group that the A/B test manager
        // returns for that id with the applied and system font scales.
        CommonABTestMap.AB_APPLY_FONT_SCALE_FOR_PLP.numbers.forEach {
            val abTestId = it.toInt()
            val exposureLog = AbTestExposureLog.Builder("sdp", "sdp")
                .setAbTestId(abTestId.toString())
                .setAbGroup(ABTestManagerHolder.getManager().getOption(abTestId))
                .setAppliedFontScale(fontScaleInfoProvider.fontScale.toString())
                .setSystemFontScale(fontScaleInfoProvider.systemFontScale.toString())
                .build()
            FluentLogger.createEventBuilder()
                .log(exposureLog)
                .send()
        }
        // After the per-test events, the provider logs its own exposure once per onCreate.
        FontScaleInfoProvider.logExposure(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must follow super.onCreate, because Hilt injects fontScaleInfoProvider there, and
        // reading the lateinit field earlier would throw.
        logFontScaleAbTestExposure()
        window.statusBarColor = Color.BLACK

        // Replace means that on recreation a restored fragment is swapped for a fresh one built
        // from the same extras, which may be null.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SdpVideoListFragment.newInstance(intent?.extras))
            .commit()
    }
}
