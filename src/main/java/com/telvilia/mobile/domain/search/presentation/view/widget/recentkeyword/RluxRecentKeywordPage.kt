/*
 * Shows the user's stored recent search keywords, either as a horizontal chip row or, when the
 * bound entity's style has attributes, as a vertical list. bindLinkGroup is the entry point: it
 * picks the layout, copies the stored keywords into the entity's links and exposure logging, and
 * then runs updateView, updateMenuItems and scroll logging registration. All keyword data is read
 * and written through the externally set recentKeywordUseCaseProvider. Every user action (keyword
 * click, delete, collapse toggle, menu choice) changes the stored state and then reruns
 * updateView, so the adapter and the empty or disabled status text are rebuilt from storage.
 * Listeners for clicks, deletes and edit mode are looked up lazily from the module container.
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
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.menu.MenuItem
import com.telvilia.mobile.design.presentation.view.menu.MenuPopup
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.common.dto.SearchHomeRecentKeywordType
import com.telvilia.mobile.domain.search.databinding.RluxSearchHomeRecentKeywordLayoutBinding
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
import com.telvilia.mobile.foundation.util.view.setShown
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * ClickListener is implemented only with an empty inner-click handler, and ListLoggingDelegate is
 * satisfied by forwarding to keywordListLoggingDelegate.
 */
class RluxRecentKeywordPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ClickListener, ListLoggingDelegate {

    /**
     * When null, the fresh-category check is false and the impression log gets a null category
     * type.
     */
    private var preSelectedFilter: PreSelectedFilter? = null

    /**
     * The four menu labels are resolved lazily from the same string resources that updateMenuItems
     * uses, so menuItemClickListener can match a tapped item by its label text.
     */
    private val selectToDeleteText: String by lazy { context.getString(R.string.recent_keyword_select_to_delete) }

    private val deleteAllText: String by lazy { context.getString(R.string.delete_all) }

    private val onAutoSaveText: String by lazy { context.getString(R.string.auto_save_on_text) }

    private val offAutoSaveText: String by lazy { context.getString(R.string.auto_save_off_text) }

    /**
     * These listeners are resolved lazily from the module container found for this view and are
     * nullable, so each call site uses ?. and the action does nothing when no instance is
     * provided.
     */
    private val itemClickListener: OnSearchHomeKeywordClickListener? by createLazy(
        OnSearchHomeKeywordClickListener::class,
        containerProvider = { findModuleContainer() }
    )
    private val recentKeywordDeleteClickListener: OnSearchHomeDeleteRecentKeywordListener? by createLazy(
        OnSearchHomeDeleteRecentKeywordListener::class,
        containerProvider = { findModuleContainer() }
    )
    private val editModeChangeListener: OnSearchHomeEditModeChangeListener? by createLazy(
        OnSearchHomeEditModeChangeListener::class,
        containerProvider = { findModuleContainer() }
    )
    private val searchHomeAttributeClickedProxy: SearchHomeAttributeClickedProxy? by createLazy(
        SearchHomeAttributeClickedProxy::class,
        containerProvider = { findModuleContainer() }
    )

    // 검색홈 키워드 리스트 스크롤 로깅 위임
    private val keywordListLoggingDelegate = SearchHomeKeywordListLoggingDelegate()

    /**
     * Both are set from outside before bindLinkGroup. While recentKeywordUseCaseProvider is null,
     * updateView treats history as disabled and shows the auto-save-off status, and
     * updateMenuItems disables every item except the auto-save toggle.
     */
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    var recentKeywordUseCaseProvider: RecentKeywordUseCaseProvider? = null

    /**
     * Filled only when the bound entity's style has attributes and reset to null for the plain
     * horizontal layout; a null expandStyle also adds the select-to-delete menu item.
     */
    private var attributeKeyword: AutoCompleteAttributeKeywordVO? = null
    private var expandStyle: RecentKeywordExpandStyleVO? = null

    /**
     * Taken from entity.type in the horizontal layout; the value SMALL_IMAGE_CHIP switches rows to
     * the small image chip view type and keeps image types on links.
     */
    private var linkType: String? = null

