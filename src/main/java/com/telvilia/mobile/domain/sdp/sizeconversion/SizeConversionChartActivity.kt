/*
 * Hosts the size conversion chart screen: on creation it sets up the global navigation bar,
 * applies a left-swipe enter transition and places a new SizeConversionChartFragment in the
 * fragment container, and on finish it applies the matching right-swipe exit. Callers build the
 * launch intent through IntentBuilder, whose chart VO travels as a serializable extra under the
 * key the fragment's presenter factory reads back.
 */
package com.telvilia.mobile.domain.sdp.sizeconversion

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeConversionChartVO

class SizeConversionChartActivity : CommonBasicActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.common_activity_fragment_container
    }

    override fun initView() {
    }

    override fun finish() {
        super.finish()
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewGnbUtils.setUpGnb(this)
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        val fragment = SizeConversionChartFragment.newInstance()
        // The fragment takes no arguments; it finds its data through the activity's intent.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,fragment).commit()
    }

    companion object {
        @JvmStatic
        fun newIntentBuilder(): IntentBuilder {
            return IntentBuilder()
        }
    }

    class IntentBuilder : ContributionIntentBuilder<IntentBuilder>() {
        private var chartVO : SdpSizeConversionChartVO? = null

        fun setChartVo(chartVO: SdpSizeConversionChartVO): IntentBuilder {
            this.chartVO = chartVO
            return this
        }

        override fun getActivityClass(): Class<*> {
            return SizeConversionChartActivity::class.java
        }

        /**
         * With no VO set, no extra is written and the fragment's presenter is created with null.
         */
        override fun putExtras(intent: Intent) {
            chartVO?.let {
                intent.putExtra("CHART_VO_KEY", it)
            }
        }
    }
}
