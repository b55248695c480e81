package com.telvilia.mobile.common.clickhook

import com.telvilia.mobile.common.clickhook.provider.WindowTracker

/**
 * [WindowTracker] 창 개수 변경 시 세션에 기록된 값과 다르면 페이지 변경을 알린다.
 */
internal class ClickHookWindowChangeListener(
    private val session: ClickHookDispatcher.CheckSession
) : WindowTracker.OnWindowChangeListener {

    /**
     * Compared with the session's recorded count rather than previousCount, so going back to that
     * count reports nothing.
     */
    override fun onWindowCountChanged(previousCount: Int, currentCount: Int) {
        runCatching {
            if (session.beforeWindowCount != currentCount) {
                ClickHookDispatcher.onPageChangeDetected(session)
            }
        }
    }
}
