/*
 * Bottom sheet offering three live-room menu rows, each reporting a fixed index to a
 * caller-supplied callback: 0 for the dynamic menu, 1 for report and 2 for video tools.
 * showChooser stores the callback and then shows the dialog, and dismiss clears it, so taps reach
 * a callback only between those two calls.
 */
package com.telvilia.mobile.domain.livestream.liveroom.more

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

/**
 * 라이브 룸의 더보기 메뉴에서 노출할 bottom dialog
 */
class RoomMoreMenuDialog(context: Context): BaseBottomSheetDialog(context, R.style.BaseBottomDialog) {
    /**
     * Null before showChooser and after dismiss, so row taps at those times are ignored.
     */
    private var itemChooser: ((Int) -> Unit)? = null

    init {
        setSkipCollapsed(true)
        setShowBarIcon(false)
        setFullScreen(false)
        setShowDivider(false)

        // 타이틀 설정
        setShowTitle(true)
        setTitle(R.string.more)

        // 레이아웃 설정
        setContentView(R.layout.room_more_bottom_dialog)

        // 동적 메뉴 클릭 처리
        findViewById<View>(R.id.ll_dynamic_menu)?.let {
            it.applyRippleForeground()
            ClickHookDispatcher.setOnClickListener(it) { view ->
                selectDynamicMenu(view)
            }
        }

        // 신고 메뉴 클릭 처리
        findViewById<View>(R.id.ll_report_menu)?.let {
            it.applyRippleForeground()
            ClickHookDispatcher.setOnClickListener(it) { view ->
                selectReportMenu(view)
            }
        }

        // 비디오 도구 모음 노출 및 클릭 처리
        findViewById<View>(R.id.ll_video_tool_menu)?.let {
            // The video tool row is made visible here, before its click handler is attached.
            it.setVisible()
        }
        findViewById<View>(R.id.ll_video_tool_menu)?.let {
            it.applyRippleForeground()
            ClickHookDispatcher.setOnClickListener(it) { view ->
                selectVideoToolMenu(view)
            }
        }
    }

    /**
     * 동적 메뉴 선택
     */
    private fun selectDynamicMenu(view: View) {
        itemChooser?.invoke(0)
    }

    /**
     * 신고 메뉴 선택
     */
    private fun selectReportMenu(view: View) {
        itemChooser?.invoke(1)
    }

    /**
     * 비디오 메뉴 선택
     */
    private fun selectVideoToolMenu(view: View) {
        itemChooser?.invoke(2)
    }

    /**
     * 선택 액션
     */
    fun showChooser(onChosen: (Int) -> Unit) {
        // The callback is set before showing, so a tap right after the dialog appears is
        // delivered.
        this.itemChooser = onChosen
        TouchHookDispatcher.showDialog(this)
    }

    override fun dismiss() {
        super.dismiss()
        itemChooser = null
    }
}
