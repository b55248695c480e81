/*
 * Turns the nested benefit groups of a CartCoupon into the flat row list a cart section renders.
 * Construction runs processData once, then refresh. processData tags each content item with its
 * group, gathers coupon entities into couponList and prepends dividers. refresh rebuilds
 * displayList from each group's expand state. groupState keeps expand flags by group id, so
 * toggles and copied state survive rebuilds. Item count, view types and the footer all read
 * displayList.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.widget.CommonViewType

class CouponSectionV2(
    var coupons: CartCoupon? = null
) : CartSection() {

    val displayList: MutableList<BaseCartCouponItem<*>> = ArrayList()
    val couponList: MutableList<Coupon> = ArrayList()
    var couponEligibleCouponId: String? = null
    var couponEligibleViIds: String? = null

    /**
     * A null group id is a valid key, so every group without an id shares one flag.
     */
    val groupState: MutableMap<String?, Boolean> = LinkedHashMap()

    private val footer by lazy { SectionFooter() }

    private val endDividerItem by lazy {
        getDivider(12)
    }

    override fun getNumberOfItems(): Int {
        return displayList.size
    }

    override fun getSectionHeaderV2(): SectionHeaderV2? {
        return coupons?.sectionHeaderV2
    }

    override fun getSectionFooter(): SectionFooter? {
        return if (displayList.isEmpty()) null else footer
    }

    fun getDivider(paddingDp: Int): CartCouponDividerItem {
        return CartCouponDividerItem(Divider(paddingDp))
    }

    fun getItem(location: Int): BaseCartCouponItem<*>? {
        return displayList.getOrNull(location)
    }

    override fun getItemCommonViewType(location: Int): CommonViewType {
        return getItem(location)?.commonViewType ?: CommonViewType.NONE
    }

    // 쿠폰 그룹이 펼쳐져있어야하는지 확인.
    fun isExpand(group: CouponGroup?): Boolean {
        // A saved flag wins over the group's own flag; with neither, the group is collapsed.
        return groupState[group?.id] ?: group?.expand ?: false
    }

    /**
     * Takes flags from another instance v for matching ids, records every group's flag, then
     * rebuilds rows.
     */
    fun extendStatus(v: CouponSectionV2?) {
        coupons?.benefitGroupList?.forEach { group ->
            v?.groupState?.get(group.id)?.let {
                group.expand = it
            }
            groupState[group.id] = group.expand
        }
        refresh()
    }

    fun handleGroupVisibility(item: BaseCartCouponItem<*>) {
        if (item !is CartCouponHeaderItem && item !is CartCouponFooterItem) {
            return
        }
        var group = item.group
        if (group == null) {
            // If a header or footer lacks a group, searches the groups' contents for it and stops
            // if none holds it.
            group = coupons?.benefitGroupList?.find { it.contents?.contains(item) == true } ?: return
        }
        group.expand = !group.expand
        groupState[group.id] = group.expand
        refresh()
    }

    private fun processData() {
        couponList.clear()
        coupons?.benefitGroupList?.forEachIndexed { index, group ->
            group.contents?.also { contents ->
                insertDivider(index, contents)
                contents.forEach { item ->
                    item.group = group
                    if (item is CartCouponContentItem) {
                        item.entity?.also(couponList::add)
                    }
                }
            }
        }
    }

    /**
     * Changes the group's contents in place. A group that starts with content gets getDivider(16).
     * A later group gets getDivider(12) unless it already starts with a divider.
     */
    private fun insertDivider(index: Int, list: MutableList<BaseCartCouponItem<*>>) {
        if (list.isEmpty()) return
        if (list[0] is CartCouponContentItem) {
            list.add(0, getDivider(16))
            return
        }
        if (index > 0 && list[0] !is CartCouponDividerItem) {
            list.add(0, getDivider(12))
        }
    }

    private fun handleBenefitGroup() {
        coupons?.benefitGroupList?.forEach { group ->
            if (isExpand(group)) {
                group.contents?.also(displayList::addAll)
                return@forEach
            }

            // 접힌 그룹은 콘텐츠 아이템을 기본 표시 개수만큼만 보여준다.
            var count = 0
            group.contents?.forEach { item ->
                if (item !is CartCouponContentItem) {
                    displayList.add(item)
                    return@forEach
                }
                if (count < group.defaultDisplayItemCount) {
                    displayList.add(item)
                    count++
                }
            }

        }
    }

    /**
     * The optional redeem input row comes first, then the group rows. The shared end divider is
     * added unless the list is empty or ends on a header.
     */
    fun refresh() {
        displayList.clear()
        if (coupons?.showRedeemCoupon == true) {
            displayList.add(CartCouponInputItem())
        }
        handleBenefitGroup()
        if (displayList.isNotEmpty() && displayList.last() !is CartCouponHeaderItem) {
            displayList.add(endDividerItem)
        }
    }

    /**
     * Leaves couponList and groupState as they are. A later refresh yields no rows, since coupons
     * is null.
     */
    fun clear() {
        displayList.clear()
        coupons = null
    }

    /**
     * Runs after all the property initializers above, so the lists and lazy dividers exist before
     * they are used.
     */
    init {
        processData()
        refresh()
    }

}
