/*
 * Turns a widget group into a plugin: the group is removed from the list, flattened with the
 * plugin flatten config, and the flattened widgets are published as an OnNewPlugin state.
 * mutableState comes from the delegated ViewStateHolderImpl.
 */
package com.telvilia.mobile.domain.mlp.main.model.widgetintercept

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.flattenWidgetGroup
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

class PagePluginBuilder : WidgetGroupBuilder, ViewStateHolder by ViewStateHolderImpl() {
    companion object {
        const val TAG = "PagePluginBuilder"
    }

    override fun buildWidget(originEntity: CommonListEntity, widgetListOperator: WidgetListOperator): Boolean {
        L.log(TAG, "build plugin $originEntity")
        // Entities that are not groups return false and are left untouched.
        if (originEntity !is WidgetGroupEntity) {
            return false
        }
        // A group that already has an entityList is only logged; it is still removed and
        // flattened.
        if (originEntity.entityList != null) {
            L.log(TAG, "$originEntity has been flatten, and it would not be here")
        }
        widgetListOperator.lazyRemoveWidget(originEntity)
        val flattenList = flattenWidgetGroup(originEntity, widgetListOperator, MlpConfig.pluginFlattenConfig)
        // This is set through value rather than postValue, so LiveData requires it to run on the
        // main thread.
        mutableState.value = WidgetListContract.ViewState.OnNewPlugin(flattenList)
        return true
    }
}
