/*
 * Refreshes widgets already shown in the common list using a remote response. invoke selects the
 * list's widget entities whose ids appear in the payload's targetWidgetIds and fetches fresh
 * widgets through SearchRepository. It merges each fetched widget's data, events, component
 * logging and metadata into the matching existing entity in place, then applies the success state
 * changes and stamps a loading end time. If anything in that chain fails, it logs the error,
 * stamps the end time on all target widgets, and runs the failure state changes and optional
 * removal through commonListRepository.updateItems instead.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.front.datamodel.common.definition.action.ChangeStateVO
import com.telvilia.front.datamodel.common.definition.action.UpdateUWidgetWithRemoteDataVO
import com.telvilia.front.datamodel.common.definition.protocol.UComponentLoggingVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.dto.uwidget.setLog14741Stale
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.renderengine.view.toLegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.addDirtyView
import com.telvilia.mobile.commonui.widget.commonlist.template.replaceCurrentState
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateUWidgetWithRemoteDataUseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Holds only its three injected dependencies and keeps no state between calls.
 */
class UpdateUWidgetWithRemoteDataUseCaseImpl(
    private val commonListRepository: CommonListRepository,
    private val searchRepository: SearchRepository,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : UpdateUWidgetWithRemoteDataUseCase {

    private fun markLoadingEndTime(widgetEntities: List<UWidgetEntity>, targetWidgetIds: List<*>) {
        // Only String ids count, so a payload list holding numbers or other values matches no
        // widget here.
        val targetIdSet = targetWidgetIds.filterIsInstance<String>().toSet()
        val targetWidgets = widgetEntities.filter { it.widget?.widgetId in targetIdSet }
        if (targetWidgets.isNotEmpty()) {
            // One timestamp is shared by every component of every matched widget, and the clock is
            // read only when at least one widget matched.
            val loadingEndTimeMillis: Long = System.currentTimeMillis()
            // Component ids come from the keys of componentLogging; a component without client
            // data is skipped by the safe calls.
            targetWidgets.forEach { targetWidget ->
                targetWidget.widget?.let { widget ->
                    widget.componentLogging?.keys?.forEach { componentId ->
                        widget.getWidgetClientData()?.getComponentLevelClientData(componentId)
                            ?.put("loadingEndTime", loadingEndTimeMillis)
                    }
                }
            }
        }
    }

    /**
     * Applies each (id, newState) pair to every widget's lego data, so an element id found in
     * several widgets changes in all of them.
     */
    private fun applyStateChanges(
        statesToUpdate: List<ChangeStateVO?>?,
        widgetEntities: List<UWidgetEntity>
    ) {
        val legoDataList = widgetEntities.mapNotNull { entity ->
            entity.widget?.toLegoData()
        }

        // A pair whose entry, id or newState is null is dropped; a null list skips state changes
        // entirely.
        statesToUpdate
            ?.map { it?.id to it?.newState }
            ?.mapNotNull { (id, newState) ->
                if (id != null && newState != null) {
                    id to newState
                } else {
                    null
                }
            }
            ?.forEach { (elementId, newState) ->
                legoDataList.forEach { legoData ->
                    replaceCurrentState(legoData, elementId, newState)
                    // Runs after replaceCurrentState for the same element, in that order, for each
                    // pair.
                    addDirtyView(legoData, elementId)
                }
            }

        widgetEntities.forEach {
            // Runs for every entity passed, even when no state change was applied.
            it.setLog14741Stale(true)
        }
    }

    /**
     * Failure state changes run as soon as this is called, before the returned Completable is
     * subscribed; only the removal is deferred.
     */
    private fun applyFailureUpdate(
        actionData: UpdateUWidgetWithRemoteDataVO,
        widgetEntities: List<UWidgetEntity>
    ): Completable {
        applyStateChanges(actionData.statesToUpdateOnFailure, widgetEntities)

        // A null or empty removal list completes at once without touching the repository.
        return actionData.widgetsToRemoveOnFailure?.takeIf { it.isNotEmpty() }?.let { widgetIdsToRemove ->
            commonListRepository.updateItems { currentItems ->
                removeWidgetsById(widgetIdsToRemove, currentItems)
            }
        } ?: Completable.complete()
    }

    /**
     * Keeps every non-widget entity; a widget is dropped only if its id, including a null id, is
     * in the list.
     */
    private fun removeWidgetsById(
        widgetIdsToRemove: List<*>,
        currentItems: List<CommonListEntity>
    ) = currentItems.filterNot { entity ->
        entity is UWidgetEntity && entity.widget?.widgetId in widgetIdsToRemove
    }.toList()

    /**
     * Every error becomes false, which sends the stream into the failure branch of
     * flatMapCompletable.
     */
    private fun Throwable.failureToFalse(): Boolean{
        return false
    }

    /**
     * Returns false when the existing entity has no widget or the fetched widget carries none of
     * the four parts; otherwise it mutates the existing widget and returns true.
     */
    private fun mergeWidgetInto(
        fetchedWidget: UWidgetEntity,
        existingWidget: UWidgetEntity
    ): Boolean {
        val existingWidgetVO = existingWidget.widget ?: return false
        val fetchedData = fetchedWidget.widget?.data
        val fetchedEvent = fetchedWidget.widget?.event
        val fetchedComponentLogging = fetchedWidget.widget?.componentLogging
        val fetchedMetadata = fetchedWidget.widget?.metadata
        // Read before merging because the metadata merge copies removeDataKeyList into the
        // existing metadata, where it is later removed.
        val removeKeys = (fetchedMetadata?.get("removeDataKeyList") as? List<*>)?.filterIsInstance<String>()?.toSet()

        if (fetchedData == null && fetchedEvent == null && fetchedComponentLogging == null && fetchedMetadata == null) return false

        if (fetchedData != null) {
            (existingWidgetVO.data as? MutableMap<String, Any?>)?.apply {
                putAll(fetchedData)
            }
            // Keeps the same map object; an existing value that fails the MutableMap cast becomes
            // null here, and the same holds for event and componentLogging below.
            existingWidgetVO.data = (existingWidgetVO.data as? MutableMap<String, Any?>)
        }

        if (fetchedEvent != null) {
            (existingWidgetVO.event as? MutableMap<String, UEventVO>)?.apply{
                putAll(fetchedEvent)
            }
            existingWidgetVO.event = (existingWidgetVO.event as? MutableMap<String, UEventVO>)
        }

        if (fetchedComponentLogging != null) {
            ((existingWidgetVO.componentLogging as? MutableMap<String, UComponentLoggingVO>))?.apply{
                putAll(fetchedComponentLogging)
            }
            existingWidgetVO.componentLogging = (existingWidgetVO.componentLogging as? MutableMap<String, UComponentLoggingVO>)
        }

        if (fetchedMetadata != null) {
            ((existingWidgetVO.metadata as? MutableMap<String, Any?>)?.also { existingMetadata ->
                deepMergeMaps(existingMetadata, fetchedMetadata)
            } ?: run {
                // When the existing metadata is not a mutable map, a mutable copy of the fetched
                // metadata replaces it.
                fetchedMetadata.toMutableMap()
            }).also { merged ->
                existingWidgetVO.metadata = merged
            }
        }
        
        // Removal runs after the data merge, so a key both fetched and listed ends up removed.
        // Example: data {a:1,b:2}, fetched data {b:3}, list [a] gives {b:3}. Metadata is non-null
        // here because the merge above assigned it.
        if (removeKeys != null) {
            (existingWidgetVO.data as? MutableMap<String, Any?>)?.apply { 
                keys.removeAll(removeKeys) 
            }
            existingWidgetVO.data = ((existingWidgetVO.data) as? MutableMap<String, Any?>)
            (existingWidgetVO.metadata as MutableMap<String, Any?>).remove("removeDataKeyList")
        }

        return true
    }

    // Merges each fetched widget into the existing widget with the same id and returns the updated existing widgets.
    private fun matchWidgetEntities(
        fetchedWidgetEntities: List<UWidgetEntity>,
        existingWidgetEntities: List<UWidgetEntity>
    ): List<UWidgetEntity> {
        // Despite its name, this map is built from the existing entities, and a later duplicate id
        // replaces an earlier one.
        val fetchedWidgetEntityMap = existingWidgetEntities.associateBy { it.widget?.widgetId }
        val resultWidgetMap = mutableMapOf<String?, UWidgetEntity>()
        fetchedWidgetEntities.forEach { 
            // Fetched widgets keyed by id; a later duplicate id replaces an earlier one.
            resultWidgetMap[it.widget?.widgetId] = it
        }
        val mergedStatusList = resultWidgetMap.mapNotNull { (widgetId, existingWidget) ->
            val fetchedWidget = fetchedWidgetEntityMap[widgetId]
            // Here existingWidget holds the fetched entity and fetchedWidget the existing one, so
            // the call merges fetched data into the existing entity and keeps the existing entity
            // only when the merge returned true.
            fetchedWidget?.let { mergeWidgetInto(existingWidget, it) }?.takeIf { it }?.let {
                fetchedWidget
            }
        }
        return mergedStatusList
    }

    override fun invoke(actionData: UpdateUWidgetWithRemoteDataVO): Completable {
        // A missing URL fails the Completable without reading the list or calling the repository.
        val url = actionData.url ?: return Completable.error(IllegalArgumentException("URL for loading llm generated benefits is null"))

        // A missing or non-list targetWidgetIds becomes empty, which leads to the error below.
        val targetWidgetIds: List<*> = (actionData.payload?.get("targetWidgetIds") as? List<*>).orEmpty()

        val relevantWidgetEntities = commonListRepository
            .getCommonList()
            .filterIsInstance<UWidgetEntity>()
            .filter { widgetEntity ->
                widgetEntity.widget?.widgetId in targetWidgetIds
            }

        // Fails when no entity in the list matches a target id.
        return if (relevantWidgetEntities.isEmpty()) {
            Completable.error(IllegalArgumentException("No products in payload"))
        } else {
            // Starting from Single.just delays the repository call until subscription.
            Single.just(Unit)
                .flatMap {
                    // A timeout of zero or less is passed as null.
                    searchRepository.getResult(
                        url = url,
                        entityList = listOf(),
                        payload = actionData.payload,
                        requestTimeoutInMillis = actionData.requestTimeoutInMillis.takeIf { it > 0 },
                        retryCount = actionData.retryCount
                    )
                }
                .map { dealLists ->
                    dealLists.entityList.filterIsInstance<UWidgetEntity>()
                }
                .map { fetchedWidgetEntities -> 
                    matchWidgetEntities(fetchedWidgetEntities, relevantWidgetEntities)
                }
                .map { widgetEntities ->
                    applyStateChanges(actionData.statesToUpdateOnSuccess, widgetEntities)
                    // Stamps only widgets that survived the merge; target widgets that were
                    // dropped get no end time on success.
                    markLoadingEndTime(widgetEntities, targetWidgetIds)
                }
                .map { true }
                .doOnError{
                    // Catches errors from the fetch and from the merge and state steps above,
                    // since all run inside this chain.
                    crashlyticsWrapper.logException(throwable = it)
                    // Uses all target widgets, not only merged ones, because no merged list exists
                    // after an error.
                    markLoadingEndTime(relevantWidgetEntities, targetWidgetIds)
                }
                .onErrorReturn { it.failureToFalse() }
                .flatMapCompletable { isSuccess ->
                    if (isSuccess) {
                        Completable.complete()
                    } else {
                        // The returned Completable fails only if the removal update itself fails.
                        applyFailureUpdate(actionData, relevantWidgetEntities)
                    }
                }
        }
    }

    /**
     * Merges source into target in place: nested maps present on both sides merge recursively,
     * while other values, nulls included, overwrite. Example: target {a:{x:1,y:2}}, source
     * {a:{y:3},b:5} gives {a:{x:1,y:3},b:5}.
     */
    internal fun deepMergeMaps(target: MutableMap<String, Any?>, source: Map<String, Any?>) {
        for ((key, sourceVal) in source) {
            val targetVal = target[key]
            if (targetVal is Map<*, *> && sourceVal is Map<*, *>) {
                // Recursively merge nested maps
                @Suppress("UNCHECKED_CAST")
                val targetMap = targetVal as? MutableMap<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val sourceMap = sourceVal as? Map<String, Any?>
                if (targetMap != null && sourceMap != null) {
                    deepMergeMaps(targetMap, sourceMap)
                }
                // If the nested target map fails the MutableMap cast, this stores null under the
                // key.
                target[key] = targetMap
            } else if (sourceVal is Map<*, *>) {
                // Copy nested map from source
                target[key] = sourceVal.toMutableMap()
            } else {
                // A nested source map is stored as a shallow mutable copy, so later merges into
                // target do not modify the source map itself.
                target[key] = sourceVal
            }
        }
    }
}
