/*
 * Puts a QuickAddToCartGroupView in a view holder of type RDS_QATC and hands the ViewHolder
 * interface to a ViewHolderImpl. The view is also exposed as the public qatcView, so callers can
 * reach it without casting.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class LegoRdsQatcViewHolder private constructor(
    val qatcView: QuickAddToCartGroupView,
    private val viewHolder: ViewHolder<QuickAddToCartGroupView>
) : ViewHolder<QuickAddToCartGroupView> by viewHolder {

    /**
     * Both qatcView and the delegate wrap the same view instance.
     */
    constructor(qatcView: QuickAddToCartGroupView) : this(qatcView, ViewHolderImpl(ViewType.RDS_QATC, qatcView))

    companion object : ViewHolderFactory<QuickAddToCartGroupView> {
        override fun onCreateViewHolder(context: Context, viewType: ViewType, tag: String?, config: ViewHolderFactoryConfig?): ViewHolder<QuickAddToCartGroupView> {
            // Only the tag comes from the factory arguments. viewType and config are ignored.
            return LegoRdsQatcViewHolder(QuickAddToCartGroupView(context).apply { setTag(tag) })
        }
    }

    /**
     * 하위 View 를 가져오는 함수
     */
    override fun getView(): QuickAddToCartGroupView {
        // The cast returns the delegate's view typed as QuickAddToCartGroupView, which is the same
        // object as qatcView.
        return this.viewHolder.view as QuickAddToCartGroupView
    }

}
