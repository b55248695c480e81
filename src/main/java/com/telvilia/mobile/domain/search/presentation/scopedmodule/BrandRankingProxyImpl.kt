/*
 * Implements BrandRankingProxy by passing each brand ranking click, with its entity and position,
 * straight to the constructor callback, adding no logic.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity

class BrandRankingProxyImpl(
    private val callback: (
        entity: KeywordLinkEntity,
        position: Int
    ) -> Unit
) : BrandRankingProxy {
    override fun handleBrandRankingClick(
        entity: KeywordLinkEntity,
        position: Int
    ) {
        callback(entity, position)
    }
}
