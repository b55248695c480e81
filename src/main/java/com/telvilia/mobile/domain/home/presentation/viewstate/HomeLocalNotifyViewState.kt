/*
 * View state wrapping an optional local notification info object for the home screen.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO
import com.telvilia.mobile.foundation.arch.ViewState

internal data class HomeLocalNotifyViewState(val localNotifyInfo: LocalNotifyInfoVO?): ViewState
