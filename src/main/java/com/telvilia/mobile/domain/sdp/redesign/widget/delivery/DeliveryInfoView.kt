/*
 * Shows a delivery section as a vertical stack of DeliveryItemView rows, one for each non-null
 * entry in the bound entity's pddList. bindView is the entry point: it sends the entity's logging
 * payload when one is present, then rebuilds every row through addItemViews. The view holds no
 * state between binds apart from its child views.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryItemDTO
import com.telvilia.mobile.foundation.util.view.dpToPx

class DeliveryInfoView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IViewHolder<DeliveryEntity> {
    init {
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The 16dp inset applies only to the left and right, so stacked sections keep their own
        // vertical spacing.
        val padding16 = dpToPx(16, context)
        setPadding(padding16, 0, padding16, 0)
        layoutParams = params
        orientation = LinearLayout.VERTICAL
    }

    private fun addItemViews(deliveryItem: DeliveryItemDTO) {
        // Clearing first makes a rebind replace the rows rather than add to them; a null pddList
        // therefore leaves the section empty.
        removeAllViews()
        deliveryItem.pddList?.let {
            for (itemData in it) {
                if (itemData == null) continue
                DeliveryItemView(context).apply {
                    setData(itemData)
                    this@DeliveryInfoView.addView(this)
                }
            }
        }
    }

    override fun bindView(item: DeliveryEntity?, viewEventSender: ViewEventSender?) {
        item?.entity?.apply {
            this.logging?.let { ComponentLogFacade.sendLog(it) }
            addItemViews(this)
        }
    }

    override fun updateView(item: DeliveryEntity?) {

    }
}
