/*
 * Handles an incoming URI in two steps: handleUri stores the URI and its decoded "type" query
 * parameter, and handleContext later sends both to FacebookLogger.logFromWeb. accepts takes every
 * non-null URI.
 */
package com.telvilia.mobile.domain.address.presentation.landing.deeplink

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.logger.FacebookLogger

class BranchLoggingSchemeHandler(private val facebookLogger: FacebookLogger) :
    SchemeAction() {

    private var logType: String? = null
    private var uri: Uri? = null

    override fun handleUri(uri: Uri?) {
        // A missing parameter or a null uri gives an empty string, so logType is non-null after
        // any handleUri call.
        logType = Uri.decode(uri?.getQueryParameter("type") ?: "").toString()
        this.uri = uri
    }

    override fun handleContext(context: Context) {
        // Nothing is logged if handleUri has not stored both values.
        val logType = logType ?: return
        val uri = uri ?: return
        facebookLogger.logFromWeb(logType, uri)
    }

    override fun accepts(uri: Uri?): Boolean {
        return (uri != null)
    }
}
