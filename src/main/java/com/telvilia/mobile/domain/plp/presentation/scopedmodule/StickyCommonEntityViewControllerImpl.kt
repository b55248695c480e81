/*
 * Adds a sticky copy of a list item's view, at most once per entity. handle acts only when the
 * source view is a StickyableCommonListView and the entity is a CommonListEntityStickyable not yet
 * marked initialized. It inflates a sticky view and hands it to the addToStickyView callback along
 * with the sticky type, adapter position and a divider flag. It then marks the entity initialized
 * and binds the entity into the sticky view.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.plp.common.dto.CategoryShortcutFilterWithBottomSheetEntity
import com.telvilia.mobile.domain.plp.common.dto.CommonListEntityStickyable
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyableCommonListView
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyableCommonListView.StickyViewType
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyableCommonListView.StickyViewType.FIXED
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyableCommonListView.StickyViewType.FOLDABLE

internal class StickyCommonEntityViewControllerImpl(
    private val addToStickyView: (StickyViewType, View, Int, Boolean) -> Unit
) : StickyCommonEntityViewController {
    override fun handle(
        entity: CommonListEntity?,
        sourceView: View,
        position: Int
    ) {
        // Both type checks also smart-cast the parameters, which the sticky calls below rely on.
        if (sourceView !is StickyableCommonListView || entity !is CommonListEntityStickyable)
            return

        // The initialized flag keeps repeated binds of the same entity from inflating and adding
        // another sticky view.
        if (entity.isStickyInitialized.not()) {
            // The improve flag is read only from a CategoryShortcutFilterWithBottomSheetEntity.
            // Other entities, or a null category, inflate with false.
            val stickyView = sourceView.inflateStickyView(
                (entity as? CategoryShortcutFilterWithBottomSheetEntity)?.categoryVO?.isImproveBSREnabled
                    ?: false
            )

            when (sourceView.getStickyType()) {
                FIXED -> {
                    // If the inflated result is not a View, return before marking the entity
                    // initialized and before setEntity, so a later call tries again.
                    if (stickyView !is View) return
                    addToStickyView(FIXED, stickyView, position, false)
                    entity.setStickyInitialized()
                }
                FOLDABLE -> {
                    if (stickyView !is View) return
                    // FIXED always passes false for the divider argument; FOLDABLE passes the
                    // source view's own setting.
                    addToStickyView(FOLDABLE, stickyView, position, sourceView.isHideBottomDivider())
                    entity.setStickyInitialized()
                }
                else -> {}
            }
            // For sticky types other than FIXED and FOLDABLE, the view is bound but not added, and
            // the entity stays uninitialized.
            stickyView.setEntity(entity)
        }
    }
}
