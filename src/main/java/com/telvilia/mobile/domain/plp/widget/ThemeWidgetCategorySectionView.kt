/*
 * Shows a strip of category links for a theme widget and keeps track of which link is selected.
 * setData hides the strip when the group has no links. Otherwise it binds the header and the links
 * through an item handler picked by the group's data type, then selects a link. The handlers get
 * onCategorySelected as their click callback, so taps and the first selection from setData follow
 * the same path. That path moves the isSelected flag, refreshes the affected rows, scrolls, and
 * sends a FETCHING event. selectedPosition is the state shared by setData and the callback.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.foundation.util.CollectionUtil

class ThemeWidgetCategorySectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewActivationObserver, ViewInnerItemClickable {

    /**
     * Index of the selected link, or -1 for none; setData compares it with the found index to
     * avoid selecting the same link again when the same item is bound again.
     */
    private var selectedPosition = -1
    private var item: ListItemEntity? = null
    private var linkGroup: LinkGroupEntity? = null
    private var eventSender: ViewEventSender? = null
    private var clickListener: ViewInnerItemListener.ClickListener? = null
    private var categoryContainer: ThemeWidgetCategoryHorizontalContainerView? = null

    /**
     * Only ROUND_IMAGE_CATEGORY is checked in createItemHandler; any other data type string,
     * including ROUNDED_CORNER_TEXT_CATEGORY, gets the text handler.
     */
    enum class DataType(val value: String) {
        TYPE_ROUND_IMAGE_CATEGORY("ROUND_IMAGE_CATEGORY"),
        TYPE_PURE_TEXT("ROUNDED_CORNER_TEXT_CATEGORY")
    }

    init {
        addCategoryContainer()
    }

    // Falls back to selecting the first link when none is marked as selected.
    private fun findSelectedIndex(group: LinkGroupEntity): Int {
        val category = group.links
        if (category.isNullOrEmpty()) {
            return -1
        }

        // The first link with isSelected wins, so if several are flagged the lowest index is used.
        category.forEachIndexed { index, linkVO ->
            if (linkVO.isSelected) {
                return index
            }
        }

        // The flag is written into the entity itself, before bindLinks runs in setData, so the
        // first row is drawn as selected.
        val firstCategory = category.getOrNull(0) ?: return -1
        firstCategory.isSelected = true
        return 0
    }

    private fun createItemHandler(linkGroup: LinkGroupEntity): ThemeWidgetCategoryItemHandler {
        // Both handlers get ::onCategorySelected, so a tap on a row comes back here with its
        // position and view.
        return if (linkGroup.dataType == DataType.TYPE_ROUND_IMAGE_CATEGORY.value)
            ThemeWidgetCategoryRoundImageItemHandler(linkGroup, eventSender, ::onCategorySelected)
        else
            ThemeWidgetCategoryTextItemHandler(linkGroup, eventSender, ::onCategorySelected)
    }

    private fun addCategoryContainer() {
        val iThemeWidgetCategoryContainer = ThemeWidgetCategoryHorizontalContainerView(context)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Only the wrapper's inner categories view is attached to this layout, and only if it is
        // non-null; the wrapper is still kept for later bind, refresh and scroll calls.
        val categoryLl = iThemeWidgetCategoryContainer.getCategoriesContainer()
        if (categoryLl != null) {
            addView(categoryLl, layoutParams)
        }
        categoryContainer = iThemeWidgetCategoryContainer
    }

    private fun onCategorySelected(position: Int, view: View?) {
        val linkGroup = linkGroup ?: return

        val entityList = linkGroup.entityList

        // Example: with selectedPosition 2 and a tap at 4, entry 2 is cleared and refreshed, entry
        // 4 is flagged and refreshed, the strip scrolls to 4, and FETCHING is sent with position
        // 4.
        entityList.getOrNull(selectedPosition)?.let { previous ->
            (previous as? LinkVO)?.isSelected = false
            categoryContainer?.refreshItem(selectedPosition)
        }

        entityList.getOrNull(position)?.let { category ->
            (category as? LinkVO)?.isSelected = true
            categoryContainer?.refreshItem(position)
            // The click listener is only told when a view is given, so the selection that setData
            // makes with a null view reports no click.
            view?.let { clickListener?.onInnerItemClick(category, it) }
        }

        categoryContainer?.scrollToPosition(position)
        selectedPosition = position

        // FETCHING is sent on every selection, including the first one that setData triggers.
        eventSender?.send(ViewEvent(ViewEvent.Action.FETCHING, this@ThemeWidgetCategorySectionView,
                linkGroup, position))
    }

    private fun setHeaderData(header: LinkVO?) {
        categoryContainer?.bindHeader(header)
    }

    fun setData(item: ListItemEntity) {
        // A different item, compared with equals, resets the selection so that its own selected
        // link is applied even when it sits at the same index.
        if (this.item != item) {
            this.item = item
            this.selectedPosition = -1
        }

        val group = item as? LinkGroupEntity

        val selectedIndex: Int

        // An item that is not a LinkGroupEntity clears linkGroup and selects nothing; the strip's
        // visibility is left as it is.
        if (group == null) {
            selectedIndex = -1
        } else if (CollectionUtil.isEmpty(group.links)) {
            categoryContainer?.getCategoriesContainer()?.visibility = View.GONE
            // Returns before linkGroup is assigned, so linkGroup and selectedPosition keep their
            // earlier values.
            return
        } else {
            categoryContainer?.getCategoriesContainer()?.visibility = View.VISIBLE
            setHeaderData(group.headerNoMore)

            val itemHandler = createItemHandler(group)
            selectedIndex = findSelectedIndex(group)
            categoryContainer?.bindLinks(group, itemHandler, itemHandler)
        }

        linkGroup = group

        // Example: binding the same item again with link 1 selected and selectedPosition 1 does
        // nothing, while a new item (reset to -1) whose index is 0 calls onCategorySelected(0,
        // null).
        if (selectedIndex != -1 && selectedPosition != selectedIndex) {
            onCategorySelected(selectedIndex, null)
            selectedPosition = selectedIndex
        }
    }

    /**
     * The activation callbacks do nothing in this view.
     */
    override fun onViewActivated() {

    }

    override fun onViewDeactivated() {

    }

    override fun setViewActivate(isActivate: Boolean) {

    }

    fun setViewEventSender(viewEventSender: ViewEventSender?) {
        this.eventSender = viewEventSender
    }

    override fun setViewInnerItemClickListener(viewInnerItemClickListener: ViewInnerItemListener.ClickListener) {
        this.clickListener = viewInnerItemClickListener
    }
}
