/*
 * Reads the count query parameter from the scheme uri and forwards it to the badge handler's
 * general or subscription count method, chosen by badgeType. The handler is called only for a
 * non-negative count. Either known badgeType still returns true, and an unknown one returns false.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.net.Uri
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.foundation.util.NumberUtil

class BadgeAction(
    private val uri: Uri,
    private val badgeType: Int,
    private val badgeHandler: CountBadgeHandler
) : IWebviewAction {

    companion object {
        const val HOST_BADGE = 1
        const val HOST_SUBSCRIPTION_BADGE = 2
    }

    /**
     * 스킴 파라미터에 저장된 count 값을 읽어 0 이상이면 배지 핸들러에 전달한다.
     */
    override fun action(): Boolean {
        when (badgeType) {
            HOST_BADGE -> {
                // With -1 as the default, count=3 forwards 3, while any negative result, the
                // default included, skips the handler.
                var freshCount = NumberUtil.parseIntOrDefault(uri.getQueryParameter("count"), -1)
                if (freshCount >= 0) {
                    badgeHandler.handleCountBadge(freshCount)
                }
                return true
            }
            HOST_SUBSCRIPTION_BADGE -> {
                var freshCount = NumberUtil.parseIntOrDefault(uri.getQueryParameter("count"), -1)
                if (freshCount >= 0) {
                    badgeHandler.handleSubscriptionCountBadge(freshCount)
                }
                return true
            }
            else -> return false
        }
    }
}
