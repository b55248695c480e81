/*
 * Declares the contract for an iterable list of CommonListEntity widgets: lookup by index, id,
 * class or view type, edits, and commitChanges returning a list. No behaviour is defined here;
 * implementers supply it.
 */
package com.telvilia.mobile.domain.mlp.common

import com.telvilia.mobile.common.dto.CommonListEntity

interface WidgetListOperator<T: CommonListEntity>: Iterable<T> {
    val complexity: Int
    val changed: Boolean

    fun getWidget(index: Int): T?
    fun getWidget(id: String?): T?
    fun getWidgetByClass(clazz: Class<*>?): T?
    fun getWidgetByViewType(viewType: String?): T?
    fun getWidgetListByClass(clazz: Class<*>?): List<T>?
    fun getWidgetListByViewType(viewType: String?): List<T>?

    fun indexOf(id: String?): Int

    fun lazyRemoveWidget(widget: T?)
    fun lazyReplaceWidget(id: String?, widgets: List<T>?)
    fun updateWidget(widget: T?)

    fun commitChanges(): List<T>
    fun reset()
}
