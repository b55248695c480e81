/*
 * Hosts the follow list screen. It inflates activity_follow_list, builds a white title bar with a
 * back button onto the content view, and sets the page title. It then hides the close text and
 * plays a left-swipe enter transition. finish() is overridden so that leaving the screen plays the
 * matching right-swipe exit.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list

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
class FollowListActivity : Hilt_FollowListActivity() {
    
    private var titleBar: BaseTitleBar? = null

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    override fun finish() {
        super.finish()
        // The exit transition is applied right after super.finish(), so it takes effect as this
        // screen closes.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun preInit() {
        // No specific preparation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize Title Bar
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_CLOSE_BAR_TYPE, findViewById(android.R.id.content))
        titleBar?.setTitle(getString(R.string.follow_list_page_title))
        // The style includes a close bar, and its close text is hidden so that only the back
        // button and the title remain visible.
        titleBar?.getButtonCloseText()?.setVisible(false)

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_follow_list
    }
}
