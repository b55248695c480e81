/*
 * Hosts UpperFunnelFragment in a font-scaled screen whose dependencies Hilt injects. On creation
 * it logs a feature-tracking event and adds the fragment, passing the launching intent's extras as
 * its arguments. The base context is converted before attachment, and the header font scale is
 * reapplied on each resume.
 */
package com.telvilia.mobile.domain.search.presentation.view.upperfunnel

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.commit

import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.FontScaledActivity
import com.telvilia.mobile.commonui.architecture.activity.convertContext
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
@IgnoreInGeneratedCoverageReport
class UpperFunnelActivity : FontScaledActivity, Hilt_UpperFunnelActivity(R.layout.activity_upper_funnel) {

    /**
     * Hilt fills this during super.onCreate, so it is ready by onResume.
     */
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenView()
        addUpperFunnelFragment()
    }

    private fun addUpperFunnelFragment() {
        // The commit helper applies the transaction asynchronously, not immediately.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(
                R.id.fragment_container_upper_funnel,
                UpperFunnelFragment::class.java,
                intent.extras
            )
        }
    }

    private fun trackScreenView() {
        val featureTracking = FeatureTracking.Builder().setFeatureName("Search_UpperFunnel").setAdditionalComment("UpperFunnelActivity").build()
        FluentLogger.createEventBuilder().withSchema(featureTracking).log()
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed to super as null.
        super.attachBaseContext(newBase?.convertContext(this))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the header scale is refreshed when returning to this screen.
        fontScaleInfoProvider.setHeaderFontScaleValue(this)
    }
}
