/*
 * Keeps a carousel entity's item selection in line with its selectedIndex. When the entity is
 * marked dirty, it asks the view to scroll the carousel to the selected item and also posts a
 * GoToTop state. Its own GoToTop LiveData is added to the delegated view state group in init, so
 * observers of the group receive it.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.common.ScrollSnapMode
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouselSelectableItem
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

internal class ProductPickerWidgetOperator: WidgetOperator, ViewStateGroup by ViewStateGroupImpl() {

    private val scrollToWidgetState: MutableLiveData<WidgetListContract.ViewState> = MutableLiveData()

    init {
        addState(object : ViewStateProvider {
            override val state: LiveData<WidgetListContract.ViewState> = scrollToWidgetState
        })
    }

    override fun run(entity: CommonListEntity, widgetListOperator: WidgetListOperator) {
        if (entity !is MlpCarouseDataV2Entity) return
        L.logValues(TAG, "operate $entity, ${entity.extra}")

        // Items are rebuilt from originItems but remain the same objects; a null originItems makes
        // items null.
        entity.items = entity.originItems?.mapIndexed { index, item ->
            item.apply {
                (item as? MlpCarouselSelectableItem)?.run {
                    // Without a selectedIndex, the first item that is already selected claims it,
                    // and later items are then deselected; for example, selected flags false,
                    // true, true give selectedIndex 1 and leave the third item unselected.
                    entity.selectedIndex?.let { selectedIndex ->
                        onSelected(selectedIndex == index)
                    } ?: run {
                        if (isSelected) entity.selectedIndex = index
                    }
                }
            }
        }

        if (entity.dirty) {
            // Cleared first, so later runs skip the scroll until dirty is set again, even when a
            // null entity type means nothing was emitted.
            entity.dirty = false

            entity.getEntityType()?.let {
                L.debug(TAG, "scrollToWidget $it")

                mutableState.value = WidgetListContract.ViewState.UpdateCarouselScrollPosition(
                    widgetId = it,
                    position = entity.selectedIndex ?: 0,
                    offset = 0.3f,
                    isSmoothScrollEnabled = true,
                    scrollSnapMode = ScrollSnapMode.STICKY
                )

                scrollToWidgetState.postValue(
                    WidgetListContract.ViewState.GoToTop(
                        isForce = false,
                        immediately = false
                    )
                )
            }
        }
    }

    override fun clear() {  }

    companion object {
        const val TAG = "CategoryTabWidgetOperator"
        const val RESET_DELAY_MS = 100L
    }
}
