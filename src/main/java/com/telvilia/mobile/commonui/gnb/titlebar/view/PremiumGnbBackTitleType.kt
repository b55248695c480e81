/*
 * Title bar with a back button and a title on the premium color token background, drawing the
 * title, subtitle and back icon in white. The same color token is resolved twice. In
 * initSubclassViews it tints the activity status bar with a light theme, and in resetTitleStyle it
 * paints the layout background. When the token resolves to null, neither is changed.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import android.content.res.ColorStateList
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.token.foundation.TokenResolver
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.setFontWeight

class PremiumGnbBackTitleType(context: Context?) :
    BaseTitleBar(context, TitleBarStyle.PREMIUM_GNB_BACK_TITLE) {


    public override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title)

        TokenResolver.resolveColor(backgroundColorToken, null)?.toInt()?.also { color ->
            NewGnbUtils.setStatusBarWithTheme(ActivityUtil.getActivity(context), color, StatusBarTheme.LIGHT)
        }
    }

    override fun onPreInit() {
        layoutResId = R.layout.titlebar_preimum_600
    }

    override fun resetTitleStyle() {
        super.resetTitleStyle()
        // This runs after the base reset, so the white tint, bold title and token background
        // replace the base style.
        val resources = context.resources
        val whiteColor = resources.getColor(
            R.color.rds_white,
            null
        )
        buttonBack?.imageTintList = ColorStateList.valueOf(whiteColor)
        textMainTitle?.setTextColor(whiteColor)
        textMainTitle?.setFontWeight(RdsFontWeight.BOLD)
        textSubTitle?.setTextColor(whiteColor)
        TokenResolver.resolveColor(backgroundColorToken, null)?.toInt()?.also { color ->
            layoutBase?.setBackgroundColor(color)
        }
    }

    companion object {
        /**
         * A single token is shared by the status bar and the background, so the two colors stay
         * the same.
         */
        private val backgroundColorToken = ColorToken.RDS_BASIC_COLOR_PREMIUM_600
    }
}