    /**
     * Adapter callback for keyword rows: CLICK forwards the keyword as a LinkVO with its position,
     * and DELETE lets the listener remove it and then rebuilds the view from the stored list.
     */
    private val keywordClickHandler: (RecentKeywordWithCategoryVO, SearchRecentKeywordClickAction, Int) -> Unit = { vo, clickAction, itemIndex ->
        when (clickAction) {
            SearchRecentKeywordClickAction.CLICK -> {
                itemClickListener?.onClick(vo.toLinkVO(), CommonViewType.RECENT_KEYWORD_LIST, itemIndex)
            }
            SearchRecentKeywordClickAction.DELETE -> {
                recentKeywordDeleteClickListener?.onClick(vo, itemIndex)
                updateView()
            }
        }
    }

    /**
     * Declared after keywordClickHandler and before binding, because property initializers run in
     * order and binding assigns this adapter to the recycler. The third callback does nothing.
     */
    private val adapter = SearchRecentKeywordAdapter(keywordClickHandler,
        { vo, itemIndex ->
            recentKeywordDeleteClickListener?.onClick(vo, itemIndex)
            updateView()
        },
        { _, _ ->
        },
        { keywordAttribute, itemIndex ->
            searchHomeAttributeClickedProxy?.onClick(keywordAttribute, itemIndex)
        },
        { collapseState ->
            sendLogsOnExpandListClicked(collapseState)
            // The log records the state passed in by the adapter and is sent before the stored
            // collapse state is toggled; updateView then recomputes how many keywords to show.
            recentKeywordUseCaseProvider?.toggleRecentKeywordCollapseStateUseCase?.invoke()
            updateView()
        },
        Theme.RLUX,
    )

    /**
     * Inflates into this view as its parent. Inside apply, layoutParams and setBackgroundColor
     * resolve to the page itself, making it full width, content height and white.
     */
    private val binding = RluxSearchHomeRecentKeywordLayoutBinding.inflate(LayoutInflater.from(context), this).apply {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
        recentKeywordRecycler.contentDescription = context.getString(R.string.description_recent_keyword_recycler)
        recentKeywordRecycler.adapter = adapter
        recentKeywordRecycler.itemAnimator = DefaultItemAnimator()
    }

    private val menuItems = mutableListOf<MenuItem>()

    init {
        // Turns off nested scrolling for the keyword list, so it does not pass its scroll events
        // to an enclosing nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.recentKeywordRecycler, false)
    }

    /**
     * collapseState is recorded as listOpen, with search_home as the clicked domain.
     */
    private fun sendLogsOnExpandListClicked(collapseState: Boolean) {
        val log = RecentKeywordListExpand.Builder()
            .addExtra("clickedDomain", "search_home")
            .setListOpen(collapseState)
            .build()
        FluentLogger.createEventBuilder().withSchema(log).send()
    }

    /**
     * Builds the LinkVO handed to the click listener and stored in the entity's links. id takes
     * the keyword's categoryId, while categoryId and searchOption come from the keyword's own
     * preSelectedFilter, not the page's field.
     */
    private fun RecentKeywordWithCategoryVO.toLinkVO(): LinkVO =
        LinkVO().apply {
            this.name = this@toLinkVO.keyword
            this.id = this@toLinkVO.categoryId
            this.group = this@toLinkVO.categoryVO?.group
            this.type = this@toLinkVO.categoryVO?.type
            this.campaignId = this@toLinkVO.campaignId
            this.categoryId = this@toLinkVO.preSelectedFilter?.categoryId
            this.searchOption = this@toLinkVO.preSelectedFilter?.searchOption
            this.schemeUri = this@toLinkVO.deeplink
            this.isAACFilter = this@toLinkVO.isAACFilter
            // The image type survives only for the small image chip link type.
            this.recentKeywordImageType = chipImageTypeOrNull(this@toLinkVO.recentKeywordImageType)
        }

