/*
 * Base for lego widget entities: it keeps a widget model plus child entities built from the
 * model's children, held both in order in a list and by id in a map. Assigning widget rebuilds
 * both collections and then calls onWidgetSet, so subclasses can react once the children exist.
 * addChildren, updateChild and removeChild edit a copy of the model's children list and write it
 * back. This keeps the model, the list and the map in step, and it uses a position in the entity
 * list as the position in the model list.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.ComponentHolder
import com.telvilia.mobile.common.network.data.extractor.json.entityparser.LegoWidgetDeserializerRegister

import dagger.hilt.android.EntryPointAccessors

abstract class DefaultLegoWidgetEntity<T_WIDGET_DATA> : LegoWidgetEntity<T_WIDGET_DATA> {
    protected var _widgetDataModel: LegoWidgetVO<T_WIDGET_DATA>? = null
    protected var _childWidgetList = arrayListOf<LegoWidgetEntity<*>>()
    protected var _childWidgetMap = hashMapOf<String, LegoWidgetEntity<*>>()

    var widget: LegoWidgetVO<T_WIDGET_DATA>?
        get() = _widgetDataModel

        set(widget) {
        _widgetDataModel = widget

        // Cleared first so that reassigning replaces the previous children instead of appending to
        // them.
        _childWidgetList.clear()
        _childWidgetMap.clear()

        _widgetDataModel?.children?.forEach {
            // A child is skipped without error when its type is null, no mapping exists for the
            // type, or no entity can be created. Children without an id are listed but cannot be
            // reached through getChild, and a repeated id leaves the later child in the map.
            val type = it?.type ?: return@forEach

            val typeMapping = EntryPointAccessors
                    .fromApplication(ComponentHolder.getApplicationContext(), CommonModuleEntryPoint::class.java)
                    .getLegoWidgetDataTypeManager().getTypeMapping(type) ?: return@forEach

            val childEntity = LegoWidgetDeserializerRegister.createEntity(typeMapping, it) ?: return@forEach

            _childWidgetList.add(childEntity)
            it.id?.let { childId -> _childWidgetMap[childId] = childEntity }
        }

        onWidgetSet(_widgetDataModel)
    }

    protected open fun onWidgetSet(widget: LegoWidgetVO<T_WIDGET_DATA>?) {
        // override point
    }

    override fun getId(): String? = _widgetDataModel?.id
    override fun getType(): String? = _widgetDataModel?.type
    override fun getData(): T_WIDGET_DATA? = _widgetDataModel?.data
    override fun getChildren(): List<LegoWidgetEntity<*>>? = _childWidgetList
    override fun getChild(dataKey: String): LegoWidgetEntity<*>? = _childWidgetMap[dataKey]
    override fun getLoggingVO(): LoggingVO? = null
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(_widgetDataModel?.type)

    override fun addChildren(position: Int, entityList: List<LegoWidgetEntity<*>>) {
        // Example: position 2 with [a, b, c], where b lacks an id or a widget, inserts a at 2 and
        // c at 3. The index ends at 4, so the model is written back.
        var index = position
        val children = _widgetDataModel?.children?.toMutableList()
        entityList.forEach { item ->
            val id = item.id
            val widget = (item as? DefaultLegoWidgetEntity<*>)?.widget
            if (id != null && widget != null) {
                children?.add(index, widget)
                _childWidgetList.add(index, item)
                _childWidgetMap[id] = item
                index++
            }
        }
        if (index != position) {
            _widgetDataModel?.children = children
        }
    }

    override fun updateChild(id: String, entity: LegoWidgetEntity<*>) {
        val index = _childWidgetList.indexOfFirst { it.id == id }
        val widget = (entity as? DefaultLegoWidgetEntity<*>)?.widget
        if (index >= 0 && widget != null) {
            val children = _widgetDataModel?.children?.toMutableList()
            if (children != null) {
                // Returns without any change when the model holds fewer children than the index
                // found in the entity list.
                children.getOrNull(index) ?: return
                children.removeAt(index)
                children.add(index, widget)
                _widgetDataModel?.children = children
                _childWidgetList.removeAt(index)
                _childWidgetList.add(index, entity)
                _childWidgetMap[id] = entity
            }
        }
    }

    override fun removeChild(id: String) {
        val index = _childWidgetList.indexOfFirst { it.id == id }
        if (index >= 0) {
            val children = _widgetDataModel?.children?.toMutableList()
            if (children != null) {
                children.getOrNull(index) ?: return
                children.removeAt(index)
                _widgetDataModel?.children = children
                _childWidgetList.removeAt(index)
                _childWidgetMap.remove(id)
            }
        }
    }
}
