/*
 * Chains four processors into one pre-update step. processWidgetList passes each processor's
 * output to the next, in the listed order. getState folds their state streams onto stateLiveData,
 * and clear fans out to all four.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.extension.mergeLiveData

class WidgetLisPreUpdateProcessor(tabList: List<CommonListEntity>? = null): WidgetListProcessor {
    /**
     * Order matters here: each processor receives the list as already changed by the ones before
     * it, and WidgetGroupProcessorV2 runs last.
     */
    private val processors = listOf<WidgetListProcessor>(SpecialWidgetProcessorV2(tabList),WidgetConverterProcessor(),SpecialWidgetProcessor(),WidgetGroupProcessorV2())
    private val stateLiveData = MutableLiveData<List<CommonListEntity>>()
    override fun clear() {
        processors.forEach {
            it.clear()
        }
    }

    override fun getState(): LiveData<List<CommonListEntity>> {
        // The merge starts from stateLiveData and adds one processor's state per step.
        var liveData: LiveData<List<CommonListEntity>> = stateLiveData
        processors.forEach {
            liveData = liveData.mergeLiveData(it.getState())
        }
        return liveData
    }

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        var updated = widgetList
        processors.forEach {
            updated = it.processWidgetList(updated)
        }
        return updated
    }

}
