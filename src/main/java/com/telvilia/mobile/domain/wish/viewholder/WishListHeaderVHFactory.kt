/*
 * Builds the wish list header row. The factory inflates the header layout and wraps it in an inner
 * view holder. On each bind, the holder reads the current count from the provider and wires the
 * edit button. Each tap flips the holder's edit state, swaps the button background, stores the new
 * state in the view's tag and sends an "action_edit" event when a sender is present.
 */
package com.telvilia.mobile.domain.wish.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.wish.R
import com.telvilia.mobile.domain.wish.databinding.ItemWishlistHeaderBinding

class WishListHeaderVHFactory(
        private val wishCountProvider: WishCountProvider,
        private val sender: ViewEventSender?) : CommonViewHolderFactory<CommonListEntity> {

    interface WishCountProvider {
        fun getCount(): Int
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val binding = ItemWishlistHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    inner class VH(private val binding: ItemWishlistHeaderBinding) : CommonViewHolder<CommonListEntity>(binding.root) {
        /**
         * Starts false and is never reset by bind, so the state lasts as long as this holder
         * instance.
         */
        private var editMode = false

        // Toggles edit mode, updates the button background and notifies the sender
        private fun onEditClick(entity: CommonListEntity?, v: View) {
            editMode = !editMode
            v.setBackgroundResource(if (editMode) R.drawable.selector_bt_favorite_editdone_bg else R.drawable.selector_bt_favorite_edit_bg)
            // Stores the new Boolean state on the view, which travels with the event, so a
            // receiver can read it from there.
            v.tag = editMode
            sender?.send(ViewEvent("action_edit", v, entity, -1))
        }

        override fun bind(entity: CommonListEntity?) {
            // Hidden on every bind, so this header never shows the extra view.
            binding.extraView.visibility = View.GONE
            // Read fresh from the provider on each bind. A changed count shows only after the row
            // is rebound.
            binding.countText.text = wishCountProvider.getCount().toString()
            // The lambda captures this bind's entity, and a later bind replaces the listener with
            // its own entity.
            binding.editButton.setOnClickListener { v -> onEditClick(entity, v) }
        }
    }
}
