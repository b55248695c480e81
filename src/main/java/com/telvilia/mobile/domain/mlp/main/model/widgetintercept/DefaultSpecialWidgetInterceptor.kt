/*
 * Publishes an intercepted entity unchanged as an UpdateSpecialWidget view state through a wrapped
 * ViewStateHolderImpl. Subclasses can override publishWidget to change what is published or
 * whether interception succeeds.
 */
package com.telvilia.mobile.domain.mlp.main.model.widgetintercept

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

/**
 * 특수 위젯 - 단순 위젯 노출 함수.
 */
open class DefaultSpecialWidgetInterceptor<T : CommonListEntity> : SpecialWidgetInterceptor, ViewStateHolder {
    private val stateHolder = ViewStateHolderImpl()

    override fun intercept(entity: CommonListEntity): Boolean {
        // Returns publishWidget's result; the base version always reports true.
        return entity?.let { publishWidget(it) } ?: false
    }

    open fun publishWidget(entity: CommonListEntity): Boolean {
        mutableState.value = WidgetListContract.ViewState.UpdateSpecialWidget(entity)
        return true
    }

    override fun clear() {}

    /**
     * The state properties delegate to stateHolder, so assigning mutableState sets the holder's
     * own property.
     */
    override var mutableState
        get() = stateHolder.mutableState
        set(value) {
            stateHolder.mutableState = value
        }

    override val state
        get() = stateHolder.state

}
