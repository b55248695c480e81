/*
 * Wraps a LinearLayout as a list row for CommonListEntity items; binding an entity leaves the
 * layout unchanged.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

class ChameleonFooterViewHolder(layout: LinearLayout) : CommonViewHolder<CommonListEntity>(layout) {
    override fun bindItem(entity: CommonListEntity) {
    }

}
