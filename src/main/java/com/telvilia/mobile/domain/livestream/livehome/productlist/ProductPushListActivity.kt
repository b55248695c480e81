/*
 * Hosts the subscribed-products notification list with a white back-button title bar and swipe
 * transitions. On creation it builds the title bar over the content view, sets its title, hides
 * the close text and applies the left-swipe enter transition; finishing applies the matching
 * right-swipe exit transition.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductPushListActivity : Hilt_ProductPushListActivity() {
    @Inject lateinit var titleBarBuilder: TitleBarBuilder

    private var titleBar: BaseTitleBar? = null

    override fun preInit() {}

    /**
     * The exit transition is applied after super.finish() so it replaces the default closing
     * animation.
     */
    override fun finish() {
        super.finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_product_push_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title bar is attached to the window's content view, so the layout must already be
        // set by super.onCreate.
        titleBar = titleBarBuilder.build(
            this,
            TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_CLOSE_BAR_TYPE,
            findViewById(android.R.id.content)
        )

        titleBar?.setTitle(getString(R.string.receiving_notification_products))
        titleBar?.buttonCloseText?.setVisible(false)
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
    }
}
