/*
 * Holds the cart page shown in a manage-tab popup as two flat row lists: allRows, where each
 * product section is followed by its items, and oosRows, holding only sections with out-of-stock
 * items, followed by those items. editMode switches the visible rows and selected-id sets to the
 * out-of-stock view and recounts section totals. Selection lives in four id sets, all or
 * out-of-stock by cart or vendor id, kept in step with item checked flags by setItemChecked,
 * updateItemSelection and toggleSectionSelection. removeCheckedItems drops checked rows and
 * emptied sections, then sets changed.
 */
package com.telvilia.mobile.domain.cart.model

import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection

class CartManageTabPopupModel {
    var tabId: String? = null
    /**
     * Each assignment appends to the row lists and selection sets without clearing them, so a
     * second page adds to the first.
     */
    var cartPage: CartPageVO? = null
        set(value) {
            field = value
            collectSections(value)
        }

    var changed = false

    /**
     * Recounts every product section. In edit mode only out-of-stock items count; otherwise all
     * do. Example: three items, one out-of-stock and checked, one in-stock and checked, give 1 of
     * 1 in edit mode and 2 of 3 otherwise.
     */
    var editMode = false
        set(status) {
            field = status
            cartPage?.sections?.mapNotNull { it as? ProductSection }?.forEach { section ->
                var selectCnt = 0
                var allCnt = 0
                section.cartItemList.forEach {
                    if (status) {
                        if (it.isOos) {
                            ++allCnt
                            if (it.checked) {
                                ++selectCnt
                            }
                        }
                    } else {
                        ++allCnt
                        if (it.checked) {
                            ++selectCnt
                        }
                    }
                }
                section.selectedNum = selectCnt
                section.sumNum = allCnt
            }
        }
    private val allRows = mutableListOf<Any>()
    private val oosRows = mutableListOf<Any>()
    val visibleRows: List<Any> get() = if (editMode) oosRows else allRows
    /**
     * True when any section has an out-of-stock item, because oosRows keeps only such sections and
     * their out-of-stock items.
     */
    val hasRows: Boolean get() = oosRows.isNotEmpty()

    private val selectedCartItemIds = mutableSetOf<Long>()
    private val selectedVendorItemIds = mutableSetOf<Long>()
    private val selectedOosCartItemIds = mutableSetOf<Long>()
    private val selectedOosVendorItemIds = mutableSetOf<Long>()
    val visibleSelectedCartIds: Set<Long> get() = if (editMode) selectedOosCartItemIds else selectedCartItemIds
    val visibleSelectedVendorIds: Set<Long> get() = if (editMode) selectedOosVendorItemIds else selectedVendorItemIds

    /**
     * Returns false, leaving the item untouched, for null or for an in-stock item in edit mode.
     * Otherwise it sets checked and updates the id sets, adding to the out-of-stock sets only for
     * out-of-stock items. Section counters are left to the caller.
     */
    private fun setItemChecked(item: CartProductItem?, checked: Boolean): Boolean {
        if (item == null) return false

        if (!checked) {
            if (editMode && !item.isOos) return false

            item.checked = false
            selectedCartItemIds.remove(item.cartItemId)
            selectedOosCartItemIds.remove(item.cartItemId)
            selectedVendorItemIds.remove(item.vendorItemId)
            selectedOosVendorItemIds.remove(item.vendorItemId)
        } else {
            if (editMode && !item.isOos) return false

            item.checked = true
            selectedCartItemIds.add(item.cartItemId)
            selectedVendorItemIds.add(item.vendorItemId)
            if (item.isOos) {
                selectedOosCartItemIds.add(item.cartItemId)
                selectedOosVendorItemIds.add(item.vendorItemId)
            }
        }

        return true
    }

    private fun collectSections(bean: CartPageVO?) {
        bean?.sections?.let { sections ->
            sections.forEach { section ->
                if (section is ProductSection) {
                    allRows.add(section)
                    oosRows.add(section)
                    // sumNum is reset to the full item count, while collectItems increments
                    // selectedNum on top of the value the section already held.
                    section.sumNum = section.cartItemList.size
                    // The section is added to oosRows first and removed when it has no
                    // out-of-stock item, which keeps each section ahead of its items.
                    if (!collectItems(section)) {
                        oosRows.remove(section)
                    }
                }
            }
        }
    }

