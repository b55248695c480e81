/*
 * Closed set of screens the home presentation can switch to: a home section with reload and
 * animation flags, locale selection, splash, or app restart.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.HomeSectionVO

internal sealed interface FragmentState {
    data class HomeFragment(val section: HomeSectionVO, val isReload: Boolean, val withAnim: Boolean): FragmentState
    object LocaleSelectionFragment: FragmentState
    object SplashFragment: FragmentState
    object AppRestart: FragmentState
}
