/*
 * Describes the states of an expanded-logo header as a sealed hierarchy in which every variant
 * exposes nullable ghost logging and app icon through the base class. Show and Hide differ by
 * whether a logo symbol is present, HandleFamilyApp carries all-nullable logo, tooltip and layout
 * data, and HandleServerDrivenGnb wraps a HandleFamilyApp and adds styling.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.FamilyAppInfoVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.domain.home.common.dto.AppIconInfo
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangLogoVO
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.domain.notification.interfaces.model.RefreshFlexBoxVO
import com.telvilia.mobile.domain.notification.interfaces.model.RollingBubbleVO
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * The base properties are open so that each data subclass can redeclare them as constructor
 * properties, which puts them into that subclass's equals, hashCode and copy.
 */
sealed class ExpandedLogoViewState(
    open val ghostLogging: LoggingVO?,
    open val appIcon: AppIconInfo?,
) : ViewState {
    /**
     * This is the only variant with a non-null logo symbol, while its right flex box may still be
     * null.
     */
    data class Show(
        val expandLogoSymbol: ImageVO,
        val rightFlexBoxInfo: RefreshFlexBoxVO?,
        override val ghostLogging: LoggingVO?,
        override val appIcon: AppIconInfo?,
    ) : ExpandedLogoViewState(ghostLogging, appIcon)

    data class Hide(
        val rightFlexBoxInfo: RefreshFlexBoxVO?,
        override val ghostLogging: LoggingVO?,
        override val appIcon: AppIconInfo?,
    ) : ExpandedLogoViewState(ghostLogging, appIcon)

    /**
     * Every field is nullable, but only the two base properties default to null, so callers must
     * still pass all six others.
     */
    data class HandleFamilyApp(
        val expandLogoSymbol: ImageVO?,
        val expandLogoSelectedSymbol: ImageVO?,
        val expandLogoSymbolTooltip: SpannedToolTipVO?,
        val familyAppInfo: FamilyAppInfoVO?,
        val rightFlexBoxInfo: RefreshFlexBoxVO?,
        val searchBarLayoutMargin: MarginVO?,
        override val ghostLogging: LoggingVO? = null,
        override val appIcon: AppIconInfo? = null,
    ) : ExpandedLogoViewState(ghostLogging, appIcon)

    /**
     * Only handleFamilyApp is required. The nested state's own ghostLogging and appIcon are
     * separate from this layer's and may differ. noUseBackgroundColor is nullable but defaults to
     * false.
     */
    data class HandleServerDrivenGnb(
        val handleFamilyApp: HandleFamilyApp,
        val coupangLogo: CoupangLogoVO? = null,
        val useCacheAfterRestart: Boolean = false,
        val backgroundColor: String? = null,
        val noUseBackgroundColor: Boolean? = false,
        val backgroundImage: ImageVO? = null,
        val backgroundDecorationImage: ImageVO? = null,
        val searchBarBorderWidth: Int? = null,
        val searchBarCornerRadius: Int? = null,
        val notificationIconColor: String? = null,
        val leftFlexBoxVO: LiteConfigurationFlexBoxVO? = null,
        val leftRollingBubble: RollingBubbleVO? = null,
        val isFirstRemoteData: Boolean = false,
        override val ghostLogging: LoggingVO? = null,
        override val appIcon: AppIconInfo? = null,
        val statusBarTheme: StatusBarTheme? = null,
    ) : ExpandedLogoViewState(ghostLogging, appIcon)
}
