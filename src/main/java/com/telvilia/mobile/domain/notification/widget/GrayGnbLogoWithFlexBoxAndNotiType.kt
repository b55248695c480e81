/*
 * Builds a gray GNB title bar with the logo in the center, a flexbox on the left and the
 * notification icon on the right. onPreInit swaps in the flexbox title bar layout, and
 * initSubclassViews then fills the three stubs before setting up the buttons.
 */
package com.telvilia.mobile.domain.notification.widget

import android.content.Context
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.domain.notification.test.NotificationFeatureFlag

/**
 * 아이콘 알림 + 플렉스박스+ 타이틀 바 속성 정의
 */
class GrayGnbLogoWithFlexBoxAndNotiType constructor(context: Context, memberManager: MemberManager) : GrayGnbLogoWithNotiType(context, memberManager, TitleBarStyle.GRAY_GNB_LOGO_WITH_FLEXBOX_NOTI) {
    // Logo + Flexbox + Noti 구조에 맞춘 간격
    private val NOTI_LAYOUT_LEFT_MARGIN = 8

    override fun onPreInit() {
        layoutResId = com.telvilia.mobile.commonui.R.layout.common_view_titlebar_white_flexbox
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_center, R.layout.titlebar_center_logo)
        inflateStub(R.id.layout_left, R.layout.refresh_flexbox_layout)
        inflateStub(R.id.layout_right, R.layout.titlebar_right_noti)

        initNotiButton()
        // The value 8 goes to setNotiLayoutLeftMargin unchanged.
        setNotiLayoutLeftMargin(NOTI_LAYOUT_LEFT_MARGIN)
        // The login button is only set up for gateway link variant B.
        if (NotificationFeatureFlag.isGatewayLinkVariantB()) {
            initLoginButton()
        }
    }
}
