/*
 * Loads a keyword-based list through LoadPupListUseCase and exposes it as NewFbiViewState through
 * LiveData. A SUCCESS response publishes a ListLoad state and then logs its first-visit
 * impression, while NOT and errors leave the state alone. Tab clicks push a scroll state onto the
 * same LiveData, so the latest load or click wins. Impression logging and the TrackingAction
 * callbacks go to SearchTrackingLogger.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.puplist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.search.domain.contract.puplist.LoadPupListUseCase
import com.telvilia.mobile.domain.search.dto.TextTabItemWrapper
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger
import com.telvilia.mobile.domain.search.presentation.viewstate.newfbi.NewFbiViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PupListViewModel @Inject constructor(
    private val loadPupListUseCase: LoadPupListUseCase,
    private val searchTrackingLogger: SearchTrackingLogger,
) : AutoDisposeViewModel(), TrackingActionHolder.TrackingAction {

    /**
     * Written by both handleResponse and onTextTabClicked, and assigning value is only allowed on
     * the main thread.
     */
    private val _viewState: MutableLiveData<NewFbiViewState> = MutableLiveData()
    val viewState: LiveData<NewFbiViewState>
        get() = _viewState

    /**
     * NOT changes nothing, while SUCCESS publishes the list state and then logs the first-visit
     * impression without counts, since no impressionable is passed.
     */
    private fun handleResponse(response: LoadPupListUseCase.Response) = when (response) {
        LoadPupListUseCase.Response.NOT -> Unit
        is LoadPupListUseCase.Response.SUCCESS -> {
            val viewState = NewFbiViewState.ListLoad(response.data)
            _viewState.value = viewState
            logPupListImpression(response.data.firstVisitLogging)
        }
    }

    /**
     * Overwrites counts only for keys already in the mandatory exposure map and never adds missing
     * ones; a null anywhere in the chain skips everything. For example, {numVisibleItems=0} with 4
     * visible items becomes {numVisibleItems=4}. The map is changed in place, so the LoggingVO
     * keeps these values.
     */
    private fun applyImpressionCounts(vo: LoggingVO, impressionable: HorizontalImpressionable) {
        vo.loggingBypass?.exposureSchema?.mandatory?.let {
            if (it.isNotEmpty()) {
                if (it.containsKey(NUM_VISIBLE_ITEMS_KEY)) {
                    it[NUM_VISIBLE_ITEMS_KEY] = impressionable.numVisibleItems
                }
                if (it.containsKey(NUM_SCROLLED_TO_ITEMS_KEY)) {
                    it[NUM_SCROLLED_TO_ITEMS_KEY] = impressionable.numScrolledToItems
                }
            }
        }
    }

    /**
     * Each call adds a new subscription that lasts until the lifecycle scope ends, and earlier
     * subscriptions are not cancelled.
     */
    fun loadContents(keyword: String) {
        loadPupListUseCase(keyword)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { handleResponse(it) },
                {
                    // Errors are ignored.
                }
            )
    }

    /**
     * Counts are applied only when both arguments are non-null, but the logger is called in every
     * case, even with a null vo.
     */
    fun logPupListImpression(vo: LoggingVO?, impressionable: HorizontalImpressionable? = null) {
        if (impressionable != null && vo != null) {
            applyImpressionCounts(vo, impressionable)
        }

        searchTrackingLogger.logLoggingVoImpression(vo)
    }

    /**
     * Only PUP_PAGE_TAB_LIST tabs are handled; other view types, or a wrapper with no data or id,
     * leave the state unchanged.
     */
    fun onTextTabClicked(wrapper: TextTabItemWrapper) {
        when (wrapper.viewType) {
            CommonViewType.PUP_PAGE_TAB_LIST -> {
                val itemId = wrapper.data?.id ?: return
                _viewState.value = NewFbiViewState.ScrollToWidgetWhenClickTextTab(itemId)
            }
        }
    }

    /**
     * The TrackingAction callbacks pass their arguments unchanged to searchTrackingLogger.
     */
    override fun onHandleAdzerkLogAsType(type: String, logObject: LoggingVO?) {
        searchTrackingLogger.onHandleAdzerkLogAsType(type, logObject)
    }

    override fun onHandleByPassLogAsType(type: String, logObject: LoggingVO?): Boolean {
        return searchTrackingLogger.onHandleByPassLogAsType(type, logObject)
    }

    override fun onHandleLogWithEventModel(eventModel: EventModel) {
        searchTrackingLogger.onHandleLogWithEventModel(eventModel)
    }

    override fun onHandleLogWithSchema(
        item: CommonListEntity?,
        position: Int,
        logType: String?,
        builder: SchemaModelBuilder?,
        additionalParams: Map<*, *>?
    ) {
        searchTrackingLogger.onHandleLogWithSchema(item, position, logType, builder, additionalParams)
    }

    override fun onMarkForImpression(item: CommonListEntity) {
        searchTrackingLogger.onMarkForImpression(item)
    }

    /**
     * Keys that applyImpressionCounts looks up in the exposure schema's mandatory map.
     */
    companion object {
        const val NUM_VISIBLE_ITEMS_KEY = "numVisibleItems"
        const val NUM_SCROLLED_TO_ITEMS_KEY = "numScrolledToItems"
    }
}
