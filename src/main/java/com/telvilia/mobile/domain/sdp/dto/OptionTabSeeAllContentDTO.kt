/*
 * Carries the see-all title, the tab and display settings for an option tab's see-all content, and
 * supplies the tab's implicit log data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.platform.rds.theme.Theme

data class OptionTabSeeAllContentDTO (
    val seeAllTitle: List<RichTextItemVO<*>>? = null,
    val tab: TabSelectorItemDTO? = null,
    var theme: Theme? = null,
    var useNewStyle: Boolean = false
) : DTO, ImplicitLogDataProvider {

    /**
     * Returns null when no tab is set, so nothing is logged implicitly.
     */
    override fun provideImplicitLog(): ImplicitLogData? {
        return tab?.implicitLog
    }
}
