/*
 * Binds a CMG video item into a CmgVideoHolder by wrapping the item's data in CmgVideoWrapper and
 * handing it to the holder's banner view. The companion object is the factory that builds a binder
 * from a DependenciesProvider.
 */
package com.telvilia.mobile.domain.livestream.widget.sdui

import com.telvilia.front.datamodel.common.definition.business.CmgVideoDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.LegoDataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.SingleLegoDataBinderFactory
import com.telvilia.mobile.domain.livestream.dto.CmgVideoWrapper

class CmgVideoBinder(
    private val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<CmgVideoDynamicViewItemVO, CmgVideoHolder>() {

    override fun getDependenciesProvider() = dependenciesProvider

    companion object : SingleLegoDataBinderFactory {

        /**
         * Each call returns a new binder that shares the given provider.
         */
        override fun create(provider: DependenciesProvider): Binder {
            return CmgVideoBinder(provider)
        }
    }

    override fun bindViewContent(data: CmgVideoDynamicViewItemVO, viewHolder: CmgVideoHolder) {
        // Items with null data return here, so the banner view gets no bindVideo call for them.
        val videoData = data.data ?: return
        viewHolder.view.bindVideo(CmgVideoWrapper(videoData))
    }

    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        super.bind(data, viewHolder)
        if (viewHolder is CmgVideoHolder) {
        }
    }
}
