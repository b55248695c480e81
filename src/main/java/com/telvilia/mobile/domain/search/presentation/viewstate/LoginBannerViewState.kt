/*
 * Wraps the login banner data; the data is nullable, so this state can carry no banner.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.domain.search.dto.LoginBannerVO
import com.telvilia.mobile.foundation.arch.ViewState

data class LoginBannerViewState(val data: LoginBannerVO?): ViewState
