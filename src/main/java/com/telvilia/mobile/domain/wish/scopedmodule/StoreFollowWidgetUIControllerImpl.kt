/*
 * Connects the nullable click callbacks of StoreFollowWidgetUIController to a Handler that
 * receives only non-null StoreFollowEntity values. Each click method silently drops a null entity
 * and otherwise forwards it to the matching Handler method for the item, switch button or follow
 * button.
 */
package com.telvilia.mobile.domain.wish.scopedmodule

import com.telvilia.mobile.common.dto.widget.StoreFollowEntity

class StoreFollowWidgetUIControllerImpl(
    private val handler: Handler
) : StoreFollowWidgetUIController {

    /**
     * Implemented by the owner of this controller; its methods never receive null.
     */
    interface Handler {
        fun onClickItem(entity: StoreFollowEntity)
        fun onClickSwitchBtn(entity: StoreFollowEntity)
        fun onClickFollowBtn(entity: StoreFollowEntity)
    }

    override fun clickItem(entity: StoreFollowEntity?) {
        entity ?: return
        handler.onClickItem(entity)
    }

    override fun clickSwitchBtn(entity: StoreFollowEntity?) {
        entity ?: return
        handler.onClickSwitchBtn(entity)
    }

    override fun clickFollowBtn(entity: StoreFollowEntity?) {
        entity ?: return
        handler.onClickFollowBtn(entity)
    }
}
