/*
 * Takes the first StyleMessageBoxEntity out of a widget list, publishes it as an
 * UpdateSpecialWidget state on its own LiveData, and returns the list without it; later message
 * boxes stay in the list.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class BottomMessageBoxWidgetProcessor : WidgetListProcessor {
    private val mutableState = MutableLiveData<WidgetListContract.ViewState>()
    override fun getState(): LiveData<WidgetListContract.ViewState> = mutableState

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        val messageBoxEntity = widgetList.firstOrNull { it is StyleMessageBoxEntity }
            as? StyleMessageBoxEntity

        // When no message box is found, the input list itself is returned and nothing is posted.
        return messageBoxEntity?.let {
            mutableState.postValue(WidgetListContract.ViewState.UpdateSpecialWidget(it))
            widgetList.toMutableList().apply { remove(it) }
        } ?: widgetList
    }

    /**
     * The last posted state is kept, so a newly attached observer still receives the last message
     * box.
     */
    override fun clear() {
        // don't clear
    }
}
