/*
 * Groups a view's entity-level events by trigger condition and fires each group when the view
 * reports the matching status. bindEvents builds one condition-to-stack map and subscribes to both
 * the data-bind and attach status streams of the view. Each status is turned into a condition
 * name, its stack is looked up in the shared map, and that stack is drained on the main thread
 * through EventProcessingService. The caller owns the returned CompositeDisposable and must
 * dispose it to stop listening.
 */
package com.telvilia.mobile.commonui

import android.view.View
import com.telvilia.front.datamodel.common.definition.search.event.EventVO
import com.telvilia.mobile.commonui.viewstatus.ViewAttachedStatus
import com.telvilia.mobile.commonui.viewstatus.ViewAttachedStatusHolder
import com.telvilia.mobile.commonui.viewstatus.ViewDataStatus
import com.telvilia.mobile.commonui.viewstatus.ViewDataStatusHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widgetplatform.EventProcessingService
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedHashMap
import java.util.Stack

class EntityLevelEventBinderHandler(
    private val eventProcessingService: EventProcessingService
) {

    companion object {
        /**
         * Only statuses listed here pass the filter below; any other data status is ignored.
         */
        private val dataStatusEventNames: Map<ViewDataStatus, String> =
            mapOf(
                ViewDataStatus.PRE_BIND to "on_pre_data_bind",
                ViewDataStatus.POST_BIND to "on_post_data_bind"
            )
        private val attachedStatusEventNames: Map<ViewAttachedStatus, String> =
            mapOf(
                ViewAttachedStatus.ATTACHED to "on_view_appear",
                ViewAttachedStatus.DETACHED to "on_view_disappear"
            )

        // Conditions an entity level event may be bound to; events with any other condition are dropped
        private val supportedConditions = arrayOf(
            "on_pre_data_bind",
            "on_post_data_bind",
            "on_view_appear",
            "on_view_disappear",
            "invalid"
        )
    }

    /**
     * Works like bindToViewDataStatus, but listens for attach and detach changes of the view.
     */
    private fun bindToViewAttachedStatus(
        view: View,
        attachedStatusHolder: ViewAttachedStatusHolder,
        map: Map<String, Stack<EventVO>>,
        subscription: CompositeDisposable
    ) {
        subscription.add(
            attachedStatusHolder.observerViewAttachedStatus()
                .filter {
                    attachedStatusEventNames.containsKey(it)
                }
                .map {
                    attachedStatusEventNames[it] ?: "invalid"
                }
                .map {
                    // A condition with no events maps to a new empty stack, so the subscriber's
                    // loop does nothing.
                    map[it] ?: Stack<EventVO>()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Popping empties the shared stack, so each event fires at most once per
                        // bindEvents call. A later re-attach or rebind finds nothing for that
                        // condition. Events that share a condition fire in reverse list order: [A,
                        // B] fires B, then A.
                        while (it.isNotEmpty()) {
                            eventProcessingService.processEvent(it.pop(), view)
                        }
                    },
                    {},
                    {}
                )
        )
    }

    private fun bindToViewDataStatus(
        view: View,
        dataStatusHolder: ViewDataStatusHolder,
        map: Map<String, Stack<EventVO>>,
        subscription: CompositeDisposable
    ) {
        subscription.add(
            dataStatusHolder.observeViewDataStatus()
                .filter {
                    dataStatusEventNames.containsKey(it)
                }
                .map {
                    dataStatusEventNames[it] ?: "invalid"
                }
                .map {
                    map[it] ?: Stack<EventVO>()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        while (it.isNotEmpty()) {
                            eventProcessingService.processEvent(it.pop(), view)
                        }
                    },
                    {},
                    {}
                )
        )
    }

    fun bindEvents(view: View, entityLevelEvents: List<Any?>?): CompositeDisposable {
        val subscription = CompositeDisposable()

        // Any other view gets an empty CompositeDisposable and no subscriptions.
        if (view is ModularWidget || view is LegoContainerView) {
            val map: Map<String, Stack<EventVO>> = if (entityLevelEvents != null) {
                val eventsByCondition = LinkedHashMap<String, Stack<EventVO>>()
                for (event in entityLevelEvents.filterIsInstance<EventVO>()) {
                    // Entries that are not EventVO, or that have null data or a null condition,
                    // are skipped.
                    val condition = event.data?.condition ?: continue
                    if (condition !in supportedConditions) {
                        continue
                    }
                    // Conditions keep the order in which they first appear, and later events in
                    // the list sit higher in their stack.
                    eventsByCondition.getOrPut(condition) { Stack() }.push(event)
                }
                eventsByCondition
            } else {
                // With a null list, both streams are still subscribed, but every status finds an
                // empty stack.
                mapOf()
            }

            // The casts require both accepted view types to implement ViewDataStatusHolder and
            // ViewAttachedStatusHolder.
            bindToViewDataStatus(view, view as ViewDataStatusHolder, map, subscription)
            bindToViewAttachedStatus(view, view as ViewAttachedStatusHolder, map, subscription)
        }

        return subscription
    }
}
