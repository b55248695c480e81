/*
 * Reports to its PopupDialog, through invalidateDividers, whether the first and last items are cut
 * off, so the dialog can update its dividers. attach must be called to install that callback;
 * until then, state checks run but nothing is delivered. Reports go out on every scroll and once
 * after the view attaches to a window. Overscroll is turned off when all items fit.
 */
package com.telvilia.mobile.design.dialog.v2.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.design.dialog.v2.PopupDialog
import com.telvilia.mobile.design.dialog.v2.extension.invalidateDividers
import com.telvilia.mobile.design.util.extension.asyncWidth

class DialogRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /*
    * 첫/마지막 아이템이 완전히 보이지 않는지 여부를 dialog 의 구분선 갱신으로 전달
    * */
    private var attachCallback: ((Boolean, Boolean) -> Unit)? = null

    private val scrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            notifyDividerState()
        }
    }

    private fun updateOverScrollMode() {
        // Overscroll is disabled when there is nothing to scroll: no children, no height yet, or
        // both end items completely visible.
        overScrollMode = if (childCount == 0 || measuredHeight == 0 || isAtListEdges()) {
            View.OVER_SCROLL_NEVER
        } else {
            View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }
    }

    fun attach(dialog: PopupDialog) {
        attachCallback = dialog::invalidateDividers
    }

    fun notifyDividerState() {
        if (childCount == 0) {
            return
        }

        if (measuredHeight == 0) {
            return
        }
        // Each argument is true when that edge item is not completely visible. With ten items and
        // positions 2 to 6 fully shown, both are true.
        attachCallback?.invoke(!isFirstItemVisible(), !isLastItemVisible())
    }

    private fun isLastItemVisible(): Boolean {
        // Without an adapter, last is null and the last item counts as not visible.
        val last = adapter?.let { it.itemCount - 1 } ?: null
        return when (val lm = layoutManager) {
            is LinearLayoutManager -> {
                last?.let {
                    lm.findLastCompletelyVisibleItemPosition() == it
                } ?: run {
                    false
                }
            }

            is GridLayoutManager -> {
                last?.let {
                    lm.findLastCompletelyVisibleItemPosition() == it
                } ?: run {
                    false
                }
            }

            else -> false
        }
    }

    /**
     * Layout managers other than LinearLayoutManager fall through to false, so that edge is
     * reported as cut off.
     */
    private fun isFirstItemVisible(): Boolean {
        return when (val lm = layoutManager) {
            is LinearLayoutManager -> {
                lm.findFirstCompletelyVisibleItemPosition() == 0
            }

            is GridLayoutManager -> {
                lm.findFirstCompletelyVisibleItemPosition() == 0
            }

            else -> false
        }
    }

    private fun isAtListEdges(): Boolean = isLastItemVisible() && isFirstItemVisible()

    // region override
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first divider report and overscroll update are passed to asyncWidth instead of
        // running here, because both depend on a measured size.
        asyncWidth {
            notifyDividerState()
            updateOverScrollMode()
        }

        addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        // Removing the listener on detach keeps a later reattach from registering it a second time
        // and doubling the callbacks.
        removeOnScrollListener(scrollListener)
        super.onDetachedFromWindow()
    }

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        notifyDividerState()
    }
    // endregion
}