    /**
     * Matches on label text, so it relies on updateMenuItems building its labels from the same
     * resources as the lazy strings. Every choice, even one with no matching label, ends by
     * refreshing the list and rebuilding the menu, which flips the auto-save label after a toggle.
     */
    private val menuItemClickListener: MenuPopup.OnItemClickListener = MenuPopup.OnItemClickListener { _, _, item ->
        when(item.getLabel()) {
            // Entering edit mode swaps the menu button for the done button; leaving edit mode goes
            // through the done button set up in bindLinkGroup.
            selectToDeleteText -> {
                editModeChangeListener?.onEditMode(true)
                binding.btnDoneWithEditing.setVisible()
                binding.btnMenu.setGone()
            }
            deleteAllText -> {
                recentKeywordUseCaseProvider?.clearRecentKeywordsUseCase?.invoke()
            }
            onAutoSaveText -> {
                recentKeywordUseCaseProvider?.enableRecentKeywordUseCase?.invoke()
            }
            offAutoSaveText -> {
                recentKeywordUseCaseProvider?.disableRecentKeywordUseCase?.invoke()
            }
        }
        updateView()
        updateMenuItems()
    }

    /**
     * False when no filter is set or when its flag is false.
     */
    private fun hasValidFreshCategoryFilter(): Boolean {
        return preSelectedFilter?.isValidFreshCategoryFilter ?: false
    }

    /**
     * Rebuilds menuItems in place, and the popup in bindLinkGroup reads this same list on every
     * tap, so call this after any change to stored keywords or to the auto-save setting. Delete
     * actions are enabled only when history saving is on and at least one keyword is stored. The
     * select-to-delete entry exists only without an expand style, so the menu has two or three
     * items.
     */
    private fun updateMenuItems() {
        val isSearchHistoryOn = recentKeywordUseCaseProvider?.checkIfRecentKeywordListEnabledUseCase?.invoke() == true
        val searchKeywords = if (isSearchHistoryOn) recentKeywordUseCaseProvider?.getRecentKeywordUseCase?.invoke() else null
        val isHistoryExists = !searchKeywords.isNullOrEmpty()

        menuItems.clear()
        if (expandStyle == null) {
            menuItems += MenuItem().apply {
                this.setLabel(context.getString(R.string.recent_keyword_select_to_delete))
                this.setEnabled(isHistoryExists)
            }
        }

        menuItems += MenuItem().apply {
            this.setLabel(context.getString(R.string.delete_all))
            this.setEnabled(isHistoryExists)
        }
        menuItems += MenuItem().apply {
            // The label offers the opposite of the current setting: turn off when saving is
            // enabled, and turn on otherwise, including when the provider is missing.
            this.setLabel(if (recentKeywordUseCaseProvider?.checkIfRecentKeywordListEnabledUseCase?.invoke() == true) context.getString(R.string.auto_save_off_text)
                else context.getString(R.string.auto_save_on_text))
        }
    }

    /**
     * Does nothing when the provider is missing or history saving is off, which leaves
     * entity.links unchanged. Otherwise it exposes the stored keywords as links, rewrites storage
     * with the fresh-search flag, fills the exposure logging map and sends an impression log.
     */
    private fun applyRecentKeywordLinks(entity: LinkGroupEntity) {
        recentKeywordUseCaseProvider?.let { provider ->
            val isSearchHistoryOn = provider.checkIfRecentKeywordListEnabledUseCase?.invoke() == true
            if (!isSearchHistoryOn) return
            val lastRecentKeywords = provider.getRecentKeywordUseCase?.invoke().orEmpty()
            val links = lastRecentKeywords.map { recentKeywordVO ->
                recentKeywordVO.toLinkVO()
            }
            entity.links = links
            val isRecentKeywordImpressionFreshSearchEnabled = hasValidFreshCategoryFilter()
            // Storage is cleared and then written back with the rebuilt copies. Each copy gets the
            // fresh-search flag only if this page's filter and the keyword's own filter are both
            // valid fresh category filters.
            provider.clearRecentKeywordsUseCase?.invoke()
            val recentKeywordsToSave = lastRecentKeywords.map {
                RecentKeywordWithCategoryVO.Builder(it)
                    .setEnableRocketFreshSearch(isRecentKeywordImpressionFreshSearchEnabled && it.isValidFreshCategoryFilter)
                    .build()
            }
            provider.updateRecentKeywordsList?.invoke(recentKeywordsToSave)
            // isAACFilter is true if any link has the flag; recentKeywords joins the non-null
            // keywords, for example "shoes, bag".
            entity.loggingVO?.exposureSchema?.mandatory?.let {
                it["isAACFilter"] = entity.links?.any { link -> link.isAACFilter }
                it["recentKeywords"] = recentKeywordsToSave.mapNotNull { vo -> vo.keyword }.joinToString(", ")
            }

            // 최근검색어 임프레션 로깅
            SearchLogger.logRecentKeywordImpression(
                preSelectedFilter?.categoryType,
                KeywordAreaType.RC_SCROLL,
                lastRecentKeywords.isEmpty(),
                lastRecentKeywords.any { recentKeywordVO -> recentKeywordVO.isAACFilter },
                lastRecentKeywords.mapNotNull { recentKeywordVO -> recentKeywordVO.keyword }.joinToString(", "),
                chipImageTypeOrNull(lastRecentKeywords.joinToString(",") { recentKeywordVO -> recentKeywordVO.recentKeywordImageType ?: "" })
            )
        }
    }

