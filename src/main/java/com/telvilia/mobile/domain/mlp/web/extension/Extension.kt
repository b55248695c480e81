/*
 * Adds a companion helper that builds an MlpTrafficFunnel schema from the page, event, target URL,
 * app scheme and info, then sends it as one event through FluentLogger. A null url, scheme or info
 * is handed to the builder as it is.
 */
package com.telvilia.mobile.domain.mlp.web.extension

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.mlp.web.schema.MlpTrafficFunnel

fun MlpTrafficFunnel.Companion.logTrafficFunnel(
    pageName: String,
    eventName: String,
    url: String?,
    scheme: String?,
    info: String?
) {
    MlpTrafficFunnel.Builder()
        .setPageName(pageName)
        .setEventName(eventName)
        .setTargetUrl(url)
        .setAppScheme(scheme)
        .setInfo(info)
        .build()
        .let { FluentLogger.createEventBuilder().withSchema(it).send() }
}
