/*
 * Title bar in the white GNB style with a back button on the left, a title in the center, and
 * alarm and review-setting buttons on the right. initSubclassViews fills the three stubs, and
 * resetTitleStyle wires the clicks. Tapping the title replays the back button's click, and the
 * setting button sends a SETTING event to the hosting context.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.titlebar

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.review.R

/**
 * [기본 GNB] 왼쪽: 뒤로가기 버튼
 *            가운데: 타이틀 (누르면 뒤로가기)
 *            오른쪽: 알림, 리뷰 셋팅
 */

class WhiteGnbTitleAlarmAndReviewSettingType(context: Context) : BaseTitleBar(context, TitleBarStyle.WHITE_GNB_TITLE_ALARM_AND_REVIEW_SETTING) {

    override fun resetTitleStyle() {
        super.resetTitleStyle()
        // If either view is missing, the method returns here, so the setting button listener below
        // is also left unset.
        val backButton = buttonBack ?: return
        val titleLayout = layoutTitle ?: return
        ClickHookDispatcher.setOnClickListener(titleLayout) {
            backButton.performClick()
        }

        findViewById<View>(R.id.button_review_setting)?.let { settingButton ->
            ClickHookDispatcher.setOnClickListener(settingButton) {
                // The event only reaches hosts whose context implements TitleBarFragment.Callback;
                // other hosts ignore the tap.
                if (context is TitleBarFragment.Callback) {
                    (context as TitleBarFragment.Callback).onReceiveEvent(MultiFragmentEvent.SETTING, null)
                }
            }
        }
    }

    override fun initSubclassViews() {
        inflateStub(
            com.telvilia.mobile.commonui.R.id.layout_left,
            com.telvilia.mobile.commonui.R.layout.white_titlebar_left_back_with_rds_image
        )
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_center, com.telvilia.mobile.commonui.R.layout.white_titlebar_title)
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_right, R.layout.white_titlebar_right_alarm_with_setting)
    }

    override fun onPreInit() {
        layoutResId = com.telvilia.mobile.commonui.R.layout.common_view_titlebar_white
    }
}
