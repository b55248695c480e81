/*
 * Shows the cashback screen in a Hilt-injected activity. It inflates activity_cashback, builds a
 * white back-button title bar over the content root, and sets the title text. It applies a
 * left-swipe transition on entry and a right-swipe transition when it finishes.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CashbackActivity : Hilt_CashbackActivity() {

    /**
     * This field is injected by Hilt and should only be read after super.onCreate has run.
     */
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    override fun preInit() {}

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_cashback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The builder is used after super.onCreate, so both the injected builder and the content
        // view are available. The result can be null, which is why the call below is a safe call.
        val titleBar = titleBarBuilder.build(
                this,
                TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_CLOSE_BAR_TYPE,
                findViewById(android.R.id.content)
        )

        titleBar?.apply {
            setTitle(getString(R.string.cashback_title))
            // The close text that this style provides is hidden, so the bar shows only the title.
            buttonCloseText.setVisible(false)
        }

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
    }

    override fun finish() {
        super.finish()
        // This transition is applied right after super.finish, so the right swipe goes with this
        // closing of the activity.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }
}
