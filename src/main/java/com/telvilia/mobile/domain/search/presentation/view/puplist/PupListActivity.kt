/*
 * Hosts the PUP list screen: it wraps its base context through convertContext, inflates
 * activity_pup_list and, on every resume, has the injected FontScaleInfoProvider apply its header
 * font scale to this activity.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist

import android.content.Context
import android.os.Bundle
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.FontScaledActivity
import com.telvilia.mobile.commonui.architecture.activity.convertContext
import com.telvilia.mobile.domain.search.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PupListActivity : Hilt_PupListActivity(), FontScaledActivity {
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.convertContext(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pup_list)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the header scale is reapplied whenever the screen comes back;
        // Hilt injects the provider during super.onCreate, so it is already set here.
        fontScaleInfoProvider.setHeaderFontScaleValue(this)
    }
}
