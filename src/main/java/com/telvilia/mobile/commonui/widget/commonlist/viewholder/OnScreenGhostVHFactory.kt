/*
 * Creates an invisible, empty row that remembers its bound OnScreenGhostLogEntity and returns it
 * through ViewableLoggingFallback, so logging still has an entity for a row that draws nothing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.OnScreenGhostLogEntity
import com.telvilia.mobile.common.logger.dto.manager.ViewableLoggingFallback
import com.telvilia.mobile.rds.parts.util.setGone

class OnScreenGhostVHFactory :
    CommonViewHolderFactory<OnScreenGhostLogEntity> {

    class VH(private val container: View) : CommonViewHolder<OnScreenGhostLogEntity>(container),
        ViewableLoggingFallback {

        /**
         * Replaced on every bind; null before the first bind or after a null entity is bound.
         */
        private var entity: OnScreenGhostLogEntity? = null

        override fun getLoggingEntity(): CommonListEntity? {
            return entity
        }

        override fun bindItem(entity: OnScreenGhostLogEntity?) {
            this.entity = entity
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<OnScreenGhostLogEntity> {
        return VH(View(parent.context).apply { setGone() })
    }
}
