/*
 * Implements StickyHeaderController with every method left empty, so a caller can hold a
 * controller that never attaches, shows, resets or logs a sticky header.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class NoOpStickyHeaderController : StickyHeaderController {
    /**
     * Ignores the scroll state it is given, so the sticky header container's visibility is never
     * changed here.
     */
    override fun calcStickyHeaderVisibility(
        view: RecyclerView?,
        gnbController: GnbAppBarController,
        fItemCount: Int,
        yTranslation: Int,
    ) {
        // do nothing
    }

    override fun checkStickyHeader(
        productList: List<Any>,
        context: Context?,
        gnbController: GnbAppBarController,
    ) {
        // do nothing
    }

    override fun clear() {
        // do nothing
    }

    override fun log() {
        // do nothing
    }
}
