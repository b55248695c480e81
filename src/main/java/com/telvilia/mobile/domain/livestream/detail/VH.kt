/*
 * View holder for NoticeDetailLegalEntity rows whose content comes only from the inflated view and
 * never from the item.
 */
package com.telvilia.mobile.domain.livestream.detail

import android.view.View

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

class VH(view: View) : CommonViewHolder<NoticeDetailLegalEntity>(view) {

    override fun bindItem(data: NoticeDetailLegalEntity?) {
        // Nothing to bind.
    }
}
