/*
 * At construction, builds a map from each CommonLegoWidgetDataType constant's typeName to its
 * widget mapping, with later constants replacing earlier ones of the same name, and serves lookups
 * from it.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

class LegoWidgetDataTypeManagerImpl: LegoWidgetDataTypeManager {
    private val typeMappings: HashMap<String, LegoWidgetEntityMapping<*>>

    init {
        typeMappings = HashMap()
        val typeRegister: (CommonLegoWidgetDataType) -> Unit = { type ->
            typeMappings[type.typeName] = type.widgetMapping
        }

        for (widgetType in CommonLegoWidgetDataType.values()) {
            typeRegister(widgetType)
        }
    }

    override fun getAllTypeMappings(): Map<String, LegoWidgetEntityMapping<*>> {
        // Returns the backing map itself, not a copy.
        return typeMappings
    }

    override fun getTypeMapping(type: String): LegoWidgetEntityMapping<*>? {
        return typeMappings[type]
    }
}
