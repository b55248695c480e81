/*
 * Shows the recent-keyword header row with a title and a menu button. bindSection sets the title,
 * stores the child's menu options, and builds a matching MenuItem list in the same order. A tap on
 * the button, wired once in init, calls SoftKeyboardUtil.b and opens a MenuPopup. The popup
 * reports the tapped position, which is looked up in the stored options to pass the chosen action
 * type to the listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.design.menu.MenuItem
import com.telvilia.mobile.design.presentation.view.menu.MenuPopup
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteRecentKeywordMenuBinding
import com.telvilia.mobile.domain.search.dto.AutocompleteRecentKeywordMenuVO
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil

class AutocompleteRecentKeywordMenuHolder(
    private val binding: ItemAutoCompleteRecentKeywordMenuBinding,
    private val eventListener: EventListener
) : SearchKeywordRecyclerAdapter.BaseViewHolder(binding.root) {

    /**
     * options and menuItems are parallel lists, both replaced on each bind: popup position i maps
     * back to options[i].
     */
    private var options: List<AutocompleteRecentKeywordMenuVO.MenuOption> = emptyList()
    private var menuItems: List<MenuItem> = emptyList()

    private val menuItemClickListener = MenuPopup.OnItemClickListener { view, position, _ ->
        val selectedOption = options.getOrNull(position) ?: return@OnItemClickListener
        // Nothing is forwarded if the option has no action type or the listener is not an
        // AutoCompleteEventListener.
        selectedOption.menuActionType?.let {
            if (eventListener is AutoCompleteEventListener) {
                eventListener.onRecentMenuOption(it)
            }
        }
    }

    init {
        // Registered once at construction; showMenu reads menuItems at click time, so the popup
        // reflects the latest bind.
        ClickHookDispatcher.setOnClickListener(binding.menuButton, ::showMenu)
    }

    private fun showMenu(view: View) {
        SoftKeyboardUtil.b(view)
        MenuPopup.create(view.context)
            .withItems(menuItems)
            .setOnItemClickListener(menuItemClickListener)
            .show(view)
    }

    /**
     * Fallback labels for options without text2; the when covers every action type, so a new
     * constant needs a branch here.
     */
    private fun getMenuLabelRes(action: AutocompleteRecentKeywordMenuVO.MenuActionType): Int = when (action) {
        AutocompleteRecentKeywordMenuVO.MenuActionType.DELETE_ALL -> R.string.delete_all
        AutocompleteRecentKeywordMenuVO.MenuActionType.TURN_ON_AUTO_SAVE -> R.string.auto_save_on_text
        AutocompleteRecentKeywordMenuVO.MenuActionType.TURN_OFF_AUTO_SAVE -> R.string.auto_save_off_text
    }

    override fun bindSection(section: GroupSection?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // With no index, or a child that is not a menu VO, the row keeps its earlier title and
        // menu.
        index ?: return
        val item = section?.getChild(index.itemIndex) as? AutocompleteRecentKeywordMenuVO ?: return
        // A null text falls back to the default recent-keyword string.
        val title = item.text ?: binding.root.context.getText(R.string.recent_keyword)
        binding.titleText.text = title

        options = item.options
        menuItems = options.map { option ->
            MenuItem().apply {
                // A server-supplied text2 wins over the label looked up from the action type.
                label = option.text2 ?: binding.root.context.getString(getMenuLabelRes(option.menuActionType))
                isEnabled = option.isEnabled
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            eventListener: EventListener
        ): AutocompleteRecentKeywordMenuHolder = AutocompleteRecentKeywordMenuHolder(
            ItemAutoCompleteRecentKeywordMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            eventListener
        )
    }
}
