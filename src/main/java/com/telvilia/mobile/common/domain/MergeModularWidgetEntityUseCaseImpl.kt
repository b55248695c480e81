/*
 * Merges a newer modular widget entity into the original in place and returns the same original
 * object. Each field from the new entity replaces the old value when present; otherwise the old
 * value is kept.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.widgetplatform.datamodel.ModularResourceVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity

class MergeModularWidgetEntityUseCaseImpl : MergeModularWidgetEntityUseCase {

    /**
     * Copies the old resource's exposure extra entries into the new resource's map, so old keys
     * survive the replacement. When both maps share a key, the old value wins because it is put
     * last.
     */
    private fun mergeExposureExtra(newWidgetResourceVo: ModularResourceVO?, resourceVo: ModularResourceVO?) {
        resourceVo?.logging?.exposureSchema?.extra?.let {
            newWidgetResourceVo?.logging?.exposureSchema?.extra?.putAll(it)
        }
    }

    override fun invoke(originalModularWidget: ModularWidgetEntity, newModularWidgetEntity: ModularWidgetEntity): ModularWidgetEntity {

        val newSectionList = newModularWidgetEntity.sectionList
        // An empty new section list counts as absent, whereas the other fields are replaced
        // whenever they are not null.
        originalModularWidget.sectionList = if(newSectionList.isNullOrEmpty()) originalModularWidget.sectionList else newSectionList

        // This must run before resource is reassigned, while originalModularWidget.resource still
        // holds the old resource.
        mergeExposureExtra(newModularWidgetEntity.resource, originalModularWidget.resource)

        originalModularWidget.resource = newModularWidgetEntity.resource ?: originalModularWidget.resource
        originalModularWidget.backgroundColor = newModularWidgetEntity.backgroundColor ?: originalModularWidget.backgroundColor
        originalModularWidget.events = newModularWidgetEntity.events ?: originalModularWidget.events
        originalModularWidget.gradientBackground = newModularWidgetEntity.gradientBackground ?: originalModularWidget.gradientBackground
        originalModularWidget.outerBackgroundInfo = newModularWidgetEntity.outerBackgroundInfo ?: originalModularWidget.outerBackgroundInfo

        return originalModularWidget
    }
}
