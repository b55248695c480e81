/*
 * Wraps a DynamicAddToCartButtonView as a holder of view type DYNAMIC_ADD_TO_CART_BUTTON and hands
 * the ViewHolder contract to ViewHolderImpl. The companion is the factory that builds a fresh view
 * for each holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.DynamicAddToCartButtonView

class DynamicAddToCartButtonViewHolder(
    view: DynamicAddToCartButtonView
) : ViewHolder<DynamicAddToCartButtonView> by ViewHolderImpl<DynamicAddToCartButtonView>(ViewType.DYNAMIC_ADD_TO_CART_BUTTON, view) {
    companion object: ViewHolderFactory<DynamicAddToCartButtonView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<DynamicAddToCartButtonView> {
            // viewType and config are ignored because the type is fixed by the class; the caller's
            // tag, null included, is set on the new view.
            return DynamicAddToCartButtonViewHolder(DynamicAddToCartButtonView(context).apply {
                this.tag = tag
            })
        }
    }
}
