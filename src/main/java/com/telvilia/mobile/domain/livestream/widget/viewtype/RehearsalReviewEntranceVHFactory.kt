/*
 * Creates the rehearsal review entrance row. Info pushed through setRehearsalInfo is cached and
 * bound to the current view at once, and a newly created view binds the cached info. When the list
 * later binds an item, VH binds that item's rehearsalInfo, which replaces what the setter bound.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewEntranceEntity
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewInfo
import com.telvilia.mobile.domain.livestream.widget.view.RehearsalReviewEntranceView

internal class RehearsalReviewEntranceVHFactory : CommonViewHolderFactory<RehearsalPreviewEntranceEntity> {

    private var reviewView: RehearsalReviewEntranceView? = null
    private var rehearsalInfo: RehearsalPreviewInfo? = null

    fun setRehearsalInfo(info: RehearsalPreviewInfo?) {
        rehearsalInfo = info
        reviewView?.bind(info)
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        reviewView = RehearsalReviewEntranceView(parent.context)
        // Reuses the setter so the new view starts with the cached info, which may be null.
        setRehearsalInfo(rehearsalInfo)
        // reviewView was assigned just above on this same call, so the non-null assertion holds
        // here.
        return VH(reviewView!!)
    }

    internal class VH(private val view: RehearsalReviewEntranceView) : CommonViewHolder<RehearsalPreviewEntranceEntity>(view) {
        override fun bindItem(item: RehearsalPreviewEntranceEntity?) {
            // A null item binds null info.
            view.bind(item?.rehearsalInfo)
        }
    }
}
