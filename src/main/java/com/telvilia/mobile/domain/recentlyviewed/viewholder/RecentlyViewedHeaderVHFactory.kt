/*
 * Builds the header row of the recently viewed list: a count line, an optional message box and an
 * edit button. Its data comes from a RecentViewCountProvider rather than from the bound entity,
 * which is ignored. Pressing the edit button flips the holder's editMode flag, swaps the button
 * background and passes the new state to the shared EditDealUIController.
 */
package com.telvilia.mobile.domain.recentlyviewed.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealUIController
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.recentlyviewed.R
import com.telvilia.mobile.domain.recentlyviewed.abtest.RecentlyViewedABTest
import com.telvilia.mobile.domain.recentlyviewed.databinding.ItemRecentViewListHeaderBinding

class RecentlyViewedHeaderVHFactory(
    private val recentViewCountProvider: RecentViewCountProvider,
    private val editDealUIController: EditDealUIController
) : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(
            ItemRecentViewListHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Both values are read on every bind, so changes show only after the row is rebound.
     */
    interface RecentViewCountProvider {
        val recentViewCount: Int
        val rdsMessageBox: MessageBoxVO?
    }

    inner class VH(
        private val binding: ItemRecentViewListHeaderBinding
    ) : CommonViewHolder<CommonListEntity>(binding.root) {

        /**
         * Starts false and is never reset by bindItem, so a rebind keeps the last toggled state
         * and background.
         */
        private var editMode: Boolean = false

        override fun bindItem(entity: CommonListEntity?) {
            RecentlyViewedABTest.trackRecentViewDeleteButton()

            // In the variant arm the button is hidden, so edit mode cannot be toggled from this
            // header.
            if (RecentlyViewedABTest.isRecentViewDeleteButtonVariant()) {
                binding.editButton.visibility = View.GONE
            } else {
                binding.editButton.visibility = View.VISIBLE
            }

            binding.deleteInfoLayout.visibility = View.GONE

            // The string resource serves as a format pattern with the count as its only argument;
            // if the pattern holds %d and the count is 5, the text shows 5.
            binding.countPrefix.text = itemView.resources.getString(R.string.coupang_recent_view_subtitle)
                .format(recentViewCountProvider.recentViewCount)

            ClickHookDispatcher.setOnClickListener(binding.editButton) {
                toggleEditMode(it)
            }

            val rdsMessageBox = recentViewCountProvider.rdsMessageBox
            if (rdsMessageBox != null) {
                binding.containerMsgBox.visibility = View.VISIBLE
                MessageBoxUtil.bindMessageBoxFull(binding.msgBox, rdsMessageBox, false)
            } else {
                binding.containerMsgBox.visibility = View.GONE
            }
        }

        /**
         * Each press inverts editMode; from false it becomes true, which picks the edit-done
         * background, stores true in the button tag and asks the controller to enter edit mode.
         */
        private fun toggleEditMode(view: View) {
            editMode = !editMode
            val id = if (editMode) {
                R.drawable.selector_bt_favorite_editdone_bg
            } else {
                R.drawable.selector_bt_favorite_edit_bg
            }
            binding.editButton.setBackgroundResource(id)
            binding.editButton.tag = editMode
            editDealUIController.actionEdit(editMode)
        }
    }
}
