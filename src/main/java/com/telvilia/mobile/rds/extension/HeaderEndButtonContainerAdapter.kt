/*
 * Lets the dynamic view item code read, replace or remove the header's end button view through
 * HeaderUnit.endButtonView.
 */
package com.telvilia.mobile.rds.extension

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemContainerAdapter
import com.telvilia.mobile.rds.units.HeaderUnit

internal class HeaderEndButtonContainerAdapter(private val headerUnit: HeaderUnit) : DynamicViewItemContainerAdapter {
    /**
     * The data model is ignored; the current end button view is returned, which may be null.
     */
    override fun getView(dataModel: DynamicViewItemVO<*>): View? {
        val defaultView = headerUnit.endButtonView
        return defaultView
    }

    override fun setView(view: View) {
        headerUnit.endButtonView = view
    }

    override fun clearView() {
        headerUnit.endButtonView = null
    }
}
