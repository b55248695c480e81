/*
 * Checks a data model by runtime class only: true for instances of the given class or its
 * subclasses, regardless of T_DATA.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO

internal class DynamicViewItemDataModelCheckerImpl<T_DATA>(private val dataModelClazz: Class<*>) : DynamicViewItemDataModelChecker<T_DATA> {
    override fun isExpectedData(dataModel: DynamicViewItemVO<*>): Boolean {
        return dataModelClazz.isInstance(dataModel)
    }
}
