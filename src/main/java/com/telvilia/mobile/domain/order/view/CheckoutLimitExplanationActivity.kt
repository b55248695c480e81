/*
 * Explanation screen: it inflates its view binding and sets up a white title bar with a close
 * control from the shared module registry. It then fills two tip texts with bullets and finishes
 * when the bottom left button is pressed.
 */
package com.telvilia.mobile.domain.order.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ActivityCheckoutLimitExplanationBinding
import com.telvilia.mobile.foundation.util.view.dpToPx

class CheckoutLimitExplanationActivity: FragmentActivity() {

    /**
     * Lazy, so inflation happens on first access inside onCreate.
     */
    private val binding by lazy {
        ActivityCheckoutLimitExplanationBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The registry returns an untyped object; this cast throws ClassCastException if the entry
        // is not a TitleBarBuilder.
        val titleBarBuilder = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER) as TitleBarBuilder
        val titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_TITLE_CLOSE)

        NewGnbUtils.applyStatusBar(this)

        titleBar.setTitle(getString(R.string.title), "")
        // The 6 dp gap is converted to pixels once and shared by both bullet texts.
        val bulletGap = dpToPx(6, this)
        binding.tvTipContent1.setBulletText(bulletGap, getString(R.string.tip_content1))
        binding.tvTipContent2.setBulletText(bulletGap, getString(R.string.tip_content2))

        binding.bottomBtnLayout.leftButton.setOnClickListener {
            finish()
        }
    }
}
