/*
 * Tracks which product units have been visible enough on screen, keeps one pending impression per
 * entity key, and later sends those impressions as a batch. recordImpressionFor computes a key for
 * each visible entity and skips keys already sent or pending. Otherwise it checks the view's
 * visible height against a feature-flag threshold, asks the collector for logging info and stores
 * the result. flush launches a coroutine that, holding a mutex, moves the pending keys into
 * sentKeys, clears the map, and turns each impression into a model through the provider before
 * sending it with FluentLogger. Failures go to crashlyticsWrapper.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.dto.uwidget.isLog14741Stale
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.presentation.view.util.ViewUtil
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.SrpProductUnitImpressionsProvider
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.ProductImpressionCollectorProxy
import com.telvilia.mobile.domain.search.util.hasProductUnitWidgetEntity
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProductUnitImpressionLoggerImpl(
    private val impressionsProvider: SrpProductUnitImpressionsProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val impressionCollector: ProductImpressionCollectorProxy,
    private val viewUtil: ViewUtil,
    private val uiDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ProductUnitImpressionLogger {

    /**
     * Read at flush time, not at record time, so a setIxid call made between recording and
     * flushing changes the value sent with every impression in that batch.
     */
    private var ixid: String? = null

    /**
     * Keys are added here by flush and never removed, so once a key has been flushed, later
     * records skip it for the life of this logger.
     */
    private val sentKeys = mutableSetOf<String>()
    /**
     * Only one flush body runs at a time; overlapping flush calls queue on this lock.
     */
    private val flushMutex = Mutex()
    /**
     * Keyed by buildEntityKey, so each key holds at most one impression, and re-collecting a key
     * overwrites its entry.
     */
    private val pendingImpressions = ConcurrentHashMap<String, ProductUnitImpressionInfo>()

    /**
     * Reports exceptions that escape the flush coroutines to crash reporting instead of letting
     * them propagate.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        crashlyticsWrapper.logException(exception)
    }

    private fun logImpressions(
        visibleEntities: List<VisibleEntityInfo>,
    ) {
        // Entities for which buildEntityKey returns null are skipped entirely.
        visibleEntities.forEach { (view, entity, position, source) ->
            val uniqueKey = buildEntityKey(entity) ?: return@forEach

            // Under this test condition, a pending widget flagged isLog14741Stale is collected
            // again and replaces its pending entry. The other branch skips pending keys whether or
            // not they are stale.
            if (CommonABTestMap.isUpdate14741RecordCondition()) {
                when {
                    // Sent keys are never collected again, even when the widget is flagged stale.
                    sentKeys.contains(uniqueKey) -> Unit
                    // A pending widget marked stale is collected again
                    pendingImpressions.containsKey(uniqueKey) &&
                        !(entity is UWidgetEntity && entity.isLog14741Stale) -> Unit
                    else -> {
                        // A view below the threshold stores nothing, so its key stays eligible and
                        // can be collected on a later call once it is more visible.
                        if (isVisibleEnough(view)) {
                            val impression = impressionCollector.collectLoggingInfoFrom(
                                view,
                                entity,
                                position,
                                source,
                                uniqueKey,
                            )
                            // A null result also leaves the key unstored and eligible next time.
                            if (impression != null) {
                                pendingImpressions[uniqueKey] = impression

                                if (entity is UWidgetEntity) {
                                    // The stale flag is cleared after storing, so the next call
                                    // treats this key as an ordinary pending key and skips it.
                                    if (entity.isLog14741Stale) {
                                        entity.isLog14741Stale = false
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                when {
                    sentKeys.contains(uniqueKey) -> Unit
                    pendingImpressions.containsKey(uniqueKey) -> Unit
                    else -> {
                        if (isVisibleEnough(view)) {
                            val impression = impressionCollector.collectLoggingInfoFrom(
                                view,
                                entity,
                                position,
                                source,
                                uniqueKey,
                            )
                            if (impression != null) {
                                pendingImpressions[uniqueKey] = impression

                                if (entity is UWidgetEntity) {
                                    if (entity.isLog14741Stale) {
                                        entity.isLog14741Stale = false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Values are copied, keys marked sent and the map cleared before any send starts, so an
     * impression whose model or send fails is not retried.
     */
    private suspend fun flushLogsInParallelWithAsyncJobs() =
        withContext(context = ioDispatcher + exceptionHandler) {
            pendingImpressions.values.toList().also {
                sentKeys.addAll(pendingImpressions.keys)
                pendingImpressions.clear()
            }.map { impression ->
                async {
                    // Provider failures arrive as a Result: they are logged, and that impression
                    // is skipped instead of being sent.
                    val model = impressionsProvider.getImpressionFor(impression, getIxid())
                        .onFailure { throwable ->
                            crashlyticsWrapper.logException(throwable)
                        }
                        .getOrNull()
                    if (model != null) {
                        // Errors reported through the send callback are wrapped in
                        // ImpressionLogError before being logged.
                        FluentLogger.createEventBuilder()
                            .withModel(model)
                            .withCallback { error -> crashlyticsWrapper.logException(ImpressionLogError(error)) }
                            .send()
                    }
                }
            }.awaitAll()
        }

    /**
     * For example, a ProductVitaminEntity with uniqueId p1 and view type T gets the key "p1:T". A
     * widget uses its stored id plus its current template.
     */
    private fun buildEntityKey(entity: CommonListEntity): String? = when (entity) {
        is ProductVitaminEntity -> {
            "${entity.uniqueId}:${entity.commonViewTypeKt}"
        }
        is UWidgetEntity -> {
            // Widgets without a product unit widget, like any other entity type, get no key and
            // are never logged.
            if (entity.hasProductUnitWidgetEntity()) {
                val uniqueId = getOrCreateUniqueId(entity)
                "$uniqueId:${entity.widget?.currentTemplate}"
            } else {
                null
            }
        }
        else -> null
    }

    /**
     * The id is stored in widget-level storage under "uniqueId", so later calls for the same
     * widget return the same key. When that storage is absent, each call creates a new UUID, so
     * the key differs every time.
     */
    private fun getOrCreateUniqueId(entity: UWidgetEntity): String =
        entity.widget.getWidgetClientData()?.widgetLevelClientData?.widgetLevelStorage?.let { storage ->
            storage["uniqueId"] as? String ?: UUID.randomUUID().toString().also { storage["uniqueId"] = it }
        } ?: UUID.randomUUID().toString()

    /**
     * With a threshold of 50, a view that is 40 percent visible fails and one that is 60 percent
     * visible passes. A failed measurement counts as 0, which fails any positive threshold.
     */
    private fun isVisibleEnough(view: View): Boolean {
        val conditionalPercentage = CommonFeatureFlag.getUpdate14741RecordCondition()
        return when {
            // A threshold of zero or below turns the visibility check off.
            conditionalPercentage <= 0 -> true
            else -> {
                viewUtil.getVisibleHeightPercentage(view)
                    .onFailure { throwable ->
                        crashlyticsWrapper.logException(throwable)
                    }
                    .getOrDefault(0) >= conditionalPercentage
            }
        }
    }

    /**
     * Returns at once. Each call builds a new scope on the io dispatcher, and the actual work
     * waits for the mutex.
     */
    override fun flush() {
        CoroutineScope(context = ioDispatcher + exceptionHandler)
            .launch {
                flushMutex.withLock {
                    flushLogsInParallelWithAsyncJobs()
                }
            }
    }

    override fun getIxid() = ixid

    override fun recordImpressionFor(
        visibleCommonEntities: List<VisibleEntityInfo>,
    ) = logImpressions(visibleEntities = visibleCommonEntities)

    override fun setIxid(ixid: String?) { this.ixid = ixid }

    /**
     * The callback error is kept as the cause, giving send failures their own exception type in
     * crash reports.
     */
    data class ImpressionLogError(
        private val error: Exception,
    ) : Exception(error)

}
