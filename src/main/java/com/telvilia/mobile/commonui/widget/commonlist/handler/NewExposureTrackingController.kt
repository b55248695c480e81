/*
 * Records which list positions have been seen and sends exposure logs for them. The adapter pushes
 * each new item list into items through its set-item-list listener. onViewExposed keeps only views
 * on screen, marks their position, then sends the entity's logging, including the child logs of
 * double-grid mixed groups. On resume, exposures are reset against the current items and the
 * adapter is redrawn.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver

open class NewExposureTrackingController {
    /**
     * Holds the exposed positions; created once per controller and shared by the logging path and
     * the resume reset.
     */
    protected val exposureHandler: ComponentLogFacade.ExposureHandler
    /**
     * Stays null until the adapter first delivers a list. Until then no entity logs are sent and
     * flushExposures does nothing.
     */
    protected var items: List<CommonListEntity>? = null
        private set

    /**
     * The observer and listener capture this inside the constructor, before a subclass constructor
     * has run. The two constructors differ only in whether resume is observed on a fragment or a
     * context.
     */
    @Suppress("LeakingThis")
    constructor(fragment: Fragment, adapter: CommonListAdapter?) {
        exposureHandler = ComponentLogFacade.createExposureHandler()
        OnResumeObserver.observeFragment(fragment, object : OnResumeObserver() {
            override fun onResumed() {
                onResumeRefresh(adapter)
            }
        })

        adapter?.addOnSetItemListListener {
            setItems(it)
        }
    }

    @Suppress("LeakingThis")
    constructor(context: Context, adapter: CommonListAdapter?) {
        exposureHandler = ComponentLogFacade.createExposureHandler()
        OnResumeObserver.observeContext(context, object : OnResumeObserver() {
            override fun onResumed() {
                onResumeRefresh(adapter)
            }
        })

        adapter?.addOnSetItemListListener {
            setItems(it)
        }
    }

    /**
     * Flushing first clears the recorded positions before the adapter rebinds its rows.
     */
    protected open fun onResumeRefresh(adapter: CommonListAdapter?) {
        flushExposures()
        adapter?.notifyDataSetChanged()
    }

    open fun onViewExposed(srcView: View, position: Int) {
        trackViewActivation(srcView, position)
    }

    private fun trackViewActivation(srcView: View, position: Int) {
        // Off-screen views are neither marked nor logged.
        if (!WidgetUtil.isViewInScreen(null, srcView, true)) {
            return
        }

        // Activation-observer views get their position marked and onView called; entity logging
        // still follows below.
        if (srcView is IViewActivationObserver) {
            exposureHandler.addExposedPosition(position)
            srcView.onView()
        }
        trackExposureAt(position)
    }

    fun flushExposures() {
        items?.let {
            exposureHandler.resetAllExposures(it)
        }
    }

    private fun trackExposureAt(position: Int) {
        items?.let {
            // A position at or past the end of items is skipped, e.g. position 7 with 7 items.
            if (position < it.size) {
                val entity = it[position]
                val loggingVo = entity.loggingVO
                // Entities that use the logging manager are left to it and are not reported here.
                if (loggingVo != null && !entity.isUsingLoggingManager) {
                    reportExposure(loggingVo, position)
                }
                // UWidgetEntity positions are marked even when they carry no loggingVO.
                if (entity is UWidgetEntity) {
                    exposureHandler.addExposedPosition(position)
                }
            }
            // elementAtOrNull returns null for an out-of-range position, so nothing is reported.
            it.elementAtOrNull(position)?.let { item ->
                (item as? MixedProductGroupEntity)?.let { mixedProductGroupEntity ->
                    if (mixedProductGroupEntity.commonViewType == CommonViewType.DOUBLE_GRID) {
                        // Assumes every child of a double-grid group is a CommonListEntity. Each
                        // child log is recorded under the group's own position, so three children
                        // at position 4 record 4 three times.
                        @Suppress("UNCHECKED_CAST")
                        val entities: List<CommonListEntity> = mixedProductGroupEntity.entityList as List<CommonListEntity>
                        entities.filter { e->
                            !e.isUsingLoggingManager
                        }.mapNotNull {
                            it.loggingVO
                        }.forEach {
                            reportExposure(it, position)
                        }
                    }
                }
            }
        }
    }

    // A log that was not sent is recorded at position -1.
    private fun reportExposure(loggingVo: LoggingVO, position: Int) {
        // For example, a failed send at position 5 records -1 instead of 5.
        val sentPosition: Int = if (ComponentLogFacade.sendExposureLogs(loggingVo)) {
            position
        } else {
            -1
        }
        exposureHandler.addExposedPosition(sentPosition)
    }

    private fun setItems(items: List<CommonListEntity>) {
        this.items = items
    }
}
