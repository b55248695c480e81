/*
 * Reads pin instructions from the first MLP_TOP_PIN_LIST entity and resolves each one to a widget
 * in the same list. It publishes a source-keyed map of pin details as UpdatePinInfo through
 * postValue. It then removes from the list the widgets whose entity type was a target distinct
 * from its source. processWidgetList calls applyPinInfo, which calls findPinDetail and then
 * buildPinDetail.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.PinGroupEntity
import com.telvilia.mobile.common.dto.widget.WidgetPinInfo
import com.telvilia.mobile.domain.mlp.common.WidgetPinInfoDetail
import com.telvilia.mobile.domain.mlp.common.WidgetPinInfoGroup
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.withViewType
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class TopPinnableWidgetProcessor : WidgetListProcessor, PinInfoProvider {
    private val pinInfoState = MutableLiveData<WidgetListContract.ViewState>()
    override val state: LiveData<WidgetListContract.ViewState> = pinInfoState

    private fun findTopPinGroup(widgetList: List<CommonListEntity>): PinGroupEntity? {
        // Only the first entity with that type is checked. If it is not a PinGroupEntity, the
        // result is null and no pins apply.
        return widgetList.firstOrNull { it.getEntityType() == "MLP_TOP_PIN_LIST" } as? PinGroupEntity
    }

    private fun applyPinInfo(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        val processedPinTargets = HashSet<String>()
        val pinInfoDetailMap = HashMap<String, WidgetPinInfoDetail>()
        val topPinGroup = findTopPinGroup(widgetList)

        // Entries are skipped when source is null or nullIfEmpty turns it to null.
        topPinGroup?.pinInfoList?.forEach { info ->
            val source = info.source?.nullIfEmpty() ?: return@forEach
            info.target?.let { target ->
                if (source != target) {
                    // Only a target that differs from its source is removed from the list. For
                    // source A and target B, the B widget is removed and reported under key A,
                    // while a source-equals-target widget stays in place.
                    processedPinTargets.add(target)
                }
            }

            // The map is keyed by source, so a later entry with the same source overwrites an
            // earlier one.
            findPinDetail(info, widgetList)?.let { pinInfoDetailMap[source] = it }
        }

        // The state is posted on every pass, even with an empty map when no pin group exists.
        // postValue may be called off the main thread, and rapid posts can merge into the last
        // value.
        pinInfoState.postValue(WidgetListContract.ViewState.UpdatePinInfo(WidgetPinInfoGroup(pinInfoDetailMap)))

        return if (processedPinTargets.isEmpty()) {
            widgetList
        } else {
            // Every widget of a target type is removed, although only the first one was used for
            // the pin detail.
            widgetList.filterNot { processedPinTargets.contains(it.getEntityType()) }
        }
    }

    private fun buildPinDetail(info: WidgetPinInfo, widget: CommonListEntity): WidgetPinInfoDetail {
        // The widget is retyped only when targetViewType is set and source differs from target.
        // Otherwise the found widget is used as is.
        val updatedWidget = info.targetViewType?.let {
            if (info.source != info.target) widget.withViewType(it) else null
        }

        return WidgetPinInfoDetail(
            updatedWidget ?: widget,
            info.groupId,
            info.hiddenDivider,
            info.endSource,
            info.enableCollapse
        )
    }

    private fun findPinDetail(info: WidgetPinInfo, widgetList: List<CommonListEntity>): WidgetPinInfoDetail? {
        // A null target falls back to the source, so a pin can refer to the source widget itself.
        val targetType = info.target ?: info.source

        return widgetList.firstOrNull { it.getEntityType() == targetType }?.let { buildPinDetail(info, it) }
    }

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        return applyPinInfo(widgetList)
    }

    override fun clear() {}

}
