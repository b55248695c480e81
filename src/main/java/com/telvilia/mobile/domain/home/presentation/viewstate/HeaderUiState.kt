/*
 * Immutable snapshot of everything the home header draws: logo, style, optional flex boxes,
 * rolling bubble, tooltip, app icon and logging data. Only the logo and style are required; every
 * other field defaults to null, and isFirstRemoteData defaults to false. Instances are normally
 * built through fromConfiguration, which hands the configuration to HeaderUiStateMapper.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.FamilyAppInfoVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.domain.home.common.dto.AppIconInfo
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangLogoVO
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.domain.notification.interfaces.model.RefreshFlexBoxVO
import com.telvilia.mobile.domain.notification.interfaces.model.RollingBubbleVO

data class HeaderUiState(
    val coupangLogo: CoupangLogoVO,
    val headerStyle: HeaderStyle,
    val expandLogoSymbol: ImageVO? = null,
    val expandLogoSelectedSymbol: ImageVO? = null,
    val familyAppInfo: FamilyAppInfoVO? = null,
    val expandLogoSymbolTooltip: SpannedToolTipVO? = null,
    val rightFlexBoxInfo: RefreshFlexBoxVO? = null,
    val leftFlexBoxVO: LiteConfigurationFlexBoxVO? = null,
    val leftRollingBubble: RollingBubbleVO? = null,
    val isFirstRemoteData: Boolean = false,
    val appIcon: AppIconInfo? = null,
    val logging: LoggingVO? = null,
) {
    companion object {
        /**
         * Accepts null, in which case the mapper returns its default header state instead of
         * failing.
         */
        fun fromConfiguration(vo: LiteConfigurationVO?): HeaderUiState {
            return HeaderUiStateMapper.map(vo)
        }
    }
}
