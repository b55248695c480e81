/*
 * Threads a widget list through four built-in processors and then through any extra processors
 * passed in. Each processor receives the previous one's output. The state streams of both groups
 * are merged into one LiveData.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.extension.mergeLiveData

class WidgetListProcessorManager(private  val extraProcessors: List<WidgetListProcessor>?): WidgetListProcessor {
    /**
     * Built-in processors always run before extraProcessors, in this order.
     */
    private val processors = listOf<WidgetListProcessor>(TopPinnableWidgetProcessor(),
        BottomMessageBoxWidgetProcessor(),
        PopupRouletteWidgetProcessor(),
        BottomSheetWidgetProcessor())
    private val stateLiveData = MutableLiveData<List<CommonListEntity>>()
    /**
     * Only the built-in processors are reset here; extraProcessors are not touched by clear.
     */
    override fun clear() {
        processors.forEach {
            it.clear()
        }
    }

    override fun getState(): LiveData<List<CommonListEntity>> {
        var liveData: LiveData<List<CommonListEntity>> = stateLiveData
        processors.forEach {
            liveData = liveData.mergeLiveData(it.getState())
        }
        // A null extraProcessors list is skipped, so the result then comes from the built-ins
        // alone.
        extraProcessors?.forEach {
            liveData = liveData.mergeLiveData(it.getState())
        }
        return liveData
    }

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        var updated = widgetList
        processors.forEach {
            updated = it.processWidgetList(updated)
        }
        extraProcessors?.forEach {
            updated = it.processWidgetList(updated)
        }
        return updated
    }
}
