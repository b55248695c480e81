/*
 * Holds the state of a cart management popup. The popup lists product sections and their items,
 * tracks which items are checked and can switch to a filter mode that shows only out-of-stock
 * items. Assigning cartPage, normally inside requestItemList, flattens the page into two display
 * lists and fills the selection sets and the item-to-section map. Checking, select-all and filter
 * toggles then keep per-section counts and the id sets in step. A successful delete removes
 * checked items from both lists and sets needReload.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.managetab.ManageTabRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO
import com.telvilia.mobile.domain.cart.dto.ProductSection
import io.reactivex.rxjava3.core.Single

class ManageTabPopupRepositoryImpl(
        private val remoteDataSource: ManageTabRemoteDataSource
) : ManageTabPopupRepository {
    /**
     * Each assignment adds to the existing lists, sets and map instead of replacing them, and
     * assigning null leaves them unchanged.
     */
    override var cartPage: CartPageVO? = null
        set(value) {
            field = value
            indexSections(value)
        }
    override var needReload: Boolean = false
    // In filter mode only out-of-stock items are counted
    override var isFilterMode: Boolean = false
        set(value) {
            field = value
            // Example: a section with 5 items, 2 of them out of stock and 1 of those checked,
            // shows 1 of 2 in filter mode and its full checked count of 5 otherwise.
            cartPage?.also {
                it.sections.forEach { section ->
                    if (section is ProductSection) {
                        section.selectedNum = section.cartItemList.count { item ->
                            if(value) item.isOos && item.checked
                            else item.checked
                        }
                        section.sumNum = section.cartItemList.count { item ->
                            if(value) item.isOos
                            else true
                        }
                    }
                }
            }
        }
    /**
     * Flat display sequence in page order, in which each ProductSection is followed by its items
     * so the list can serve as header and row entries.
     */
    private var allItems= mutableListOf<Any>()
    /**
     * Same shape as allItems but holds only out-of-stock items, and leaves out sections that have
     * none.
     */
    private var filteredItems = mutableListOf<Any>()
    /**
     * selectedIds and selectedVendorItemIds cover every checked item. The two Oos sets hold only
     * checked out-of-stock items, so filter mode can report its own selection.
     */
    private var selectedIds = mutableSetOf<Long>()
    private var selectedVendorItemIds = mutableSetOf<Long>()
    private var selectedOosIds = mutableSetOf<Long>()
    private var selectedOosVendorItemIds = mutableSetOf<Long>()
    /**
     * Maps a cart item id to its owning section, so handleCheckItem can adjust that section's
     * selectedNum.
     */
    private var itemSectionMap = mutableMapOf<Long, ProductSection>()

    /**
     * Returns true when the state was applied. It returns false for null and, in filter mode, for
     * an in-stock item, which stays as it was. Unchecking removes the ids from both set pairs
     * whatever the item's stock status.
     */
    private fun setItemChecked(it: CartProductItem?, checked: Boolean): Boolean {
        it?.also { item ->
            when(checked) {
                true -> {
                    if(isFilterMode && !item.isOos) return false
                    item.checked = true
                    selectedIds.add(item.cartItemId)
                    selectedVendorItemIds.add(item.vendorItemId)
                    if(item.isOos) {
                        selectedOosIds.add(item.cartItemId)
                        selectedOosVendorItemIds.add(item.vendorItemId)
                    }
                }
                false -> {
                    if(isFilterMode && !item.isOos) return false
                    item.checked = false
                    selectedIds.remove(item.cartItemId)
                    selectedOosIds.remove(item.cartItemId)
                    selectedVendorItemIds.remove(item.vendorItemId)
                    selectedOosVendorItemIds.remove(item.vendorItemId)
                }
            }
            return true
        }
        return false
    }

    private fun indexSections(vo: CartPageVO?) {
        if (vo == null) return
        vo.sections.forEach {
            if(it is ProductSection) {
                allItems.add(it)
                // The section goes into filteredItems before its items so that it precedes them,
                // and is taken out again if indexSectionItems finds no out-of-stock item.
                filteredItems.add(it)
                // sumNum starts as the full item count, and the isFilterMode setter recomputes it
                // later.
                it.sumNum = it.cartItemList.size
                val hasOos = indexSectionItems(it)
                if(!hasOos) {
                    filteredItems.remove(it)
                }
            }
        }
    }

    /**
     * Registers each item in the map and in allItems, and adds already-checked items to
     * selectedNum and the id sets. Out-of-stock items also go into filteredItems and, if checked,
     * into the Oos sets. Returns whether any item was out of stock.
     */
    private fun indexSectionItems(section: ProductSection): Boolean {
        var hasOos = false
        section.cartItemList.forEach {
            itemSectionMap[it.cartItemId] = section
            if(it.checked) {
                section.selectedNum++
                selectedIds.add(it.cartItemId)
                selectedVendorItemIds.add(it.vendorItemId)
            }
            allItems.add(it)
            if(it.isOos) {
                hasOos = true
                filteredItems.add(it)
                if(it.checked) {
                    selectedOosIds.add(it.cartItemId)
                    selectedOosVendorItemIds.add(it.vendorItemId)
                }
            }
        }
        return hasOos
    }

    override fun requestItemList(data: String?): Single<*> {
        return remoteDataSource.requestItemList(data).doOnSuccess {
            // A result that is not a CartPageVO fails the stream at this cast; otherwise the page
            // is indexed through the cartPage setter.
            cartPage = it as CartPageVO
        }
    }

    /**
     * The parameter shadows the field, and the given ids are sent as they are. The Single emits
     * the isSuccess flag, and local removal runs only when that flag is true.
     */
    override fun requestDeleteItems(selectedIds: Set<Long>): Single<*> {
        return remoteDataSource.requestDeleteItems(selectedIds).map {
            (it as JsonCartItemStatusDTO).isSuccess.also { success ->
                if(success) {
                    deleteSelectedItems()
                }
            }
        }
    }

    /**
     * Walks the list for the current mode and remembers the latest section entry, so each checked
     * item after it is removed from that section. Sections whose item list ends up empty are
     * queued as well. Example: [S, a checked, b] removes a from S and from both lists, and keeps S
     * because b remains. The selection sets and the item map are left as they are.
     */
    override fun deleteSelectedItems() {
        val toRemove = mutableListOf<Any>()
        var section: ProductSection? = null
        (if(isFilterMode) filteredItems else allItems).forEach {
            if(it is ProductSection) section = it
            if(it is CartProductItem && it.checked) {
                section?.cartItemList?.remove(it)
                toRemove.add(it)
            }
            section?.also { s:ProductSection ->
                if(s.cartItemList != null && s.cartItemList.isEmpty()) {
                    toRemove.add(s)
                }
            }
        }
        allItems.removeAll(toRemove)
        filteredItems.removeAll(toRemove)
        needReload = true
    }

    override fun getData(): List<Any> {
        // Returns the live mutable list, so later deletes show up in a list a caller already
        // holds.
        return if(isFilterMode) filteredItems else allItems
    }

    override fun getSectionByCartItemId(cartItemId: Long): ProductSection? {
        return itemSectionMap[cartItemId]
    }

    override fun getSelectedIds(): Set<Long> {
        // In filter mode only the out-of-stock selection is returned; in both modes the returned
        // set is live.
        return if(isFilterMode) selectedOosIds else selectedIds
    }

    override fun getSelectedVendorItemIds(): Set<Long> {
        return if(isFilterMode) selectedOosVendorItemIds else selectedVendorItemIds
    }

    /**
     * Expects item.checked to already hold the new state, and only updates counts and sets. Ids
     * that are not in the map are ignored.
     */
    override fun handleCheckItem(item: CartProductItem) {
        itemSectionMap[item.cartItemId]?.also {
            if(item.checked) {
                ++it.selectedNum
                selectedIds.add(item.cartItemId)
                selectedVendorItemIds.add(item.vendorItemId)
                if(item.isOos) {
                    selectedOosIds.add(item.cartItemId)
                    selectedOosVendorItemIds.add(item.vendorItemId)
                }
            } else {
                --it.selectedNum
                selectedIds.remove(item.cartItemId)
                selectedVendorItemIds.remove(item.vendorItemId)
                selectedOosIds.remove(item.cartItemId)
                selectedOosVendorItemIds.remove(item.vendorItemId)
            }
        }
    }

    override fun handleSelectedAll(section: ProductSection) {
        // When every counted item is selected, all items are unchecked; otherwise all are checked.
        // In filter mode setItemChecked skips in-stock items. Example: 4 items with 1 out of
        // stock, filter mode, sumNum 1 and selectedNum 0, so only that item is checked and
        // selectedNum becomes 1.
        if(section.selectedNum == section.sumNum) {
            section.cartItemList.forEach {
                setItemChecked(it, false)
            }
            section.selectedNum = 0
        } else {
            section.selectedNum = 0
            section.cartItemList.forEach{
                if(setItemChecked(it, true)) {
                    section.selectedNum++
                }
            }
        }
    }

    override fun hasOOSItem(): Boolean {
        // filteredItems gets entries only for sections holding out-of-stock items, so a non-empty
        // list means such a section or item is still listed.
        return filteredItems.isNotEmpty()
    }
}
