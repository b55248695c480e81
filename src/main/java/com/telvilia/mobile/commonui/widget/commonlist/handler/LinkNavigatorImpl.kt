/*
 * Forwards link clicks to the two lambdas given at construction, so the click behavior is defined
 * entirely by the caller.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.widget.LinkVO

class LinkNavigatorImpl(
    private val onClickKeywordRankingLink: (LinkVO) -> Unit,
    private val clickCategoryLink: (LinkVO, Int) -> Unit


): LinkNavigator {

    /**
     * A null vo skips the lambda. Inside, clickCategoryLink names the constructor lambda, not this
     * method, so there is no recursion.
     */
    override fun clickCategoryLink(vo: LinkVO?, itemPosition: Int) {
        vo?.let {
            clickCategoryLink.invoke(it,itemPosition)
        }
    }

    override fun clickKeywordRankingLink(linkVo: LinkVO) {
        onClickKeywordRankingLink.invoke(linkVo)
    }
}
