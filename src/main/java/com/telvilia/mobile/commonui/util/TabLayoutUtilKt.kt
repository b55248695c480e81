@file:JvmName("TabLayoutUtilKt")

package com.telvilia.mobile.commonui.util

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.google.android.material.tabs.TabLayout

/**
 * This uses the default label lookup, the second child of each tab view.
 */
fun TabLayout.applySelectedTabStyle(selectedPosition: Int) {
    bindTabStyleListener(selectedPosition)
}

/**
 * TabLayout 스타일 리스너 바인딩
 *
 * @param selectedPosition 초기 선택 위치 (기본값: 0)
 * @param tabTextViewId 탭 내 TextView의 ResId. null일 경우 탭 뷰의 두 번째 자식을 탐색
 */
fun TabLayout.bindTabStyleListener(
    selectedPosition: Int = 0,
    @IdRes tabTextViewId: Int? = null,
) {
    // 초기 상태 설정
    for (i in 0 until tabCount) {
        // This sets only the initial style. If selectedPosition is outside 0 until tabCount, every
        // tab is set to normal.
        val textView = findTabLabel(tabTextViewId, i)
        if (i == selectedPosition) {
            textView?.setTypeface(null, Typeface.BOLD)
        } else {
            textView?.setTypeface(null, Typeface.NORMAL)
        }
    }

    // Each call registers another listener, so calling it repeatedly stacks listeners.
    ClickHookDispatcher.addOnTabSelectedListener(this, object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            findTabLabel(tabTextViewId, tab.position)?.setTypeface(null, Typeface.BOLD)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            findTabLabel(tabTextViewId, tab.position)?.setTypeface(null, Typeface.NORMAL)
        }

        // A reselected tab is already bold, so nothing changes.
        override fun onTabReselected(tab: TabLayout.Tab) {
            // no-op
        }
    })
}

/**
 * 탭의 TextView를 찾는 내부 함수
 *
 * @param tabTextViewId 탭 내 TextView의 ResId. null일 경우 탭 뷰의 두 번째 자식 사용
 * @param index 탭 인덱스
 * @return 해당 탭의 TextView 또는 null
 */
private fun TabLayout.findTabLabel(@IdRes tabTextViewId: Int?, index: Int): TextView? {
    // This assumes the TabLayout's first child holds the tab views in tab order. Any other
    // structure gives null.
    val tabContainer = getChildAt(0) as? ViewGroup
    val tabView = tabContainer?.getChildAt(index) as? ViewGroup
    return if (tabTextViewId != null) {
        tabView?.findViewById(tabTextViewId) as? TextView
    } else {
        // tabTextViewId가 없으면 TabView의 두 번째 자식을 TextView로 가정
        tabView?.getChildAt(1) as? TextView
    }
}
