/*
 * Renders a recent-search-keyword section as a ConstraintLayout whose header, overflow menu and
 * RecyclerView of keywords are driven by an injected set of use cases. bindStyle is the entry
 * point: it picks a vertical or horizontal list from the group's style, rewrites the stored
 * keywords, renders them through updateView, rebuilds the overflow menu and starts scroll logging.
 * Each later user action (chip click, delete, expand toggle, menu choice) calls the matching
 * listener or use case and then calls updateView again, so the shown list always comes from the
 * use cases rather than from local state. recentKeywordUseCaseProvider and lazyTrackingLogger are
 * set before bindStyle; a null provider renders as the auto-save-off state.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.recentkeyword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.RecentKeywordExpandStyleVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.menu.MenuItem
import com.telvilia.mobile.design.presentation.view.menu.MenuPopup
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.common.dto.SearchHomeRecentKeywordType
import com.telvilia.mobile.domain.search.databinding.SearchHomeRecentKeywordLayoutBinding
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.RecentKeywordCollapseHandle
import com.telvilia.mobile.domain.search.monitoring.logger.search.KeywordAreaType
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchLogger
import com.telvilia.mobile.domain.search.monitoring.schema.RecentKeywordListExpand
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchHomeAttributeClickedProxy
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchRecentKeywordAdapter
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchRecentKeywordClickAction
import com.telvilia.mobile.domain.search.presentation.view.widget.logger.ListLoggingDelegate
import com.telvilia.mobile.domain.search.presentation.view.widget.logger.SearchHomeKeywordListLoggingDelegate
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.ClickListener
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeDeleteRecentKeywordListener
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeEditModeChangeListener
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeKeywordClickListener
import com.telvilia.mobile.domain.search.util.toAutoCompleteAttributeKeyword
import com.telvilia.mobile.domain.search.util.toAutoCompleteAttributeRecentKeyword
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisibleIf
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.jvm.JvmOverloads

class RecentKeywordPageV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle
), ClickListener, ListLoggingDelegate {
    /**
     * Inflated in init with this view as parent, so every child view reference resolves through
     * it.
     */
    private val binding: SearchHomeRecentKeywordLayoutBinding
    /**
     * Rebuilt by updateMenuItems and read when the popup opens; its labels are later matched by
     * string in menuItemClickListener.
     */
    private val menuItems = ArrayList<MenuItem>()

    /**
     * Injected listeners are used with safe calls, so a null one turns the matching action into a
     * no-op.
     */
    private val itemClickListener by inject<OnSearchHomeKeywordClickListener>()
    private val recentKeywordDeleteClickListener by inject<OnSearchHomeDeleteRecentKeywordListener>()
    private val editModeChangeListener by inject<OnSearchHomeEditModeChangeListener>()
    private val attributeClickedProxy by inject<SearchHomeAttributeClickedProxy>()

    /**
     * Resolved from the same string resources as the menu labels, which lets menuItemClickListener
     * identify a tapped item by comparing label text.
     */
    private val selectToDeleteText by lazy { resolveSelectToDeleteText(context) }
    private val deleteAllText by lazy { resolveDeleteAllText(context) }
    private val onAutoSaveText by lazy { resolveAutoSaveOnText(context) }
    private val offAutoSaveText by lazy { resolveAutoSaveOffText(context) }

    /**
     * Read-only alias for _useCaseProvider; recentKeywordUseCaseProvider below is the public way
     * to set it.
     */
    private val useCaseProvider: RecentKeywordUseCaseProvider? get() = _useCaseProvider
    var recentKeywordUseCaseProvider: RecentKeywordUseCaseProvider? 
        get() = _useCaseProvider
        set(value) { _useCaseProvider = value }
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    /**
     * Non-null only for the vertical, attribute-styled layout chosen in bindStyle; it is the
     * trigger for the collapse logic in updateView.
     */
    private var autoCompleteAttribute: AutoCompleteAttributeKeywordVO? = null
    private var expandStyle: RecentKeywordExpandStyleVO? = null
    /**
     * Only written in the horizontal branch of bindStyle; the value "SMALL_IMAGE_CHIP" switches
     * chip view types and keeps image types in sanitizeImageType.
     */
    private var listType: String? = null
    private var _useCaseProvider: RecentKeywordUseCaseProvider? = null
    private var preSelectedFilter: PreSelectedFilter? = null
    private val loggingDelegate = SearchHomeKeywordListLoggingDelegate()

    /**
     * False when preSelectedFilter is null, because a null comparison with true fails.
     */
    private fun hasValidFreshCategoryFilter(): Boolean = preSelectedFilter?.isValidFreshCategoryFilter == true

    /**
     * Receives chip actions from the adapter: CLICK forwards the keyword as a LinkVO, and DELETE
     * notifies the delete listener and redraws from the use cases.
     */
    private val chipClickListener: (
        recentKeyword: RecentKeywordWithCategoryVO,
        actionType: SearchRecentKeywordClickAction,
        position: Int,
    ) -> Unit = { recentKeyword: RecentKeywordWithCategoryVO, actionType: SearchRecentKeywordClickAction, position: Int ->
        when (actionType) {
            SearchRecentKeywordClickAction.CLICK -> itemClickListener?.onClick(
                recentKeyword.toLinkVO(),
                CommonViewType.RECENT_KEYWORD_LIST,
                position
            )

            SearchRecentKeywordClickAction.DELETE -> {
                recentKeywordDeleteClickListener?.onClick(recentKeyword, position)
                updateView()
            }
        }
    }

    /**
     * The adapter gets the chip callback plus one function reference per action, so all list
     * events come back into this view.
     */
    private val adapter = SearchRecentKeywordAdapter(chipClickListener, ::onRecentKeywordDelete, ::onRecentKeywordSelected, ::onAttributeClick, ::onExpandToggle)

    override fun onInnerItemClick(linkVO: LinkVO, view: View, action: ClickListener.ClickAction) {
    }

    /**
     * Switches the adapter between its normal and expanded states, shows the done button in place
     * of the menu button while editing, and triggers a full rebind.
     */
    fun onEditMode(edit: Boolean) {
        adapter.setExpanded(edit)
        adapter.notifyDataSetChanged()
        binding.btnMenu.setVisibleIf(!edit)
        binding.btnDoneWithEditing.setVisibleIf(edit)
    }

    /**
     * MATCH_PARENT width with WRAP_CONTENT height, and nested scrolling turned off for the inner
     * list so an enclosing scroller handles vertical drags.
     */
    init {
        binding = SearchHomeRecentKeywordLayoutBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
        binding.recentKeywordRecycler.contentDescription = context.getString(R.string.description_recent_keyword_recycler)
        binding.recentKeywordRecycler.adapter = adapter
        binding.recentKeywordRecycler.itemAnimator = DefaultItemAnimator()
        ViewCompat.setNestedScrollingEnabled(binding.recentKeywordRecycler, false)
    }

    /**
     * A null group leaves the view unchanged. The steps must keep this order: the layout manager
     * and style fields are set first, because populateLinks, updateView and updateMenuItems all
     * read expandStyle, autoCompleteAttribute or listType.
     */
    fun bindStyle(linkGroupEntity: LinkGroupEntity?) {
        if(linkGroupEntity == null) return
        binding.headerTitleText.text = SpannedUtil.buildSpannableList(context, linkGroupEntity.header?.nameAttr)
        ClickHookDispatcher.setOnClickListener(binding.btnMenu) {
            onMoreButtonClick(it)
        }
        ClickHookDispatcher.setOnClickListener(binding.btnDoneWithEditing) {
            onDoneEditClick(it)
        }
        // Attribute-styled groups get a vertical list with no padding; listType is not reassigned
        // here, so it keeps whatever an earlier bind stored.
        if(linkGroupEntity.style?.attributes != null) {
            binding.recentKeywordRecycler.layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.VERTICAL }
            autoCompleteAttribute = linkGroupEntity.style?.toAutoCompleteAttributeKeyword()
            expandStyle = linkGroupEntity.style?.recentKeywordExpandStyle
            binding.recentKeywordRecycler.setPadding(0, 0, 0, 0)
        } else {
            // Plain groups get a horizontal chip row, padded 16dp at the start and 8dp at the end,
            // and the collapse styling is cleared.
            binding.recentKeywordRecycler.layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.HORIZONTAL }
            autoCompleteAttribute = null
            expandStyle = null
            listType = linkGroupEntity.type
            binding.recentKeywordRecycler.setPadding(16.dpToPixels(context), 0, 8.dpToPixels(context), 0)
        }

        populateLinks(linkGroupEntity)
        updateView()
        updateMenuItems()

        registerScrollLogging(lazyTrackingLogger, this, binding.recentKeywordRecycler, linkGroupEntity)
    }

    /**
     * Same flow as the DELETE branch of chipClickListener: notify the listener, then redraw from
     * the use cases.
     */
    private fun onRecentKeywordDelete(recentKeyword: RecentKeywordWithCategoryVO, position: Int) {
        recentKeywordDeleteClickListener?.onClick(recentKeyword, position)
        updateView()
    }

    private fun onRecentKeywordSelected(keyword: String, isEdit: Boolean) {
    }

    private fun onAttributeClick(attribute: AutoCompleteAttributeKeywordVO, position: Int) {
        attributeClickedProxy?.onClick(attribute, position)
    }

    /**
     * Logs the new open state with the domain "search_home", flips the stored collapse state
     * through the use case, and redraws so updateView applies that state.
     */
    private fun onExpandToggle(isExpanded: Boolean) {
        val expandLogger = RecentKeywordListExpand.Builder()
            .addExtra("clickedDomain", "search_home")
            .setListOpen(isExpanded)
            .build()
        FluentLogger.createEventBuilder()
            .withSchema(expandLogger)
            .send()

        useCaseProvider?.toggleRecentKeywordCollapseStateUseCase?.invoke()
        updateView()
    }

    /**
     * Chooses one of three states. If the list is disabled or the provider is null, the recycler
     * is hidden and the auto-save-off message is shown. If the keyword list is empty, the
     * no-history message is shown. Otherwise the recycler is shown. If the keyword use case
     * returns null, the view is left as it was.
     */
    private fun updateView() {
        if (useCaseProvider?.checkIfRecentKeywordListEnabledUseCase?.invoke() != true) {
            binding.recentKeywordRecycler.setGone()
            binding.statusView.setText(R.string.search_home_v2_auto_save_off)
            binding.statusView.setVisible()
            return
        }

        useCaseProvider?.getRecentKeywordUseCase?.invoke()?.let { recentKeywords ->
            var itemCount = recentKeywords.size
            var visibleItems: List<Any> = recentKeywords
            val autoCompleteAttribute = autoCompleteAttribute
            if (autoCompleteAttribute != null) {
                val expandStyle = expandStyle
                var collapseHandle: RecentKeywordCollapseHandle? = null
                if (expandStyle != null) {
                    // isCollapsible gives null when the list is no longer than collapseItemCount,
                    // so no toggle row is added. Example: 8 keywords with collapseItemCount 5 and
                    // the collapsed state on gives true, so 5 items plus a handle showing
                    // expandTitle. With the collapsed state off it gives false, so all 8 items
                    // plus a handle showing collapseTitle.
                    when (recentKeywords.size.isCollapsible(expandStyle.collapseItemCount)) {
                        true -> {
                            // A null collapseItemCount keeps the full count.
                            itemCount = expandStyle.collapseItemCount ?: itemCount
                            collapseHandle = RecentKeywordCollapseHandle(expandStyle.expandTitle ?: "", false)
                        }
                        false -> {
                            collapseHandle = RecentKeywordCollapseHandle(expandStyle.collapseTitle ?: "", true)
                        }
                        null -> Unit
                    }
                }
                // The last argument is false only for the final item of the shortened list; for
                // itemCount 5 that is index 4.
                val items = recentKeywords.take(itemCount).mapIndexed { index, recentKeyword ->
                    recentKeyword.toAutoCompleteAttributeRecentKeyword(autoCompleteAttribute, "RECENT_KEYWORD_LARGE_FONT", index != (itemCount - 1))
                }
                visibleItems = collapseHandle?.let { items + it } ?: items
            }
            // Takes the first itemCount keywords, so a count reduced by the collapse branch also
            // limits this list. Each keyword's viewType is set in place when listType is
            // "SMALL_IMAGE_CHIP".
            visibleItems = recentKeywords.take(itemCount).map {
                if (listType == "SMALL_IMAGE_CHIP") {
                    it.viewType = SearchHomeRecentKeywordType.RecentKeywordSmallImageChip
                }
                it
            }
            adapter.submitList(visibleItems)

            if (visibleItems.isEmpty()) {
                binding.recentKeywordRecycler.setGone()
                binding.statusView.setText(R.string.search_home_v2_no_recent_keyword_history)
                binding.statusView.setVisible()
                return
            }

            binding.statusView.setGone()
            binding.recentKeywordRecycler.setVisible()
        }

    }


    /**
     * Only reports the end of edit mode to the listener and refreshes the adapter; the button
     * visibility is switched in onEditMode.
     */
    private fun onDoneEditClick(view: View) {
        editModeChangeListener?.onEditMode(false)
        adapter.notifyDataSetChanged()
    }

    /**
     * Opens the popup with the current menuItems, so updateMenuItems must have run for the labels
     * and enabled states to be up to date.
     */
    private fun onMoreButtonClick(view: View) {
        MenuPopup.create(view.context)
            .withItems(menuItems)
            .setOnItemClickListener(menuItemClickListener)
            .show(view)
    }

    private fun resolveSelectToDeleteText(context: Context) = context.getString(R.string.recent_keyword_select_to_delete)
    private fun resolveDeleteAllText(context: Context) = context.getString(R.string.delete_all)
    private fun resolveAutoSaveOnText(context: Context) = context.getString(R.string.auto_save_on_text)
    private fun resolveAutoSaveOffText(context: Context) = context.getString(R.string.auto_save_off_text)

    /**
     * Inside this extension, this.preSelectedFilter refers to the keyword's own filter, not the
     * view's field, so categoryId and searchOption come from each keyword.
     */
    private fun RecentKeywordWithCategoryVO.toLinkVO(): LinkVO {
        val linkVO = LinkVO()
        linkVO.name = this.keyword
        linkVO.id = this.categoryId
        linkVO.group = this.categoryVO?.group
        linkVO.type = this.categoryVO?.type
        linkVO.campaignId = this.campaignId
        linkVO.categoryId = this.preSelectedFilter?.categoryId
        linkVO.searchOption = this.preSelectedFilter?.searchOption
        linkVO.schemeUri = this.deeplink
        linkVO.isAACFilter = this.isAACFilter
        linkVO.recentKeywordImageType = sanitizeImageType(this.recentKeywordImageType)
        return linkVO
    }

    /**
     * Keeps the image type only for the small-image-chip list type and reports that use; for every
     * other list type it returns null.
     */
    private fun sanitizeImageType(imageType: String?): String? {
        if (listType == "SMALL_IMAGE_CHIP") {
            UnusedChecking.report("59701", "SMALL_IMAGE_CHIP")
            return imageType
        }
        return null
    }

    /**
     * The receiver is the keyword count and a null limit counts as 0. It returns null when the
     * count does not exceed the limit, otherwise whether the collapse use case reports the list as
     * collapsed, with a missing provider counting as not collapsed.
     */
    private fun Int.isCollapsible(collapseItemCount: Int?) : Boolean? =
        if (this > (collapseItemCount ?: 0)) useCaseProvider?.isRecentKeywordListCollapsedUseCase?.invoke() == true else null

    /**
     * hasList needs the list to be enabled and non-empty. "Select to delete" appears only when
     * there is no expand style. The auto-save entry shows the off text while saving is enabled and
     * the on text otherwise, so the entry always offers the opposite of the current state.
     */
    private fun updateMenuItems() {
        val hasList = useCaseProvider?.checkIfRecentKeywordListEnabledUseCase?.invoke() == true && useCaseProvider?.getRecentKeywordUseCase?.invoke().isNullOrEmpty().not()
        menuItems.clear()
        if(expandStyle == null) {
            MenuItem().apply {
                label = context.getString(R.string.recent_keyword_select_to_delete)
                isEnabled = hasList
                menuItems.add(this)
            }
        }
        MenuItem().apply {
            label = context.getString(R.string.delete_all)
            isEnabled = hasList
            menuItems.add(this)
        }
        MenuItem().apply {
            label = if (useCaseProvider?.checkIfRecentKeywordListEnabledUseCase?.invoke() == true) {
                context.getString(R.string.auto_save_off_text)
            } else {
                context.getString(R.string.auto_save_on_text)
            }
            menuItems.add(this)
        }
    }

    /**
     * Label comparison decides the action. Whichever item is tapped, the view and the menu are
     * rebuilt afterwards so the enabled states and the auto-save label follow the new use case
     * state.
     */
    private val menuItemClickListener = MenuPopup.OnItemClickListener { _, _, item ->
        when {
            item.label == selectToDeleteText -> {
                editModeChangeListener?.onEditMode(true)
                binding.btnDoneWithEditing.apply { setVisible() }
                binding.btnMenu.apply { setGone() }
            }
            // Passes true to the clear use case, unlike the call without arguments in
            // populateLinks.
            item.label == deleteAllText -> {
                useCaseProvider?.clearRecentKeywordsUseCase?.invoke(true)
            }
            item.label == onAutoSaveText -> {
                useCaseProvider?.enableRecentKeywordUseCase?.invoke()
            }
            item.label == offAutoSaveText -> {
                useCaseProvider?.disableRecentKeywordUseCase?.invoke()
            }
        }
        updateView()
        updateMenuItems()
    }

    /**
     * Runs only while the list is enabled. It replaces the group's links with LinkVOs built from
     * the stored keywords. It then clears the store and writes the keywords back, with the
     * fresh-search flag set only when both the page filter and the keyword's own filter are valid
     * fresh category filters.
     */
    private fun populateLinks(linkGroupEntity: LinkGroupEntity) {
        if (useCaseProvider?.checkIfRecentKeywordListEnabledUseCase?.invoke() == true) {
            val recentKeywordList = useCaseProvider?.getRecentKeywordUseCase?.invoke().orEmpty()
            linkGroupEntity.links = recentKeywordList.map { it.toLinkVO() }
            val hasValidFreshCategoryFilter = hasValidFreshCategoryFilter()
            // The store is cleared before the rebuilt list is written back; recentKeywordList
            // already holds the previous keywords, so no data is lost between the two calls.
            useCaseProvider?.clearRecentKeywordsUseCase?.invoke()
            val updatedKeywords = recentKeywordList.map {
                RecentKeywordWithCategoryVO.Builder(it)
                    .setEnableRocketFreshSearch(hasValidFreshCategoryFilter && it.isValidFreshCategoryFilter())
                    .build()
            }
            useCaseProvider?.updateRecentKeywordsList?.invoke(updatedKeywords)

            // Adds two entries to the exposure schema when it exists: whether any link is an AAC
            // filter, and the keywords joined with ", ".
            linkGroupEntity.loggingVO?.exposureSchema?.mandatory?.apply {
                this["isAACFilter"] = linkGroupEntity.links?.any { it.isAACFilter }
                this["recentKeywords"] = updatedKeywords.mapNotNull { it.keyword }.joinToString(", ")
            }
            // The image types are joined with "," and then passed through sanitizeImageType, so
            // they are logged only for the small-image-chip list type and null is logged
            // otherwise.
            SearchLogger.logRecentKeywordImpression(
                preSelectedFilter?.categoryType,
                KeywordAreaType.RC_SCROLL,
                recentKeywordList.isEmpty(),
                recentKeywordList.any { it.isAACFilter },
                recentKeywordList.mapNotNull { it.keyword }.joinToString(", "),
                sanitizeImageType(recentKeywordList.joinToString(",") { it.recentKeywordImageType.orEmpty() })
            )
        }
    }

    /**
     * Delegates to SearchHomeKeywordListLoggingDelegate, passing this view as the parent and the
     * group bound in bindStyle.
     */
    override fun registerScrollLogging(
        lazyLogger: Lazy<*>?,
        parentView: View,
        recyclerView: RecyclerView,
        linkGroup: CommonListEntity
    ) = loggingDelegate.registerScrollLogging(lazyLogger, parentView, recyclerView, linkGroup)

    companion object
}
