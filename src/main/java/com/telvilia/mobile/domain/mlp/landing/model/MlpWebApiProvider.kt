/*
 * Supplies the web page URL for an MLP landing. It returns null for a null uri, and otherwise
 * whatever buildTargetUrl gives for the query key "url" with DEFAULT_MLSDP_WEB_URL as default.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.domain.mlp.extension.buildTargetUrl

/**
 * Web URL을 제공하는 API Provider
 *
 */
class MlpWebApiProvider : MlpSchemeApiProvider {
    override fun getUrl(context: Context?, uri: Uri?): String? {
        return uri?.buildTargetUrl("url", DEFAULT_MLSDP_WEB_URL)
    }

    companion object {
        const val DEFAULT_MLSDP_WEB_URL = "https://m.telvilia.com/vm/mlp/web/mlsdp"
    }
}
