/*
 * Overlays a full-screen BlockContentView on whatever content the activity sets, and feeds it
 * error-tip and loading state from the BlockRepository kept for this activity. onContentChanged
 * creates the overlay once and afterwards brings it to the front so it stays above new content.
 * The observers registered in onCreate skip updates until the overlay exists. The activity also
 * runs app-level live initialization and reports large saved-state bundles.
 */
package com.telvilia.mobile.domain.livestream.blockui

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.domain.livestream.util.LargeBundleMonitor

abstract class BaseBlockUIActivity : CommonContributeActivity() {
    private lateinit var blockView: BlockContentView

    private fun configureWindow() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.rds_white)
    }

    override fun initLiveSdk() {
        super.initLiveSdk()
        LiveInitializer.ensureAppInit(this)
    }

    fun releaseBlockView() {
        // blockView is lateinit, so calling this before any content has been set throws.
        blockView.release()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Later setContentView calls reorder the existing overlay instead of adding another one.
        if (!this::blockView.isInitialized) {
            blockView = BlockContentView(this)
            addContentView(blockView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            blockView.parent.bringChildToFront(blockView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        // Observing with this activity as owner removes the observers when the activity is
        // destroyed.
        BlockRepository.getRepository(this).errorTipLiveData.observe(this) {
            if (this::blockView.isInitialized) {
                blockView.showErrorTip(it)
            }
        }
        BlockRepository.getRepository(this).loadingLiveData.observe(this) {
            if (this::blockView.isInitialized) {
                blockView.showLoading(it)
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LargeBundleMonitor.reportLargeBundle(outState, true) { this::class.java.simpleName + "#onSaveInstanceState" }
    }
}
