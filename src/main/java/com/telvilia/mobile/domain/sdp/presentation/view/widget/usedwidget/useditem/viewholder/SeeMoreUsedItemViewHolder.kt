/*
 * Binds the "see more" row at the end of the used-item list: its title and, when present, an
 * action run by the companion onItemClick, which dispatches the action and then sends click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.domain.sdp.databinding.ItemSeeMoreUsedItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UsedItem.SeeMoreUsedItemVO
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class SeeMoreUsedItemViewHolder(
        private val binding: ItemSeeMoreUsedItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private fun onItemClick(holder: SeeMoreUsedItemViewHolder, action: ActionVO, vo: SeeMoreUsedItemVO, view: View) {
            CommonActionHandler.dispatchAction(holder.binding.root.context, action)
            // The logging object may be null when seeMore is absent; it is passed on unchanged.
            ComponentLogFacade.sendClickLogsForObject(vo.seeMore?.logging)
            view.logImplicitClick(arrayOf(), "LIST_ITEM", holder.layoutPosition)
        }
    }

    fun bind(vo: SeeMoreUsedItemVO?) {
        binding.run {
            // A null item hides the row, and nothing else is bound.
            if (vo == null) {
                binding.root.gone()
                return
            }
            binding.root.visible()
            title.text = vo.seeMore?.text
            // The click listener is set only when seeMore and its action are both non-null.
            vo.seeMore?.action?.let { action ->
                ClickHookDispatcher.setOnClickListener(root) {
                    onItemClick(this@SeeMoreUsedItemViewHolder, action, vo, it)
                }
            }
        }
    }
}
