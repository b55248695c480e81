/*
 * Builds analytics schema events for an MLP page (page view, data retrieved, load failure, retry,
 * widget display time, go-to-cart click) and sends them through FluentLogger, or hands several of
 * them to the MlpSchemaLogger singleton when the schema-logger config is on. Page identity comes
 * from extensions on the scheme Uri (target, traffic type, target or landing id, flow id) plus
 * page members such as pageName, domain and pageVersion. Construction picks or creates a latency
 * tracker, initialises and tags its TTI logger, then marks init on a page performance tracker
 * unless the page is pre-rendered. Widget impression calls are forwarded to a V2 impression
 * handler that wraps the common horizontal handler.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

import android.net.Uri
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CouponEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.PageLoadType
import com.telvilia.mobile.domain.mlp.extension.stringOrDefault
import com.telvilia.mobile.domain.mlp.extension.getFlowId
import com.telvilia.mobile.domain.mlp.extension.getSchemeAndHost
import com.telvilia.mobile.domain.mlp.extension.getTarget
import com.telvilia.mobile.domain.mlp.extension.getTargetOrLandingId
import com.telvilia.mobile.domain.mlp.extension.getTrafficType
import com.telvilia.mobile.domain.mlp.extension.isNudge
import com.telvilia.mobile.domain.mlp.main.view.handler.MlpWidgetImpressionHandler
import com.telvilia.mobile.domain.mlp.main.view.handler.MlpWidgetImpressionHandlerImplV2
import com.telvilia.mobile.domain.mlp.monitor.schema.MlgwWidgetDataRetrieved
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpPageLoadFailed
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpPageLoadFailedRetry
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpWidgetDisplayTime
import com.telvilia.mobile.domain.mlp.monitor.schema.MlsdpGoToCartClick
import com.telvilia.mobile.domain.mlp.monitor.schema.MlsdpProductPageView
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.tti.TtiLogger
import okhttp3.Interceptor

abstract class BaseMlpLogger constructor(
    commonImpressionHandler: HorizontalWidgetImpressionHandler,
    ttiLoggerProvider: TTILoggerProvider,
    interactor: LatencyTrackerInteractor? = null,
    override val scheme: Uri? = null,
    private val prerenderFlag: Boolean? = null,
    private val pageNameOverride: String? = null,
    private val fontScaleInfoProvider: FontScaleInfoProvider? = null,
) : BaseLogInteractor(), MlpLogger, MlpPageInfo {

    // Uses the page's own sid instead of the given one when enabled
    private fun getSid(sid: String?): String? = if (MlpConfig.isPageSidEnabled()) this.sid else sid

    /**
     * clearHorizontalItemList, doImpressionTracking and markForImpression all forward to this
     * handler.
     */
    private val widgetImpressionHandler: MlpWidgetImpressionHandler =
        MlpWidgetImpressionHandlerImplV2(commonImpressionHandler)

    /**
     * Uses the injected tracker when one is given, otherwise builds one named by pageNameOverride,
     * falling back to pageName. It is declared above the init block because Kotlin runs
     * initializers and init blocks in declaration order, and init calls it.
     */
    override val latencyTracker: LatencyTrackerInteractor =
        interactor ?: LatencyTrackerInteractor(pageNameOverride ?: pageName, ttiLoggerProvider)

    /**
     * Read through the tracker on each access, not cached here.
     */
    override val ttiLogger: TtiLogger
        get() = latencyTracker.ttiLogger

    override val latencyInterceptors: List<Interceptor>
        get() = latencyTracker.logInterceptorList

    /**
     * Created on first access, which is the markInit call in init; it reads ttiLogger, so
     * latencyTracker must already be set by then.
     */
    override val mlpPagePerfTracker: MlpPagePerfTracker? by lazy {
        createPagePerfTracker(ttiLoggerProvider)
    }

    /**
     * initTTILogger is called first, ahead of the calls that log the logger's creation and tag it.
     */
    init {
        latencyTracker.initTTILogger()
        latencyTracker.logCreateTTILogger()
        // Tags the TTI logger with the scheme's target or landing id, or an empty string when
        // there is no scheme or the id is null.
        latencyTracker.ttiLogger.putExtra("type", scheme?.getTargetOrLandingId() ?: "")
        // For pre-rendered pages the tracker is null and this call does nothing.
        mlpPagePerfTracker?.markInit()
    }

    /**
     * Returns null when there is no data and keeps any builder already attached to the data.
     * Otherwise, when the data has an entity, it looks up a builder by the entity's commonViewType
     * and schemaString, trying the shared CommonUI log keys first and MlpLogKey second. With
     * neither a builder nor an entity the result is null.
     */
    override fun createSchemaBuilder(data: LumberJackLogData?, schemaString: String?): SchemaModelBuilder? {
        data ?: return null
        var schemaModelBuilder: SchemaModelBuilder? = data.schemaBuilder
        val entity = data.entity
        if (entity != null && schemaModelBuilder == null) {
            val domainBuilder = CommonUIWidgetLogKey.findLogKeyByValue(entity.commonViewType, schemaString)
            schemaModelBuilder = domainBuilder ?: MlpLogKey.findByViewType(entity.commonViewType, schemaString)
        }
        return schemaModelBuilder
    }

    /**
     * Gives the base interactor an empty string as its default log value.
     */
    override fun getDefaultLogValue(): String = ""

    override fun clearHorizontalItemList() {
        widgetImpressionHandler.clearHorizontalItemList()
    }

    override fun doImpressionTracking() {
        widgetImpressionHandler.doImpressionTracking()
    }

    /**
     * Sends an already built schema as it is, with none of the page fields added.
     */
    fun logSchemaModel(schemaModel: SchemaModel) {
        FluentLogger.createEventBuilder()
            .setSchema(schemaModel)
            .log()
    }

    /**
     * With the schema logger on, the singleton builds the event from scheme and pageName.
     * Otherwise the event is built here with item, product and vendor item ids fixed at 0.
     */
    override fun logAddToCartMessageGoToCartClick() { // "장바구니 바로 가기" 를 눌렀을 때
        if (MlpConfig.isSchemaLoggerEnabled()) {
            MlpSchemaLogger.getInstance().logGoToCartClick(scheme, pageName)
        } else {
            val schemaModel: SchemaModel = MlsdpGoToCartClick.Builder()
                .setPageName(pageName)
                .setTrafficName(scheme?.getTarget())
                .setTrafficType(scheme?.getTrafficType())
                .setPageId(scheme?.getTargetOrLandingId())
                .setDomain(domain)
                .setItemId(0)
                .setProductId(0)
                .setVendorItemId(0)
                .build()
            FluentLogger.createEventBuilder()
                .setSchema(schemaModel)
                .log()
        }
    }

    override fun logClick(vo: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(vo)
    }

    /**
     * The widget id fills both the widget id and widget name fields, and exposureTime is passed
     * through unchanged.
     */
    override fun logDuration(widgetId: String, exposureTime: Long) {
        val schemaModel = MlpWidgetDisplayTime.Builder()
            .setDomain(domain)
            .setPageName(pageName)
            .setTrafficName(scheme?.getTarget())
            .setTrafficType(scheme?.getTrafficType())
            .setPageId(scheme?.getTargetOrLandingId())
            .setEventName("mlp_widget_time_impression")
            .setWidgetId(widgetId)
            .setWidgetName(widgetId)
            .setExposureTime(exposureTime)
            .setPageVersion(pageVersion)
            .build()
        FluentLogger.createEventBuilder()
            .setSchema(schemaModel)
            .log()
    }

    /**
     * Under the schema logger, a pre-rendered page can drop its view event. With the prerender
     * filter on and prerenderFlag true, it returns when the skip option is on, or else when the
     * scheme is a nudge. Example: filter on, pre-rendered, skip off, scheme not a nudge, so the
     * view is logged. A null prerenderFlag counts as not pre-rendered.
     */
    override fun logPageImpression(landingUrl: String?) {
        if (MlpConfig.isSchemaLoggerEnabled()) {
            if (MlpConfig.isPrerenderLogFilterEnabled()) {
                if (prerenderFlag == true) {
                    if (MlpConfig.isPrerenderImpressionSkipEnabled()) {
                        return
                    } else if (scheme?.isNudge() == true) {
                        return
                    }
                }
            }
            MlpSchemaLogger.getInstance().logProductPageView(scheme, landingUrl, pageName, fontScaleInfoProvider)
        } else {
            // Finds the schema Domain entry whose value equals domain; an unmatched domain gives
            // null.
            val pageDomain: MlsdpProductPageView.Domain? = MlsdpProductPageView.Domain.entries.firstOrNull {
                it.value == domain
            }
            // Ids come in as strings. A null string gives 0, and a non-numeric one such as "abc"
            // throws NumberFormatException inside runCatching, which also gives 0. getSid(null)
            // makes the visit id the page sid when the page-sid config is on, and null otherwise.
            val schemaModel = MlsdpProductPageView.Builder(
                pageDomain,
                pageName,
                runCatching { itemIdStr?.toLong() ?: 0L }.getOrDefault(0L),
                runCatching { vendorItemIdStr?.toLong() ?: 0L }.getOrDefault(0L)
            )
                .setPageVisitId(getSid(null))
                .setTrafficName(scheme?.getTarget())
                .setTrafficType(scheme?.getTrafficType())
                .setPageId(scheme?.getTargetOrLandingId())
                .setSourceType(pageSourceType)
                .setLandingUrl(landingUrl)
                .setEventName(exposureEventName)
                .setProductId(runCatching { productIdStr?.toLong() ?: 0L }.getOrDefault(0L))
                .setFlowId(scheme?.getFlowId())
                .setPrefix(scheme?.getSchemeAndHost())
                .build()
            FluentLogger.createEventBuilder()
                .setSchema(schemaModel)
                .log()
        }
    }

    /**
     * Returns without logging while the page-load-type config is on, so this failure event is only
     * sent when that option is off.
     */
    override fun logPageLoadFail(targetUrl: String?, api: String?, source: String?, widgetId: String?) {
        if (MlpConfig.isPageLoadTypeLogEnabled()) return

        val schemaModel = MlpPageLoadFailed.Builder()
            .setDomain(domain)
            .setPageName(pageName)
            .setSource(source)
            .setPageVisitId(getSid(null))
            .setWidgetId(widgetId)
            .setTrafficName(scheme?.getTarget())
            .setTrafficType(scheme?.getTrafficType())
            .setFlowId(scheme?.getFlowId())
            .setPageId(scheme?.getTargetOrLandingId())
            .setEventName("mlp_load_failed")
            .setTargetUrl(targetUrl)
            .setPageVersion(pageVersion)
            .setApi(api.stringOrDefault { "" })
            .build()
        FluentLogger.createEventBuilder()
            .setSchema(schemaModel)
            .log()
    }

    /**
     * Unlike the failure event, this one has no traffic, flow, page or visit fields, and it is
     * sent whatever the page-load-type setting is.
     */
    override fun logPageRetry(targetUrl: String?, api: String?) {
        val schemaModel = MlpPageLoadFailedRetry.Builder()
            .setDomain(domain)
            .setPageName(pageName)
            .setEventName("mlp_load_failed_retry")
            .setTargetUrl(targetUrl)
            .setPageVersion(pageVersion)
            .setApi(api.stringOrDefault { "" })
            .build()
        FluentLogger.createEventBuilder()
            .setSchema(schemaModel)
            .log()
    }

    /**
     * The schema-logger branch ignores sid and passes the PAGE load type. The direct branch uses
     * getSid(sid), so the page sid replaces the argument when the page-sid config is on. Both
     * branches read the page's own pageVersion property.
     */
    override fun loggingDataRetrieved(sid: String?, landingUrl: String?, pageVersion: String?, source: String?, widgetId: String?) {
        if (MlpConfig.isSchemaLoggerEnabled()) {
            MlpSchemaLogger.getInstance().logWidgetDataRetrieved(scheme, landingUrl, widgetId, PageLoadType.PAGE.value, pageName, this.pageVersion, source)
        } else {
            val builder = MlgwWidgetDataRetrieved.Builder()
                .setDomain(domain)
                .setPageVisitId(getSid(sid))
                .setPageName(pageName)
                .setSource(source)
                .setWidgetId(widgetId)
                .setTrafficName(scheme?.getTarget())
                .setTrafficType(scheme?.getTrafficType())
                .setFlowId(scheme?.getFlowId())
                .setPageId(scheme?.getTargetOrLandingId())
                .setEventName("mlp_data_retrieved")
                .setLandingUrl(landingUrl)
                .setPageVersion(this.pageVersion)
            // Type and prefix are filled only when the page-load-type config is on, which is the
            // same mode in which logPageLoadFail sends nothing.
            if (MlpConfig.isPageLoadTypeLogEnabled()) {
                builder.setType(PageLoadType.PAGE.value)
                builder.setPrefix(scheme?.getSchemeAndHost())
            }
            FluentLogger.createEventBuilder()
                .setSchema(builder.build())
                .log()
        }
    }

    /**
     * Marks the entity through the handler's group-widget path.
     */
    override fun markForImpression(entity: CommonListEntity) {
        widgetImpressionHandler.markGroupWidgetForImpression(entity)
    }

    /**
     * Only product and coupon entities send click logs. A product's logging comes from its wrapped
     * display item and a coupon's from the entity itself. Any other type, or null, sends nothing.
     */
    override fun sendItemLogging(entity: CommonListEntity?) {
        if (entity is ProductVitaminEntity) {
            ComponentLogFacade.sendClickLogs(DisplayItemData(entity.getDisplayItem()).getLogging())
        } else if (entity is CouponEntity) {
            ComponentLogFacade.sendClickLogs(entity.getLogging())
        }
    }

    /**
     * The tracker's page name is pageNameOverride or an empty string; it never falls back to
     * pageName as the latency tracker does.
     */
    private fun createPagePerfTracker(
        ttiLoggerProvider: TTILoggerProvider
    ) = if (prerenderFlag == true) {
        null // Do not measure pre-rendered page.
    } else {
        MlpPagePerfTracker(
            ttiLoggerProvider = ttiLoggerProvider,
            ttiLogger = ttiLogger,
            pageName = pageNameOverride ?: ""
        )
    }
}
