/*
 * Supplies a login notice row for a common list. createViewHolder builds a new LoginNoticeView,
 * fills it from notice and wraps it in a holder. notice must be set before createViewHolder runs,
 * since later changes do not reach views already built.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity
import com.telvilia.mobile.domain.livestream.widget.view.LoginNoticeView

class DynamicLoginNoticeVHFactory: CommonViewHolderFactory<CommonListEntity> {

    var notice: NoticeEntity? = null
    /**
     * Holds only the most recently created view; each createViewHolder call replaces it.
     */
    private var loginNoticeView: LoginNoticeView? = null
    private var headerAttached = false

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        loginNoticeView = LoginNoticeView(parent.context)
        loginNoticeView?.setData(notice)
        return DefaultCommonViewHolder.create(loginNoticeView)
    }

    /**
     * Calls the adapter only when headerAttached is true, then clears the flag so a repeat call
     * does nothing.
     */
    fun removeHeader(adapter: CommonListAdapter) {
        if (headerAttached) {
            adapter.removeHeaderViewFactory(this, true)
            headerAttached = false
        }
    }
}
