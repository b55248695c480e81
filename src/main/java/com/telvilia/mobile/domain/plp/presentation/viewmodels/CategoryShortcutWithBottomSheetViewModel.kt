/*
 * Turns a CategoryVO tree into linked CategoryViewState nodes for a category shortcut bar and its
 * bottom sheet, and exposes the result as LiveData for the selected node, its children, the
 * subcategories and the title, plus one-shot close, select and click events. setRootCategory has
 * to run first: it builds the tree, records the deepest selected node and makes that node's parent
 * the selected state, and every later click indexes into that state's children. A root flagged
 * isImproveBSREnabled switches the model into bsrMode, which uses a different tree builder and
 * click handler. The current source type and the sticky-tab flag are kept in the repository and
 * read again on each click and log. Scroll positions are stored in the syncer and only re-emitted
 * when a sync method is called.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.plp.common.dto.CategorySourceTypeInfo
import com.telvilia.mobile.domain.plp.data.repository.CategoryShortcutRepository
import com.telvilia.mobile.domain.plp.domain.contract.replaceRequestUriParam
import com.telvilia.mobile.domain.plp.monitoring.logger.CategoryShortcutLogger
import com.telvilia.mobile.domain.plp.presentation.view.util.CategoryShortcutScrollPositionSyncer
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryBottomSheetImpression
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryShortcutScrollPosition
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState
import com.telvilia.mobile.domain.plp.presentation.viewstate.ClickEventState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * One view model serves both the plain flow and bsrMode; bsrMode is chosen in setRootCategory and
 * then routes logCurrentClick and onCategoryClick to their BSR variants.
 */
