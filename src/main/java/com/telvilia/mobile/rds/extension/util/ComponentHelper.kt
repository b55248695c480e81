/*
 * Connects views to click handling and logging. bindClickAction sets a plain click listener on a
 * View, and observeClick registers a ViewAction.Click observer on a ComponentView. In both, an
 * OnClickListener may consume the click before the ActionVO goes to the action handle service, and
 * click tracking and an implicit click log follow. Exposure tracking is sent once per bind. The
 * tracking helpers get their services from an RdsExtensionServiceProvider and send nothing for
 * null tracking data or a blank name.
 */
package com.telvilia.mobile.rds.extension.util

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMPLICIT_LOGGING
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.extension.service.RdsImplicitLoggingService
import com.telvilia.mobile.rds.extension.service.RdsLoggingService

internal const val LOG_TAG = "RdsTag"

internal const val RDS_EXTENSION_UNIQUE_KEY = 49372392

/**
 * Replaces the click listener on every call, so a rebind with a null action and a null listener
 * clears the earlier one.
 */
internal fun View.bindClickAction(
    vo: ActionVO<*>?,
    trackingData: Any? = null,
    listener: OnClickListener?,
    customSetOnClickListener: (View.OnClickListener?) -> Unit = { ClickHookDispatcher.setOnClickListener(this, it) },
    extensionServiceProvider: RdsExtensionServiceProvider,
    shouldTrackExposure: Boolean = true,
    shouldTrackClick: Boolean = true,
    componentName: String? = null,
) {
    // A listener without an action still installs a click listener, so the listener and the
    // tracking both run on click.
    if (listener != null || vo != null) {
        customSetOnClickListener {
            // If the listener returns true, the click is consumed and the action is not handled.
            // If it returns false, or there is no listener, the action runs. Click tracking below
            // runs in either case.
            if (listener == null || !listener.onClick(it, vo)) {
                vo?.let {
                    extensionServiceProvider.get<ActionHandleService>(RDS_SERVICE_ACTION_HANDLE).handleAction(context, vo)
                }
            }
            if (shouldTrackClick) {
                trackClick(trackingData, extensionServiceProvider)
                sendImplicitClickLog(it, componentName)
            }
        }
    } else {
        // Read before clearing, because setting the listener may change the clickable state.
        val isClickable = isClickable
        customSetOnClickListener(null)
        // Click listener가 설정되지 않는 경우, 기존에 설정된 clickable을 유지하기 위함
        setClickable(isClickable)
    }
    // Sent at bind time whether or not a click handler was installed, and again on each rebind.
    if (shouldTrackExposure) {
        trackExposure(trackingData, extensionServiceProvider)
    }
}

/** Internal API -- do not use. */
internal fun ComponentView<*>.observeClick(
    vo: ActionVO<*>?,
    trackingData: Any?,
    listener: OnClickListener?,
    shouldTrackExposure: Boolean,
    shouldTrackClick: Boolean,
    extensionServiceProvider: RdsExtensionServiceProvider,
    componentName: String?,
) {
    // Runs before either block, so the block that runs starts without a click observer from an
    // earlier call.
    actionHandler.unobserve(ViewAction.Click.INSTANCE)

    (RdsExtensionServiceProvider.getInstance().get<RdsFeatureControlService>(RDS_SERVICE_FEATURE_CONTROL)).run(
        "ECFS-58041-KEY_OBSERVE_CLICK_EVENT_ON_REQUIRED",
        {
            // This block registers an observer only when there is an action or a listener. The
            // second block registers one in every case, so a click with both null still reaches
            // the tracking steps.
            if (vo != null || listener != null) {
                actionHandler.observe(ViewAction.Click.INSTANCE) { _ ->
                    if (listener == null || !listener.onClick(this@observeClick, vo)) {
                        vo?.let {
                            extensionServiceProvider.get<ActionHandleService>(RDS_SERVICE_ACTION_HANDLE).handleAction(context, vo)
                        }
                    }
                    if (shouldTrackClick) {
                        trackClick(trackingData, extensionServiceProvider)
                        sendImplicitClickLog(this@observeClick, componentName)
                    }
                }
            }
        },
        {
            actionHandler.observe(ViewAction.Click.INSTANCE) { _ ->
                if (listener == null || !listener.onClick(this@observeClick, vo)) {
                    vo?.let {
                        extensionServiceProvider.get<ActionHandleService>(RDS_SERVICE_ACTION_HANDLE).handleAction(context, vo)
                    }
                }
                if (shouldTrackClick) {
                    trackClick(trackingData, extensionServiceProvider)
                    sendImplicitClickLog(this@observeClick, componentName)
                }
            }
        },
    )

    if (shouldTrackExposure) {
        trackExposure(trackingData, extensionServiceProvider)
    }
}

/** Internal API -- do not use. */
@Suppress("UnsafeOptInUsageError")
internal fun sendImplicitClickLog(
    view: View?,
    componentName: String?,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    // The name is chosen by priority: a non-blank String stored under implicit_component_name_tag,
    // then componentName, then the view's plain tag as text. For example, a key tag of "", a null
    // componentName and a tag of "Card" give "Card".
    val componentNameByTag = view?.getTag(R.id.implicit_component_name_tag)
    val rdsTag = view?.tag?.toString().orEmpty()
    val name =
        when {
            componentNameByTag is String && componentNameByTag.isNotBlank() -> componentNameByTag
            !componentName.isNullOrBlank() -> componentName
            rdsTag.isNotBlank() -> rdsTag
            else -> null
        }

    // If no source gives a name, no implicit click is sent. A null view with a componentName still
    // sends, with a null view.
    if (!name.isNullOrBlank()) {
        extensionServiceProvider
            .get<RdsImplicitLoggingService>(RDS_SERVICE_IMPLICIT_LOGGING)
            .sendImplicitClick(view, name)
    }
}

/** Internal API -- do not use. */
@Suppress("UnsafeOptInUsageError")
internal fun trackClick(
    trackingData: Any?,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    // Null tracking data sends nothing. Any other object is handed to the logging service as it
    // is.
    trackingData?.let {
        extensionServiceProvider.get<RdsLoggingService>(RDS_SERVICE_LOGGING).doClickTracking(it)
    }
}

/** Internal API -- do not use. */
@Suppress("UnsafeOptInUsageError")
internal fun trackExposure(
    trackingData: Any?,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    // Same null rule as trackClick, for exposure tracking.
    if (trackingData != null) {
        extensionServiceProvider.get<RdsLoggingService>(RDS_SERVICE_LOGGING).doExposureTracking(trackingData)
    }
}

/** The receiver form of [trackClick] that most callers use. */
internal fun Any?.trackClick(
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) = trackClick(this, extensionServiceProvider)

/** The receiver form of [trackExposure] that most callers use. */
internal fun Any?.trackExposure(
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) = trackExposure(this, extensionServiceProvider)
