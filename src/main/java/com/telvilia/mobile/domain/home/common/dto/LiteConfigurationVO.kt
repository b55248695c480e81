/*
 * Describes a layout and styling configuration as an immutable value whose fields are all
 * optional, defaulting to null or false, so any subset can be built. Its single method,
 * toCacheObject, derives a trimmed copy for storage in a cache. The copy keeps only some fields
 * and resets the rest to their defaults.
 */
package com.telvilia.mobile.domain.home.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CompassDataVO
import com.telvilia.mobile.common.dto.widget.FamilyAppInfoVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangLogoVO
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.domain.notification.interfaces.model.RefreshFlexBoxVO
import com.telvilia.mobile.domain.notification.interfaces.model.RollingBubbleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Data class equality and copy cover every constructor field. That includes the transient-looking
 * ones, such as currentTimestamp and isFirstRemoteData, which toCacheObject drops.
 */
data class LiteConfigurationVO(
        val expandLogoSymbol: ImageVO? = null,

        val expandLogoSelectedSymbol: ImageVO? = null,

        val familyAppInfo: FamilyAppInfoVO? = null,

        val expandLogoSymbolTooltip: SpannedToolTipVO? = null,

        val rightFlexBoxInfo: RefreshFlexBoxVO? = null,

        val isRefresh: Boolean = false,

        val currentTimestamp: Long? = null,

        val searchBarLayoutMargin: MarginVO? = null,

        val coupangLogo: CoupangLogoVO? = null,

        val useCacheAfterRestart: Boolean = false,

        val backgroundColor: String? = null,

        val noUseBackgroundColor: Boolean? = null,

        val notificationIconColor: String? = null,

        val statusBarTheme: StatusBarTheme? = null,

        val backgroundDecorationImage: ImageVO? = null,

        val backgroundImage: ImageVO? = null,

        val searchBarBorderWidth: Int? = null,
        val searchBarCornerRadius: Int? = null,

        val leftRollingBubble: RollingBubbleVO? = null,

        val leftFlexBoxVO: LiteConfigurationFlexBoxVO? = null,

        val isFirstRemoteData: Boolean = false,

        val ghostLogging: LoggingVO? = null,

        val internationalUser: Boolean? = null,

        val appIcon: AppIconInfo? = null,

        val compassData: CompassDataVO? = null,
) : VO {

    /**
     * Cache에 쌓는 객체로 변환
     */
    fun toCacheObject(): LiteConfigurationVO {
        // The contents of the original familyAppInfo are never carried over. The feature lambda
        // yields a fresh FamilyAppInfoVO() only when the current value is non-null, and null
        // otherwise. The fallback lambda always yields a fresh FamilyAppInfoVO().
        val familyAppInfo = FeatureControl.runFeature("MPA-9083",
                feature = { this.familyAppInfo?.let { FamilyAppInfoVO() } },
                fallback = { FamilyAppInfoVO() })

        // These fields are left out and revert to their defaults: expandLogoSelectedSymbol,
        // expandLogoSymbolTooltip, currentTimestamp, useCacheAfterRestart, backgroundImage,
        // leftFlexBoxVO, ghostLogging and compassData, plus isFirstRemoteData, which becomes
        // false. rightFlexBoxInfo is always non-null in the copy, even when the source is null. In
        // that case both of its fields are null.
        return LiteConfigurationVO(
                expandLogoSymbol = expandLogoSymbol,
                searchBarLayoutMargin = searchBarLayoutMargin,
                rightFlexBoxInfo = RefreshFlexBoxVO(
                        imageLogoPosition = rightFlexBoxInfo?.imageLogoPosition,
                        imageLogoLogging = rightFlexBoxInfo?.imageLogoLogging
                ),
                coupangLogo = coupangLogo,
                backgroundColor = backgroundColor,
                noUseBackgroundColor = noUseBackgroundColor,
                backgroundDecorationImage = backgroundDecorationImage,
                searchBarBorderWidth = searchBarBorderWidth,
                searchBarCornerRadius = searchBarCornerRadius,
                notificationIconColor = notificationIconColor,
                statusBarTheme = statusBarTheme,
                leftRollingBubble = leftRollingBubble?.toCacheObject(),
                internationalUser = internationalUser,
                appIcon = appIcon,
                familyAppInfo = familyAppInfo,
                isRefresh = isRefresh
        )
    }
}
