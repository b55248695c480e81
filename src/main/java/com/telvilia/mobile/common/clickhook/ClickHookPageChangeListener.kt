/*
 * Reports a page change for the given session when the new current activity or fragment name
 * differs from the name the session recorded; the previous name passed in is not used.
 */
package com.telvilia.mobile.common.clickhook

import com.telvilia.mobile.common.clickhook.provider.PageInfoProvider

/**
 * [PageInfoProvider] activity/fragment 변경 시 세션에 기록된 값과 다르면 페이지 변경을 알린다.
 */
internal class ClickHookPageChangeListener(
    private val session: ClickHookDispatcher.CheckSession
) : PageInfoProvider.OnPageChangeListener {

    override fun onActivityChanged(previous: String?, current: String?) {
        runCatching {
            // A null current name counts as a change unless the session also recorded null.
            if (session.beforeActivityClassName != current) {
                ClickHookDispatcher.onPageChangeDetected(session)
            }
        }
    }

    override fun onFragmentChanged(previous: String?, current: String?) {
        runCatching {
            if (session.beforeFragmentClassName != current) {
                ClickHookDispatcher.onPageChangeDetected(session)
            }
        }
    }
}
