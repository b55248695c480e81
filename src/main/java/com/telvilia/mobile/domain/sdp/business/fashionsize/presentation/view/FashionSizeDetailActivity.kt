/*
 * Hosts FashionSizeDetailFragment in a fragment-container layout and passes the intent extras to
 * it unchanged. During onCreate it first sends font-scale exposure logs. It emits one
 * AbTestExposureLog per experiment number in AB_APPLY_FONT_SCALE_FOR_PLP, each carrying the user's
 * group and the applied and system font scales, and then calls FontScaleInfoProvider.logExposure.
 * The injected fontScaleInfoProvider must be ready before this logging runs.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view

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
class FashionSizeDetailActivity: Hilt_FashionSizeDetailActivity(), PlpFontScaledActivity {
    /**
     * Hilt fills this during super.onCreate, which is why logFontScaleExposure is called only
     * after that call.
     */
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    override fun getLayoutResId(): Int {
        return R.layout.common_activity_fragment_container
    }

    private fun logFontScaleExposure() {
        // One event is sent per experiment number; the same integer value serves as the logged
        // test id and as the key for the group lookup.
        CommonABTestMap.AB_APPLY_FONT_SCALE_FOR_PLP.numbers.forEach { number ->
            AbTestExposureLog.Builder("sdp", "sdp")
                .setAbTestId(number.toInt().toString())
                .setAbGroup(ABTestManagerHolder.getManager().getOption(number.toInt()))
                .setAppliedFontScale(fontScaleInfoProvider.fontScale.toString())
                .setSystemFontScale(fontScaleInfoProvider.systemFontScale.toString())
                .build().let {
                    FluentLogger.createEventBuilder().addLog(it).send()
                }
        }

        FontScaleInfoProvider.logExposure(this)
    }

    override fun preInit() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logFontScaleExposure()
        val fragment = FashionSizeDetailFragment.newInstance(intent?.extras)
        // commitAllowingStateLoss lets the replace run even after state has been saved, accepting
        // that the transaction may be lost on restore.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
    }
}
