/*
 * Turns a filter request on a widget into a stream of signals: one Loading signal, then one
 * Result. The new widget comes from a per-widget cache, looked up by the request's cache key, or
 * else from a repository read of the request URL. It takes the original's scroll positions and is
 * merged into the original. Errors yield the unchanged original instead. Each signal sets the
 * widget's list view state and is then pushed to a shared channel.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.product.toDynamicKey
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.uwidget.ListViewState
import com.telvilia.mobile.common.dto.uwidget.UWidgetVOMerger
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.dto.uwidget.sendLazyComponentLogs
import com.telvilia.mobile.common.util.fakeMutableMap
import com.telvilia.mobile.common.util.toMaybe
import com.telvilia.mobile.commonui.rds.bussiness.asyncrequest.AsyncRequestUWidgetRepository
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListChildRelation
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListChildRelation.Companion.childRelations

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

internal class SendFilterRequestUseCaseImpl(
    private val asyncRequestUWidgetRepository: AsyncRequestUWidgetRepository
) : SendFilterRequestUseCase {

    /**
     * A publish processor keeps no history, so a subscriber to signalChannel sees only signals
     * emitted after it subscribes.
     */
    private val signalProcessor = PublishProcessor.create<SendFilterRequestUseCase.Signal>()

    override val signalChannel: Flowable<SendFilterRequestUseCase.Signal>
        get() = signalProcessor

    override operator fun invoke(
        sendFilterRequest: SendFilterRequestDataVO,
        original: UWidgetVO
    ): Flowable<SendFilterRequestUseCase.Signal> {
        val cache =
            getWidgetClientData(original)?.widgetLevelClientData?.sendFilterRequestCache ?: fakeMutableMap()
        // An empty key counts as no key, so the cache is neither read nor written.
        val cacheKey = sendFilterRequest.cacheKey?.takeIf { it.isNotEmpty() }
        val cachedValue = cacheKey?.let(cache::get)

        // With no cached value, switchIfEmpty falls through to the repository read; the
        // lazy-component logs are sent on each subscription, before either source emits.
        return toMaybe(cachedValue)
            .doOnSubscribe { sendLazyComponentLogs(original) }
            .switchIfEmpty(asyncRequestUWidgetRepository.read(sendFilterRequest.url))
            .doOnSuccess { newSource ->
                if (cacheKey != null) {
                    // A cached hit also passes through here and is written back under the same
                    // key.
                    cache[cacheKey] = newSource
                }
                ListScrollPositionDataReplacer.replaceScrollPositionFromOriginal(newSource, original)
            }
            .map { newSource ->
                val changed = getCurrentTemplateVO(newSource) != null &&
                    original.toDynamicKey() != newSource.toDynamicKey()
                // The changed flag is computed before merging, from the fetched widget's own
                // template and dynamic key.
                UWidgetVOMerger.mergeWidget(original, newSource, original) to changed
            }
            .map<SendFilterRequestUseCase.Signal> { (widget, changed) ->
                SendFilterRequestUseCase.Result(
                    original = widget,
                    changed = changed,
                    errorMessage = sendFilterRequest.errorMessage.orEmpty(),
                    childRelations = widget.childRelations.filterEmptyMultiDynamic().map(ListChildRelation::listId).toList()
                )
            }
            .onErrorReturn {
                // An error from the read, the merge or the mapping lands here, so the Result
                // reports changed as false and lists child relations without dropping empty
                // multi-dynamic data.
                SendFilterRequestUseCase.Result(
                    original = original,
                    changed = false,
                    errorMessage = sendFilterRequest.errorMessage.orEmpty(),
                    childRelations = original.childRelations.map(ListChildRelation::listId).toList()
                )
            }
            .startWith(Flowable.just(SendFilterRequestUseCase.Loading(original, useCache = cachedValue != null)))
            .doOnNext(::applySignalToClientData)
            .doOnNext(signalProcessor::onNext)
    }

    /**
     * Called before each signal reaches signalChannel, so subscribers see the list view state
     * already updated.
     */
    private fun applySignalToClientData(signal: SendFilterRequestUseCase.Signal) {
        // Widgets without client data are left untouched, but their signals are still forwarded.
        val clientData = getWidgetClientData(signal.original)?.widgetLevelClientData ?: return
        clientData.listViewState = when (signal) {
            is SendFilterRequestUseCase.Loading -> ListViewState.Loading
            is SendFilterRequestUseCase.Result -> ListViewState.Normal(signal.changed, signal.childRelations)
        }
    }
}
