/*
 * Binds IconTipsEntity rows to a fresh IconTipsView per holder, converting the entity with
 * convertCommonIconTipsEntity before passing it to the view.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.IconTipsEntity
import com.telvilia.mobile.domain.livestream.widget.view.IconTipsView

class IconTipsVHFactory : CommonViewHolderFactory<IconTipsEntity> {
    class VH(private val tipsView: IconTipsView) : CommonViewHolder<IconTipsEntity>(tipsView) {
        override fun bindItem(entity: IconTipsEntity?) {
            // A null entity is not skipped: setData receives null.
            tipsView.setData(entity?.convertCommonIconTipsEntity())
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(IconTipsView(parent.context))
    }
}