    // SMALL_IMAGE_CHIP 타입일 때만 이미지 타입을 사용한다.
    private fun chipImageTypeOrNull(recentKeywordImageType: String?) = if(linkType == "SMALL_IMAGE_CHIP") {
        recentKeywordImageType
    } else {
        null
    }

    /**
     * Returns null when the list fits, so no expand or collapse handle is needed; a missing
     * collapseItemCount counts as 0. Otherwise it returns the stored collapsed state, or false
     * when that state is unavailable. For example, 5 keywords with collapseItemCount 3 read the
     * stored state, while 3 keywords give null.
     */
    private fun shouldCollapse(listCount: Int, collapseItemCount: Int?): Boolean? {
        return if (listCount > (collapseItemCount ?: 0)) {
            var isCollapsed = recentKeywordUseCaseProvider?.isRecentKeywordListCollapsedUseCase?.invoke() == true
            isCollapsed
        } else null
    }

    /**
     * Rebuilds the list and the status text from storage, and every action above calls it after
     * changing stored data. History off shows the auto-save-off message, while a null keyword list
     * returns without touching any view.
     */
    private fun updateView() {
        val isSearchHistoryOn = recentKeywordUseCaseProvider?.checkIfRecentKeywordListEnabledUseCase?.invoke() == true
        if (!isSearchHistoryOn) {
            binding.recentKeywordRecycler.setGone()
            binding.statusView.setText(R.string.search_home_v2_auto_save_off)
            binding.statusView.setVisible()
            return
        }
        val searchKeywords = recentKeywordUseCaseProvider?.getRecentKeywordUseCase?.invoke() ?: return
        var displayKeywordCount = searchKeywords.size
        var list: List<Any> = searchKeywords
        val attributeKeyword = attributeKeyword
        // AAC 최근검색어인 경우
        if (attributeKeyword != null) {
            // 노출 옵션이 있는 최근검색어인 경우 현재가 접힌 상태인지 아닌지 판단한다.
            val expandStyle = expandStyle
            val isRecentKeywordListCollapsed =
                if (expandStyle != null) {
                    shouldCollapse(searchKeywords.size, expandStyle.collapseItemCount)
                } else null
            // A collapsed list shows only collapseItemCount keywords: with 5 stored and
            // collapseItemCount 3, 3 are shown. An expanded list, or one that is not collapsible,
            // shows all 5.
            displayKeywordCount =
                if (isRecentKeywordListCollapsed == true) expandStyle?.collapseItemCount ?: searchKeywords.size
                else searchKeywords.size
            val recentKeywordExpandHandle =
                when (isRecentKeywordListCollapsed) {
                    true -> RecentKeywordCollapseHandle(expandStyle?.expandTitle ?: "", false)
                    false -> RecentKeywordCollapseHandle(expandStyle?.collapseTitle ?: "", true)
                    else -> null
                }

            // 접힌 상태라면 노출 개수 제한, 아니라면 최근검색어 전부 노출시킨다.
            val autoCompleteAttributeRecentKeywords =
                searchKeywords.take(displayKeywordCount).mapIndexed { index, vo ->
                    vo.toAutoCompleteAttributeRecentKeyword(
                        attributeKeyword,
                        "RECENT_KEYWORD_LARGE_FONT",
                        index != displayKeywordCount - 1
                    )
                }

            list =
                autoCompleteAttributeRecentKeywords.takeIf {
                    recentKeywordExpandHandle != null
                }?.plus(recentKeywordExpandHandle!!) ?: autoCompleteAttributeRecentKeywords
        }

        // Items are cut to displayKeywordCount, so collapsing shortens the submitted list. The
        // small image chip view type is set on each item itself, and other link types keep the
        // item's existing view type.
        val recentKeywords = searchKeywords.take(displayKeywordCount).map { recentKeywordWithCategoryVO ->
            if (linkType == "SMALL_IMAGE_CHIP") {
                recentKeywordWithCategoryVO.viewType = SearchHomeRecentKeywordType.RecentKeywordSmallImageChip
            }
            recentKeywordWithCategoryVO
        }
        list = recentKeywords

        adapter.submitList(recentKeywords)
        // An empty stored list hides the recycler and shows the no-history message in its place.
        if (list.isEmpty()) {
            binding.recentKeywordRecycler.setGone()
            binding.statusView.setText(R.string.search_home_v2_no_recent_keyword_history)
            binding.statusView.setVisible()
        } else {
            binding.statusView.setGone()
            binding.recentKeywordRecycler.setVisible()
        }
    }

