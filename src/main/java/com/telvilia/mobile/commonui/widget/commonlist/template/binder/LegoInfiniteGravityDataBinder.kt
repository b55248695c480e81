/*
 * Binds an infinite-gravity item by passing its payload and the dependencies provider to the
 * holder's view; a null payload skips binding and leaves the view as it was.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.business.BusinessInfiniteGravityDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessInfiniteGravityHolder

class LegoInfiniteGravityDataBinder(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<BusinessInfiniteGravityDynamicViewItemVO, BusinessInfiniteGravityHolder>() {

    override fun bindViewContent(data: BusinessInfiniteGravityDynamicViewItemVO, viewHolder: BusinessInfiniteGravityHolder) {
        viewHolder.view.bind(data.data ?: return, dependenciesProvider)
    }
}