@HiltViewModel
public class CategoryShortcutWithBottomSheetViewModel @Inject constructor(
    private val logger: CategoryShortcutLogger,
    private val scrollPositionSyncer: CategoryShortcutScrollPositionSyncer,
    private val repository: CategoryShortcutRepository
) : AutoDisposeViewModel() {

    /**
     * Stays null until setSourceTypeList is called; while null, click handlers fall back to source
     * type index 0 and findSourceTypeInfo returns null.
     */
    private var sourceTypeList: List<CategorySourceTypeInfo>? = null

    private val _closeEvent = MutableLiveEvent<Unit>()
    public val closeEvent: LiveEvent<Unit> = _closeEvent

    private val _selectEvent = MutableLiveEvent<Any>()
    public val selectEvent: LiveEvent<Any> = _selectEvent

    private val _clickEvent = MutableLiveEvent<ClickEventState>()
    public val clickEvent: LiveEvent<ClickEventState> = _clickEvent

    private val _selectedState = MutableLiveData<CategoryViewState?>()
    public val selectedState: LiveData<CategoryViewState?> = _selectedState

    private val _categoryName = MutableLiveData<String?>()
    public val categoryName: LiveData<String?> = _categoryName

    /**
     * Not exposed; only logBottomSheetImpression reads it, so it holds whatever root the last
     * setRootCategory call described.
     */
    private val _bottomSheetImpression = MutableLiveData<CategoryBottomSheetImpression>()

    private val _childStates = MutableLiveData<List<CategoryViewState>>()
    public val childStates: LiveData<List<CategoryViewState>> = _childStates

    private val _subcategories = MutableLiveData<List<CategoryViewState>>()
    public val subcategories: LiveData<List<CategoryViewState>> = _subcategories

    // V1 scroll positions
    private val _commonScrollX = MutableLiveData<Int>()
    public val commonScrollX: LiveData<Int> = _commonScrollX

    private val _stickyScrollX = MutableLiveData<Int>()
    public val stickyScrollX: LiveData<Int> = _stickyScrollX

    // V2 scroll positions, delivered as events
    private val _commonScrollV2Event = MutableLiveEvent<CategoryShortcutScrollPosition>()
    public val commonScrollV2Event: LiveEvent<CategoryShortcutScrollPosition> = _commonScrollV2Event

    private val _stickyScrollV2Event = MutableLiveEvent<CategoryShortcutScrollPosition>()
    public val stickyScrollV2Event: LiveEvent<CategoryShortcutScrollPosition> = _stickyScrollV2Event

    /**
     * Maps a source type's position in sourceTypeList to a section index used when the click type
     * is SCROLL; it is read through getMappedIndex.
     */
    public var indexMapping: List<Int> = emptyList()

    /**
     * Written while a tree is built and set back to null after each completed selection; it is
     * replaced only by a strictly deeper selected node.
     */
    private var deepestSelectedState: CategoryViewState? = null
    /**
     * Set to true in setRootCategory and never set back to false in this class.
     */
    private var bsrMode: Boolean = false

    /**
     * Builds bottom-up: children are built at depth + 1 before their parent's state exists, so
     * deeper selected nodes are checked before shallower ones. The id joins the depth and the
     * category id, falling back to hashCode when the id is null, so id "100" at depth 2 gives
     * "2-100".
     */
    private fun buildCategoryState(
        category: CategoryVO,
        depth: Int
    ): CategoryViewState {
        val children = category.children?.filterNotNull()?.map { child ->
            buildCategoryState(child, depth + 1)
        } ?: emptyList()
        val state = CategoryViewState(
            id = "$depth-${category.id ?: category.hashCode()}",
            categoryId = category.id.orEmpty(),
            name = category.name.orEmpty(),
            subname = category.subname.orEmpty(),
            children = children,
            depth = depth,
            selected = category.isSelected,
            sourceRef = category
        )
        // Parent links can only be set here, because each child was constructed before its parent.
        state.children.forEach {
            it.parent = state
        }
        if (state.selected) {
            // With no deepest node yet the bound is -1, so any selected node qualifies; if nodes
            // at depths 2 and 3 are both selected, the depth-3 node wins, and among equal depths
            // the first one checked stays.
            if (state.depth > (deepestSelectedState?.depth ?: -1)) {
                deepestSelectedState = state
            }
        }
        return state
    }

    /**
     * Works like buildCategoryState, but it can drop a duplicate single child and it flags same-id
     * children as expanded; applyBsrCategory relies on both.
     */
    private fun buildCategoryTree(
        category: CategoryVO,
        depth: Int
    ): CategoryViewState {
        // A single child with the same id as its parent duplicates the parent, so it is dropped.
        val rawChildren = category.children
        // The null check comes first so the size test never runs on a missing list; filterNotNull
        // is applied only in the general branch.
        val children: List<CategoryViewState> = when {
            rawChildren == null -> emptyList()
            rawChildren.size == 1 && rawChildren.firstOrNull()?.id == category.id -> emptyList()
            else -> rawChildren.filterNotNull().map { child ->
                buildCategoryTree(child, depth + 1)
            }
        }
        val state = CategoryViewState(
            id = "$depth-${category.id ?: category.hashCode()}",
            categoryId = category.id.orEmpty(),
            name = category.name.orEmpty(),
            subname = category.subname.orEmpty(),
            children = children,
            depth = depth,
            selected = category.isSelected,
            sourceRef = category
        )
        state.children.forEach {
            it.parent = state
            // A child that shares its parent's categoryId in a list of two or more is marked
            // expanded, and applyBsrCategory then leaves it out of childStates.
            if (it.categoryId == state.categoryId) it.expanded = true
        }
        if (state.selected) {
            if (state.depth > (deepestSelectedState?.depth ?: -1)) {
                deepestSelectedState = state
            }
        }
        return state
    }

    /**
     * Sets the flag on the node and then, recursively, on every ancestor up to the root, so the
     * recursion depth equals the node's depth.
     */
    private fun markAncestorsSelected(state: CategoryViewState, selected: Boolean) {
        var parent = state.parent
        state.selected = selected
        parent?.let {
            markAncestorsSelected(it, selected)
        }
    }

    private fun applySourceType(state: CategoryViewState) {
        // Without stored source type info the node is left as it is. Otherwise the shared
        // CategoryVO is changed in place, so the change is visible wherever that object is
        // referenced.
        val info = repository.getSourceTypeInfo() ?: return
        state.sourceRef.sourceType = info.sourceType
        state.sourceRef.section?.sectionName = info.sectionName
        state.sourceRef.section?.replaceRequestUriParam("sourceType", info.sourceType)
        // The section's display name is overwritten only while that A/B flag is enabled; a null
        // section skips all the section updates.
        if (CommonABTestMap.isSectionNameAsNameEnabled()) state.sourceRef.section?.name = info.sectionName
    }

    private fun applyBsrCategory(rootCategory: CategoryVO) {
        // The root itself is depth 1 here, whereas setRootCategory builds the root's children at
        // depth 2, so the same depth limit below covers different levels in the two modes.
        val categoryTree = buildCategoryTree(rootCategory, 1)
        val children = categoryTree.children

        val state = deepestSelectedState
        if (state != null) {
            applySourceType(state)
            markAncestorsSelected(state, true)
            // A deepest selection at depth 6, or one with no parent, closes the sheet and
            // publishes nothing; with no selection at all, selectedState is left unchanged and the
            // sheet still loads.
            if (state.depth <= 5 && state.parent != null) {
                _selectedState.value = state.parent
            } else {
                _closeEvent.setEvent(Unit)
                return
            }
        }
        _bottomSheetImpression.value = CategoryBottomSheetImpression(
            rootId = rootCategory.id.orEmpty(),
            rootName = rootCategory.name.orEmpty()
        )
        _categoryName.value = rootCategory.name
        // Expanded children are left out; they are same-id copies of the root flagged by
        // buildCategoryTree.
        _childStates.value = children.filter { !it.expanded }
        val selectedChild = children.firstOrNull { it.selected }
        // Subcategories come from the first selected child, and the list is empty when no child is
        // selected.
        _subcategories.value = selectedChild?.children ?: emptyList()
    }

    /**
     * Serves as the BSR version of logCurrentClick: it logs the current selection and then
     * recomputes the subcategories from the published childStates. It does nothing when no state
     * is selected.
     */
    private fun refreshBsrSubcategories() {
        val current = _selectedState.value ?: return
        val info = repository.getSourceTypeInfo()
        logger.logCategoryShortcutClick(
            categoryName = current.name,
            categoryId = current.id,
            sectionName = info?.sectionName,
            isTabSticky = repository.getTabSticky()
        )
        val children = _childStates.value ?: emptyList()
        val selectedChild = children.firstOrNull { it.selected }
        _subcategories.value = selectedChild?.children ?: emptyList()
    }

    /**
     * Same flow as the plain click path, except that a clicked child which has children of its own
     * is replaced by its first child, one level down only; clicking index 1 whose children are [A,
     * B] selects A.
     */
    private fun handleLeafSelection(index: Int, isForceSelection: Boolean, type: ClickEventState.Type?) {
        val value = _selectedState.value
        if (value != null) {
            var relatedState: CategoryViewState? = value.children.getOrNull(index)
            if (relatedState != null) {
                relatedState = if (relatedState.children.isNotEmpty()) {
                    relatedState.children.first()
                } else {
                    relatedState
                }
                applySourceType(relatedState)
                // applySourceType has already run at this point, so a click on an already selected
                // node still updates its source type before it is ignored.
                if (relatedState.selected && !isForceSelection) return

                // UPDATE and SCROLL only emit a click event and return, so neither sends a select
                // event, logs or clears state; both return silently without stored source type
                // info.
                when (type) {
                    ClickEventState.Type.UPDATE -> {
                        val info = repository.getSourceTypeInfo() ?: return
                        // indexOfFirst yields -1 when no entry matches, and the fallback of 0
                        // applies only when the list itself is null.
                        val sourceTypeIndex =
                            sourceTypeList?.indexOfFirst { it.sourceType == info.sourceType } ?: 0
                        _clickEvent.setEvent(
                            ClickEventState.UpdateSourceTab(info, sourceTypeIndex)
                        )
                        return
                    }

                    ClickEventState.Type.SCROLL -> {
                        val info = repository.getSourceTypeInfo() ?: return
                        val sourceTypeIndex =
                            sourceTypeList?.indexOfFirst { it.sourceType == info.sourceType } ?: 0
                        // The result is -1 when indexMapping has no entry at that position,
                        // including the -1 from a failed lookup.
                        val sourceIndex = getMappedIndex(sourceTypeIndex)
                        _clickEvent.setEvent(
                            ClickEventState.ScrollToSection(info, sourceIndex)
                        )
                        return
                    }

                    else -> Unit
                }

                // The event carries the raw CategoryVO, which is why selectEvent is typed Any.
                _selectEvent.setEvent(relatedState.sourceRef)
                if (!isForceSelection) {
                    val info = repository.getSourceTypeInfo()
                    logger.logCategoryShortcutClick(
                        categoryName = relatedState.name,
                        categoryId = relatedState.id,
                        sectionName = info?.sectionName,
                        isTabSticky = repository.getTabSticky()
                    )
                }
                // After a real selection the remembered deepest node and the stored scroll
                // positions are dropped, so an old selection cannot be restored later.
                deepestSelectedState = null
                scrollPositionSyncer.clear()
            }
        }
    }

    public fun setRootCategory(rootCategory: CategoryVO) {
        if (rootCategory.isImproveBSREnabled) {
            bsrMode = true
            applyBsrCategory(rootCategory)
            return
        }
        // A root with no children list closes the sheet at once, before any state is published.
        val rootChildren = rootCategory.children ?: run {
            _closeEvent.setEvent(Unit)
            return
        }
        // The root's direct children start at depth 2, so the depth limit below allows up to four
        // levels under them.
        val children = rootChildren.map { buildCategoryState(it, 2) }
        val state = deepestSelectedState
        if (state != null) {
            applySourceType(state)
            markAncestorsSelected(state, true)
            if (state.depth <= 5 && state.parent != null) {
                _selectedState.value = state.parent
            } else {
                _closeEvent.setEvent(Unit)
                return
            }
        }
        _bottomSheetImpression.value = CategoryBottomSheetImpression(
            rootId = rootCategory.id.orEmpty(),
            rootName = rootCategory.name.orEmpty()
        )
        _categoryName.value = rootCategory.name
        // Unlike the BSR path, every child is shown here, because buildCategoryState never marks
        // nodes as expanded.
        _childStates.value = children
        val selectedChild = children.firstOrNull { it.selected }
        _subcategories.value = selectedChild?.children ?: emptyList()
    }

    public fun updateSourceTypeInfo(sourceTypeInfo: CategorySourceTypeInfo) {
        repository.saveSourceTypeInfo(sourceTypeInfo)
    }

    public fun updateTabSticky(sticky: Boolean) {
        repository.saveTabSticky(sticky)
    }

    public fun setSourceTypeList(sourceTypeList: List<CategorySourceTypeInfo>?) {
        this.sourceTypeList = sourceTypeList
    }

    /**
     * In bsrMode the subcategories are also refreshed, and refreshBsrSubcategories does the
     * logging itself.
     */
    public fun logCurrentClick() {
        if (bsrMode) {
            refreshBsrSubcategories()
            return
        }
        val state = _selectedState.value ?: return
        val info = repository.getSourceTypeInfo()
        logger.logCategoryShortcutClick(
            categoryName = state.name,
            categoryId = state.id,
            sectionName = info?.sectionName,
            isTabSticky = repository.getTabSticky()
        )
    }

    /**
     * An index outside the list, a null list, or the source type already stored is ignored.
     * Otherwise the new type is saved and the current child is re-clicked with force and UPDATE,
     * which emits UpdateSourceTab instead of a select event.
     */
    public fun selectSourceTab(index: Int) {
        val sourceType = sourceTypeList?.getOrNull(index) ?: return
        if (repository.getSourceTypeInfo()?.sourceType == sourceType.sourceType) return
        updateSourceTypeInfo(sourceType)
        selectSelectedItem(ClickEventState.Type.UPDATE)
    }

    /**
     * Replays a click on the selected child of the selected state, forcing it past the
     * already-selected check; nothing happens when there is no state or no child is selected.
     */
    public fun selectSelectedItem(type: ClickEventState.Type? = null) {
        val state = _selectedState.value
        val selectedIndex = state?.children?.indexOfFirst { it.selected }
        if (selectedIndex != null && selectedIndex >= 0) {
            onCategoryClick(selectedIndex, true, type)
        }
    }

    /**
     * The scroll setters only record positions in the syncer; the LiveData and events change only
     * when the matching sync method is called.
     */
    public fun setCommonScrollX(scrollX: Int) {
        scrollPositionSyncer.commonListScrollPositionX = scrollX
    }

    public fun setCommonScrollV2(position: CategoryShortcutScrollPosition) {
        scrollPositionSyncer.commonListScrollPositionV2 = position
    }

    public fun setStickyScrollX(scrollX: Int) {
        scrollPositionSyncer.stickyScrollPositionX = scrollX
    }

    public fun setStickyScrollV2(position: CategoryShortcutScrollPosition) {
        scrollPositionSyncer.stickyScrollPositionV2 = position
    }

    /**
     * When the syncer returns null, meaning there is nothing to sync, the LiveData keeps its last
     * value.
     */
    public fun syncScrollPositionX(isCommon: Boolean) {
        if (isCommon) {
            scrollPositionSyncer.getCommonListScrollPositionXWhenNeedToSync()?.let {
                _commonScrollX.value = it
            }
        } else {
            scrollPositionSyncer.getStickyScrollPositionXWhenNeedToSync()?.let {
                _stickyScrollX.value = it
            }
        }
    }

    /**
     * V2 positions are sent as one-shot events, so each synced position is delivered once instead
     * of being replayed like the V1 LiveData.
     */
    public fun syncScrollPositionV2(isCommon: Boolean) {
        if (isCommon) {
            scrollPositionSyncer.getCommonListScrollPositionV2WhenNeedToSync()?.let {
                _commonScrollV2Event.setEvent(it)
            }
        } else {
            scrollPositionSyncer.getStickyScrollPositionV2WhenNeedToSync()?.let {
                _stickyScrollV2Event.setEvent(it)
            }
        }
    }

    /**
     * The index refers to the selected state's children. Outside bsrMode the clicked child is used
     * as it is, with no step down to a grandchild.
     */
    public fun onCategoryClick(
        index: Int,
        isForceSelection: Boolean = false,
        type: ClickEventState.Type? = null
    ) {
        if (bsrMode) {
            handleLeafSelection(index, isForceSelection, type)
            return
        }
        val value = _selectedState.value
        if (value != null) {
            var relatedState: CategoryViewState? = value.children.getOrNull(index)
            if (relatedState != null) {
                applySourceType(relatedState)
                if (relatedState.selected && !isForceSelection) return

                when (type) {
                    ClickEventState.Type.UPDATE -> {
                        val info = repository.getSourceTypeInfo() ?: return
                        val sourceTypeIndex =
                            sourceTypeList?.indexOfFirst { it.sourceType == info.sourceType } ?: 0
                        _clickEvent.setEvent(
                            ClickEventState.UpdateSourceTab(info, sourceTypeIndex)
                        )
                        return
                    }

                    ClickEventState.Type.SCROLL -> {
                        val info = repository.getSourceTypeInfo() ?: return
                        val sourceTypeIndex =
                            sourceTypeList?.indexOfFirst { it.sourceType == info.sourceType } ?: 0
                        val sourceIndex = getMappedIndex(sourceTypeIndex)
                        _clickEvent.setEvent(
                            ClickEventState.ScrollToSection(info, sourceIndex)
                        )
                        return
                    }

                    else -> Unit
                }

                _selectEvent.setEvent(relatedState.sourceRef)
                if (!isForceSelection) {
                    val info = repository.getSourceTypeInfo()
                    logger.logCategoryShortcutClick(
                        categoryName = relatedState.name,
                        categoryId = relatedState.id,
                        sectionName = info?.sectionName,
                        isTabSticky = repository.getTabSticky()
                    )
                }
                // Clearing here, as in the other selection paths, keeps a later click from
                // restoring the deepest node found at build time.
                deepestSelectedState = null
                scrollPositionSyncer.clear()
            }
        }
    }

    /**
     * With indexMapping [0, 3, 5], index 1 returns 3, and index 4 or -1 returns -1.
     */
    public fun getMappedIndex(index: Int): Int {
        return indexMapping.getOrNull(index) ?: -1
    }

    /**
     * Returns the first entry whose sourceType matches, or null when the list is unset or nothing
     * matches.
     */
    public fun findSourceTypeInfo(sourceType: String?): CategorySourceTypeInfo? {
        return sourceTypeList?.firstOrNull { it.sourceType == sourceType }
    }

    /**
     * Logs even before setRootCategory has run, in which case the root id and name are sent as
     * empty strings.
     */
    public fun logBottomSheetImpression() {
        val impression = _bottomSheetImpression.value
        val info = repository.getSourceTypeInfo()
        logger.logCategoryBottomSheetImpression(
            rootId = impression?.rootId.orEmpty(),
            categoryName = impression?.rootName.orEmpty(),
            sectionName = info?.sectionName
        )
    }

    /**
     * Logs nothing unless there is a selected state with a selected child; the log pairs that
     * parent with that child.
     */
    public fun logShortcutImpression(tabType: String?) {
        val cachedState = _selectedState.value ?: return
        val cachedChildState = cachedState.children.firstOrNull { it.selected } ?: return
        val info = repository.getSourceTypeInfo()
        logger.logCategoryShortcutImpression(
            tabType = tabType,
            categoryName = cachedState.name,
            categoryId = cachedState.id,
            itemName = cachedChildState.name,
            itemId = cachedChildState.id,
            sectionName = info?.sectionName
        )
    }

    public fun selectBottomSheetLeaf(selectedLeaf: CategoryViewState) {
        // A leaf that repeats its parent's id resolves to the parent
        val resolvedState = if (selectedLeaf.children.isEmpty() && selectedLeaf.parent != null) {
            // With a leaf whose categoryId "7" matches its parent's "7", selectedState becomes the
            // parent, while the source type, select event and log below still use the leaf itself.
            if (selectedLeaf.categoryId == selectedLeaf.parent?.categoryId) selectedLeaf.parent else selectedLeaf
        } else {
            selectedLeaf
        }
        _selectedState.value = resolvedState
        applySourceType(selectedLeaf)
        _selectEvent.setEvent(selectedLeaf.sourceRef)

        val info = repository.getSourceTypeInfo()
        logger.logCategoryBottomSheetClick(
            categoryName = selectedLeaf.name,
            categoryId = selectedLeaf.id,
            sectionName = info?.sectionName
        )
        deepestSelectedState = null
        scrollPositionSyncer.clear()
    }

    public fun selectBottomSheetCategory(selectedLeaf: CategoryViewState) {
        // A leaf hands its parent to selectedState, which is null for a leaf without a parent; a
        // node with children becomes the selected state itself.
        val resolvedState = if (selectedLeaf.children.isEmpty()) {
            selectCategory(selectedLeaf)
            selectedLeaf.parent
        } else {
            selectedLeaf
        }
        _selectedState.value = resolvedState
        applySourceType(selectedLeaf)
        _selectEvent.setEvent(selectedLeaf.sourceRef)

        val info = repository.getSourceTypeInfo()
        logger.logCategoryBottomSheetClick(
            categoryName = selectedLeaf.name,
            categoryId = selectedLeaf.id,
            sectionName = info?.sectionName
        )
        deepestSelectedState = null
        scrollPositionSyncer.clear()
    }

    /**
     * Replaces the subcategories directly with the node's children and leaves the selection, the
     * events and the logs untouched.
     */
    public fun showSubcategories(category: CategoryViewState) {
        _subcategories.value = category.children
    }
}
