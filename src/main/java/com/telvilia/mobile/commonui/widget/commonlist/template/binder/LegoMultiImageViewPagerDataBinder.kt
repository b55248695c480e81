/*
 * Binds a multi-image pager and remembers its current page in widget-level client storage. bind
 * swaps in the storage map from the LegoData and registers a page listener that writes the
 * selected index into it. It then delegates to super.bind. bindViewContent reads the stored index
 * as the starting page, or 0 if none is stored.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.MultiImagesViewDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsMultiImageHolder
import java.io.Serializable

class LegoMultiImageViewPagerDataBinder(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<MultiImagesViewDynamicViewItemVO, LegoRdsMultiImageHolder>() {

    /**
     * Replaced on every bind. The page listener reads this field when a page changes, so it writes
     * into whichever map is current at that moment.
     */
    private var widgetLevelStorage: MutableMap<String, Serializable?> = HashMap()

    override fun bindViewContent(data: MultiImagesViewDynamicViewItemVO, viewHolder: LegoRdsMultiImageHolder) {
        // A missing or non-Int value starts the pager at page 0.
        val position = widgetLevelStorage.get(MULTI_IMAGE_INDEX) as? Int ?: 0
        viewHolder.view.bind(data, position, dependenciesProvider.rdsExtensionServiceProvider)
    }

    override fun bindItem(data: MultiImagesViewDynamicViewItemVO, viewHolder: LegoRdsMultiImageHolder) {
        data.applyImageStyle(viewHolder.innerParams as ImageInnerParamsVO)
    }

    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        val clientData = data.clientData?.widgetLevelClientData?.widgetLevelStorage
        // Without client data, a fresh HashMap is used, so page changes stay in this binder only.
        widgetLevelStorage = clientData ?: HashMap()

        // If the holder is of another type or its view is null, super.bind is skipped and nothing
        // is bound.
        val holder = viewHolder as? LegoRdsMultiImageHolder ?: return
        holder.view?.setOnPageSelectedListener {
            widgetLevelStorage[MULTI_IMAGE_INDEX] = it
        } ?: return
        super.bind(data, viewHolder)
    }

    companion object {
        private const val MULTI_IMAGE_INDEX = "multiImageIndex"
    }
}
