/*
 * Creates IconTipsView holders and passes each bound CommonTipsEntity straight to the view's
 * setData.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.CommonTipsEntity
import com.telvilia.mobile.domain.livestream.widget.view.IconTipsView

class CommonTipsVHFactory : CommonViewHolderFactory<CommonTipsEntity> {

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(IconTipsView(parent.context))
    }

    class VH(private val iconTipsView: IconTipsView) : CommonViewHolder<CommonTipsEntity>(iconTipsView) {
        override fun bindItem(entity: CommonTipsEntity?) {
            // A null entity is forwarded unchanged; how it is shown is left to IconTipsView.
            iconTipsView.setData(entity)
        }
    }

}
