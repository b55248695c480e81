/*
 * Describes an app launch splash impression event whose mandatory fields are written into a map
 * supplied by the caller. Each read of mandatory puts the fixed domain, category, type, page and
 * event names plus url into that same map and returns it. The caller's map is therefore changed,
 * and any other keys it held remain.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger.schema

import com.telvilia.mobile.logger.SchemaModel

class AppSplashImpression(
    private val url: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?>,
    override val id: String,
    override val version: String
) : SchemaModel {

    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap.apply {
                put("domain", "intro")
                put("logCategory", "impression")
                put("logType", "impression")
                put("pageName", "app_launch")
                put("eventName", "app_splash_impression")
                put("url", url)
            }
            return mandatoryMap
        }

    /**
     * Holds a url and extra, with defaults of null and an empty map.
     */
    data class Builder(
        var url: String? = null,
        var extra: Map<String, Any?> = mapOf()
    )

    companion object
}
