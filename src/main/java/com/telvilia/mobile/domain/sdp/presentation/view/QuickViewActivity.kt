/*
 * Hosts the quick view screen for one product. onCreate logs font-scale A/B exposure, locks
 * orientation when allowed, and registers observers before asking QuickViewActivityViewModel to
 * load using six string extras read from the intent. When errorLiveData emits, the progress bar is
 * hidden and a QuickViewFragment is shown. The activity finishes with RESULT_OK when a dialog that
 * uses it as its dismiss listener closes, and with RESULT_CANCELED when resultLiveData emits.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.annotation.LayoutRes

import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.PlpFontScaledActivity
import com.telvilia.mobile.commonui.gnb.schema.AbTestExposureLog
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.QuickViewActivityViewModel
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@ImplicitPageInfo(
    domain = "sdp",
    pageName = "quickview"
)
@AndroidEntryPoint
class QuickViewActivity : Hilt_QuickViewActivity(),
    DialogInterface.OnDismissListener,
    PlpFontScaledActivity {
    /**
     * Scoped to this activity, so it is the same view model instance that the observers registered
     * in onCreate watch.
     */
    private val viewModel by viewModels<QuickViewActivityViewModel>()

    private lateinit var progressBar: CoupangProgressBar

    @get:LayoutRes
    override val layoutResId: Int = R.layout.activity_quick_view

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view lookup; it also updates the stored font scale once the exposure
        // logs are sent.
        logFontScaleExposure()

        progressBar = findViewById(R.id.progress_bar)
        // Portrait is forced only when VersionUtils allows orientation locking; otherwise the
        // system picks the orientation.
        requestedOrientation = if (VersionUtils.isOrientationLockAllowed()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // Observers are registered before requestQuickView is called, so the request's results are
        // delivered to them.
        observeViewModel()

        // Each extra may be absent, in which case null is passed through to the view model
        // unchanged.
        val url = intent.getStringExtra(KEY_URL)
        val bottomButtonType = intent.getStringExtra(KEY_BOTTOM_BUTTON_TYPE)
        val sourceType = intent.getStringExtra(KEY_SOURCE_TYPE)
        val itemId = intent.getStringExtra(KEY_ITEM_ID)
        val vendorItemId = intent.getStringExtra(KEY_VENDOR_ITEM_ID)
        val layoutScenario = intent.getStringExtra(KEY_LAYOUT_SCENARIO)

        viewModel.requestQuickView(
            url,
            bottomButtonType,
            sourceType,
            itemId,
            vendorItemId,
            layoutScenario
        )
    }

    override fun setUpViews() {
        // no-op
    }

    /**
     * A dismissed dialog counts as a normal end of the quick view, so the caller receives
     * RESULT_OK.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showQuickViewFragment(productDetail: ProductDetail) {
        // Built from the view model's landingParam, so the fragment receives the parameters that
        // the load request produced.
        val fragment: QuickViewFragment =
            QuickViewFragment.newInstance(coupangNetwork, productDetail, viewModel.landingParam, true)
        fragment.show(supportFragmentManager, "PAGE_QUICK_VIEW")
    }

    private fun observeViewModel() {
        // Values arriving on errorLiveData are what trigger the quick view fragment.
        viewModel.errorLiveData.observe(this) { productDetail ->
            onProductDetailLoaded(productDetail)
        }
        viewModel.resultLiveData.observe(this) { result -> onFinishRequested(result) }
    }

    private fun onProductDetailLoaded(productDetail: ProductDetail?) {
        // INVISIBLE hides the bar but keeps its space in the layout.
        progressBar.visibility = View.INVISIBLE
        // A null value throws NullPointerException here.
        showQuickViewFragment(productDetail!!)
    }

    /**
     * The emitted value is ignored; any emission closes the screen with RESULT_CANCELED.
     */
    private fun onFinishRequested(result: Void?) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun logFontScaleExposure() {
        // Logs one exposure per test id, each carrying its group plus the applied and system font
        // scales reported by the provider.
        for (abTestId in CommonABTestMap.AB_APPLY_FONT_SCALE_FOR_PLP.numbers) {
            val intValue = abTestId.toInt()
            val abTestIdStr = intValue.toString()
            val log = AbTestExposureLog.Builder(
                "sdp",
                "sdp"
            )
                .setAbTestId(abTestIdStr)
                .setAbGroup(ABTestManagerHolder.getManager().getOption(intValue))
                .setAppliedFontScale(getFontScaleInfoProvider().fontScale.toString())
                .setSystemFontScale(getFontScaleInfoProvider().systemFontScale.toString())
                .build()
            FluentLogger.createEventBuilder().withSchema(log).send()
        }
        // Called after the loop, so every log in it is built before the font scale is updated.
        FontScaleInfoProvider.updateFontScale(this)
    }

    companion object {
        /**
         * Each key's string value is the same as its constant name.
         */
        const val KEY_URL: String = "KEY_URL"
        const val KEY_BOTTOM_BUTTON_TYPE: String = "KEY_BOTTOM_BUTTON_TYPE"
        const val KEY_SOURCE_TYPE: String = "KEY_SOURCE_TYPE"
        const val KEY_ITEM_ID: String = "KEY_ITEM_ID"
        const val KEY_VENDOR_ITEM_ID: String = "KEY_VENDOR_ITEM_ID"
        const val KEY_LAYOUT_SCENARIO: String = "KEY_LAYOUT_SCENARIO"
        const val KEY_HIDE_BTF_TOOL_BAR: String = "KEY_HIDE_BTF_TOOL_BAR"
    }
}
