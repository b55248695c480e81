/*
 * Routes each template call to one of two providers. Templates that carry an embedded lego piece,
 * or whose source protocol is anything but "layoutMap", go to the default provider, and the rest
 * go to the layout-map provider. Finding and loading use the same selection, so a template meets
 * the same provider in both calls.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar

class UTemplateProviderDelegate(
    private val layoutMapTemplateProvider: LayoutMapTemplateProvider,
    private val defaultTemplateProvider: DefaultTemplateProvider
) : UTemplateProvider {

    companion object {
        const val PROTOCOL_LAYOUT_MAP = "layoutMap"
    }

    private fun selectProvider(template: UTemplateVO): UTemplateProvider {
        // An embedded piece wins even when the source names the layout-map protocol.
        if(template.extractLegoPieceVO() != null) return defaultTemplateProvider
        val protocol = template.source.extractProtocol()
        return if (protocol == PROTOCOL_LAYOUT_MAP) {
            layoutMapTemplateProvider
        } else {
            defaultTemplateProvider
        }
    }

    private fun String?.extractProtocol(): String? {
        // The protocol is the text before the first "://"; a null source gives null, which selects
        // the default provider.
        val list = this?.split("://")
        return list?.first()
    }

    override fun canFindTemplateContent(template: UTemplateVO): Boolean {
        return selectProvider(template).canFindTemplateContent(template)
    }

    override fun loadTemplateContent(
        template: UTemplateVO,
        bar: TimeBar?,
        isSilent: Boolean,
        callback: (LegoPieceVO?) -> Unit
    ) {
        selectProvider(template).loadTemplateContent(
            template = template,
            bar = bar,
            isSilent = isSilent,
            callback = callback
        )
    }

}
