/*
 * Wires click handling onto views and sends server-described events to an action handler and to
 * click loggers. bindEvent attaches a click callback that calls dispatchEvent with the CLICK
 * trigger point and then the optional onClicked. Component views get this callback through their
 * action handler, and other views get it through ClickHookDispatcher. dispatchEvent expands a
 * multiple event into its single events, and dispatchSingleEvent runs each one's action through
 * the RDS_SERVICE_ACTION_HANDLE service. For clicks only, dispatchSingleEvent also sends click
 * logs, including the legacy path in logLegacyClick.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view

import android.view.View
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.front.datamodel.common.definition.protocol.UMultipleEventVO
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.commonui.ViewContextWrapper
import com.telvilia.mobile.commonui.rds.renderengine.event.EventTriggerPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.trackClick

fun View.bindEvent(
    eventVO: UEventVO?,
    extensionServiceProvider: RdsExtensionServiceProvider,
    onClicked: (() -> Unit)? = null,
    dependenciesProvider: DependenciesProvider? = null,
) {
    if (this is ComponentView<*>) {
        // Any earlier Click observer is dropped before a new one is added, so a null or
        // unsupported event leaves no Click handler from this call.
        actionHandler.unobserve(ViewAction.Click.INSTANCE)
        if (eventVO is USingleEventVO || eventVO is UMultipleEventVO) {
            actionHandler.observe(ViewAction.Click.INSTANCE) {
                this.dispatchEvent(
                    eventVO,
                    EventTriggerPoint.CLICK,
                    extensionServiceProvider,
                    dependenciesProvider
                )
                // onClicked runs only after dispatchEvent has returned.
                onClicked?.invoke()
            }
        }
    } else {
        if (eventVO is USingleEventVO || eventVO is UMultipleEventVO) {
            ClickHookDispatcher.setOnClickListener(this) {
                this.dispatchEvent(
                    eventVO,
                    EventTriggerPoint.CLICK,
                    extensionServiceProvider,
                    dependenciesProvider
                )
                onClicked?.invoke()
            }
        } else {
            // Removing the listener would change clickability, so restore it
            val isClickable = isClickable
            ClickHookDispatcher.setOnClickListener(this, null)
            this.isClickable = isClickable
        }
    }
}

/**
 * Logs only when the customLogging type is LEGACY_CLICK_LOG. If the root data's metadata names a
 * client-data key and client data exists, the parsed log's click schemas get the component's
 * stored scroll counts. Otherwise the raw logging payload is tracked unchanged.
 */
private fun logLegacyClick(
    singleEventVO: USingleEventVO,
    dependenciesProvider: DependenciesProvider?,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider?,
) {
    if (singleEventVO.customLogging == null) {
        return
    }
    if (rdsExtensionServiceProvider == null) {
        return
    }
    if ("LEGACY_CLICK_LOG" == singleEventVO.customLogging?.type) {
        val loggingMetadataKey = dependenciesProvider?.rootLegoData?.metadata?.get("customLegacyClickLogId") as? String
        val nestedClientData = dependenciesProvider?.rootLegoData?.clientData
        if (loggingMetadataKey != null && nestedClientData != null) {
            val clickTrackerMetadata = nestedClientData.getComponentLevelClientData(loggingMetadataKey)
            // A missing key and a value that is not an Int both give -1. For example, a stored
            // Long 5 becomes -1 because the safe cast to Int fails.
            val numScrolledToItems =
                if (clickTrackerMetadata.containsKey("numScrolledToItems")) {
                    (clickTrackerMetadata["numScrolledToItems"] as? Int) ?: -1
                } else {
                    -1
                }
            val numVisibleItems =
                if (clickTrackerMetadata.containsKey("numVisibleItems")) {
                    (clickTrackerMetadata["numVisibleItems"] as? Int) ?: -1
                } else {
                    -1
                }
            // If the payload is not a map or parsing yields null, nothing is logged on this path,
            // whereas the else branch passes the raw payload on.
            val customLogging =
                (singleEventVO.customLogging?.logging as? MutableMap<String, Any?>)?.let { parseLoggingVo(it) }
            if (customLogging != null) {
                // Fill the click schemas with the component's current scroll state
                customLogging.loggingBypass?.clickSchemas?.forEach {
                    // Only keys a schema already declares are overwritten, so schemas without
                    // these fields get no new entries.
                    if (it.mandatory.containsKey("numScrolledToItems")) {
                        it.mandatory["numScrolledToItems"] = numScrolledToItems
                    }
                    if (it.mandatory.containsKey("numVisibleItems")) {
                        it.mandatory["numVisibleItems"] = numVisibleItems
                    }
                }
                trackClick(customLogging, rdsExtensionServiceProvider)
            }
        } else {
            trackClick(singleEventVO.customLogging?.logging, rdsExtensionServiceProvider)
        }
    }
}

fun View.dispatchEvent(
    event: UEventVO,
    eventTriggerPoint: EventTriggerPoint,
    provider: RdsExtensionServiceProvider? = null,
    dependenciesProvider: DependenciesProvider? = null,
) {
    // Every action and log goes through the provider, so without one the event is silently
    // dropped.
    if (provider == null) {
        return
    }
    if (event is USingleEventVO) {
        dispatchSingleEvent(
            view = this,
            singleEvent = event,
            triggerPoint = eventTriggerPoint,
            serviceProvider = provider,
            dependenciesProvider = dependenciesProvider,
        )
    } else if (event is UMultipleEventVO) {
        // Null entries are skipped and the rest are dispatched in list order. Any UEventVO that is
        // neither single nor multiple is ignored.
        event.eventList.orEmpty().filterNotNull().forEach { singleEvent ->
            dispatchSingleEvent(
                view = this,
                singleEvent = singleEvent,
                triggerPoint = eventTriggerPoint,
                serviceProvider = provider,
                dependenciesProvider = dependenciesProvider,
            )
        }
    }
}

private fun dispatchSingleEvent(
    view: View,
    singleEvent: USingleEventVO,
    triggerPoint: EventTriggerPoint,
    serviceProvider: RdsExtensionServiceProvider,
    dependenciesProvider: DependenciesProvider? = null,
) {
    // CLICK runs the action with the view's own context and then logs the click. Scroll-to-end and
    // post-bind triggers only run the action, pass a ViewContextWrapper around the view instead,
    // and send no logs.
    when (triggerPoint) {
        EventTriggerPoint.CLICK -> {
            singleEvent.action?.let {
                serviceProvider.get(RDS_SERVICE_ACTION_HANDLE)
                    .handleAction(view.context, it)
            }
            // clickLogging is tracked whether or not an action exists, and customLogging is
            // handled separately, so one click may emit both logs.
            trackClick(singleEvent.clickLogging, serviceProvider)
            if (singleEvent.customLogging != null) {
                logLegacyClick(singleEvent, dependenciesProvider,serviceProvider)
            }
        }

        EventTriggerPoint.SCROLL_TO_END,
        EventTriggerPoint.POST_DATA_BIND -> {
            singleEvent.action?.let {
                serviceProvider.get(RDS_SERVICE_ACTION_HANDLE)
                    .handleAction(ViewContextWrapper(view), it)
            }
        }
    }
}
