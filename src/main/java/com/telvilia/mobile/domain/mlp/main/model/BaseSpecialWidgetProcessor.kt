/*
 * Splits special widgets out of a widget list. processWidgetList picks matches through
 * filterWidgets, which by default keeps those that accepts approves. It removes each match from a
 * copy of the list and posts a prepareWidget result for each match as an UpdateSpecialWidget state
 * on the LiveData returned by getState.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

abstract class BaseSpecialWidgetProcessor : WidgetListProcessor {
    private val mutableState = MutableLiveData<WidgetListContract.ViewState>()

    override fun getState(): LiveData<WidgetListContract.ViewState> = mutableState

    abstract fun accepts(widget: CommonListEntity): Boolean

    open fun prepareWidget(widget: CommonListEntity): CommonListEntity = widget

    open fun filterWidgets(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        return widgetList.filter { widget -> accepts(widget) }
    }

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        val targetWidgets = filterWidgets(widgetList)
        // With no matches, the caller gets back the same list instance, not a copy.
        if (targetWidgets.isEmpty()) {
            return widgetList
        }

        val result = widgetList.toMutableList()
        targetWidgets.forEach { widget ->
            result.remove(widget)
            val preparedWidget = prepareWidget(widget)
            // postValue keeps only the latest pending value, so with several matches before
            // delivery, observers may see just the last one.
            mutableState.postValue(WidgetListContract.ViewState.UpdateSpecialWidget(preparedWidget))
        }
        return result
    }

    override fun clear() = Unit
}
