/*
 * Rebuilds the decoration at index 0 of a DcoRecyclerView with the item's current spacing, padding
 * and divider, keeping the same decoration class. The class of the existing decoration decides
 * which constructor runs, so the kind of decoration is chosen elsewhere and this only refreshes
 * its values. Nothing changes when the item has no recycler view model.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.common

import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.recyclerView
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.ads.dco.ui.decoration.GridHorizontalDivideDecoration
import com.telvilia.mobile.ads.dco.ui.decoration.GridItemDecoration
import com.telvilia.mobile.ads.dco.ui.decoration.GridVerticalDivideDecoration
import com.telvilia.mobile.ads.dco.ui.decoration.HorizontalDivideDecoration
import com.telvilia.mobile.ads.dco.util.dpToPx

internal class RecyclerViewDecorationApplier {

    private fun applyDecoration(recyclerView: DcoRecyclerView, dcoItem: DcoItem) {
        val ctx = recyclerView.context
        val model = dcoItem.recyclerView() ?: return
        val dividerRes = model.divider
        // Only the first decoration is inspected; any others are left alone.
        val decoration = recyclerView.getItemDecorationAt(0)
        val newDecoration = when (decoration) {
            is GridItemDecoration -> {
                GridItemDecoration(
                    model.lineSpacing.dpToPx(ctx),
                    model.itemSpacing.dpToPx(ctx)
                )
            }
            is GridHorizontalDivideDecoration -> {
                GridHorizontalDivideDecoration(
                    model.lineSpacing.dpToPx(ctx),
                    model.itemSpacing.dpToPx(ctx),
                    model.horizontalPadding.dpToPx(ctx),
                    dividerRes
                )
            }
            is GridVerticalDivideDecoration -> {
                GridVerticalDivideDecoration(
                    model.lineSpacing.dpToPx(ctx),
                    model.itemSpacing.dpToPx(ctx),
                    model.horizontalPadding.dpToPx(ctx),
                    dividerRes
                )
            }
            is HorizontalDivideDecoration -> {
                // This horizontal divider takes no line spacing, only item spacing, padding and
                // the divider.
                HorizontalDivideDecoration(
                    model.itemSpacing.dpToPx(ctx),
                    model.horizontalPadding.dpToPx(ctx),
                    dividerRes
                )
            }
            else -> null
        }

        // The old decoration is removed before the new one is added so that the list does not gain
        // a second spacing. When its class was not one of the four, it is removed and nothing
        // replaces it.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }

        newDecoration?.let(recyclerView::addItemDecoration)
    }

    fun apply(recyclerView: DcoRecyclerView, dcoItem: DcoItem) {
        applyDecoration(recyclerView, dcoItem)
    }
}
