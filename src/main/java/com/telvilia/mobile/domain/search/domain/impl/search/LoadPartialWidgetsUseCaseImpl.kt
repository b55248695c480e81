/*
 * Loads fresh data for a set of widgets already held in the shared common list from a load-more
 * endpoint, then merges it into those cached widgets and returns them. A deferred request is
 * retried on API errors, and sold-out widgets named in the response are dropped from the cache.
 * The response must contain widgets, and each remote widget is paired with its cached counterpart
 * by unique id before merging. Metrics are logged for each widget at every stage. With a section
 * id, failures fall back to the cached widgets; without one, errors are logged and passed on.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.domain.MergeModularWidgetEntityUseCase
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.Provider
import com.telvilia.mobile.common.tti.LoadPartialWidgetTTIInterceptor
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.PartialWidgetLoadingMetricsLogger
import com.telvilia.mobile.common.widgetplatform.datamodel.mergeTabSectionById
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiError
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository
import com.telvilia.mobile.domain.search.domain.contract.search.LoadPartialWidgetsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import io.reactivex.rxjava3.core.Single
import kotlin.system.measureTimeMillis

/**
 * The result list only ever holds widgets found in the common list. Requested ids with no cached
 * widget are silently dropped, so a request for [a, b] with only a cached yields one entity.
 */
