/*
 * Shows the stored search history as a horizontal strip of chips, with an overflow menu for delete
 * mode, clear all and turning auto-save on or off. Data goes from the store through
 * refreshHistoryView into adapter.setItems and then VH.bind. Chip clicks come back through the
 * HistoryClickCallback that this view itself implements. In search mode a click is passed to the
 * outer callback; in delete mode it deletes the entry and refreshes. Every change is written to
 * the store first and the UI is then rebuilt from storage. The click mode lives in the adapter,
 * and the visible control, searchMenu or exitDelete, follows it.
 */
package com.telvilia.mobile.domain.livestream.search.recommend.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.design.menu.IMenuItem
import com.telvilia.mobile.design.menu.MenuItem
import com.telvilia.mobile.design.presentation.view.menu.MenuPopup
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveSearchHistoryBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.setStartEndMargins

class LiveSearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val callback: HistoryClickCallback? = null
) : ConstraintLayout(context, attrs, defStyleAttr), HistoryClickCallback {

    private val binding: ViewLiveSearchHistoryBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveSearchHistoryBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    private val adapter: SearchHistoryAdapter = SearchHistoryAdapter(this)
    /**
     * History is shared only through SpLiveStore, so other store instances read and write the same
     * data.
     */
    private val historyStore = LiveSearchHistoryStoreImpl()

    init {
        // Reading root makes the lazy binding inflate before the RecyclerView and buttons are
        // used.
        binding.root
        binding.historyList.adapter = adapter
        binding.historyList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The adapter and layout manager are attached first, so the first setItems has a list to
        // fill.
        refreshHistoryView()
        setupListeners()
    }

    private fun getMenuItems(): List<IMenuItem> {
        val menuItems = mutableListOf<IMenuItem>()

        val deleteModeItem = MenuItem().apply {
            setLabel(resources.getString(R.string.live_search_history_delete_mode))
            // The delete options are enabled only when history exists and auto-save is on. Each
            // check parses the stored JSON again.
            setEnabled(historyStore.getHistoryList().isNotEmpty() && historyStore.isEnableAutoSave())
        }
        menuItems.add(deleteModeItem)

        val deleteAllItem = MenuItem().apply {
            setLabel(resources.getString(R.string.live_search_history_delete_all))
            setEnabled(historyStore.getHistoryList().isNotEmpty() && historyStore.isEnableAutoSave())
        }
        menuItems.add(deleteAllItem)

        val autoSaveOptionItem = MenuItem().apply {
            // This label follows the current auto-save state, and the click handler tells the two
            // options apart by this label.
            setLabel(
                if (historyStore.isEnableAutoSave()) resources.getString(R.string.live_search_disable_auto_save_history)
                else resources.getString(R.string.live_search_enable_auto_save_history)
            )
        }
        menuItems.add(autoSaveOptionItem)

        return menuItems
    }

    private fun setupListeners() {
        ClickHookDispatcher.setOnClickListener(binding.searchMenu) {
            // The outer callback is told before the popup is built, and the items are built at tap
            // time so they match the current state.
            onMenuClick()

            MenuPopup.create(context)
                .withItems(getMenuItems())
                .setOnItemClickListener { _, _, menuItem ->
                    when (menuItem.label) {
                        resources.getString(R.string.live_search_history_delete_mode) -> switchToDeleteMode()
                        resources.getString(R.string.live_search_history_delete_all) -> clearAllHistory()
                        resources.getString(R.string.live_search_disable_auto_save_history) -> disableAutoSave()
                        resources.getString(R.string.live_search_enable_auto_save_history) -> enableAutoSave()
                    }
                }
                .show(it)
        }

        ClickHookDispatcher.setOnClickListener(binding.exitDelete) {
            switchToTriggerSearchMode()
        }
    }

    private fun clearAllHistory() {
        historyStore.deleteAll()
        refreshHistoryView()
    }

    /**
     * Stored history is not deleted. The refresh only hides the list behind the "closed" hint, and
     * turning auto-save on again shows the same entries.
     */
    private fun disableAutoSave() {
        historyStore.setEnableAutoSave(false)
        refreshHistoryView()
    }

    private fun enableAutoSave() {
        historyStore.setEnableAutoSave(true)
        refreshHistoryView()
    }

    private fun switchToDeleteMode() {
        adapter.setClickMode(HistoryClickMode.DELETE)
        binding.searchMenu.setVisible(false)
        binding.exitDelete.setVisible(true)
    }

    private fun switchToTriggerSearchMode() {
        adapter.setClickMode(HistoryClickMode.TRIGGER_SEARCH)
        binding.searchMenu.setVisible(true)
        binding.exitDelete.setVisible(false)
    }

    private fun refreshHistoryView() {
        val currentHistory = historyStore.getHistoryList()

        // There are three cases. With auto-save on and entries stored, the list is shown. With
        // auto-save on and nothing stored, the empty hint is shown and delete mode ends. With
        // auto-save off, the closed hint is shown even if entries exist.
        if (historyStore.isEnableAutoSave() && !currentHistory.isNullOrEmpty()) {
            binding.historyEmptyHint.setVisible(false)
            binding.historyList.setVisible(true)

            adapter.setItems(currentHistory)
        } else {
            if (historyStore.isEnableAutoSave()) {
                //자동저장이 켜져 있는데 검색 기록이 비어 있으면 삭제모드를 종료합니다
                switchToTriggerSearchMode()

                binding.historyEmptyHint.text = resources.getString(R.string.live_search_history_empty)
            } else {
                binding.historyEmptyHint.text = resources.getString(R.string.live_search_history_auto_safe_closed)
            }

            binding.historyEmptyHint.setVisible(true)
            binding.historyList.setVisible(false)

            // The adapter gets the list even while it is hidden, so it matches storage when it is
            // shown again.
            adapter.setItems(currentHistory)
        }
    }

    /**
     * 자동저장이 켜져 있으면 검색어를 검색기록에 저장합니다
     */
    fun saveSearchKeyword(key: String) {
        // With auto-save off, nothing is stored and the view is not refreshed.
        if (historyStore.isEnableAutoSave()) {
            historyStore.addHistory(LiveSearchHistoryStore.History(key))

            refreshHistoryView()
        }
    }

    override fun onClick(position: Int, history: LiveSearchHistoryStore.History, historyClickMode: HistoryClickMode) {
        when (historyClickMode) {
            // Only search clicks reach the outer callback. Delete clicks are handled here and not
            // passed on.
            HistoryClickMode.TRIGGER_SEARCH -> callback?.onClick(position, history, historyClickMode)
            HistoryClickMode.DELETE -> deleteHistoryItem(history)
        }
    }

    private fun deleteHistoryItem(history: LiveSearchHistoryStore.History) {
        historyStore.deleteHistory(history)
        refreshHistoryView()
    }

    override fun onMenuClick() {
        callback?.onMenuClick()
    }

    private class SearchHistoryAdapter(
        private val callback: HistoryClickCallback
    ) : RecyclerView.Adapter<VH>() {
        private val items = mutableListOf<LiveSearchHistoryStore.History>()
        /**
         * New adapters start in search mode, which matches the initial visibility of searchMenu
         * and exitDelete.
         */
        private var clickMode: HistoryClickMode = HistoryClickMode.TRIGGER_SEARCH

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_live_search, parent, false)
        )

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position], callback, clickMode)

        fun setItems(newItems: List<LiveSearchHistoryStore.History>) {
            items.clear()
            items.addAll(newItems)
            // A full rebind is needed because each chip's margins depend on its position relative
            // to the item count.
            notifyDataSetChanged()
        }

        fun setClickMode(clickMode: HistoryClickMode) {
            // Setting the same mode again does nothing, so no needless rebind happens.
            if (this.clickMode != clickMode) {
                this.clickMode = clickMode
                notifyDataSetChanged()
            }
        }
    }

    private class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(history: LiveSearchHistoryStore.History, callback: HistoryClickCallback, historyClickMode: HistoryClickMode) {
            val context = itemView.context
            when {
                // Margins are first (16, 0), middle (8, 0) and last (8, 16). With 3 items,
                // positions give 0→(16,0), 1→(8,0), 2→(8,16). A single item matches only the first
                // branch, so it gets no end margin.
                absoluteAdapterPosition == 0 -> {
                    itemView.layoutParams.setStartEndMargins(
                        numberToPx(16, context), 0
                    )
                }
                absoluteAdapterPosition > 0 && absoluteAdapterPosition < (bindingAdapter?.itemCount ?: 0) - 1 -> {
                    itemView.layoutParams.setStartEndMargins(
                        numberToPx(8, context), 0
                    )
                }
                absoluteAdapterPosition == (bindingAdapter?.itemCount ?: 0) - 1 -> {
                    itemView.layoutParams.setStartEndMargins(
                        numberToPx(8, context), numberToPx(16, context)
                    )
                }
            }

            (itemView as? Chip)?.setText(history.keyword)
            // The listener keeps the history and mode from bind time but reads the position at
            // click time. That is why a mode change must rebind, which setClickMode does.
            ClickHookDispatcher.setOnClickListener(itemView) {
                callback.onClick(absoluteAdapterPosition, history, historyClickMode)
            }

            // Search mode passes -1 as the end icon, while delete mode shows the close icon to
            // mark chips as removable.
            when (historyClickMode) {
                HistoryClickMode.TRIGGER_SEARCH -> {
                    (itemView as? Chip)?.setEndIcon(-1)
                }
                HistoryClickMode.DELETE -> {
                    (itemView as? Chip)?.setEndIcon(R.drawable.rds_ic_close_outline)
                }
            }
        }
    }
}
