/*
 * Builds a gray title bar with the logo on the left, a flexbox in the center and the notification
 * icon on the right. Two A/B checks set its look. When r1() is on, the icon is tinted white, the
 * logo uses its white image and the login button border gets colour 0. When c2() is off, every
 * style reset adds a bottom padding to the base layout.
 */
package com.telvilia.mobile.domain.notification.widget

import android.annotation.SuppressLint
import android.content.Context
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.domain.notification.test.NotificationFeatureFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * 그레이톤 GNB 로고(좌측) + 플렉스박스(중앙) + 아이콘알림(우측) 타이틀 바 속성 정의
 */
@SuppressLint("ViewConstructor")
class LeftGrayGnbLogoWithFlexBoxType constructor(context: Context, memberManager: MemberManager)
    : GrayGnbLogoWithNotiType(context, memberManager, TitleBarStyle.LEFT_GRAY_GNB_LOGO_WITH_FLEXBOX) {
    // Logo + Flexbox + Noti 구조에 맞춘 간격
    private val NOTI_LAYOUT_LEFT_MARGIN = 3

    override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_center_logo)
        inflateStub(R.id.layout_center, R.layout.refresh_flexbox_layout)
        inflateStub(R.id.layout_right, R.layout.titlebar_right_noti)
        initNotiButton()
        if (NotificationFeatureFlag.isGatewayLinkVariantB()) {
            initLoginButton()
        }
    }

    /**
     * Runs the base setup first, then sets the icon tint according to r1().
     */
    override fun initNotiButton() {
        super.initNotiButton()
        if (CommonABTestMap.r1()) {
            setButtonNotiImageTintList(R.color.rds_white)
        } else {
            setButtonNotiImageTintList(R.color.selector_ic_alarm_outline_bluegray_900)
        }
    }

    /**
     * The base reset runs first, then the logo image is chosen from r1().
     */
    override fun resetTitleStyle() {
        super.resetTitleStyle()
        if (CommonABTestMap.r1()) {
            imageLogo?.setImageResource(R.drawable.dc_large_white_logo_coupang)
        } else {
            imageLogo?.setImageResource(R.drawable.dc_large_logo_coupang)
        }
        if (!CommonABTestMap.c2()) {
            // Posted rather than applied at once, so the padding is set on a later message-loop
            // turn after this reset returns.
            post(Runnable { applyLogoMargin(this) })
        }
    }

    override fun initLoginButton() {
        super.initLoginButton()
        if (CommonABTestMap.r1()) {
            // Colour int 0 is fully transparent.
            loginButton?.setBorderColor(0)
        }
    }

    private fun applyLogoMargin(view: LeftGrayGnbLogoWithFlexBoxType) {
        // NOTI_LAYOUT_LEFT_MARGIN is read as dp here and used as bottom padding. For example, 3 dp
        // at density 3 becomes 9 px.
        WidgetUtil.setBottomPadding(view.layoutBase, view.context.dpToPxRounded(NOTI_LAYOUT_LEFT_MARGIN))
    }
}
