/*
 * Visual settings for the home header: background, full-screen mode, gradation line, icon color,
 * search bar border and status bar theme. The border width and status bar theme defaults read
 * feature flags each time a HeaderStyle is built without those arguments, so two default instances
 * can differ if the flags change between calls.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.home.abtest.HomeABTest

data class HeaderStyle(
    val backgroundColor: String = HeaderUiStateMapper.WHITE,
    val backgroundImage: ImageVO? = null,
    val needFullScreen: Boolean = false,
    val visibleGradationLine: Boolean = true,
    val notificationIconColor: String? = null,
    val searchBarBorderWidth: Float = if (CommonABTestMap.isThickSearchBarBorder()) HeaderUiStateMapper.DEFAULT_BORDER_WIDTH_2 else HeaderUiStateMapper.DEFAULT_BORDER_WIDTH,
    val searchBarCornerRadius: Int = HeaderUiStateMapper.DEFAULT_CORNER_RADIUS,
    val statusBarTheme: StatusBarTheme? = if(HomeABTest.isTcAddDefaultStatusBarIconColor()) StatusBarTheme.DARK else null,
)
