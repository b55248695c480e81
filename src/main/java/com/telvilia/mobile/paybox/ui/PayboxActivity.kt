/*
 * Hosts the paybox flow as a Compose screen driven by a query-param string from the launching
 * Intent. onCreate and onNewIntent read that extra and finish if it is absent. Otherwise they
 * start the TTI logger, remember the value, then run setupActivity and set the Compose content.
 * onNewIntent ignores a value equal to the last one handled. Every finish runs teardownActivity,
 * and onStop forwards to the cached logger when one exists.
 */
package com.telvilia.mobile.paybox.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.ui.extension.setupActivity
import com.telvilia.mobile.paybox.ui.extension.teardownActivity
import com.telvilia.mobile.paybox.ui.theme.PayboxTheme
import com.telvilia.mobile.paybox.ui.util.VersionUtil

class PayboxActivity : ComponentActivity() {
    /**
     * Holds the last request actually rendered, so a repeated Intent carrying the same string does
     * not rebuild the screen.
     */
    private var lastQueryParam: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind system bars, which is why the Compose modifier pads for the
        // navigation bars itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The orientation is locked to portrait only when VersionUtil reports a version below
        // Oreo.
        if (VersionUtil.isAndroidOreo().not()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val queryParam = intent.getStringExtra(PARAM_PAYBOX_QUERY_PARAM)
        // A missing extra ends the activity before any logger or content setup takes place.
        if (queryParam == null) {
            finish()
            return
        }
        initTtiLogger()
        lastQueryParam = queryParam
        handlePayboxRequest(queryParam)
    }

    private fun handlePayboxRequest(queryParam: String) {
        // setupActivity runs before setContent on each handled request, including repeat requests
        // arriving through onNewIntent.
        setupActivity(this)
        setContent {
            PayboxTheme {
                PayboxApp(
                    payBoxRequest = queryParam,
                    onDismissRequest = { finish() },
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.navigationBars)
                )
            }
        }
    }

    private fun initTtiLogger() {
        PayboxClient.loadTtiLogger().apply {
            init()
            onCreate()
        }
    }

    override fun onStop() {
        super.onStop()
        // Uses the cached logger through a safe call, so nothing happens if no logger has been
        // loaded.
        PayboxClient.cachedTtiLogger?.onStop()
    }

    override fun finish() {
        super.finish()
        // Teardown follows super.finish on every path, including missing-param exits and the
        // dismiss callback from PayboxApp.
        teardownActivity(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed so later reads of intent see the new extras, not the original launch
        // ones.
        setIntent(intent)
        val queryParam = intent?.getStringExtra(PARAM_PAYBOX_QUERY_PARAM)
        if (queryParam == null) {
            finish()
            return
        }
        // For example, the same string arriving twice keeps the current screen and does not
        // re-initialize the logger.
        if(queryParam == lastQueryParam) {
            return
        }
        initTtiLogger()
        lastQueryParam = queryParam
        handlePayboxRequest(queryParam)
    }

    companion object {
        const val PARAM_PAYBOX_QUERY_PARAM = "PARAM_PAYBOX_QUERY_PARAM"
        const val PARAM_PAYBOX_RESULT_JSON = "PARAM_PAYBOX_RESULT_JSON"

        @JvmStatic
        fun createIntent(context: Context, queryParam: String): Intent {
            return Intent(context, PayboxActivity::class.java).apply {
                putExtra(PARAM_PAYBOX_QUERY_PARAM, queryParam)
            }
        }
    }
}
