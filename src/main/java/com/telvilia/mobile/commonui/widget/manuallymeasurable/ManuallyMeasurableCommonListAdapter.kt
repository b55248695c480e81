/*
 * Extends the common list adapter with a single replaceable hook that runs after every bind and
 * receives the bound holder and its entity. The hook starts as a no-op and is replaced through
 * setAfterBindListener. onBindViewHolder calls it only after the base bind has finished.
 */
package com.telvilia.mobile.commonui.widget.manuallymeasurable

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

class ManuallyMeasurableCommonListAdapter(
    globalViewTypeManager: CommonViewTypeStore,
    globalDynamicViewTypeManager: DynamicCommonVHFactoryManager,
    crashlyticsWrapper: CrashlyticsWrapper
): CommonListAdapter(
    globalViewTypeManager,
    globalDynamicViewTypeManager,
    crashlyticsWrapper
) {
    fun interface AfterBindViewHolderListener {
        fun afterBindViewHolder(viewHolder: CommonViewHolder<*>, entity: CommonListEntity)
    }

    /**
     * Only one listener is kept, so setting a new one replaces the previous one, including the
     * default no-op.
     */
    private var afterBindListener: AfterBindViewHolderListener = object: AfterBindViewHolderListener {
        override fun afterBindViewHolder(
            viewHolder: CommonViewHolder<*>,
            entity: CommonListEntity
        ) {
            defaultAfterBind(viewHolder, entity)
        }
    }

    private fun defaultAfterBind(viewHolder: CommonViewHolder<*>, commonListEntity: CommonListEntity) {
        // Default behavior is do nothing
    }

    fun setAfterBindListener(afterBindViewHolderListener: AfterBindViewHolderListener) {
        afterBindListener = afterBindViewHolderListener
    }

    override fun onBindViewHolder(viewHolder: CommonViewHolder<*>, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // When getEntity returns null for this position the hook is skipped, so the listener never
        // receives a null entity.
        getEntity(position)
            ?.let { afterBindListener.afterBindViewHolder(viewHolder, it) }
    }
}
