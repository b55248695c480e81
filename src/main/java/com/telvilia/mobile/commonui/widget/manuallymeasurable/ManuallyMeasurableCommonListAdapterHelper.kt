/*
 * Gives list items that ask for it a common size, computed from all such items in the adapter. On
 * any data change, an observer builds and binds a throwaway view holder for every item, keeps
 * those whose holders report needing measurement, and stores the maxMeasurement of their item
 * views with the set of their entities. An after-bind listener then applies that stored
 * measurement to each bound holder whose entity is in that set, deferred by posting to the view.
 * The helper does nothing until attachTo registers both hooks on the adapter.
 */
package com.telvilia.mobile.commonui.widget.manuallymeasurable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

/**
 * The constructor is private, so the helper exists only through attachTo and is reached only
 * through the observer and listener the adapter holds.
 */
class ManuallyMeasurableCommonListAdapterHelper private constructor(
    private val adapter: CommonListAdapter,
    private val group: ViewGroup,
    private val viewTypeStore: CommonViewTypeStore
) {
    /**
     * Stays null until the first change notification, and while null no item is resized.
     */
    private var measurement: ViewMeasurement? = null
    /**
     * Matching uses the entities' equality, so a bound entity equal to a measured one also gets
     * the size.
     */
    private var entities: Set<CommonListEntity> = emptySet()
    private val dataObserver = object: RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Create and bind a view holder per item to find the ones that need measuring
            // The adapter holds CommonListEntity items, as its own list operations cast them.
            @Suppress("UNCHECKED_CAST")
            (adapter.itemList as List<CommonListEntity>)
                .mapNotNull { entity ->
                    viewTypeStore.getViewHolderFactory(entity.commonViewType)
                        ?.let { entity to it.createViewHolder(group) }
                }
                .mapNotNull { (entity, holder) ->
                    (holder as? ManuallyMeasurableCommonViewHolder<*>)
                        ?.let { entity to it }
                }
                .mapNotNull { (entity, holder) ->
                    holder.markMeasured()
                    // Bound with null and position 0 because the holder is only measured, never
                    // shown.
                    holder.bindEntity(entity, null, 0)
                    // Items that don't need measuring are dropped here, so they neither affect the
                    // size nor receive it.
                    if(holder.getNeedsMeasurement())
                        entity to holder
                    else null
                }
                // Now measure views
                .map { (entity, holder) -> entity to holder.itemView }
                .also {
                    // Replaced, not merged, so entities that left the list stop being resized; if
                    // no item needs measuring the set is empty and nothing is applied.
                    entities = it.map { it.first }.toSet()
                    measurement = it.map { it.second }
                        .maxMeasurement()
                }
        }

        // Every range event reruns the full pass, so the work scales with the whole list, not the
        // changed range.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }
    }
    private val afterBindListener: ManuallyMeasurableCommonListAdapter.AfterBindViewHolderListener =
        object: ManuallyMeasurableCommonListAdapter.AfterBindViewHolderListener {
            override fun afterBindViewHolder(
                viewHolder: CommonViewHolder<*>,
                entity: CommonListEntity
            ) {
                applyMeasurementIfNeeded(viewHolder, entity)
            }
        }

    private fun applyMeasurementIfNeeded(viewHolder: CommonViewHolder<*>, entity: CommonListEntity) {
        // Read into a local so the posted block uses the value current at bind time, even if a
        // later change replaces the field.
        val currentMeasurement = measurement ?: return
        if (!entities.contains(entity)) return
        // Posting runs the resize on a later turn of the view's message queue, after the bind call
        // has returned.
        viewHolder.itemView.post {
            applyMeasurementToView(viewHolder, currentMeasurement)
        }
    }

    private fun applyMeasurementToView(holder: CommonViewHolder<*>, measurement: ViewMeasurement) {
        holder.itemView.applyMeasurement(measurement)
    }

    companion object {
        /**
         * Returns the same adapter so the call can be chained where the adapter is created.
         */
        fun ManuallyMeasurableCommonListAdapter.attachTo(parent: ViewGroup, commonViewTypeStore: CommonViewTypeStore): ManuallyMeasurableCommonListAdapter {
            ManuallyMeasurableCommonListAdapterHelper(this, parent, commonViewTypeStore).let {
                this.registerAdapterDataObserver(it.dataObserver)
                this.setAfterBindListener(it.afterBindListener)
            }
            return this
        }
    }
}
