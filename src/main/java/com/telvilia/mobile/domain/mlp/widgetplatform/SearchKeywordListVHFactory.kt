/*
 * Adapts LinkGroupEntity items for a common list: createViewHolder wraps a new SearchKeywordView
 * in VH, and each bind logs an impression through a tracking logger before handing the item to the
 * view. Edit-mode changes go straight to the view.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.EditableViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.util.EventListener

class SearchKeywordListVHFactory : CommonViewHolderFactory<LinkGroupEntity?> {
    class VH(
        private val view: SearchKeywordView,
    ) : EditableViewHolder<LinkGroupEntity?>(view),
        EventListener {
        /**
         * The outer lazy defers the createLazy call until bindItem first reads trackingLogger, and
         * the container comes from the findModuleContainer lambda rather than being fixed at
         * construction.
         */
        private val trackingLoggerLazy = lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null,
            )
        }
        private val trackingLogger by trackingLoggerLazy

        override fun bindItem(item: LinkGroupEntity?) {
            // Impression marking runs before setData and receives the item even when it is null,
            // while setData then ignores a null item.
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, view, item)
            view.setData(item)
        }

        override fun updateEditMode(editMode: Boolean) {
            view.setEditMode(editMode)
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(SearchKeywordView(parent.context))
    }
}
