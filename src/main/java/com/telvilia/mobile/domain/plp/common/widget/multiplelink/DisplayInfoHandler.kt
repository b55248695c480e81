/*
 * Decides from stored millisecond timestamps (last seen and next will-see) whether the popup and
 * the big banner should show now. The popup shows when it was never seen, when its window has
 * passed, or when it is still inside the window but was last seen on another calendar day. The big
 * banner shows only when no animation is running and it was either never seen or its window has
 * passed.
 */
package com.telvilia.mobile.domain.plp.common.widget.multiplelink

import com.telvilia.mobile.domain.plp.common.dto.BannerDisplayInfo
import java.util.Calendar

class DisplayInfoHandler {

    private fun isWithinNextSeeWindow(displayInfo: BannerDisplayInfo): Boolean {
        val nowTime = Calendar.getInstance().timeInMillis
        // Inclusive, so at exactly nextWillSeeDate the window still counts as open.
        return nowTime <= displayInfo.nextWillSeeDate
    }

    private fun isLastSeenOnOtherDay(popupDisplayInfo: BannerDisplayInfo): Boolean {
        val nowCalendar = Calendar.getInstance()
        val nowTime = nowCalendar.timeInMillis
        val lastSeenDate = popupDisplayInfo.lastSeenDate
        val nextWillSeeDate = popupDisplayInfo.nextWillSeeDate
        // Checked only strictly inside the window, using the default time zone. Example: seen at
        // 23:00 with the window ending 23:00 the next day; at 01:00 the DATE fields differ, so
        // this returns true.
        if (lastSeenDate + 1 <= nowTime &&
                nowTime < nextWillSeeDate) {
            val lastSeenCalendar = Calendar.getInstance()
            lastSeenCalendar.timeInMillis = lastSeenDate
            return (nowCalendar[Calendar.YEAR] != lastSeenCalendar[Calendar.YEAR] ||
                    nowCalendar[Calendar.MONTH] != lastSeenCalendar[Calendar.MONTH] ||
                    nowCalendar[Calendar.DATE] != lastSeenCalendar[Calendar.DATE])
        }
        return false
    }

    fun shouldShowPopup(popupDisplayInfo: BannerDisplayInfo): Boolean {
        if (popupDisplayInfo.lastSeenDate == 0L) {
            return true
        }
        return (!isWithinNextSeeWindow(popupDisplayInfo) || isLastSeenOnOtherDay(popupDisplayInfo))
    }

    fun shouldShowBigBanner(bigBannerDisplayInfo: BannerDisplayInfo, isBeingAnimated: Boolean): Boolean {
        return if (bigBannerDisplayInfo.lastSeenDate == 0L) {
            // A never-seen big banner shows unless an animation is already running.
            isBeingAnimated == false
        } else (!isWithinNextSeeWindow(bigBannerDisplayInfo) && !isBeingAnimated)
    }
}
