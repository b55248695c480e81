/*
 * Drives the upper-funnel search screen: it exposes the upper-funnel list and
 * pick-up-where-you-left results as LiveData, and handles list binding, click, ad landing and
 * logging callbacks from the list widgets. Each list emitted by the upper-funnel use case passes
 * through the tracking logger before observers see it, so the logger holds the current items.
 * Pick-up-where-you-left data comes either from loadPickUpWhereYouLeft or from binding a
 * past-viewed product, and both post into one event LiveData. Binding records the furthest list
 * position seen, which onPause then uses to mark impressions and to decide whether to send the
 * viewed-items log.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.upperfunnel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductEntity
import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftData
import com.telvilia.mobile.domain.search.di.provider.pickupwhereyouleft.PickUpWhereYouLeftUseCaseProvider
import com.telvilia.mobile.domain.search.di.provider.upperfunnel.UpperFunnelUseCaseProvider
import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ListItemEntityClickHandler
import com.telvilia.mobile.domain.search.presentation.scopedmodule.WebViewLoadFinishedProxy
import com.telvilia.mobile.domain.search.presentation.stream.SimpleUIStream
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.toLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.max

@HiltViewModel
class UpperFunnelFragmentViewModel @Inject constructor(
    private val upperFunnelUseCaseProvider: UpperFunnelUseCaseProvider,
    private val pickUpWhereYouLeftUseCaseProvider: PickUpWhereYouLeftUseCaseProvider,
    private val searchTrackingLogger: SearchTrackingLogger,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    searchRouterStream: SimpleUIStream
) : AutoDisposeViewModel(),
    ListItemEntityClickHandler,
    ListItemEntityNavigator,
    BoundController,
    TrackingActionHolder.TrackingAction,
    CreativeNavigator,
    WebViewLoadFinishedProxy {

    /**
     * Starts at -1 so that no real adapter position matches before the first past-viewed item is
     * bound; boundHandle compares against it to avoid reloading for the same position.
     */
    private var selectedPosition = MutableLiveData<Int>(-1)
    /**
     * Each emitted list first updates the logger's item list and logs its ad impressions, and only
     * then reaches LiveData observers.
     */
    private val upperFunnelItems: LiveData<List<CommonListEntity>> = upperFunnelUseCaseProvider.observeUpperFunnelDataUseCase
            .invoke()
            .doOnNext {
                searchTrackingLogger.updateItemList(it)
                searchTrackingLogger.logAdzerkImpression(it)
            }
            .toLiveData()
    /**
     * Nothing in this class assigns these, and every use is null-safe, so while they are null the
     * impression marking in onPause and the ad view registration in boundHandle are skipped.
     */
    private var impressionHandler: ImpressionHandler? = null
    private var adUELogger: AdUELogger? = null
    /**
     * Highest ListItemEntity position bound so far; it stays 0 if nothing or only position 0 was
     * bound, which onPause treats as nothing viewed.
     */
    private var maxViewedPosition = 0
    /**
     * Set by loadPickUpWhereYouLeft and never cleared here, so once it is non-empty it decides
     * click routing in onListItemEntityClicked from then on.
     */
    private var pickUpWhereYouLeftUrl: String? = null
    private val pickUpWhereYouLeftEvents = MutableLiveData<Event<PickUpWhereYouLeftData>>()
    private val searchRouterEvents = searchRouterStream.invoke().toLiveData()

    fun getSelectedPosition(): MutableLiveData<Int> {
        return selectedPosition
    }

    fun getUpperFunnelItems(): LiveData<List<CommonListEntity>> {
        return upperFunnelItems
    }

    /**
     * Stores the URL before requesting, so click routing switches even if the request fails. The
     * subscription is bound to lifecycleScopeProvider, so it is disposed with that scope. On
     * success the data is posted with postValue, which works from any thread, and the widget
     * impression is logged with the browsed products' logging data, which may be null. Errors only
     * go to Crashlytics.
     */
    fun loadPickUpWhereYouLeft(url: String) {
        pickUpWhereYouLeftUrl = url
        pickUpWhereYouLeftUseCaseProvider.pickUpWhereYouLeftUseCase
            .invoke(url)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    pickUpWhereYouLeftEvents.postValue(Event(it))
                    searchTrackingLogger.logPickUpWhereYouLeftWidgetImpression(it.browsedProducts?.loggingVO)
                },
                { crashlyticsWrapper.logException(it) }
            )
    }

    /**
     * For a past-viewed product at a new position, for example with the selection at -1 and pos 2,
     * this posts 2, reloads pick-up data for that item's URL if it has one, and logs the click.
     * Unlike loadPickUpWhereYouLeft, it neither stores the URL nor logs a widget impression. Other
     * list items log an impression and raise maxViewedPosition. Every entity, null included, is
     * then passed to the ad logger.
     */
    override fun boundHandle(srcView: View, pos: Int, entity: CommonListEntity?) {
        if (entity is PastViewedProductEntity) {
            if (selectedPosition.value == null || selectedPosition.value != pos) {
                selectedPosition.postValue(pos)
                entity.url?.let { url ->
                    pickUpWhereYouLeftUseCaseProvider.pickUpWhereYouLeftUseCase.invoke(url)
                        .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                        .subscribe(
                            { pickUpWhereYouLeftEvents.postValue(Event(it)) },
                            { crashlyticsWrapper.logException(it) }
                        )
                }
                searchTrackingLogger.logPickUpWhereYouLeftWidgetItemClick(entity.logging)
            }
        } else if (entity is ListItemEntity) {
            searchTrackingLogger.logItemImpression(entity, pos, null, null)
            // For example, binding positions 3, then 7, then 5 leaves 7.
            maxViewedPosition = max(pos, maxViewedPosition)
        }

        adUELogger?.registerView(srcView, entity)
    }

    fun getPickUpWhereYouLeftEvents(): MutableLiveData<Event<PickUpWhereYouLeftData>> {
        return pickUpWhereYouLeftEvents
    }

    fun getSearchRouterEvents() = searchRouterEvents

    /**
     * Ad creative landings reuse the list-item click path, so they follow the same routing by
     * pickUpWhereYouLeftUrl.
     */
    override fun landing(entity: CreativeEntity, view: View) {
        onListItemEntityClicked(entity, view)
    }

    /**
     * Only entity and view are used; the remaining parameters are ignored here.
     */
    override fun onListItemEntityClicked(entity: ListItemEntity?, view: View, isVertical: Boolean, componentGroupKey: String?, ignoreLandingNavigator: ImageNavArgs?, sdpRequestParams: SDPRequestParams?) {
        // Once a pick-up-where-you-left URL has been loaded, clicks go through its own use case
        if(pickUpWhereYouLeftUrl.isNullOrEmpty()) {
            upperFunnelUseCaseProvider.upperFunnelProductClickUseCase.invoke(entity, view)
        } else {
            pickUpWhereYouLeftUseCaseProvider.pickUpWhereYouLeftItemClickUseCase.invoke(entity, view)
        }
    }

    /**
     * Impressions are marked up to maxViewedPosition before the ranking impressions are flushed.
     * The viewed-items log is sent only if an item beyond position 0 was bound, and the horizontal
     * list is cleared last. maxViewedPosition is not reset, so a later pause sees the same value
     * or a higher one.
     */
    fun onPause() {
        impressionHandler?.markImpression(maxViewedPosition)
        searchTrackingLogger.flushImpressions(ImpressionLogger.FlushType.ONLY_RANKING_IMPRESSION)
        if (maxViewedPosition > 0) {
            searchTrackingLogger.sendViewedItemsLog()
        }
        impressionHandler?.clearHorizontalList()
    }

    /**
     * Any finished load, whatever its progress value, reveals all upper-funnel items.
     */
    override fun onWebViewLoadFinished(progress: Int) {
        upperFunnelUseCaseProvider.showAllItemsForUpperFunnel.invoke()
    }

    /**
     * Unlike the creative landing, this always goes through the upper-funnel click use case,
     * whatever pickUpWhereYouLeftUrl holds.
     */
    override fun landing(entity: ListItemEntity?, view: View) {
        upperFunnelUseCaseProvider.upperFunnelProductClickUseCase.invoke(entity, view)
    }

    /**
     * This and the tracking callbacks below forward their arguments unchanged to
     * searchTrackingLogger, and the bypass handler returns the logger's result as is.
     */
    override fun onHandleAdzerkLogAsType(type: String, loggingVO: LoggingVO?) {
        searchTrackingLogger.onHandleAdzerkLogAsType(type, loggingVO)
    }

    override fun onHandleByPassLogAsType(type: String, loggingVO: LoggingVO?): Boolean {
        return searchTrackingLogger.onHandleByPassLogAsType(type, loggingVO)
    }

    override fun onHandleLogWithEventModel(eventModel: EventModel) {
        searchTrackingLogger.onHandleLogWithEventModel(eventModel)
    }

    override fun onHandleLogWithSchema(entity: CommonListEntity?, pos: Int, type: String?, schemaModelBuilder: SchemaModelBuilder?, params: MutableMap<String, String>?) {
        searchTrackingLogger.onHandleLogWithSchema(entity, pos, type, schemaModelBuilder, params)
    }

    override fun onMarkForImpression(entity: CommonListEntity) {
        searchTrackingLogger.onMarkForImpression(entity)
    }

    /**
     * Holds the same five dependencies that the ViewModel constructor takes; as a data class it
     * gets equals, hashCode and copy over them.
     */
    data class Builder @Inject constructor(
        private val upperFunnelUseCaseProvider: UpperFunnelUseCaseProvider,
        private val pickUpWhereYouLeftUseCaseProvider: PickUpWhereYouLeftUseCaseProvider,
        private val searchTrackingLogger: SearchTrackingLogger,
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val searchRouterStream: SimpleUIStream
    )
}
