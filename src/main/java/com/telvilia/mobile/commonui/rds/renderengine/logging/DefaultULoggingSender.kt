/*
 * Sends impression logs for rendered components and widgets, chosen by a logger type string; a
 * null or unmatched type does nothing. Real-exposure logs fire once the target view is actually on
 * screen, through either a pre-draw visibility check or the trackExposure helper, picked by an A/B
 * flag; both paths end in sendLogForProvider. Legacy list logs are filled in by the injected
 * ListLoggingHelper and then passed to the afterListDump hook. Lazy list logs are marked as sent
 * and stored in the LegoData client-data map under the component id, and web logs go through the
 * overridable sendWebLog.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.trackExposure
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.trackExposure
import java.io.Serializable

open class DefaultULoggingSender(
    private val listLoggingHelper: ListLoggingHelper = ListLoggingHelperImpl.getInstance()
) : ULoggingSender {

    companion object {
        /**
         * Read once when the companion is initialized, so the exposure mode stays fixed for the
         * life of the process; true selects the pre-draw listener path below.
         */
        private val useInlineExposure: Boolean = CommonABTest.isSduiV1RealExposureLogEnabled()
    }

    override fun onSendComponentImpression(
        loggerType: String?,
        clientData: Map<String, Serializable>?,
        uniqueComponentId: String?,
        legoData: LegoData,
        loggingModel: Any?,
        dependenciesProvider: DependenciesProvider?,
        targetView: View?,
    ) {
        when (loggerType) {
            "REAL_EXPOSURE_LOG" -> {
                if (useInlineExposure && targetView != null) {
                    // With a factor of 0 the required height is 0, so the height test passes for
                    // any visible rect and the area check alone decides.
                    val threshold = 0f
                    val onPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            val localRect = Rect()
                            // Returns false when no part of the view is visible, and fills
                            // localRect with the visible portion otherwise.
                            val isLocalRectVisible = targetView.getGlobalVisibleRect(localRect)

                            val exposedArea = (localRect.width() * localRect.height())
                            val exposedHeight = localRect.height()
                            val thresholdHeight = (targetView.measuredHeight * threshold).toInt()

                            when {
                                targetView.isShown && targetView.visibility == View.VISIBLE &&
                                        isLocalRectVisible && exposedArea > 0 && exposedHeight >= thresholdHeight -> {
                                    sendLogForProvider(loggingModel, dependenciesProvider)
                                    // Removing the listener after the first send makes the log
                                    // fire once per registration; each later call for the same
                                    // view adds a new listener.
                                    targetView.viewTreeObserver?.removeOnPreDrawListener(this)
                                }
                            }
                            return true
                        }
                    }
                    targetView.viewTreeObserver?.addOnPreDrawListener(onPreDrawListener)
                    targetView.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                        override fun onWindowAttached() {
                            // no-op
                        }

                        // Dropping the listener on detach keeps a view that never became visible
                        // from holding it after it leaves the window.
                        override fun onWindowDetached() {
                            targetView.viewTreeObserver?.removeOnPreDrawListener(onPreDrawListener)
                        }
                    })
                } else if (!useInlineExposure && targetView != null) {
                    targetView.trackExposure {
                        sendLogForProvider(loggingModel, dependenciesProvider)
                    }
                }
            }
            "LEGACY_LIST_LOG" -> {
                listLoggingHelper.dumpListData(loggingModel, clientData)
                afterListDump(loggingModel)
            }
            "LAZY_LIST_LOG" -> {
                // With the logging manager, an id already present in lazyComponentLoggingMap means
                // the component was recorded, so it is skipped; the other branch has no such check
                // and relies only on the logSent flag.
                if (dependenciesProvider != null && dependenciesProvider.useLoggingManager) {
                    val isSaved = legoData.clientData
                        ?.lazyComponentLoggingMap
                        ?.containsKey(uniqueComponentId) == true

                    if (!isSaved) {
                        val loggingVo = loggingModel as? MutableMap<String, Any?>
                        loggingVo?.let {
                            val loggingVO = parseLoggingVo(it)
                            if (loggingVO != null && !loggingVO.isLogSent) {
                                // Marks the raw model map as sent before the parsed value is
                                // stored under the component id; nothing is stored when
                                // uniqueComponentId is null.
                                it["logSent"] = true
                                uniqueComponentId?.let { id ->
                                    legoData.clientData?.lazyComponentLoggingMap?.put(id, loggingVO)
                                }
                            }
                        }
                    }
                } else if (dependenciesProvider?.trackingLoggerProvider?.invoke() != null) {
                    val loggingVo = loggingModel as? MutableMap<String, Any?>
                    loggingVo?.let {
                        val loggingVO = parseLoggingVo(it)
                        if (loggingVO != null && !loggingVO.isLogSent) {
                            it["logSent"] = true
                            uniqueComponentId?.let { id ->
                                legoData.clientData?.lazyComponentLoggingMap?.put(id, loggingVO)
                            }
                        }
                    }
                }
            }
            "WEB_LOG" -> {
                sendWebLog(loggingModel, dependenciesProvider)
            }
        }
    }

    override fun onSendWidgetImpression(
        loggerType: String?,
        loggingModel: Any?,
        dependenciesProvider: DependenciesProvider?
    ) {
        when (loggerType) {
            "WEB_LOG" -> {
                sendWebLog(loggingModel, dependenciesProvider)
            }
        }
    }

    /**
     * Hook called right after dumpListData for legacy list logs; it does nothing here and is open
     * for subclasses.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun afterListDump(loggingModel: Any?) {}

    private fun sendLogForProvider(
        loggingModel: Any?,
        dependenciesProvider: DependenciesProvider?
    ) {
        // A null model sends nothing; otherwise the provider from dependenciesProvider is used,
        // falling back to the shared RdsExtensionServiceProvider instance.
        if (loggingModel == null) return

        val rdsExtensionServiceProvider = dependenciesProvider?.rdsExtensionServiceProvider
            ?: RdsExtensionServiceProvider.getInstance()

        loggingModel.trackExposure(rdsExtensionServiceProvider)
    }

    /**
     * Shared by component and widget impressions for WEB_LOG; open so a subclass can change web
     * logging without touching the routing.
     */
    open fun sendWebLog(
        loggingModel: Any?,
        dependenciesProvider: DependenciesProvider?
    ) {
        sendLogForProvider(loggingModel, dependenciesProvider)
    }
}
