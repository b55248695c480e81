/*
 * Turns a possibly null LiteConfigurationVO into the HeaderUiState the home header renders. map
 * copies the configuration's fields one to one and uses the transparent-header flag to pick both
 * the logo fallback and the style builder. With no configuration it falls back to defaultState.
 * Both style builders share the fallbacks for border width, corner radius and status bar theme,
 * and differ in when the header goes full screen.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.home.abtest.HomeABTest
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangLogoVO

object HeaderUiStateMapper {
    const val WHITE = "#ffffff"
    const val TRANSPARENT = "#00000000"
    const val DEFAULT_BORDER_WIDTH = 1.5f
    const val DEFAULT_BORDER_WIDTH_2 = 2F
    const val DEFAULT_CORNER_RADIUS = 44

    fun map(vo: LiteConfigurationVO?): HeaderUiState {
        // A missing logo is replaced by the white default logo when the transparent-header flag is
        // on, otherwise by the regular default, and logging is taken from ghostLogging.
        return vo?.let {
            HeaderUiState(
                    coupangLogo = it.coupangLogo ?: if(CommonABTestMap.isTransparentHomeHeader()) CoupangLogoVO.createDefaultWhite() else CoupangLogoVO.createDefault(),
                    headerStyle = if(CommonABTestMap.isTransparentHomeHeader()) it.buildHeaderStyle() else it.buildLegacyHeaderStyle(),
                    expandLogoSymbol = it.expandLogoSymbol,
                    expandLogoSelectedSymbol = it.expandLogoSelectedSymbol,
                    familyAppInfo = it.familyAppInfo,
                    expandLogoSymbolTooltip = it.expandLogoSymbolTooltip,
                    rightFlexBoxInfo = it.rightFlexBoxInfo,
                    leftFlexBoxVO = it.leftFlexBoxVO,
                    leftRollingBubble = it.leftRollingBubble,
                    isFirstRemoteData = it.isFirstRemoteData,
                    appIcon = it.appIcon,
                    logging = it.ghostLogging,
            )
        } ?: defaultState()
    }

    /**
     * Both builders are extensions on a nullable receiver, so calling them on null takes their
     * null branch: with the transparent flag this yields a transparent, full-screen header with
     * white icon color and no search bar border, otherwise plain HeaderStyle defaults.
     */
    private fun defaultState() = HeaderUiState(
            coupangLogo = if(CommonABTestMap.isTransparentHomeHeader()) CoupangLogoVO.createDefaultWhite() else CoupangLogoVO.createDefault(),
            headerStyle = if(CommonABTestMap.isTransparentHomeHeader()) null.buildHeaderStyle() else null.buildLegacyHeaderStyle(),
    )

    // Full-screen header that may draw over a transparent background.
    private fun LiteConfigurationVO?.buildHeaderStyle(): HeaderStyle {
        return when (this) {
            null -> HeaderStyle(
                    backgroundColor = TRANSPARENT,
                    backgroundImage = null,
                    needFullScreen = true,
                    notificationIconColor = "#ffffff",
                    searchBarBorderWidth = 0f,
            )

            else -> {
                // noUseBackgroundColor counts only when exactly true; null or false falls through
                // to the configured color, or white when none is set.
                val backgroundColor = if (noUseBackgroundColor == true) {
                    TRANSPARENT
                } else {
                    backgroundColor ?: WHITE
                }

                // The gradation line shows only on a white background, compared ignoring case:
                // "#FFFFFF" gives true, TRANSPARENT gives false. A missing border width becomes 2
                // with the thick-border flag on, else 1.5, and a missing corner radius becomes 44.
                HeaderStyle(
                        backgroundColor = backgroundColor,
                        backgroundImage = backgroundImage,
                        needFullScreen = true,
                        visibleGradationLine = WHITE.equals(backgroundColor, ignoreCase = true),
                        notificationIconColor = notificationIconColor,
                        searchBarBorderWidth = searchBarBorderWidth?.toFloat()
                                ?: if (CommonABTestMap.isThickSearchBarBorder()) DEFAULT_BORDER_WIDTH_2 else DEFAULT_BORDER_WIDTH,
                        searchBarCornerRadius = searchBarCornerRadius
                                ?: DEFAULT_CORNER_RADIUS,
                        statusBarTheme = statusBarTheme ?: if (HomeABTest.isTcAddDefaultStatusBarIconColor()) StatusBarTheme.DARK else null
                )
            }
        }
    }

    // Full screen only when a background image is set.
    private fun LiteConfigurationVO?.buildLegacyHeaderStyle(): HeaderStyle {
        return when (this) {
            null -> HeaderStyle()
            else -> {
                // This builder has no noUseBackgroundColor check, so a missing color here always
                // becomes white.
                val backgroundColor = backgroundColor ?: WHITE
                HeaderStyle(
                        backgroundColor = backgroundColor,
                        backgroundImage = backgroundImage,
                        needFullScreen = backgroundImage != null,
                        visibleGradationLine = WHITE.equals(backgroundColor, ignoreCase = true),
                        notificationIconColor = notificationIconColor,
                        searchBarBorderWidth = searchBarBorderWidth?.toFloat()
                                ?: if (CommonABTestMap.isThickSearchBarBorder()) DEFAULT_BORDER_WIDTH_2 else DEFAULT_BORDER_WIDTH,
                        searchBarCornerRadius = searchBarCornerRadius
                                ?: DEFAULT_CORNER_RADIUS,
                        statusBarTheme = statusBarTheme ?: if (HomeABTest.isTcAddDefaultStatusBarIconColor()) StatusBarTheme.DARK else null
                )
            }
        }
    }
}