    /**
     * setExpanded changes every row, so the whole adapter is redrawn; the menu and done buttons
     * swap visibility.
     */
    fun onEditMode(isEditMode: Boolean) {
        adapter.setExpanded(isEditMode)
        adapter.notifyDataSetChanged()
        binding.btnMenu.setShown(!isEditMode)
        binding.btnDoneWithEditing.setShown(isEditMode)
    }

    /**
     * A null entity leaves the view as it was. The click listeners for the two header buttons are
     * replaced on each bind.
     */
    fun bindLinkGroup(entity: LinkGroupEntity?) {
        if (entity == null) return
        binding.headerTitleText.text = SpannedUtil.toSpannableList(context, entity.header?.nameAttr)
        ClickHookDispatcher.setOnClickListener(binding.btnMenu) {
            MenuPopup.create(it.context)
                .withItemsAndTheme(menuItems, Theme.RLUX)
                .setOnItemClickListener(menuItemClickListener)
                .show(it)
        }
        // This handler only notifies the edit-mode listener and redraws the rows; the button swap
        // happens when onEditMode is called.
        ClickHookDispatcher.setOnClickListener(binding.btnDoneWithEditing) {
            editModeChangeListener?.onEditMode(false)
            adapter.notifyDataSetChanged()
        }
        // A style with attributes selects the vertical attribute-keyword layout with an optional
        // expand style. Otherwise a horizontal row with side padding is used, and entity.type
        // becomes linkType.
        if (entity.style?.attributes != null) {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recentKeywordRecycler.layoutManager = layoutManager
            // AAC 최근검색어인 경우
            attributeKeyword = entity.style?.toAutoCompleteAttributeKeyword()
            expandStyle = entity.style?.recentKeywordExpandStyle
            binding.recentKeywordRecycler.setPadding(0, 0, 0, 0)
        } else {
            // 일반 최근검색어인 경우 (노출 옵션이 없는 경우)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.recentKeywordRecycler.layoutManager = linearLayoutManager
            attributeKeyword = null
            expandStyle = null
            linkType = entity.type

            // Sets 16 dp at the start and 8 dp at the end of the horizontal row.
            binding.recentKeywordRecycler.setPadding(16.dpToPixels(context), 0, 8.dpToPixels(context), 0)
        }
        // applyRecentKeywordLinks rewrites storage first, so the view and the menu built next read
        // the rewritten keywords.
        applyRecentKeywordLinks(entity)
        updateView()
        updateMenuItems()
        registerScrollLogging(lazyTrackingLogger, this, binding.recentKeywordRecycler, entity)
    }

    /**
     * Empty, because keyword row clicks arrive through the adapter callbacks instead.
     */
    override fun onInnerItemClick(linkVO: LinkVO, v: View, action: ClickListener.ClickAction) {}

    /**
     * 스크롤에 따른 로깅
     */
    override fun registerScrollLogging(trackingLogger: Lazy<TrackingLogger>?, parentView: View, recyclerView: RecyclerView, entity: CommonListEntity) {
        // Scroll-based logging is handled entirely by the shared delegate.
        keywordListLoggingDelegate.registerScrollLogging(trackingLogger, parentView, recyclerView, entity)
    }

    companion object
}
