/*
 * Turns marketing landing page, traffic, widget, cart, home popup, permission and performance
 * events into typed schema objects and hands each one to FluentLogger. Most methods read their
 * fields from a nullable deep-link Uri through safe-call extension getters, so a missing Uri
 * mostly leaves fields null instead of throwing. Where a method takes a page name, that argument
 * wins over the Uri's page name, and several methods fall back to the MLP page name through
 * stringOrDefault. A few payloads change with MlpConfig flags. The methods share no mutable state,
 * and the companion hands out one lazily created instance under a lock.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

import android.net.Uri

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpPageName
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.extension.stringOrDefault
import com.telvilia.mobile.domain.mlp.extension.getEntryPoint
import com.telvilia.mobile.domain.mlp.extension.getFlowId
import com.telvilia.mobile.domain.mlp.extension.getPageName
import com.telvilia.mobile.domain.mlp.extension.getPageVisitId
import com.telvilia.mobile.domain.mlp.extension.getRedirectType
import com.telvilia.mobile.domain.mlp.extension.getSchemeAndHost
import com.telvilia.mobile.domain.mlp.extension.getSourceType
import com.telvilia.mobile.domain.mlp.extension.getSubSourceType
import com.telvilia.mobile.domain.mlp.extension.getTarget
import com.telvilia.mobile.domain.mlp.extension.getTargetOrLandingId
import com.telvilia.mobile.domain.mlp.extension.getTrafficType
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.monitor.schema.HomePushGuideAcceptClick
import com.telvilia.mobile.domain.mlp.monitor.schema.HomePushGuideRejectClick
import com.telvilia.mobile.domain.mlp.monitor.schema.HomeSplashNudgeClose
import com.telvilia.mobile.domain.mlp.monitor.schema.MarketingAppLandingFallback
import com.telvilia.mobile.domain.mlp.monitor.schema.MarketingApplink
import com.telvilia.mobile.domain.mlp.monitor.schema.MarketingSplashPopupHomepage
import com.telvilia.mobile.domain.mlp.monitor.schema.MlgwWidgetDataRetrieved
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpPageLoadFailed
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpPagePerformanceTracker
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpTrafficEntry
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpTrafficLanding
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpTrafficRedirect
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpTrafficSplitFront
import com.telvilia.mobile.domain.mlp.monitor.schema.MlsdpGoToCartClick
import com.telvilia.mobile.domain.mlp.monitor.schema.MlsdpProductPageViewV2
import com.telvilia.mobile.domain.mlp.monitor.schema.MlsdpV2SectionClick
import com.telvilia.mobile.domain.mlp.monitor.schema.RuntimePermissionDialogueRejectImpression

class MlpSchemaLogger {
    /**
     * These are getters rather than stored values, so they are evaluated on each access. Every
     * page-name variant returns the same MlpPageName.MLP value and is passed to stringOrDefault as
     * the fallback.
     */
    private val mlpPageNameForClick get() = MlpPageName.MLP.value
    private val mlpPageNameForEntry get() = MlpPageName.MLP.value
    private val mlpPageNameForLanding get() = MlpPageName.MLP.value
    private val mlpPageNameForSplitFront get() = MlpPageName.MLP.value
    private val mlpPageNameForCart get() = MlpPageName.MLP.value
    /**
     * This is the fallback for the api field in logPageLoadFailed, so a missing api goes through
     * stringOrDefault with an empty-string default.
     */
    private val fallbackEmptyString get() = ""
    private val mlpPageNameForWidget get() = MlpPageName.MLP.value
    private val mlpPageNameForView get() = MlpPageName.MLP.value
    /**
     * This holds the same text as MLP_DOMAIN in the companion but is a separate literal, so
     * changing one leaves the other as it is.
     */
    private val domainName get() = "mlp"

    fun logSectionClick(
        uri: Uri?, pageName: String?,
        sourceType: String?
    ) {
        // The explicit pageName wins over the Uri's page name, and the result then falls back to
        // the MLP page name via stringOrDefault. For example, a null pageName and a Uri page name
        // of "promo" gives "promo".
        val schema = MlsdpV2SectionClick.Builder()
            .setPageName((pageName ?: uri?.getPageName()).stringOrDefault { mlpPageNameForClick })
            .setEventName("mlsdp_v2_section_click")
            .setTrafficName(uri?.getTarget())
            .setTrafficType(uri?.getTrafficType())
            .setPageId(uri?.getTargetOrLandingId())
            .setFlowId(uri?.getFlowId())
            .setSourceType(sourceType)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    /**
     * The page visit id comes from the caller here, while logTrafficLanding reads it from the Uri.
     * The target scheme is always sent as null.
     */
    fun logTrafficEntry(uri: Uri?, pageVisitId: String) {
        val schema = MlpTrafficEntry.Builder()
            .setScheme(uri?.toString())
            .setPageName(uri?.getPageName().stringOrDefault { mlpPageNameForEntry })
            .setRedirectType(uri?.getRedirectType())
            .setTargetScheme(null)
            .setFlowId(uri?.getFlowId())
            .setTrafficType(uri?.getTrafficType())
            .setTrafficName(uri?.getTarget())
            .setPrefix(uri?.getSchemeAndHost())
            .setPageId(uri?.getTargetOrLandingId())
            .setPageVisitId(pageVisitId)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    fun logTrafficLanding(uri: Uri?) {
        // This sends the same fields as logTrafficEntry on a landing schema, except that the page
        // visit id is read from the Uri.
        val schema = MlpTrafficLanding.Builder()
            .setScheme(uri?.toString())
            .setPageName(uri?.getPageName().stringOrDefault { mlpPageNameForLanding })
            .setRedirectType(uri?.getRedirectType())
            .setTargetScheme(null)
            .setFlowId(uri?.getFlowId())
            .setTrafficType(uri?.getTrafficType())
            .setTrafficName(uri?.getTarget())
            .setPrefix(uri?.getSchemeAndHost())
            .setPageId(uri?.getTargetOrLandingId())
            .setPageVisitId(uri?.getPageVisitId())
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    /**
     * With no reasonCode from the caller, production builds send API_NOT_FOUND and other builds
     * send NOT_SUPPORT. The page id is sent only when MlpConfig.isSupportAPIUri() is true and a
     * Uri is present; otherwise it is null.
     */
    fun logTrafficRedirect(uri: Uri?, pageName: String? = null, prefix : String? = null ,targetUrl : String? = null,splitId :String? = null,reasonCode : String?= null,extraContent : String?=null) {
        val schema = MlpTrafficRedirect.Builder()
            .setPrefix(prefix ?: "${uri?.scheme}://${uri?.host}")
            .setSourceUrl(uri?.toString() ?: "")
            .setTargetUrl(targetUrl ?: "")
            .setPageName(pageName ?: (uri?.getPageName() ?: ""))
            .setTrafficTarget(uri?.getQueryParameter("target") ?: null)
            .setTrafficType(uri?.getTrafficType())
            .setTrafficName(uri?.getTarget())
            .setFlowId(uri?.getFlowId())
            .setPageId(if (MlpConfig.isSupportAPIUri() && uri != null) uri.getTargetOrLandingId() else null)
            .setSplitId(splitId)
            .setExtraContent(extraContent)
            .setPageVisitId(uri?.getPageVisitId())
            .setReasonCode(reasonCode ?: if (MlpConfig.isProduction()) RedirectReason.API_NOT_FOUND.value else RedirectReason.NOT_SUPPORT.value)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    fun logTrafficSplitFront(uri: Uri?, apiUrl: String?) {
        // This sends the same traffic fields as the entry and landing events plus the caller's API
        // URL. The target scheme is always null.
        val schema = MlpTrafficSplitFront.Builder()
            .setScheme(uri?.toString())
            .setPageName(uri?.getPageName().stringOrDefault { mlpPageNameForSplitFront })
            .setTargetScheme(null)
            .setFlowId(uri?.getFlowId())
            .setTrafficType(uri?.getTrafficType())
            .setTrafficName(uri?.getTarget())
            .setPrefix(uri?.getSchemeAndHost())
            .setPageId(uri?.getTargetOrLandingId())
            .setPageVisitId(uri?.getPageVisitId())
            .setRedirectType(uri?.getRedirectType())
            .setApiUrl(apiUrl)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    fun logWidgetDataRetrieved(
        uri: Uri?,
        landingUrl: String?,
        widgetId: String?,
        type: String?,
        pageName: String? = null,
        pageVersion: String? = null,
        source: String? = null
    ) {
        // The builder is kept unbuilt so the production-only setters below can still be applied
        // before build() at the end.
        val schema = MlgwWidgetDataRetrieved.Builder()
            .setDomain(domainName)
            .setPageVisitId(uri?.getPageVisitId())
            .setPageName((pageName ?: uri?.getPageName()).stringOrDefault { mlpPageNameForWidget })
            .setSource(source)
            .setWidgetId(widgetId)
            .setTrafficName(uri?.getTarget())
            .setTrafficType(uri?.getTrafficType())
            .setFlowId(uri?.getFlowId())
            .setPageId(uri?.getTargetOrLandingId())
            .setEventName("mlp_data_retrieved")
            .setLandingUrl(landingUrl)
            .setPageVersion(pageVersion)

        // Type and prefix are attached only when MlpConfig reports production; in other builds
        // they stay unset.
        if (MlpConfig.isProduction()) {
            schema.setType(type)
            schema.setPrefix(uri?.getSchemeAndHost())
        }
        FluentLogger.createEventBuilder().withSchema(schema.build()).log()
    }

    fun logGoToCartClick(uri: Uri?, pageName: String?) {
        // Item, product and vendor item ids are always sent as 0, whatever the Uri holds. Only the
        // page and traffic fields come from the Uri.
        val schema = MlsdpGoToCartClick.Builder()
            .setPageName((pageName ?: uri?.getPageName()).stringOrDefault { mlpPageNameForCart })
            .setTrafficName(uri?.getTarget())
            .setTrafficType(uri?.getTrafficType())
            .setPageId(uri?.getTargetOrLandingId())
            .setDomain(domainName)
            .setItemId(0L)
            .setProductId(0L)
            .setVendorItemId(0L)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    fun logHomePushAccept() {
        // This is a fixed payload with no inputs: home domain and page, the device_level popup
        // reason, and the system popup flag set to true.
        val schema = HomePushGuideAcceptClick.Builder()
            .setDomain("home")
            .setPageName("home")
            .setPopupReason("device_level")
            .setIsSystemPopup(true)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    fun logHomePushReject() {
        // It uses the same fixed values as logHomePushAccept, except that no domain is set on this
        // schema.
        val schema = HomePushGuideRejectClick.Builder()
            .setPageName("home")
            .setPopupReason("device_level")
            .setIsSystemPopup(true)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    fun logSplashNudgeClose(uri: Uri?, closeArea: String) {

        // Everything except the caller's close area and the Uri-derived page id and traffic fields
        // is a fixed value for the mlp_mega_nudge popup.
        val schema = HomeSplashNudgeClose.Builder()
            .setPopupType("mlp_mega_nudge")
            .setDomain("mlp")
            .setEventName("click_close_splash_nudge")
            .setPageName("home")
            .setComponentName("mlp_mega_nudge")
            .setCloseArea(closeArea)
            .setPageId(uri?.getTargetOrLandingId())
            .setTrafficName(uri?.getTarget())
            .setTrafficType(uri?.getTrafficType())
        FluentLogger.createEventBuilder().withSchema(schema.build()).log()
    }

    fun logMarketingAppLandingFallback(uri: Uri?, fallbackReason: String?) {
        // uri.toString() is called on a nullable value, and Kotlin renders a null Uri as the text
        // "null", which is what the WRef field then holds. The applink field is always the string
        // "true".
        val schema = MarketingAppLandingFallback.Builder()
            .setEventName("marketing_app_landing_fallback")
            .setPageName("mlp")
            .setWRef(uri.toString())
            .setFallbackReason(fallbackReason)
            .setApplink("true")
        FluentLogger.createEventBuilder().withSchema(schema.build()).log()
    }

    fun logMarketingApplink(uri: Uri?) {
        // It records only the Uri string as WRef, plus fixed event and page names.
        val schema = MarketingApplink.Builder()
            .setWRef(uri.toString())
            .setEventName("marketing_applink")
            .setPageName("mlp")
        FluentLogger.createEventBuilder().withSchema(schema.build()).log()
    }

    fun logMarketingSplashPopup() {
        // Only the popup reason is set; no page or Uri data is attached.
        val schema = MarketingSplashPopupHomepage.Builder()
            .setPopupReason("device_level")

        FluentLogger.createEventBuilder().withSchema(schema.build()).log()
    }

    fun logPageLoadFailed(uri: Uri?, api: String?, errorMessage: String?) {
        // Source holds uri.toString() ("null" for a null Uri), while page name defaults to an
        // empty string. The api goes through stringOrDefault with the empty-string fallback.
        val schema = MlpPageLoadFailed.Builder()
            .setDomain(domainName)
            .setPageName(uri?.getPageName() ?: "")
            .setSource(uri.toString())
            .setPageVisitId(uri?.getPageVisitId())
            .setTrafficName(uri?.getTarget())
            .setTrafficType(uri?.getTrafficType())
            .setFlowId(uri?.getFlowId())
            .setPageId(uri?.getTargetOrLandingId())
            .setEventName("mlp_network_err")
            .setErrorMessage(errorMessage)
            .setApi(api.stringOrDefault { fallbackEmptyString })
            .build()

        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    fun logProductPageView(uri: Uri?, landingUrl: String?,pageName: String?, fontScaleInfoProvider: FontScaleInfoProvider?) {
        // Both font scales are sent as strings and become empty when no provider is given.
        val appliedFontScale = fontScaleInfoProvider?.getFontScale()?.toString() ?: ""
        val systemFontScale = fontScaleInfoProvider?.getSystemFontScale()?.toString() ?: ""
        // Item id, vendor item id and, further down, product id are parsed from query parameters.
        // A missing parameter gives 0, and runCatching turns a parse failure into 0 as well. For
        // example, itemId=123 gives 123 and itemId=abc gives 0.
        val schema = MlsdpProductPageViewV2.Builder(
            MlsdpProductPageViewV2.Domain.MLP,
            (pageName ?: uri?.getPageName()).stringOrDefault { mlpPageNameForView },
            runCatching { uri?.getQueryParameter("itemId")?.toLong() ?: 0L }.getOrDefault(0L),
            runCatching {
                uri?.getQueryParameter("vendorItemId")?.toLong() ?: 0L
            }.getOrDefault(0L)
        )
            .setPageVisitId(uri?.getPageVisitId())
            .setTrafficName(uri?.getTarget())
            .setTrafficType(uri?.getTrafficType())
            .setPageId(uri?.getTargetOrLandingId())
            .setEntryPoint(uri?.getEntryPoint())
            .setSourceType(uri?.getSourceType())
            .setSubSourceType(uri?.getSubSourceType())
            .setLandingUrl(landingUrl)
            .setProductId(runCatching { uri?.getQueryParameter("productId")?.toLong() ?: 0L }.getOrDefault(0L))
            .setEventName("mlp_page_view")
            .setFlowId(uri?.getFlowId())
            .setPrefix(uri?.getSchemeAndHost())
            .setAppliedFontScale(appliedFontScale)
            .setSystemFontScale(systemFontScale)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    fun logLandingEvent(eventName: String, errorMessage: String?, config: MlpLandingConfig?) {
        // This reuses the page-load-failed schema for any landing event named by the caller. Every
        // field comes from the optional landing config, and its Uri string fills both the target
        // URL and the api, with the api empty when there is no Uri.
        val uri = config?.uri
        val schema = MlpPageLoadFailed.Builder()
            .setDomain(domainName)
            .setPageName(config?.pageName ?: "")
            .setTrafficName(uri?.getTarget())
            .setTrafficType(uri?.getTrafficType())
            .setPageId(uri?.getTargetOrLandingId())
            .setEventName(eventName)
            .setTargetUrl(uri?.toString())
            .setApi(uri?.toString() ?: "")
            .setErrorMessage(errorMessage)
            .build()

        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    @Suppress("LongParameterList")
    fun logPagePerformance(
        uri: Uri?,
        viewCreateTime: Long,
        firstScreenReadyTime: Long,
        submitTime: Long,
        bounce: Boolean,
        apiResponseTime: Long,
        imageLoadingTime: Long,
        extras: Map<*, *>?
    ) {
        // Timing values are passed through as given, with no conversion or range checks. The
        // builder stays open so the extras can be added before build().
        val schema = MlpPagePerformanceTracker.Builder()
            .setEventName("mlp_page_perf")
            .setPageName(uri?.getPageName() ?: "")
            .setViewCreateTime(viewCreateTime)
            .setFirstScreenReadyTime(firstScreenReadyTime)
            .setSubmitTime(submitTime)
            .setBounce(bounce)
            .setApiResponseTime(apiResponseTime)
            .setImageLoadingTime(imageLoadingTime)
            .setFlowId(uri?.getFlowId())
            .setPageId(uri?.getTargetOrLandingId())
            .setTrafficType(uri?.getTrafficType())
            .setSourceType(uri?.getSourceType())
            .setSubSourceType(uri?.getSubSourceType())
            .setScheme(uri?.toString())
        // Each extras key is cast to String. A key of any other type, or a null key, makes the
        // cast throw, and the event is not logged.
        if (extras != null) {
            for ((key, value) in extras) {
                schema.addExtra(key as String, value)
            }
        }
        FluentLogger.createEventBuilder().withSchema(schema.build()).log()
    }

    fun logPermissionDialogueReject() {
        // No fields are set by this method before the schema is built and logged.
        val schema = RuntimePermissionDialogueRejectImpression.Builder().build()
        FluentLogger.createEventBuilder().withSchema(schema).log()
    }

    companion object {
        /**
         * MlpPageTracker also uses this as the domain of its page events.
         */
        const val MLP_DOMAIN = "mlp"
        /**
         * This is the shared instance, read and written only inside the synchronized getInstance.
         */
        private var instance: MlpSchemaLogger? = null

        @Synchronized
        @Suppress("MemberNameEqualsClassName")
        fun getInstance(): MlpSchemaLogger {
            // The first call creates the logger and stores it, and later calls return the same
            // object. The identity check writes the field only while it is still null. The
            // constructor stays public, so other instances can also be created directly.
            val logger = instance ?: MlpSchemaLogger()
            if (instance !== logger) {
                instance = logger
            }
            return logger
        }
    }
}
