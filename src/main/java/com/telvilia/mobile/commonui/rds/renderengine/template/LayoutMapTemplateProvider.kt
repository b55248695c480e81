/*
 * Resolves a template to a layout-map lego piece. The source id is the text after the last "://"
 * in the template source. That id is looked up first in the U layout-map configuration store and,
 * when that has no entry, in the U default repository. Falling back is reported to crash logging
 * unless the call is silent, and a null source is reported as an illegal argument. A time bar,
 * when given, records how long the lookup took.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository
import com.telvilia.mobile.common.dto.widget.BrickEntityException
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.repository.UDefaultLayoutMapRepository
import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar

class LayoutMapTemplateProvider(
    private val layoutMapConfigurationStore: LayoutMapConfigurationStore,
    private val defaultLayoutMapStore: DefaultLayoutMapRepository,
    private val crashlyticsWrapper: CrashlyticsWrapper,

    private val uLayoutMapConfigurationStore: ULayoutMapConfigurationStore,
    private val uDefaultLayoutMapRepository: UDefaultLayoutMapRepository,
) : UTemplateProvider {

    // Returns the part of the source after the last "://".
    private fun extractSourceId(source: String?): String? {
        source ?: return null
        val list = source.split("://")
        return list.last()
    }

    private fun findConfiguration(template: UTemplateVO, isSilent: Boolean): LegoPieceVO? {
        val sourceId = extractSourceId(template.source)
        // Only a null source gets here, since a non-null string always yields an id.
        if (sourceId == null) {
            crashlyticsWrapper.logException(IllegalArgumentException("template source is illegal: ${template.source}"))
            return null
        } else {
            SubViewType.find(sourceId)
            var config = uLayoutMapConfigurationStore.getConfiguration(sourceId)
            if(config == null) {
                // Falls back to the default layout map repository.
                if(!isSilent) {
                    crashlyticsWrapper.logException(BrickEntityException.UsingDefaultLayoutMap)
                }
                // Still null when neither store has the id.
                config = uDefaultLayoutMapRepository.getConfiguration(sourceId)
            }
            return config
        }
    }

    override fun canFindTemplateContent(template: UTemplateVO): Boolean {
        val sourceId = extractSourceId(template.source)

        return when (sourceId) {
            // Only the primary store is checked, so a source served just by the default repository
            // reports false.
            null -> false
            else -> uLayoutMapConfigurationStore.hasConfiguration(sourceId)
        }
    }

    override fun loadTemplateContent(
        template: UTemplateVO,
        bar: TimeBar?,
        isSilent: Boolean,
        callback: (LegoPieceVO?) -> Unit,
    ) {
        var content: LegoPieceVO? = null
        if (bar == null) {
            content = findConfiguration(template, isSilent)
        } else {
            val startTime = SystemClockProvider.now()
            content = findConfiguration(template, isSilent)
            // The range covers only the first lookup; the retry below is not timed.
            bar.setRange(startTime, SystemClockProvider.now())
            if (content == null) {
                // Repeats the lookup once with the same arguments, including any crash reporting.
                content = findConfiguration(template, isSilent)
            }
        }

        callback(content)
    }
}
