/*
 * Holds a file-private WidgetDataStore that is looked up from ModuleManager on first access and
 * then reused.
 */
package com.telvilia.mobile.commonui.widget.list.adapter

import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.module.WidgetDataStore

private val widgetDataStore: WidgetDataStore by lazy {
    ModuleManager.get(CommonUiModule.WIDGET_DATA_STORE)
}
