/*
 * Tells DiffUtil how the old and new rows of a CommonListAdapter compare, with accessory rows
 * counted in. Positions are adapter positions: the first getHeaderCount() slots are headers, then
 * come the entity rows, and anything past those is treated as a footer. Headers and footers match
 * by their slot, and entities match through the UpdatableItem hooks or else by identity. A dirty
 * flag on the new entity always forces a content change. One header count, read from the delegate
 * at each call, is applied to both lists.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import androidx.recyclerview.widget.DiffUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem

class CommonListEntityDiffCallback(
    private val accessoryViewDelegate: AdapterAccessoryViewDelegate,
    private val oldItemList: List<Any>,
    private val newItemList: List<Any>
) : DiffUtil.Callback() {

    /**
     * True when either position lies past the headers and its entity list, which is the footer
     * region; with 1 header and 3 old items, old position 4 is beyond.
     */
    private fun isBeyondListBounds(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val headerCount: Int = accessoryViewDelegate.getHeaderCount()
        return oldItemPosition >= oldItemList.size + headerCount || newItemPosition >= newItemList.size + headerCount
    }

    private fun isAccessoryPosition(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val headerCount: Int = accessoryViewDelegate.getHeaderCount()
        return oldItemPosition < headerCount || newItemPosition < headerCount
    }

    /**
     * Shifts an adapter position back by the header count to index the entity list; every element
     * must be a CommonListEntity or the cast throws.
     */
    private fun getEntity(entityList: List<Any>, position: Int): CommonListEntity {
        val accessoryCount: Int = accessoryViewDelegate.getHeaderCount()
        return entityList[position - accessoryCount] as CommonListEntity
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Header and footer slots always count as unchanged content.
        return if (isAccessoryPosition(oldItemPosition, newItemPosition) || isBeyondListBounds(oldItemPosition, newItemPosition)) {
            true
        } else {
            val oldEntity: CommonListEntity = getEntity(oldItemList, oldItemPosition)
            val newEntity = getEntity(newItemList, newItemPosition)
            when {
                // A dirty new entity is reported as changed even if it compares equal; other pairs
                // that are not both UpdatableItem count as unchanged.
                newEntity.hasDirtyFlag() -> false
                oldEntity is UpdatableItem && newEntity is UpdatableItem -> oldEntity.isContentSameWith(newEntity)
                else -> true
            }
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (isAccessoryPosition(oldItemPosition, newItemPosition)) {
            // A header matches only the header in the same slot; a header paired with a content
            // row compares false because their positions differ.
            oldItemPosition == newItemPosition
        } else if (isBeyondListBounds(oldItemPosition, newItemPosition)) {
            val headerCount: Int = accessoryViewDelegate.getHeaderCount()
            // Footers match by their offset past the content, so a footer keeps its identity as
            // the list grows: with 1 header, old size 3 and new size 5, old position 4 and new
            // position 6 both give index 0. A footer paired with a content row gets one negative
            // index and never matches.
            val oldFooterIndex = oldItemPosition - oldItemList.size - headerCount
            val newFooterIndex = newItemPosition - newItemList.size - headerCount
            oldFooterIndex == newFooterIndex
        } else {
            val oldEntity: CommonListEntity = getEntity(oldItemList, oldItemPosition)
            val newEntity = getEntity(newItemList, newItemPosition)
            when {
                // Without the UpdatableItem hook, items are the same only when both positions hold
                // the very same instance, so an equal but newly created entity is seen as a
                // removal plus an insertion.
                oldEntity is UpdatableItem && newEntity is UpdatableItem -> oldEntity.isItemSameWith(newEntity)
                else -> oldEntity === newEntity
            }
        }
    }

    override fun getNewListSize(): Int {
        // Sizes include the accessory rows so that DiffUtil positions line up with the adapter
        // positions used above.
        return newItemList.size + accessoryViewDelegate.getAccessoryCount()
    }

    override fun getOldListSize(): Int {
        return oldItemList.size + accessoryViewDelegate.getAccessoryCount()
    }
}
