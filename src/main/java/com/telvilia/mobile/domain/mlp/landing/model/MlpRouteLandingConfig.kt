/*
 * Adapts a page route entity to MlpLandingConfig. uri and pageName are recomputed from the route
 * on every read, the overridden scheme and API fields are fixed at null, and load does nothing.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.dto.widget.MlpPageRouteEntity
import com.telvilia.mobile.domain.mlp.extension.buildRouteUri

class MlpRouteLandingConfig(private val route: MlpPageRouteEntity) : MlpLandingConfig {
    override val version: String? = null
    override val uri: Uri?
        get() = route.buildRouteUri()

    override val schemePrefix: String? = null
    override val splitId: String? = null
    /**
     * Only a String stored under pageName in trafficInfo is returned; a missing map, a missing key
     * or a non-String value all give null.
     */
    override val pageName: String?
        get() = route.trafficInfo?.get("pageName") as? String

    override val apiUrl: String? = null
    override val targetParameter: String? = null
    override val splitScheme: String? = null
    override val apiFallbackScheme: String? = null
    override val fallbackScheme: String? = null

    override fun load(context: Context?, uri: Uri?) {
        // No-op
    }
}
