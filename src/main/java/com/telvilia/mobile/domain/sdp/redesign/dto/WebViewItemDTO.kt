package com.telvilia.mobile.domain.sdp.redesign.dto

/**
 * 웹뷰 컴포넌트
 */
data class WebViewItemDTO(var url: String? = null, var detailUrl: String? = null, val methodLoadedKey: String? = null) : BaseItemDTO() {

}
