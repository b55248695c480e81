/*
 * Keeps a carousel's selected item in step with its items and asks the list to scroll to it. run
 * only acts on MlpCarouseDataV2Entity. It settles the new index, rebuilds items from originItems
 * with each selectable item's selection flag updated, and may emit UpdateCarouselScrollPosition
 * through the delegated view-state group.
 */
package com.telvilia.mobile.domain.mlp.main.model.operator

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouselSelectableItem
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.main.model.ViewStateGroup
import com.telvilia.mobile.domain.mlp.main.model.ViewStateGroupImpl
import com.telvilia.mobile.domain.mlp.main.model.WidgetOperator
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

class CarouselWidgetSelectOperator: WidgetOperator, ViewStateGroup by ViewStateGroupImpl() {

    companion object {
        const val TAG = "CarouselWidgetSelectOperator"
    }

    override fun run(entity: CommonListEntity, widgetListOperator: WidgetListOperator) {
        // Any other entity type is ignored, so this operator is safe to run over every widget.
        if (entity !is MlpCarouseDataV2Entity) return
        L.k(TAG, "operate $entity, ${entity.extra}, ${entity.selectedIndex}, ${entity.pendingSelectedIndex}")
        entity.run {
            val newIndex: Int
            // true when no item was selected yet: select the first one and scroll without animation
            val activate: Boolean
            if (selectedIndex == null) {
                activate = true
                newIndex = 0
            } else {
                // With a selection but no pending index there is nothing to apply, so the whole
                // run ends here. For example, selectedIndex 2 and pendingSelectedIndex 4 gives
                // newIndex 4 and activate false.
                newIndex = pendingSelectedIndex ?: return
                activate = false
            }
            selectedIndex = newIndex
            // Clearing the pending index makes a repeated run stop at the return above instead of
            // applying the same index again.
            pendingSelectedIndex = null

            // items is rebuilt from originItems on each selection change; when originItems is
            // null, items becomes null too.
            items = originItems?.mapIndexed { index, item ->
                val newItem = item
                if (newItem is MlpCarouselSelectableItem) {
                    if (selectedIndex != null) {
                        // Exactly one selectable item, the one at the new index, is told it is
                        // selected; all others are told they are not.
                        newItem.onSelected(index == selectedIndex)
                    } else {
                        if (newItem.isSelected) {
                            this.selectedIndex = index
                        }
                    }
                }
                newItem
            }

            // The first activation always scrolls, without animation. Later changes scroll only
            // when adjustPosition was set, and use smooth scrolling; the flag is reset so each
            // request scrolls once.
            if (adjustPosition == true || activate) {
                adjustPosition = false
                // No scroll state is emitted when the entity has no entity type.
                entity.getEntityType()?.let { entityType ->
                    mutableState.value = WidgetListContract.ViewState.UpdateCarouselScrollPosition(
                        entityType = entityType,
                        itemIndex = selectedIndex ?: 0,
                        heightRatio = 0.3f,
                        smoothScroll = !activate,
                    )
                }
            }
        }
    }

    override fun clear() {
    }
}
