/*
 * Base class for scheme actions that land on an MLP page. handleUri stores the URI; handleContext
 * optionally logs the landing, loads a landing config from the context and URI, and calls landing
 * only when handleLanding does not take the landing. landing wraps the config with a pageVisitId
 * and easy-login registration, logs the split, lets subclasses intercept it, and then logs a
 * redirect, routes through the prefetch handler, or calls the subclass's onLanding.
 */
package com.telvilia.mobile.domain.mlp.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.handleLanding
import com.telvilia.mobile.domain.mlp.extension.logRedirectTraffic
import com.telvilia.mobile.domain.mlp.extension.logTrafficLanding
import com.telvilia.mobile.domain.mlp.extension.logTrafficSplitFront
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.withRegisteredEasyLogin
import com.telvilia.mobile.domain.mlp.landing.handler.MlpRouteSchemeHandler
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingActor
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfigImpl
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfigProxy
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger

abstract class MlpBaseSchemeAction(val schemeHandler: SchemeHandler) : SchemeAction(), MlpLandingActor,
    MlpContainerLauncher {

    /**
     * Set by handleUri and read by handleContext and by redirect logging in landing, so handleUri
     * must run first.
     */
    private var uri: Uri? = null

    private val routeHandlerLazy = lazy { MlpRouteSchemeHandler(schemeHandler) }

    private val routeHandler by routeHandlerLazy

    override fun handleUri(uri: Uri) {
        this.uri = uri
    }

    override fun handleContext(context: Context?) {
        if (MlpConfig.isTrafficLoggingEnabled()) {
            if (MlpConfig.isSchemaLoggerEnabled()) MlpSchemaLogger.getInstance().logTrafficLanding(uri)
            else uri?.logTrafficLanding()
        }

        val landingConfig = MlpLandingConfigImpl().also { it.load(context, uri) }

        // The standard landing path runs only when handleLanding returns false.
        if (landingConfig.handleLanding(context, schemeHandler, true, this).not()) {
            landing(context, landingConfig)
        }
    }

    override fun accepts(uri: Uri): Boolean = true

    /**
     *  Landing entry method
     */
    final override fun landing(context: Context?, origConfig: MlpLandingConfig) {
        // The proxy overrides only apiUrl and computes it lazily, once; a null apiUrl stays null.
        val configStep1 = if (MlpConfig.isPageVisitIdEnabled()) object : MlpLandingConfigProxy(origConfig) {
            /**
             * apiUrl에 pageVisitId 파라미터 추가
             */
            private val apiUrlLazy = lazy {
                super.apiUrl?.nullIfEmpty()?.let {
                    val uri = Uri.parse(it)
                    val pageVisitId = uri.getQueryParameter("pageVisitId")
                    // An existing non-empty pageVisitId is kept only when the keep flag is on.
                    // Otherwise sid is appended, so ?a=1 becomes ?a=1&pageVisitId=<sid>;
                    // appendQueryParameter adds a parameter and does not replace an existing one.
                    if (MlpConfig.isKeepPageVisitIdEnabled() && pageVisitId != null && pageVisitId.isNotEmpty()) uri.toString()
                    else uri.buildUpon().appendQueryParameter("pageVisitId", sid).toString()
                }
            }

            override val apiUrl: String? by apiUrlLazy
        }
        else origConfig
        // Logging, interception and launching below all use this wrapped config instead of
        // origConfig.
        val config = configStep1.withRegisteredEasyLogin()

        if (MlpConfig.isTrafficLoggingEnabled()) {
            if (MlpConfig.isSchemaLoggerEnabled()) MlpSchemaLogger.getInstance().logTrafficSplitFront(config.uri, config.apiUrl)
            else config.uri?.logTrafficSplitFront(config.apiUrl)
        }

        // Allow customised landing interception
        if (handleCustomLanding(context, config)) return

        // Start activity
        if (config.apiUrl.isNullOrEmpty()) {
            // With no API URL nothing is launched; only the stored scheme URI is logged as
            // redirect traffic.
            uri?.logRedirectTraffic(config.schemePrefix)
        } else {
            // Prefetch routing needs both the global flag and the config asking for it; otherwise
            // the subclass's onLanding launches the page directly.
            if (MlpConfig.isPrefetchEnabled() && config.needPrefetchApi()) {
                routeHandler.onLanding(context, config)
            } else {
                onLanding(context, config)
            }
        }
    }


    /**
     * 중간단에서 선처리가 필요한 경우 Override
     */
    open fun handleCustomLanding(context: Context?, config: MlpLandingConfig): Boolean = false
}
