/*
 * Shows a two-row live-stream filter bar: a horizontal list of categories, a horizontal list of
 * tags for the selected category, and a sort chip that opens a popup with four sort options.
 * Callers call bind first, which wires the adapters once and loads categories; that load picks a
 * category and pushes its children into setTagList. User clicks come back through onItemClick for
 * categories, selectTag for tags and onClick for sort entries, and each path reports to the
 * callbacks stored by bind or setSortSection. An optional leading clear tag with id "-1" is
 * inserted or removed as the tag selection changes. Visible categories and tags are reported to
 * StreamTracker after layout and whenever a list stops scrolling.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCategoryFilterBinding
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryTagDTO
import com.telvilia.mobile.domain.livestream.livehome.adapter.LiveCategoryAdapter
import com.telvilia.mobile.domain.livestream.livehome.adapter.LiveCategoryTagAdapter
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.CategoryUtil
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.getVisiblePositions
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

class LiveCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RecyclerAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Created on first access; bind attaches it to the category list, and it holds the category
     * items and the selected category.
     */
    val filterAdapter: LiveCategoryAdapter by lazy { createFilterAdapter() }
    val tagAdapter: LiveCategoryTagAdapter by lazy { createTagAdapter() }
    private var categoryCallback: ((category: LiveCategoryItemDTO) -> Unit)? = null
    private var emptyCallback: ((isAdult: Boolean) -> Unit)? = null
    private var tagCallback: ((tag: LiveCategoryTagDTO) -> Unit)? = null
    private var sortCallback: ((sortType: Int) -> Unit)? = null

    /**
     * Set by the first bind, so adapter setup and click listeners are installed only once.
     */
    private var initialized = false
    /**
     * Updated only by category clicks in onItemClick, even when the adapter does not report a new
     * selection.
     */
    var categoryPosition = 0
        private set
    /**
     * Stays -1 until a tag is clicked, and is then set by selectTag.
     */
    var tagPosition = -1
        private set

    /**
     * References into the sort popup, filled by createSortPopup and recoloured by updateSortState
     * and resetSort.
     */
    private var recommendationText: TextView? = null
    private var infoIcon: ImageView? = null
    private var salesText: TextView? = null
    private var viewsText: TextView? = null
    private var timeText: TextView? = null
    private var sortPopup: PopupWindow? = null
    /**
     * Current sort option: 0 recommendation, 1 sales, 2 views, 3 time, matching the branches in
     * onClick.
     */
    private var sortType = 0

    /**
     * Gates updateClearItem; setTagList still prepends the clear item whenever the adapter already
     * holds one.
     */
    private var clearTagEnabled = false
    private val binding: ViewLiveCategoryFilterBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveCategoryFilterBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * Page label sent with every impression event; setPageName replaces it.
     */
    private var pageName = "homeMainTab"

    init {
        orientation = VERTICAL

        // Reports non-forced impressions each time a scroll comes to rest, so items brought on
        // screen by scrolling are counted.
        binding.rvCategoryItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackCategoryImpressions(false)
                }
            }
        })

        binding.rvTagItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackTagImpressions(false)
                }
            }
        })

        // Horizontal tag layout with a speed factor of 100 for the smooth scrolls made after a tag
        // is selected.
        binding.rvTagItems.layoutManager = ConfigurableCenterLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false,
            true
        ).apply {
            setSpeedFactor(100f)
        }

        // The popup is built once here and reused; its child views stay referenced in the fields
        // above.
        sortPopup = createSortPopup()
        ClickHookDispatcher.setOnClickListener(binding.sortChip) {
            showPopupAnchored(it)
        }
        // The chip starts on the recommendation label to match the default sortType of 0.
        binding.sortChip.text =
            String.format(getLocalizedString(R.string.sort_title), getLocalizedString(R.string.sort_recommendation))
    }

    /**
     * Called once from the first bind; calling it again would add a second decoration to the tag
     * list.
     */
    private fun setupRecyclerViews() {
        binding.rvTagItems.addItemDecoration(CategoryItemDecoration(context))

        tagAdapter.bindToRecyclerView(binding.rvTagItems)
        filterAdapter.bindToRecyclerView(binding.rvCategoryItems)
    }

    private fun createTagAdapter(): LiveCategoryTagAdapter {
        return LiveCategoryTagAdapter()
    }

    private fun createFilterAdapter(): LiveCategoryAdapter {
        return LiveCategoryAdapter()
    }

    /**
     * Stores the sort callback and shows or hides the sort group; a null callback keeps the popup
     * working but reports nothing.
     */
    fun setSortSection(visible: Boolean = true, callback: ((sortType: Int) -> Unit)? = null) {
        this.sortCallback = callback
        binding.sortGroup.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }
    private fun showPopupAnchored(anchorView: View) {
        sortPopup?.let { TouchHookDispatcher.showPopupWindowAsDropDown1(it, anchorView) }
    }

    /**
     * Focusable and outside-touchable, so a tap outside dismisses the 85 by 172 dp popup. Clicks
     * on the recommendation row go to its wrapper, not to recommendationText, and every clickable
     * child routes to onClick.
     */
    private fun createSortPopup(): PopupWindow {
        val window = PopupWindow(context)
        window.height = Dp.toPixels(172, context)
        window.width = Dp.toPixels(85, context)
        window.isOutsideTouchable = true
        window.isTouchable = true
        window.isFocusable = true
        window.elevation = 8.0f
        window.setBackgroundDrawable(context.getDrawableSafely(R.drawable.shape_sort_pop_bg))
        @SuppressLint("InflateParams")
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.pop_sort, null)
        window.contentView = inflatedView
        recommendationText = inflatedView.findViewById(R.id.recommendation)
        infoIcon = inflatedView.findViewById(R.id.info_img)
        salesText = inflatedView.findViewById(R.id.sales)
        viewsText = inflatedView.findViewById(R.id.views)
        timeText = inflatedView.findViewById(R.id.time)
        bindSortView(inflatedView.findViewById(R.id.recommendation_wrap))
        bindSortView(infoIcon)
        bindSortView(salesText)
        bindSortView(viewsText)
        bindSortView(timeText)
        return window
    }

    private fun bindSortView(view: View?) {
        view?.let {
            it.applyRippleForeground()
            ClickHookDispatcher.setOnClickListener(it, this)
        }
    }

    /**
     * A tap on the option already active returns early, so the popup is not dismissed. Any other
     * option relabels the chip, recolours the options, reports the choice and dismisses the popup
     * at the end.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.recommendation_wrap -> {
                if (sortType == 0) return
                binding.sortChip.text =
                    String.format(getLocalizedString(R.string.sort_title), getLocalizedString(R.string.sort_recommendation))
                updateSortState(0)
            }

            // Opens a separate info dialog for the recommendation sort; the sort popup is then
            // dismissed by the shared line after the when.
            R.id.info_img -> {
                RdsPopup.DefaultBuilder(
                    closeIconType = CloseIconType.NONE,
                    message = getLocalizedString(R.string.sort_recommendation_desc),
                    negativeButtonText = getLocalizedString(R.string.fashion_option_confirm),
                    negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
                    negativeButtonClickListener = { v, popup: RdsPopupFragment -> dismissPopup(v, popup) }
                ).build().show(context)
            }

            R.id.sales -> {
                if (sortType == 1) return
                binding.sortChip.text =
                    String.format(getLocalizedString(R.string.sort_title), getLocalizedString(R.string.sort_sales))
                updateSortState(1)
            }

            R.id.views -> {
                if (sortType == 2) return
                binding.sortChip.text =
                    String.format(getLocalizedString(R.string.sort_title), getLocalizedString(R.string.sort_views))
                updateSortState(2)
            }

            R.id.time -> {
                if (sortType == 3) return
                binding.sortChip.text =
                    String.format(getLocalizedString(R.string.sort_title), getLocalizedString(R.string.sort_time))
                updateSortState(3)
            }
        }
        sortPopup?.dismiss()
    }

    private fun dismissPopup(view: View, popup: RdsPopupFragment) {
        popup.dismiss()
    }

    /**
     * Highlights the chosen option in blue and greys the others, with 0 delegated to resetSort.
     * Then it stores the value and reports it, so a callback sees the new sortType.
     */
    private fun updateSortState(sortType: Int) {
        when (sortType) {
            0 -> {
                resetSort()
            }

            1 -> {
                recommendationText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
                infoIcon?.setImageDrawableTinted(
                    context.getDrawableSafely(R.drawable.rds_ic_info_outline),
                    context.getColorStateListSafely(R.color.rds_bluegray_900)
                )
                salesText?.setTextColor(context.getColorSafely(R.color.rds_blue_600))
                viewsText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
                timeText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
            }

            2 -> {
                recommendationText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
                infoIcon?.setImageDrawableTinted(
                    context.getDrawableSafely(R.drawable.rds_ic_info_outline),
                    context.getColorStateListSafely(R.color.rds_bluegray_900)
                )
                timeText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
                salesText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
                viewsText?.setTextColor(context.getColorSafely(R.color.rds_blue_600))
            }

            3 -> {
                recommendationText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
                infoIcon?.setImageDrawableTinted(
                    context.getDrawableSafely(R.drawable.rds_ic_info_outline),
                    context.getColorStateListSafely(R.color.rds_bluegray_900)
                )
                salesText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
                viewsText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
                timeText?.setTextColor(context.getColorSafely(R.color.rds_blue_600))
            }
        }
        this.sortType = sortType
        sortCallback?.invoke(sortType)
    }

    /**
     * Restores the recommendation highlight and chip label without calling sortCallback, so
     * callers can reset the view silently.
     */
    fun resetSort() {
        recommendationText?.setTextColor(context.getColorSafely(R.color.rds_blue_600))
        infoIcon?.setImageDrawableTinted(
            context.getDrawableSafely(R.drawable.rds_ic_info_outline),
            context.getColorStateListSafely(R.color.rds_blue_600)
        )
        binding.sortChip.text =
            String.format(getLocalizedString(R.string.sort_title), getLocalizedString(R.string.sort_recommendation))
        salesText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
        viewsText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
        timeText?.setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
        sortType = 0
    }

    /**
     * Keeps the previously selected category if its id is still present, otherwise falls back to
     * index 0. The list must not be empty, because categories[matchIndex] is read directly. Tags
     * are reloaded with reset false, so a tag still present in the new category stays selected.
     */
    private fun setFilterList(categories: List<LiveCategoryItemDTO>) {
        val categoryId = filterAdapter.getSelectedCategoryId()
        var matchIndex = categories.indexOfFirst { it.categoryId == categoryId }
        if (-1 == matchIndex) {
            matchIndex = 0
        }
        filterAdapter.setItems(categories)
        filterAdapter.selectItem(matchIndex)
        val children = categories[matchIndex].children
        setTagList(children, false)
    }

    /**
     * Position 0 holding the "-1" item clears the selection and reports selected false. Any other
     * position reports the Boolean returned by tagAdapter.selectItem, shows or hides the clear
     * item to match, and scrolls the tag into view.
     */
    private fun selectTag(position: Int, tagBlock: (tag: LiveCategoryTagDTO, selected: Boolean, position: Int) -> Unit) {
        tagPosition = position
        val tag = tagAdapter.getItem(position)
        if (tag != null) {
            if (position == 0 && tag.id == "-1") {
                tagAdapter.clearSelection()
                tagBlock(tag, false, position)
                updateClearItem(false)
            } else {
                val selected = tagAdapter.selectItem(position)
                tagBlock(tag, selected, position)
                updateClearItem(selected)
                binding.rvTagItems.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Looks up the category by id, then the tag only within that category's children. Either half
     * of the returned pair is null when not found, and a missing category also leaves the tag
     * null.
     */
    fun selectCategoryTag(categoryId: String, tagId: String): Pair<LiveCategoryItemDTO?, LiveCategoryTagDTO?> {
        val categories = filterAdapter.getItems()
        var category: LiveCategoryItemDTO? = null
        var tag: LiveCategoryTagDTO? = null

        CategoryUtil.findItemByCategoryId(categories, categoryId)?.let {
            category = it.second
            selectCategory(it.first, it.second.children)

            CategoryUtil.findTagById(it.second.children, tagId)?.let { found ->
                tag = found.second
                setSelectTag(found.first)
                updateClearItem(true)
            }
        }

        return Pair(category, tag)
    }

    /**
     * The scroll waits for the next global layout, so it runs against the laid-out list. The
     * listener then removes itself, so it fires once.
     */
    fun selectCategory(position: Int, tags: List<LiveCategoryTagDTO?>) {
        filterAdapter.selectItem(position)

        val recyclerView = binding.rvCategoryItems
        recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView.smoothScrollToPosition(position)
                recyclerView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        setTagList(tags, false)
    }

    /**
     * Null or empty tags hide the row and report emptyCallback(false). A selected id missing from
     * the new list clears it and reports emptyCallback(true). A found tag goes to tagImageCallback
     * and its index shifts by one when a clear item occupies slot 0. Example: tags A, B, C with B
     * selected and a clear item present give index 1 + 1 = 2, and the list clear, A, B, C shows B
     * at 2.
     */
    fun setTagList(tags: List<LiveCategoryTagDTO?>?, reset: Boolean = true) {
        if (reset) {
            tagAdapter.clearSelection()
        }
        val view: RecyclerView = binding.rvTagItems
        if (tags == null || tags.isEmpty()) {
            emptyCallback?.invoke(false)
            tagAdapter.setSelectedTagId("")
            view.setVisibility(View.GONE)
            return
        }
        val currentTagId = tagAdapter.getSelectedTagId()
        var tagIndex = tags.indexOfFirst { it?.id == currentTagId }
        if (tagIndex < 0) {
            //적용된 태그가 선택된 카테고리에 없는 경우 초기화
            emptyCallback?.invoke(true)
            tagAdapter.setSelectedTagId("")
            tagIndex = 0
        } else {
            tags[tagIndex]?.let { tagImageCallback?.invoke(it) }
            if (hasClearItem()) {
                tagIndex += 1
            }
        }

        val tagList = tags.toMutableList()
        // Whether to prepend is decided from the adapter's current contents, before setItems
        // replaces them.
        if (hasClearItem()) {
            tagList.add(0, createClearItem())
        }
        tagAdapter.setItems(tagList)

        binding.rvTagItems.scrollToPosition(tagIndex)

        // Reports a forced tag impression once, after the new items are laid out, and removes the
        // listener while the observer is still alive.
        binding.rvTagItems.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.rvTagItems.viewTreeObserver.isAlive) {
                    trackTagImpressions(true)
                    binding.rvTagItems.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        view.setVisibility(View.VISIBLE)
    }

    /**
     * The tagBlock from the first call is the one wired to tag clicks. Later calls replace only
     * categoryCallback and emptyCallback and reload the categories.
     */
    fun bind(
        items: List<LiveCategoryItemDTO>,
        categoryBlock: (category: LiveCategoryItemDTO) -> Unit,
        tagBlock: (tag: LiveCategoryTagDTO, selected: Boolean, position: Int) -> Unit,
        emptyBlock: ((isAdult: Boolean) -> Unit)? = null,
    ) {
        if (!initialized) {
            setupRecyclerViews()
            this.setVisible(true)
            initialized = true
            filterAdapter.setOnItemClickListener(this)
            tagAdapter.setOnItemClickListener(object : RecyclerAdapter.OnItemClickListener {
                override fun onItemClick(adapter: RecyclerAdapter, view: View, position: Int) {
                    selectTag(position, tagBlock)
                }
            })
        }
        categoryCallback = categoryBlock
        emptyCallback = emptyBlock
        setFilterList(items)

        // Sends one forced category impression after the next layout, the same way setTagList does
        // for tags.
        binding.rvCategoryItems.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.rvCategoryItems.viewTreeObserver.isAlive) {
                    trackCategoryImpressions(true)
                    binding.rvCategoryItems.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
    /**
     * Adds 8 dp before the first tag and 10 dp after the last one. With a single item only the
     * left inset applies, because the checks are else-if.
     */
    class CategoryItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildPosition(view) == 0) {
                outRect.left = Dp.toPixels(8, context)
            } else if ((parent.adapter?.itemCount ?: 0) == parent.getChildPosition(view) + 1) {
                outRect.right = Dp.toPixels(10, context)
            }
        }
    }

    /**
     * Category clicks come here through filterAdapter. The callback fires and the clear item is
     * removed only when selectItem returns true.
     */
    override fun onItemClick(adapter: RecyclerAdapter, view: View, position: Int) {
        val category = filterAdapter.getItem(position)
        if (category != null) {
            categoryPosition = position
            if (filterAdapter.selectItem(position)) {
                updateClearItem(false)
                categoryCallback?.invoke(category)
            }
        }
    }

    /**
     * True when the tag adapter's first item is the "-1" clear item. An empty adapter gives null,
     * which is not "-1", so it returns false.
     */
    private fun hasClearItem(): Boolean {
        return tagAdapter.getItem(0)?.id == "-1"
    }

    /**
     * Inserts or removes the clear item at slot 0 of the adapter's own list. The range change
     * after the insert or remove makes the shifted rows rebind at their new positions.
     */
    private fun updateClearItem(show: Boolean) {
        if (!clearTagEnabled)
            return

        if (show) {
            if (!hasClearItem()) {
                tagAdapter.getItems().add(0, createClearItem())
                tagAdapter.notifyItemInserted(0)
                tagAdapter.notifyItemRangeChanged(0, tagAdapter.getItems().size)
            }
        } else {
            val list = tagAdapter.getItems()
            if (list.firstOrNull()?.id == "-1") {
                list.removeAt(0)
                tagAdapter.notifyItemRemoved(0)
                tagAdapter.notifyItemRangeChanged(0, list.size)
            }
        }
    }

    /**
     * The scroll target is computed at layout time: when a clear item sits in slot 0, position 3
     * scrolls to 4.
     */
    fun setSelectTag(position: Int) {
        tagAdapter.selectItem(position)

        val recyclerView = binding.rvTagItems
        recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val finalPosition = if (hasClearItem()) position + 1 else position
                recyclerView.smoothScrollToPosition(finalPosition)
                recyclerView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Receives the tag that setTagList finds still selected in a new tag list.
     */
    private var tagImageCallback: ((LiveCategoryTagDTO) -> Unit)? = null

    fun setTagImageCallBack(callback: ((LiveCategoryTagDTO) -> Unit)?) {
        tagImageCallback = callback
    }

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    // First tag with id "-1" that clears the current tag selection
    private fun createClearItem(): LiveCategoryTagDTO {
        return LiveCategoryTagDTO("-1", getLocalizedString(R.string.search_filter_clear), 0, "", "", "", false)
    }

    /**
     * Gathers the category items in the inclusive visible range, skipping null lookups. Nothing is
     * sent when getVisiblePositions returns null. A null selected-category name is sent as an
     * empty string.
     */
    private fun trackCategoryImpressions(isForce: Boolean) {
        val view: RecyclerView = binding.rvCategoryItems
        val positions = view.getVisiblePositions(false) ?: return

        val categoryId = mutableListOf<LiveCategoryItemDTO>().apply {
            for (i in positions.first..positions.second) {
                val category = filterAdapter.getItem(i)
                if (category != null) add(category)
            }
        }
        StreamTracker.sendCategoryImpression(
            pageName,
            isForce,
            filterAdapter.getSelectedCategory().categoryName ?: "",
            categoryId
        )
    }

    /**
     * Sends the visible tags with their adapter indices as a list string, for example visible
     * positions 2 to 4 give "[2, 3, 4]", along with the selected tag id.
     */
    private fun trackTagImpressions(isForce: Boolean) {
        val view: RecyclerView = binding.rvTagItems
        val positions = view.getVisiblePositions(false) ?: return

        val tagId = mutableListOf<LiveCategoryTagDTO>()
        val indices = mutableListOf<Int>()

        for (i in positions.first..positions.second) {
            indices.add(i)
            tagAdapter.getItem(i)?.let { tagId.add(it) }
        }

        StreamTracker.sendTagImpression(
            pageName,
            isForce,
            tagAdapter.getSelectedTagId(),
            tagId,
            indices.toString()
        )
    }

    /**
     * Also passes the flag to the tag adapter's highlight setting, so the clear item and
     * highlighting are turned on and off together.
     */
    fun setClearTagEnabled(clearTagEnabled: Boolean) {
        this.clearTagEnabled = clearTagEnabled
        tagAdapter.setHighlightEnabled(clearTagEnabled)
    }

}
