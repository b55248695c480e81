/*
 * Hosts the my-live screen. onCreate builds a white title bar with a back button over the content
 * view, sets its title, hides the close text and plays a left-swipe enter transition. finish plays
 * the matching right-swipe exit.
 */
package com.telvilia.mobile.domain.livestream.mylive

import android.os.Bundle
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyLiveActivity : Hilt_MyLiveActivity() {

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    private var titleBar: BaseTitleBar? = null

    override fun preInit() {}

    override fun getLayoutResId() = R.layout.activity_my_live

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate because Hilt injects titleBarBuilder there, and the
        // content view must exist before the bar can attach to it.
        titleBar = titleBarBuilder.build(
            this, TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_CLOSE_BAR_TYPE,
            findViewById(android.R.id.content)
        )
        titleBar?.setTitle(getString(R.string.my_live_title))
        // The chosen style comes with a close bar. Only its text is hidden, and the style is
        // otherwise kept.
        titleBar?.buttonCloseText?.setVisible(false)
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
    }

    override fun finish() {
        super.finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }
}