    /**
     * Returns whether any item is out of stock, and records each item's section by cartItemId for
     * later lookups.
     */
    private fun collectItems(section: ProductSection): Boolean {
        var isExistOosItem = false

        section.cartItemList.forEach { item ->
            cartItemSections[item.cartItemId] = section

            if (item.checked) {
                section.selectedNum++
                selectedCartItemIds.add(item.cartItemId)
                selectedVendorItemIds.add(item.vendorItemId)
            }

            allRows.add(item)

            if (item.isOos) {
                oosRows.add(item)

                if (item.checked) {
                    selectedOosCartItemIds.add(item.cartItemId)
                    selectedOosVendorItemIds.add(item.vendorItemId)
                }

                isExistOosItem = true
            }
        }
        return isExistOosItem
    }

    /**
     * Walks the visible rows, tracking the last section header seen. Each checked item is removed
     * from that section's list and queued, and the section is queued once its list is empty. In
     * edit mode only out-of-stock rows are visited, so checked in-stock items stay. Both row lists
     * are pruned after the loop, not while iterating.
     */
    fun removeCheckedItems() {
        val removeData = mutableListOf<Any>()
        var section: ProductSection? = null

        val rows = if (editMode) oosRows else allRows
        rows.forEach { row ->
            if (row is ProductSection) {
                section = row
            }

            if (row is CartProductItem && row.checked) {
                section?.cartItemList?.remove(row)
                removeData.add(row)
            }

            section?.cartItemList?.let { cartItemList ->
                if (cartItemList.size == 0) {
                    // The ?. chain proves section non-null here, but a captured var cannot be
                    // smart-cast.
                    removeData.add(section!!)
                }
            }
        }

        allRows.removeAll(removeData)
        oosRows.removeAll(removeData)
        changed = true
    }

    private val cartItemSections = mutableMapOf<Long, ProductSection>()
    fun getSectionOfItem(itemId: Long): ProductSection? {
        return cartItemSections[itemId]
    }

    /**
     * Expects the caller to have already flipped checked; moves the section's selectedNum by one
     * and updates the id sets. Items with no recorded section are ignored.
     */
    fun updateItemSelection(changedItem: CartProductItem) {
        val section = cartItemSections[changedItem.cartItemId]
        section?.let {
            if (changedItem.checked) {
                ++it.selectedNum
                selectedCartItemIds.add(changedItem.cartItemId)
                selectedVendorItemIds.add(changedItem.vendorItemId)
                if (changedItem.isOos) {
                    selectedOosCartItemIds.add(changedItem.cartItemId)
                    selectedOosVendorItemIds.add(changedItem.vendorItemId)
                }
            } else {
                --it.selectedNum
                selectedCartItemIds.remove(changedItem.cartItemId)
                selectedVendorItemIds.remove(changedItem.vendorItemId)
                selectedOosCartItemIds.remove(changedItem.cartItemId)
                selectedOosVendorItemIds.remove(changedItem.vendorItemId)
            }
        }
    }

    /**
     * When every counted item is selected, unchecks all and sets selectedNum to 0; otherwise
     * checks each item setItemChecked accepts and stores that count. Example: in edit mode, with 2
     * out-of-stock items among 4 and selectedNum 1 of 2, only those 2 are checked, giving 2.
     */
    fun toggleSectionSelection(section: ProductSection) {
        var selectCnt = 0
        if (section.selectedNum == section.sumNum) {
            section.cartItemList.forEach { item ->
                setItemChecked(item, false)
            }
            section.selectedNum = selectCnt
        } else {
            section.cartItemList.forEach { item ->
                if (setItemChecked(item, true)) {
                    ++selectCnt
                }
            }
            section.selectedNum = selectCnt
        }
    }
}
