package com.telvilia.mobile.domain.sdp.business.webview.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

/**
 * SDP WebView를 로드하기 위한 화면 상태
 *
 * @param webUrl 사용할 웹 주소
 * @param methodLoadKey 로드에 사용할 키 (없을 수 있음)
 */
data class LoadWebViewState(
    val webUrl: String,
    val methodLoadKey: String?
) : ViewState
