/*
 * Shows RdsListPopup for a scheme URI whose url query parameter passes isValidApiRequestUrl.
 * canHandleProxy checks the decoded url, handleProxy stores it, and handleContext creates the
 * popup from that stored value.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import android.content.Context

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.RdsListPopup
import com.telvilia.mobile.foundation.util.UrlUtil

/**
 * SDP 공통 리스트 팝업 스키마 핸들러.
 */
class CommonListPopupSchemeHandler internal constructor(
    private val networkUtilProvider: NetworkUtilProvider
) : SchemeActionWithUriProxy() {

    private var url: String? = null

    override fun handleContext(context: Context) {
        RdsListPopup.create(context, url).show()
    }

    public override fun handleProxy(uri: UriProxy) {
        url = UrlUtil.decodeURL(uri.getQueryParameter("url"))
    }

    /**
     * Decodes the parameter itself rather than reading the field, so the check does not depend on
     * stored state.
     */
    public override fun canHandleProxy(uri: UriProxy): Boolean = networkUtilProvider.isValidApiRequestUrl(UrlUtil.decodeURL(uri.getQueryParameter("url")))
}
