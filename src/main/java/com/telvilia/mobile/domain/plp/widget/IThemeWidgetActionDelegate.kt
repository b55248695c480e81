/*
 * Declares callbacks that request category or page data by index and URL key, and that select a
 * link group page.
 */
package com.telvilia.mobile.domain.plp.widget

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity

interface IThemeWidgetActionDelegate {
    fun requestCategoryAsync(currentCategoryIndex: Int, asyncUrlKey: String)
    fun selectLinkGroupPage(linkGroupEntity: LinkGroupEntity, selectedPageIndex: Int)
    fun requestPageAsync(currentPageIndex: Int, asyncUrlKey: String?)
}
