/*
 * Mutable state holder for one home list entry, built on BaseProductListModel. It carries a
 * section, a link URL, a tooltip and several view flags. Extra data, a bundle map and a page key
 * can only be written, through their setters.
 */
package com.telvilia.mobile.domain.home.main.model

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.domain.home.main.dto.FeedRefreshBundleVO

class HomeModel : BaseProductListModel() {
    var section: SectionVO? = null
    private var extra: ExtraDTO? = null

    var linkUrl: String? = null
    var enabled: Boolean = true
    var loading: Boolean = false
    var hasMore: Boolean = false
    var fromCache: Boolean = false
    private var bundle: Map<String, Any>? = null
    var pinned: Boolean = false
    var expanded: Boolean = false
    var toolTip: SpannedToolTipVO? = null
    private var pageKey: String? = ""

    /**
     * Looks up the FEED_POSITION name in the bundle. Yields null when the bundle is unset, the key
     * is absent or the stored value is not a FeedRefreshBundleVO.
     */
    val feedRefreshBundle: FeedRefreshBundleVO?
        get() = bundle?.get(CommonViewType.FEED_POSITION.name) as? FeedRefreshBundleVO

    fun setExtra(extra: ExtraDTO?) {
        this.extra = extra
    }

    fun setBundle(bundle: Map<String, Any>?) {
        this.bundle = bundle
    }

    fun setPageKey(pageKey: String?) {
        this.pageKey = pageKey
    }
}
