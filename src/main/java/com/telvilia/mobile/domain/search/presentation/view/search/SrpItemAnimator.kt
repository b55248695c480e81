package com.telvilia.mobile.domain.search.presentation.view.search

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * A custom ItemAnimator that skips change and add animations by
 * dispatching them as finished right away.
 */
internal class SrpItemAnimator : DefaultItemAnimator() {
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo
    ): Boolean {
        // By dispatching that the animation is finished immediately,
        // the default change animation does not run.
        dispatchChangeFinished(oldHolder, true)
        // Both holders must be dispatched, the old one flagged true, or RecyclerView keeps waiting
        // on them.
        dispatchChangeFinished(newHolder, false)
        // False means no animation was queued, so nothing waits on runPendingAnimations.
        return false
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        if (holder != null) {
            // A null holder has nothing to finish.
            dispatchAddFinished(holder)
        }
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        // Removals keep the default animation.
        return super.animateRemove(holder)
    }
}
