/*
 * Passes only the link string of a comparison-table link to the supplied callback.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.widget.LinkEntity

class ShowComparisonTableProxyImpl(
    private val callback: (String) -> Unit
) : ShowComparisonTableProxy {
    override fun moveToComparisonTable(link: LinkEntity) {
        callback(link.link)
    }
}
