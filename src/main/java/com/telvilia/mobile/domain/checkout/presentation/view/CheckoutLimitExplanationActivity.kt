/*
 * Shows a page that explains a checkout limit as two bulleted tips. The "limit" intent extra picks
 * the text: "perDay" selects the v2 strings, and any other value, or a missing extra, selects the
 * default strings. onCreate builds the title bar and the bullets and wires the bottom-left button
 * to close the page. Font scaling is applied once at creation and again to the header on every
 * resume.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.convertContext
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ActivityCheckoutLimitExplanationBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutLimitExplanationActivity : Hilt_CheckoutLimitExplanationActivity(), CheckoutFontScaledActivity {
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    private var limitType: String? = null

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate, so
     * views must not be touched before that point.
     */
    private val binding by lazy {
        ActivityCheckoutLimitExplanationBinding.inflate(LayoutInflater.from(this))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(convertContext(newBase, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        readLimitExtra()
        // build may return null; the safe call below then skips setting the title.
        val titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_TITLE_CLOSE)
        NewGnbUtils.setWhiteStatusBar(this)
        titleBar?.setTitleTexts(getString(R.string.title), "")

        // The gap between bullet and text is 6 dp, converted to pixels for the current screen
        // density.
        val bulletIndent = dpToPixels(6, this)
        if ("perDay" == limitType) {
            binding.tvTipContent1.setBulletText(bulletIndent, getString(R.string.tip_content1_v2))
            binding.tvTipContent2.setBulletText(bulletIndent, getString(R.string.tip_content2_v2))
        } else {
            binding.tvTipContent1.setBulletText(bulletIndent, getString(R.string.tip_content1))
            binding.tvTipContent2.setBulletText(bulletIndent, getString(R.string.tip_content2))
        }

        ClickHookDispatcher.setOnClickListener(binding.bottomBar.leftButton) { finish() }

        // Called after the content and texts are set, so the scaling applies to the views already
        // in place.
        FontScaleInfoProvider.applyFontScale(this)
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the header picks up a font scale changed while the page was
        // in the background.
        fontScaleInfoProvider.setHeaderFontScaleValue(this)
    }

    private fun readLimitExtra() {
        limitType = intent.getStringExtra("limit")
    }
}
