/*
 * Immutable implementation whose constructor fields all default to null; uri-derived members keep
 * the interface defaults.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri

data class MlpLandingConfigData(
    override val schemePrefix: String? = null,
    override val targetParameter: String? = null,
    override val splitId: String? = null,
    override val version: String? = null,
    override val uri: Uri? = null,
    override val fallbackScheme: String? = null,
    override val splitScheme: String? = null,
    override val apiUrl: String? = null,
    override val apiFallbackScheme: String? = null,
    override val pageName: String? = null,
) : MlpLandingConfig {
    /**
     * Does nothing, so the constructor values stay as the only source of every field.
     */
    override fun load(context: Context?, uri: Uri?) {
        // do nothing
    }

}
