/*
 * Shows a horizontal strip of live widget cards and tracks one selected card. submitItems replaces
 * the list and the click callback, then rebinds every row. While a row binds, an entity flagged
 * isChecked records its position as the selection. A click on a different row clears the old
 * entity's flag, sets the new one, rebinds both rows and then reports the entity and position to
 * the callback. The nested item view draws each card and switches between a smaller cover with a
 * top margin and a gradient label when checked, and a larger cover with a plain label when not.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewPickHorizontalItemBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isTypeOne
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.image.loader.ImageLoader

class CoupangPickHorizontalList @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Backing list for the adapter, filled only by submitItems; selection changes write straight
     * into these entities' isChecked flags.
     */
    private val items = mutableListOf<LiveWidgetEntity>()
    /**
     * Receives the clicked entity and its position; when null, clicks still move the selection.
     */
    private var onItemClick: ((LiveWidgetEntity, Int) -> Unit)? = null

    private var checkedView: PickWidgetItemView? = null
    /**
     * -1 means no selection, and getOrNull(-1) returns null, so clearing with nothing selected
     * does nothing.
     */
    private var selectedIndex: Int = -1

    private val listAdapter = object : RecyclerView.Adapter<PickItemVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickItemVH {
            return PickItemVH(PickWidgetItemView(parent.context))
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: PickItemVH, position: Int) {
            val item = items[position]

            // The selection comes from the data, so after a full rebind it follows whichever
            // checked row was bound last.
            if(item.isChecked){
                checkedView = holder.widget
                selectedIndex = position
            }

            holder.bind(item)
            // The listener captures the position given to this bind call.
            ClickHookDispatcher.setOnClickListener(holder.widget) {
                handleItemClick(position, item, it)
            }
        }

        private fun handleItemClick(position: Int, widget: LiveWidgetEntity, view: View) {
            // Tapping the row that is already selected neither changes state nor invokes the
            // callback.
            if (position == selectedIndex) return

            // The old index must be cleared before selectedIndex is overwritten. Example: selected
            // 2, tap 5 gives entity 2 unflagged and row 2 rebound, entity 5 flagged and row 5
            // rebound, selectedIndex 5, then callback(entity5, 5).
            clearCheckedItem()
            checkItem(position)
            selectedIndex = position
            onItemClick?.invoke(widget, position)
        }

        private fun clearCheckedItem() {
            items.getOrNull(selectedIndex)?.let {
                it.isChecked = false
                notifyItemChanged(selectedIndex)
            }
        }

        private fun checkItem(position: Int) {
            items.getOrNull(position)?.let {
                it.isChecked = true
                notifyItemChanged(position)
            }
        }
    }

    init {
        layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
        adapter = listAdapter
    }

    class PickItemVH(val widget: PickWidgetItemView) : ViewHolder(widget) {
        fun bind(item: LiveWidgetEntity) {
            widget.bind(item)
        }
    }

    fun submitItems(newItems: List<LiveWidgetEntity>?, onItemClick: ((LiveWidgetEntity, Int) -> Unit)?) {
        // A null list returns early, so the previous items and callback stay in place.
        val safeNewItems = newItems ?: return
        items.clear()
        items.addAll(safeNewItems)
        this.onItemClick = onItemClick
        // A full rebind lets onBindViewHolder read the selection from the new entities' isChecked
        // flags.
        listAdapter.notifyDataSetChanged()
    }

    class PickWidgetItemView@JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0
    ) : ConstraintLayout(context, attrs, defStyle) {
        private val binding: ViewPickHorizontalItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
            val inflater = LayoutInflater.from(viewGroup.context)
            ViewPickHorizontalItemBinding.inflate(inflater, viewGroup).also { inflated ->
                // hands the fresh binding to the view when it accepts it as a callback
                (this as? (ViewPickHorizontalItemBinding) -> Unit)?.invoke(inflated)
            }
        }

        fun bind(item: LiveWidgetEntity) {
            // Uses the thumbnail when present and falls back to the full stream image, with a
            // placeholder while loading.
            ImageLoader.requesterFromContext(context)
                    .load(item.streamImageThumbnail ?: item.streamImage)
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .into(binding.cardCoverSelected)

            applyCheckedStyle(item.isChecked)

            // Views are recycled, so the label is reset first. A type-one item with no notice
            // date, or an item of neither type, then shows empty text instead of an earlier row's
            // text.
            binding.cardTypeDesc.text = ""
            when {
                item.liveType.isTypeTwo() -> {
                    binding.cardTypeDesc.text = getLocalizedString(R.string.just_live)
                }
                item.liveType.isTypeOne() -> {
                    item.noticeDate?.let {
                        // A notice date without brieflyDateTime still clears the label to empty
                        // text.
                        binding.cardTypeDesc.text = it.brieflyDateTime ?: ""
                    }
                }
            }

        }

        private fun applyCheckedStyle(isChecked: Boolean) {
            // Both branches set visibility, cover size, margin, text color and background, so a
            // recycled card never keeps the other state's look.
            if (isChecked) {
                binding.selectComponentGroup.visibility = View.VISIBLE
                binding.cardCoverSelected.apply {
                    layoutParams = layoutParams.apply {
                        // Checked cover is 72 by 48 with a top margin of 4, each converted by
                        // numberToPx.
                        width = 72.numberToPx(context)
                        height = 48.numberToPx(context)
                        (this as? ConstraintLayout.LayoutParams)?.setMargins(0, 4.numberToPx(context), 0, 0)
                    }
                }
                binding.cardTypeDesc.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.rds_white))
                    setBackgroundResource(R.drawable.bg_purple_gradient_315)
                }
            } else {
                binding.selectComponentGroup.visibility = View.INVISIBLE
                binding.cardCoverSelected.apply {
                    layoutParams = layoutParams.apply {
                        // Unchecked cover is larger, 80 by 52, with all margins reset to zero.
                        width = 80.numberToPx(context)
                        height = 52.numberToPx(context)
                        (this as? ConstraintLayout.LayoutParams)?.setMargins(0, 0, 0, 0)
                    }
                }
                binding.cardTypeDesc.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_800))
                    setBackgroundResource(R.drawable.bg_bluegray_200_radius_4)
                }
            }
        }
    }

}
