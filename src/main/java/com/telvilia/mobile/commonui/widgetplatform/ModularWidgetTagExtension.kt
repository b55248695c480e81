package com.telvilia.mobile.commonui.widgetplatform

import com.telvilia.mobile.commonui.R

/**
 * The selected tab position that a tab section binder keeps on its widget, read back by the
 * impression logging of the widget's horizontal lists.
 */
fun ModularWidget.setWidgetTagInt(value: Int) {
    setTag(R.id.modular_widget_tag_int, value)
}

/** The position set by [setWidgetTagInt], or null before any was set. */
fun ModularWidget.getWidgetTagInt(): Int? = getTag(R.id.modular_widget_tag_int) as? Int
