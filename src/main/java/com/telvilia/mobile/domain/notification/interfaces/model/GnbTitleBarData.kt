/*
 * Collects everything the title bar draws (logo, colors, decoration image, left flex box and
 * rolling bubble) plus a flag telling whether the data came from the first remote load. Equals and
 * hashCode are written out over all eight properties, so two instances with matching content count
 * as equal. That lets callers detect an unchanged bar. Nested objects follow their own equality,
 * so a nested type without an equals override makes the match depend on identity.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.mobile.common.dto.widget.ImageVO

class GnbTitleBarData(
        val coupangLogo: CoupangLogoVO?,
        val backgroundColor: String?,
        val noUseBackgroundColor: Boolean?,
        val notificationIconColor: String?,
        val backgroundDecorationImage: ImageVO?,
        val leftFlexBoxVO: LiteConfigurationFlexBoxVO?,
        val leftRollingBubble: RollingBubbleVO?,
        val isFirstRemoteData: Boolean
) {
    /**
     * Compares all eight properties in declaration order, so a change in any one of them,
     * including isFirstRemoteData, makes the two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GnbTitleBarData) return false

        if (coupangLogo != other.coupangLogo) return false
        if (backgroundColor != other.backgroundColor) return false
        if (noUseBackgroundColor != other.noUseBackgroundColor) return false
        if (notificationIconColor != other.notificationIconColor) return false
        if (backgroundDecorationImage != other.backgroundDecorationImage) return false
        if (leftFlexBoxVO != other.leftFlexBoxVO) return false
        if (leftRollingBubble != other.leftRollingBubble) return false
        if (isFirstRemoteData != other.isFirstRemoteData) return false

        return true
    }

    /**
     * Each null property adds 0 before the next multiply by 31; with all nullable fields null and
     * isFirstRemoteData true, the result is Boolean's hash of true, 1231.
     */
    override fun hashCode(): Int {
        var result = coupangLogo?.hashCode() ?: 0
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (noUseBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (notificationIconColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundDecorationImage?.hashCode() ?: 0)
        result = 31 * result + (leftFlexBoxVO?.hashCode() ?: 0)
        result = 31 * result + (leftRollingBubble?.hashCode() ?: 0)
        result = 31 * result + isFirstRemoteData.hashCode()
        return result
    }

    /**
     * Lists all eight properties by name; the nested objects print through their own toString.
     */
    override fun toString(): String {
        return "GnbTitleBarData(coupangLogo=$coupangLogo, backgroundColor=$backgroundColor, noUseBackgroundColor=$noUseBackgroundColor, notificationIconColor=$notificationIconColor, backgroundDecorationImage=$backgroundDecorationImage, leftFlexBoxVO=$leftFlexBoxVO, leftRollingBubble=$leftRollingBubble, isFirstRemoteData=$isFirstRemoteData)"
    }
}
