/*
 * Creates an invisible, empty row for OnScreenGhostAfterScrollLogEntity whose only effect is
 * flagging the bound entity as shown.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.OnScreenGhostAfterScrollLogEntity
import com.telvilia.mobile.rds.parts.util.setGone

class OnScreenGhostAfterScrollVHFactory :
    CommonViewHolderFactory<OnScreenGhostAfterScrollLogEntity> {

    private class VH(container: View) : CommonViewHolder<OnScreenGhostAfterScrollLogEntity>(
        container
    ) {
        override fun bindItem(entity: OnScreenGhostAfterScrollLogEntity?) {
            // Binding sets isShown; a null entity makes binding a no-op.
            entity?.isShown = true
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<OnScreenGhostAfterScrollLogEntity> {
        // A bare View set gone, so the row takes no space.
        return VH(View(parent.context).apply { setGone() })
    }
}
