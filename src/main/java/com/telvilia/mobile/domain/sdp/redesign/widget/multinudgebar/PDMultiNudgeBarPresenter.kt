/*
 * Listens on a shared bus channel for multi nudge-bar data and shows at most one eligible bar.
 * registerEvent builds the channel key from the event, the product-detail instance and, for
 * fragment-scoped events, context info, then observes it with the lifecycle owner. Each update
 * rebuilds nudgeBars from the data, dropping bars with no title or product info and bars whose
 * recorded dismissal is still within their expire time. A null update, or one with no surviving
 * bars, hides the view. dismissNudgeBar removes a bar, records the dismissal time for its data
 * type and logs the close click.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.multinudgebar

import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailMvpBasePresenter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailSharedPref
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L

class PDMultiNudgeBarPresenter( instanceId: Int ) : ProductDetailMvpBasePresenter<PDMultiNudgeBarViewInterface>( instanceId ) {

    /**
     * Latest non-null data received; reading it before the first update throws.
     */
    lateinit var multiNudgeBar: SdpMultiNudgeBarVO

    /**
     * Eligible bars from the latest update, cleared and refilled each time; dismissNudgeBar
     * removes bars from it.
     */
    val nudgeBars = mutableListOf<SdpNudgeBarVO>()

    override fun registerEvent() {
        val event = ActivityEvent::updateMultiNudgeBarData
        val onMultiNudgeBarUpdated: (SdpMultiNudgeBarVO?) -> Unit = {
            if ( it == null ) {
                getView().hide()
            } else {
                multiNudgeBar = it
                collectNudgeBars( it )
                if ( CollectionUtil.isNotEmpty( nudgeBars ) ) {
                    showNudgeBars( nudgeBars )
                } else {
                    getView().hide()
                }
            }
        }
        // Without a lifecycle owner nothing is observed.
        val lifecycleOwner: LifecycleOwner = getLifecycleOwner() ?: return
        val contextHash = getContextHash()
        var liveData: LiveDataBus.BusMutableLiveData<SdpMultiNudgeBarVO?>? = null
        // A zero context hash leaves liveData null, so only a warning is logged and no observer is
        // attached.
        if ( contextHash == 0 ) {
            L.warn("EventHelper", "Invalid context hash")
        } else {
            val instanceIndex = ProductDetailInstanceManager.getInstanceId( getContextHash() )
            // bus key: event class / event name / instance, plus context info for fragment-scoped events
            var key = ActivityEvent::class.java.canonicalName + "/" + event.name + "/" + instanceIndex
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // For fragment-scoped events, a key ending in /updateMultiNudgeBarData/2 gains a
            // further slash plus the context info.
            if ( annotation?.scope == "SCOPE_FRAGMENT" ) {
                key = key + "/" + getContextInfo()
            }
            L.debug(
                "EventHelper",
                javaClass.simpleName + " observe " + ActivityEvent::class.java.simpleName + "::" + event.name + " [" + key + "]"
            )
            // The safe cast gives null only when the channel is not a BusMutableLiveData; the
            // value type is not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            liveData = LiveDataBus.getInstance().getChannel( key ) as? LiveDataBus.BusMutableLiveData<SdpMultiNudgeBarVO?>
        }
        liveData?.observe(lifecycleOwner) { onMultiNudgeBarUpdated( it ) }
    }

    fun dismissNudgeBar( nudgeBar: SdpNudgeBarVO ) {
        // Removes the bar from the local list only; the view is not refreshed here.
        nudgeBars.remove( nudgeBar )
        nudgeBar.nudgeDataType?.let {
            // The dismissal time is stored per data type, so every bar sharing that type is
            // affected; a bar with no data type records nothing.
            val key = "MULTI_NUDGE_BAR_DISMISS_TS_$it"
            ProductDetailSharedPref.putLongValue( key, System.currentTimeMillis() )
        }
        ComponentLogFacade.logClick( nudgeBar.nudgeCloseLogging )
    }

    private fun showNudgeBars( nudgeBarList: List<SdpNudgeBarVO> ) {
        // Only the first bar is passed on; with three eligible bars, just the first is shown.
        val showItemCount = 1
        val list = if ( CollectionUtil.isNotEmpty( nudgeBarList ) ) {
            nudgeBarList.subList(0, showItemCount)
        } else {
            nudgeBarList
        }
        getView().setNudgeBarList( list )
        getView().show()
        list.forEach {
            ComponentLogFacade.logImpression(it.nudgeImpressionLogging)
        }
    }

    private fun collectNudgeBars( item: SdpMultiNudgeBarVO? ) {
        nudgeBars.clear()
        item?.nudgeBarList?.forEach {
            // Bars need both a non-empty title and product info to be considered.
            if ( !CollectionUtil.isEmpty( it.nudgeTitle ) && !CollectionUtil.isEmpty( it.nudgeProductInfo ) ) {
                // A bar never dismissed reads 0 and passes once its expireTime lies in the past,
                // while a bar without a data type is never added. For example, a bar dismissed at
                // 1,000,000 with an expireTime of 600,000 returns only once the current time
                // exceeds 1,600,000.
                val dataType = it.nudgeDataType
                // a dismissed nudge bar stays hidden until its expire time has passed
                if ( dataType != null &&
                        ProductDetailSharedPref.getLongValue("MULTI_NUDGE_BAR_DISMISS_TS_$dataType", 0L) + it.expireTime < System.currentTimeMillis()
                ) {
                    nudgeBars.add(it)
                }
            }
        }
    }
}
