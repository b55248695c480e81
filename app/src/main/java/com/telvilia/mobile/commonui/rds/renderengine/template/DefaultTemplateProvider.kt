/*
 * Serves template content that is already embedded in the template. It extracts the lego piece
 * from the template and passes it, possibly null, straight to the callback, with no lookup. A
 * supplied time bar gets a zero-length range at the current clock time.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar
import javax.inject.Inject

class DefaultTemplateProvider @Inject constructor() : UTemplateProvider {
    companion object {
        val instance = DefaultTemplateProvider()
    }

    override fun loadTemplateContent(
        template: UTemplateVO,
        bar: TimeBar?,
        isSilent: Boolean,
        callback: (LegoPieceVO<*>?) -> Unit,
    ) {
        bar?.run {
            val timeMillis = SystemClockProvider.now()
            setRange(timeMillis, timeMillis)
        }

        val content = template.extractLegoPieceVO()
        callback(content)
    }

    override fun canFindTemplateContent(template: UTemplateVO): Boolean {
        // True for any template, even when extraction yields null.
        return true
    }
}
