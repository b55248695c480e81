/*
 * Handles tab events for the cart section header's fill tab. A new selection is written to both
 * the fill-tab model and the cart page model, then a quick-access action's bundle type is
 * forwarded to the cart action listener. Both lateinit fields must be set before any callback
 * fires.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.mobile.common.dto.cart.QuickAccessToSectionActionVO
import com.telvilia.mobile.domain.cart.dto.CartFillTabVO
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.google.android.material.tabs.TabLayout

internal class CartSectionHeaderFillTabSelectedListener : OnFillTabSelectedListener {

    /**
     * Accessing either field before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var holder: CartSectionHeaderVHFactory.VH
    lateinit var fillTab: CartFillTabVO

    override fun onTabUnselected(
        tab: TabLayout.Tab, position: Int, fillTabItemVO: FillTabItemVO?,
    ) = Unit

    override fun onTabSelected(
        tab: TabLayout.Tab, position: Int, fillTabItemVO: FillTabItemVO?,
    ): Boolean {
        // A selection matching the stored index does nothing. For example, with index 2 stored,
        // selecting position 2 returns at once and fires no action again.
        if (position == holder.getCartPageModel().getFillTabSelectedIndex()) return true

        // The tab model is updated first, then the page model, then the action is dispatched.
        fillTab.updateSelectedTabPosition(position)

        holder.getCartPageModel().setFillTabSelectedIndex(position)
        // Only a DefaultFillTabItemVO whose action is a QuickAccessToSectionActionVO with non-null
        // data and a non-null bundleType reaches the listener; every other tab only updates the
        // index.
        if (fillTabItemVO is DefaultFillTabItemVO) {
            val action = fillTabItemVO.data?.action
            if (action is QuickAccessToSectionActionVO && action.data != null) {
                action.data!!.bundleType?.also {
                    holder.getActionListener()?.onClickFillTabClick(bundleType = it)
                }
            }
        }
        return true
    }

    override fun onTabReselected(
        tab: TabLayout.Tab, position: Int, fillTabItemVO: FillTabItemVO?,
    ): Boolean {
        // Reselecting a tab changes nothing.
        return true
    }
}
