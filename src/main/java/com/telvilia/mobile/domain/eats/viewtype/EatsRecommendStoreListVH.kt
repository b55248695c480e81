/*
 * Binds an EatsProductGroupEntity into a recommended store list view by giving it the click
 * listener and then the group, and sends the group's exposure logs; other entity types are
 * ignored.
 */
package com.telvilia.mobile.domain.eats.viewtype

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.eats.dto.entity.EatsProductGroupEntity
import com.telvilia.mobile.domain.eats.widget.EatsRecommendStoreListView
import com.telvilia.mobile.domain.eats.widget.EatsStoreAdapter
import com.telvilia.mobile.domain.eats.widget.OnEatsWidgetClickListener

class EatsRecommendStoreListVH(private val storeListView: EatsRecommendStoreListView) : EatsStoreAdapter.VH(storeListView) {
    override fun bind(`object`: CommonListEntity?, listener: OnEatsWidgetClickListener?) {
        if (`object` is EatsProductGroupEntity) {
            storeListView.setClickListener(listener)
            storeListView.setItem(`object`)
            // Sent on every bind, so a row rebound after scrolling logs again.
            ComponentLogFacade.sendExposureLogs(`object`.logging)
        }
    }
}
