/*
 * Binds a stacked coupon container that is shown only when its data key is usable. A null key
 * always shows it. A blank key, or one absent from dataMap, sets the view GONE and skips child
 * binding. The key comes from the template node fetcher under the unified protocol and from the
 * holder otherwise.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessCouponContainerHolder

class LegoBusinessCouponContainerDataBinder(
    provider: DependenciesProvider,
    binderFactory: BinderFactory<LegoData>
) : StackedDataBinder<BusinessCouponContainerHolder>(provider, binderFactory) {

    override fun bindChildren(data: LegoData, viewHolder: BusinessCouponContainerHolder) {
        var isDataExist: Boolean
        val dataKey = if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            templateNodeKeyFetcher.getDataKey(data, viewHolder, dependenciesProvider)
        } else {
            viewHolder.dataKey
        }
        if (dataKey != null) {
            isDataExist = dataKey.isNotBlank() && data.dataMap.containsKey(dataKey)
        } else {
            isDataExist = true
        }
        viewHolder.view.visibility = if (isDataExist) View.VISIBLE else View.GONE
        // Children are bound only when visible, so a hidden container keeps whatever its children
        // last displayed.
        if (isDataExist) {
            super.bindChildren(data, viewHolder)
        }
    }

    override fun applyComponentData(
        componentData: DynamicComponentItemVO<*>,
        viewHolder: BusinessCouponContainerHolder
    ) {
        // No per-component binding for this container
    }
}
