/*
 * Joins a dynamic view item holder with the LegoMVVMItemHolder contract for one ViewModel type,
 * adding no members of its own. The constructor passes the context and the data model, view and
 * configuration classes straight to DynamicViewItemViewHolder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

abstract class LegoMVVMDynamicViewItemHolder<
        T_DATA: DynamicViewItemVO<*>,
        T_VIEW : View,
        T_CONFIG: DynamicViewItemConfiguration,
        T_VM : ViewModel>(
    context: Context,
    clazzDataModel: Class<*>,
    clazzView: Class<*>,
    clazzConfiguration: Class<*>
) : DynamicViewItemViewHolder<T_DATA, T_VIEW, T_CONFIG>(context, clazzDataModel, clazzView, clazzConfiguration), LegoMVVMItemHolder<T_VM> {

}
