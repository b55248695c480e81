/*
 * Shows the pick detail screen under a white title bar built in onCreate, with swipe transitions
 * applied on open and on finish. The title comes from the launching intent's "page_title" extra.
 * When that extra is missing or blank, a localized default is used instead.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.os.Bundle
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.titlebar.WhiteGnbBackIconTitleType
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CoupangPickDetailActivity : Hilt_CoupangPickDetailActivity() {
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    /**
     * Holds whatever the builder returned, whether or not it is the white title bar type that gets
     * customized below.
     */
    private var titleBar: BaseTitleBar? = null

    override fun getLayoutResId() = R.layout.activity_coupang_pick_detail

    override fun preInit() {}

    /**
     * The exit transition is applied right after super.finish, so every path that closes this
     * screen gets it.
     */
    override fun finish() {
        super.finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built after super.onCreate because Hilt injects titleBarBuilder there; the bar is
        // attached under the window's content root.
        titleBar = titleBarBuilder.build(
            this,
            TitleBarStyle.WHITE_GNB_BACK_ICON_TITLE_ICON,
            findViewById(android.R.id.content)
        ).also {
            (it as? WhiteGnbBackIconTitleType)?.apply {
                // Logo, title and badge are set only when the built bar is a
                // WhiteGnbBackIconTitleType. Any other bar keeps its defaults. For example, an
                // extra of "  " counts as blank, so the localized string is shown.
                val brandLogoIcon = getDrawableSafely(this@CoupangPickDetailActivity, R.drawable.ic_logo_icon_red)
                val tagBadge = getDrawableSafely(this@CoupangPickDetailActivity, R.drawable.ic_carousel_new)

                val title = intent.getStringExtra("page_title")
                setTitleAndIcons(
                    brandLogoIcon,
                    if(title.isNullOrBlank()) getLocalizedString(R.string.coupang_pick) else title,
                    tagBadge
                )
            }

            // The close text button is hidden for any bar type that has one, outside the type
            // check above.
            it.buttonCloseText?.let { button -> setVisible(button, false) }
        }

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
    }
}