internal class LoadPartialWidgetsUseCaseImpl(
    private val commonListRepository: CommonListRepository,
    private val searchRepository: SearchRepository,
    private val relativeTimeProvider: RelativeTimeProvider,
    private val loadPartialWidgetTTIInterceptorProvider: Provider,
    private val partialWidgetLoadingMetricsLogger: PartialWidgetLoadingMetricsLogger,
    private val mergeModularWidgetEntityUseCase: MergeModularWidgetEntityUseCase,
    private val updateLayoutMapConfigurationStoreUseCase: UpdateLayoutMapConfigurationStoreUseCase
) : LoadPartialWidgetsUseCase {

    /**
     * This runs inside the deferred request, so each retry logs a fresh start timestamp and the
     * URL again.
     */
    private fun logPartialWidgetApiCall(startAt: Long, endpoint: String, widgetIds: List<String>) {
        widgetIds
            .mapNotNull(::findWidgetEntity)
            .forEach {
                partialWidgetLoadingMetricsLogger.logLoadPartialWidgetApiCallTimestamp(it, startAt)
                partialWidgetLoadingMetricsLogger.logPartialWidgetAsyncUrl(it, endpoint)
            }
    }

    private fun logRequestError(error: Throwable, widgetIds: List<String>) {
        // API errors carry a status code into the message; any other throwable uses its message,
        // or its toString when the message is null.
        val errorMessage = when (error) {
            is ApiError.NetworkError -> "StatusCode: ${error.code}, Message: ${error.message}"
            is ApiError.ServiceError -> "StatusCode: ${error.code}, Message: ${error.message}"
            else -> error.message ?: error.toString()
        }

        widgetIds
            .mapNotNull(::findWidgetEntity)
            .forEach {
                partialWidgetLoadingMetricsLogger.logError(it, errorMessage)
            }
    }

    private fun logWidgetMetrics(
        widgetEntity: ModularWidgetEntity,
        responseTime: Long,
        parsingTime: Long,
        beforeMergeWidgetEntity: ModularWidgetEntity?
    ) {
        partialWidgetLoadingMetricsLogger.logResponseTime(widgetEntity, responseTime)
        partialWidgetLoadingMetricsLogger.logParsingTime(widgetEntity, parsingTime)
        partialWidgetLoadingMetricsLogger.logSectionDataSnapshot(
            widgetEntity,
            beforeMergeWidgetEntity
        )
        partialWidgetLoadingMetricsLogger.logWidgetDataUpdateCompleteTimestamp(
            widgetEntity,
            relativeTimeProvider.getUtcTime()
        )
    }

    /**
     * This returns the current cached state without any network call; it is used when there is no
     * URL, or as the fallback on error.
     */
    private fun loadCachedWidgets(request: Params.Request): List<ModularWidgetEntity> {
        return request.widgetIds.mapNotNull(::findWidgetEntity)
    }

    /**
     * The cached widget is paired with itself, so applyWidgetUpdates never logs it as missing from
     * the remote response.
     */
    private fun mergeSectionEntities(
        request: Params.Request,
        dealListVO: DealListVO
    ): List<Pair<ModularWidgetEntity, ModularWidgetEntity?>> {
        return request.widgetIds
            .mapNotNull(::findWidgetEntity)
            .map { widget ->
                val afterMergeWidgetEntity = dealListVO.entityList
                    .filterIsInstance<ModularWidgetEntity>()
                    .find { it.uniqueId == widget.uniqueId }

                // The remote widget may be null here when the response lacks a widget with this
                // uniqueId.
                mergeTabSectionById(
                    widget,
                    afterMergeWidgetEntity,
                    request.sectionId
                )

                widget to widget
            }
    }

    private fun pairEntitiesByUniqueId(
        request: Params.Request,
        dealListVO: DealListVO
    ): List<Pair<ModularWidgetEntity, ModularWidgetEntity?>> {
        // The second element is null when the response has no widget with the cached widget's
        // uniqueId; applyWidgetUpdates treats that as missing from remote.
        return mutableListOf<Pair<ModularWidgetEntity, ModularWidgetEntity?>>().apply {
            request.widgetIds
                .mapNotNull(::findWidgetEntity)
                .map { widget ->
                    val afterMergeWidgetEntity = dealListVO.entityList
                        .filterIsInstance<ModularWidgetEntity>()
                        .find { it.uniqueId == widget.uniqueId }

                    widget to afterMergeWidgetEntity
                }
                .forEach(::add)
        }
    }

    /**
     * Returns entity of type [ModularWidgetEntity] specified by its [widgetId] or null if not found
     */
    private fun findWidgetEntity(widgetId: String): ModularWidgetEntity? =
        commonListRepository.getCommonList()
            .find { it is ModularWidgetEntity && it.uniqueId == widgetId } as? ModularWidgetEntity

    /**
     * Any failure after retries, including the no-widgets IllegalArgumentException, is logged and
     * turned into a successful emission of the cached widgets.
     */
    private fun loadWidgetsWithFallback(
        loadMoreUrl: String,
        request: Params.Request,
        loadPartialWidgetTTIInterceptor: LoadPartialWidgetTTIInterceptor
    ): Single<List<ModularWidgetEntity>> {
        // Starting from Single.just(Unit) defers the logging and the repository call to
        // subscription time, so each resubscription by retry repeats both.
        return Single.just(Unit)
            .flatMap {
                logPartialWidgetApiCall(
                    startAt = relativeTimeProvider.getUtcTime(),
                    loadMoreUrl,
                    request.widgetIds
                )
                searchRepository.getResultWithDefaults(
                    loadMoreUrl,
                    loadPartialWidgetTTIInterceptor.getLoggerInterceptorList()
                )
            }
            .retry(request.retryCount) { error ->
                (error is ApiError).also {
                    // Every error checked by the predicate is logged, but only ApiError instances
                    // trigger another attempt, up to retryCount times.
                    logRequestError(error, request.widgetIds)
                }
            }
            .flatMap(::updateSoldOutWidgets)
            .map { dealListVO ->
                extractWidgets(dealListVO, request)
            }
            .map {
                applyWidgetUpdates(
                    pairs = it,
                    responseTime = loadPartialWidgetTTIInterceptor.getApiResponseTime(),
                    parsingTime = loadPartialWidgetTTIInterceptor.getResponseParsingTime()
                )
            }
            .onErrorResumeNext { error ->
                logRequestError(error, request.widgetIds)
                // The cache is read after updateSoldOutWidgets may have removed entries, so
                // sold-out widgets do not reappear in the fallback.
                Single.just(loadCachedWidgets(request))
            }
    }

    /**
     * This matches loadWidgetsWithFallback, except that the final error is logged and still
     * reaches the subscriber.
     */
    private fun loadWidgetsWithErrorLogging(
        loadMoreUrl: String,
        request: Params.Request,
        loadPartialWidgetTTIInterceptor: LoadPartialWidgetTTIInterceptor
    ): Single<List<ModularWidgetEntity>> {
        return Single.just(Unit)
            .flatMap {
                logPartialWidgetApiCall(
                    startAt = relativeTimeProvider.getUtcTime(),
                    loadMoreUrl,
                    request.widgetIds
                )

                searchRepository.getResultWithDefaults(
                    loadMoreUrl,
                    loadPartialWidgetTTIInterceptor.getLoggerInterceptorList()
                )
            }
            .retry(request.retryCount) { error ->
                (error is ApiError).also {
                    logRequestError(error, request.widgetIds)
                }
            }
            .flatMap(::updateSoldOutWidgets)
            .map { dealListVO ->
                extractWidgets(dealListVO, request)
            }
            .map {
                applyWidgetUpdates(
                    pairs = it,
                    responseTime = loadPartialWidgetTTIInterceptor.getApiResponseTime(),
                    parsingTime = loadPartialWidgetTTIInterceptor.getResponseParsingTime()
                )
            }
            .doOnError { error -> logRequestError(error, request.widgetIds) }
    }

    /**
     * The response and parsing times are read from the interceptor once the response has been
     * parsed and apply to every widget in the batch.
     */
    private fun applyWidgetUpdates(
        pairs: List<Pair<ModularWidgetEntity, ModularWidgetEntity?>>,
        responseTime: Long,
        parsingTime: Long
    ): List<ModularWidgetEntity> {
        pairs.forEach { (requestWidgetEntity, beforeMergeWidgetEntity) ->
            partialWidgetLoadingMetricsLogger.logSectionDataSnapshotBeforeUpdate(requestWidgetEntity)
            if (beforeMergeWidgetEntity == null) {
                // The cached widget is left as it is and still returned, with its metrics logged.
                partialWidgetLoadingMetricsLogger.logMissingWidgetFromRemote(requestWidgetEntity)
            } else {
                // Only the merge itself is timed; the lookups and logging around it are excluded.
                val duration = measureTimeMillis {
                    mergeModularWidgetEntityUseCase(
                        requestWidgetEntity,
                        beforeMergeWidgetEntity
                    )
                }
                partialWidgetLoadingMetricsLogger.logTimeToUnionData(requestWidgetEntity, duration)
            }

            logWidgetMetrics(
                widgetEntity = requestWidgetEntity,
                responseTime = responseTime,
                parsingTime = parsingTime,
                beforeMergeWidgetEntity = beforeMergeWidgetEntity
            )
        }

        // The cached entities are returned, not the remote ones, in the order of the request's
        // widget ids.
        return pairs.map { it.first }
    }

    private fun extractWidgets(
        dealListVO: DealListVO,
        request: Params.Request
    ): List<Pair<ModularWidgetEntity, ModularWidgetEntity?>> {
        // Only ModularWidgetEntity items count; a response whose entity list holds other types
        // alone is rejected like an empty one.
        val widgets = dealListVO.entityList
            ?.filterIsInstance<ModularWidgetEntity>()

        if (widgets.isNullOrEmpty()) {
            throw IllegalArgumentException("No widget returned in response")
        }

        // The layout map is stored before pairing, and only when the response includes one.
        dealListVO.layoutMap?.let { updateLayoutMapConfigurationStoreUseCase(it, false) }

        // A non-empty targetId selects the section merge path, which merges by request.sectionId;
        // otherwise whole widgets are paired for a full merge.
        return if (!request.targetId.isNullOrEmpty()) {
            mergeSectionEntities(request, dealListVO)
        } else {
            pairEntitiesByUniqueId(request, dealListVO)
        }
    }

    /**
     * Runs before extractWidgets, so widgets removed here are no longer found by findWidgetEntity
     * and drop out of the result.
     */
    private fun updateSoldOutWidgets(dealListVO: DealListVO): Single<DealListVO> {
        // Only String ids that match cached widgets are used. Exposure logs are sent for those
        // widgets before they are removed from the repository, and the response is emitted once
        // that update completes. A missing, empty or non-list value passes the response through
        // unchanged.
        return (dealListVO.extraDataMap?.get("soldOutWidgetIds") as? List<*>)
            ?.takeIf { it.isNotEmpty() }
            ?.filterIsInstance<String>()
            ?.mapNotNull(::findWidgetEntity)
            ?.also { soldOutWidgets ->
                soldOutWidgets
                    .forEach { widget -> ComponentLogFacade.sendExposureLogs(widget.loggingVO) }
            }
            ?.let { soldOutWidgets ->
                commonListRepository.updateItems { it.apply { removeAll(soldOutWidgets) } }
                    .toSingleDefault(dealListVO)
            }
            ?: Single.just(dealListVO)
    }

    /**
     *
     * Processing steps for [LoadPartialWidgetsUseCaseImpl]
     *
     * Data Fetching:
     *      - Logs API call timestamps and triggers partial widget load API with the load-more URL
     * Response Processing:
     *      - Handles [DealListVO] response containing [ModularWidgetEntity] section data
     *      - Responses without widgets result in a [IllegalArgumentException]
     * Data Synchronization:
     *      - Merges remote widget data into the cached widgets
     * Metrics Logging:
     *      - Logs data integration duration and update timestamps
     *
     * @see [LoadPartialWidgetsUseCase] For interface contract
     */
    override operator fun invoke(params: Params.Request): Single<List<ModularWidgetEntity>> {

        // A blank URL never reaches the network: with a section id the cached widgets are
        // returned, otherwise the Single fails.
        val loadMoreUrl = params.loadMoreUrl
            .takeIf { !it.isNullOrEmpty() }
            ?: return if (!params.sectionId.isNullOrEmpty()) {
                Single.just(loadCachedWidgets(params))
            } else {
                Single.error(IllegalArgumentException("Missing LoadMoreUrl"))
            }

        // A new interceptor instance is assumed from the provider for each call and cast directly,
        // so a provider returning another type throws here, synchronously.
        val loadPartialWidgetTTIInterceptor =
            loadPartialWidgetTTIInterceptorProvider.provide() as LoadPartialWidgetTTIInterceptor

        // A section id chooses the fallback variant that never emits an error, and its absence
        // chooses the variant that propagates errors.
        return if (!params.sectionId.isNullOrEmpty()) {
            loadWidgetsWithFallback(loadMoreUrl, params, loadPartialWidgetTTIInterceptor)
        } else {
            loadWidgetsWithErrorLogging(loadMoreUrl, params, loadPartialWidgetTTIInterceptor)
        }
    }
}
