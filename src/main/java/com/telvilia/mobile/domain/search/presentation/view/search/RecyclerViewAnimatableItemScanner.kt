/*
 * Supplies the animation coordinator with visible animatable items by reading the linearly visible
 * entities of whichever RecyclerView is currently attached and asking the extractor for one item
 * per entity.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.widget.util.getLinearVisibleEntities

/**
 * Scans the visible entities of the attached RecyclerView and extracts
 * the animatable items among them.
 */
class RecyclerViewAnimatableItemScanner(
    private val animatedImageExtractor: AnimatedImageExtractor
) : AnimatableItemScanner {
    private var recyclerView: RecyclerView? = null

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun detach() {
        this.recyclerView = null
    }

    /**
     * Returns an empty list while detached, and entities for which the extractor returns null are
     * dropped.
     */
    override fun getVisibleItems(): List<AnimatableItem> {
        return recyclerView?.getLinearVisibleEntities("SRP")
            ?.mapNotNull { linearVisibleRequestInfo -> animatedImageExtractor.extractAnimatableItem(linearVisibleRequestInfo) } ?: emptyList()
    }
}
