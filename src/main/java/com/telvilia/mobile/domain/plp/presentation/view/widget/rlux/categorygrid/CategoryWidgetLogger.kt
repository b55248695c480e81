/*
 * Builds the exposure-log entry for shown category icons. The visible prefix of the links becomes
 * "id:name" pieces, which are joined with commas and wrapped in braces. The result is stored under
 * "exposedIconLists" in the logging object's mandatory exposure map.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.categorygrid

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.DelimiterUtil

object CategoryWidgetLogger {
    @JvmStatic
    fun appendExposedIconLists(
        logging: LoggingVO?,
        numVisibleItems: Int,
        links: List<LinkVO>
    ) {
        // Each hop is a safe call, so a missing logging object, bypass, schema or map skips the
        // write without error.
        logging
            ?.loggingBypass
            ?.exposureSchema
            ?.mandatory
            ?.put(
                "exposedIconLists",
                formatLinks(numVisibleItems, links)
            )
    }

    private fun formatLinks(
        numVisibleItems: Int,
        links: List<LinkVO>
    ): String {
        // With no links the stored value is an empty string rather than "{}".
        if (links.isEmpty()) return ""

        val linksRange = links.subList(0, CollectionUtil.indexOrDefault(links, numVisibleItems, links.size))
        return "{" + DelimiterUtil.join(
            linksRange,
            DelimiterUtil.StringConverter<LinkVO> { describeLink(it) },
            ","
        ) + "}"
    }

    private fun describeLink(link: LinkVO?): String {
        // The id falls back from categoryId to id to -1, and a null name is printed by the
        // template as the text null.
        return "${link?.categoryId ?: link?.id ?: -1}:${link?.name}"
    }
}
