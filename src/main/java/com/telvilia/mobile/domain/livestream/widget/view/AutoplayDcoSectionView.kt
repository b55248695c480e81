/*
 * Shows `BpvaWidgetEntity` items in a horizontal autoplay `RecyclerView`, with header, footer and
 * a page indicator. These views come from the inflated binding and are handed to the base class
 * through overridden properties. `DcoVideoAdapter` makes one `DcoVideoView` per item. Each child
 * that attaches to the window is resized: to this section's fixed width and height when the child
 * is a `FullDcoVideoView`, otherwise to the screen width. `getAncestorScrollView` supplies the
 * nearest enclosing `RecyclerView`.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.domain.livestream.databinding.ViewHorizontalScrollerAutoplayBinding
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty

class AutoplayDcoSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AutoplayHorizontalSectionView<BpvaWidgetEntity>(context, attrs, defStyle) {

    override fun getAdapter(): DcoVideoAdapter = videoAdapter

    /**
     * Walks up the parents until it reaches a `RecyclerView`. It returns null as soon as a parent
     * in the chain is not a `ViewGroup`.
     */
    override fun getAncestorScrollView(): ViewGroup? {
        var ancestor: ViewParent = parent
        while (ancestor !is RecyclerView) {
            ancestor = ancestor.parent as? ViewGroup ?: return null
        }
        return ancestor
    }

    private val binding: ViewHorizontalScrollerAutoplayBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewHorizontalScrollerAutoplayBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup).also { inflated ->
            // Hands the new binding to the owner if it accepts one
            (this as? (ViewHorizontalScrollerAutoplayBinding) -> Unit)?.invoke(inflated)
        }
    }

    /**
     * Property initializers run in declaration order, so reading `binding` here triggers the
     * inflation before the other views are taken from it.
     */
    override val recycler: RecyclerView = binding.scroller
    override val headerContainer: ViewGroup = binding.headerContainer
    override val footerContainer: ViewGroup = binding.footerContainer
    override val pageIndicator: PageIndicator = binding.pagerIndicator
    private val videoAdapter = DcoVideoAdapter()

    private fun resizeChild(child: View) {
        // Only positive sizes count. `MATCH_PARENT`, `WRAP_CONTENT` or missing params give values
        // of 0 or less, which send the child to the screen-width branch. For example, a section of
        // 360×640 makes a `FullDcoVideoView` child 360×640.
        val width = layoutParams?.width ?: 0
        val height = layoutParams?.height ?: 0
        if (width > 0 && height > 0 && child is FullDcoVideoView) {
            child.apply {
                when {
                    layoutParams != null -> {
                        layoutParams!!.width = width
                        layoutParams!!.height = height
                    }

                    else -> layoutParams = ViewGroup.LayoutParams(width, height)
                }
            }
            (child as? BaseDcoVideoView)?.apply {
                // The cover and the player container are given the same size as the child, so they
                // fill it.
                coverView.layoutParams.width = width
                coverView.layoutParams.height = height
                playerContainer.layoutParams.width = width
                playerContainer.layoutParams.height = height
            } ?: return
        } else {
            // Only the width is forced to the screen width. Existing params keep their height, and
            // new params use `WRAP_CONTENT`.
            with(child.context) {
                val screenWidth = DisplayMetricsProvider.getScreenWidth(this)
                when {
                    child.layoutParams != null -> {
                        child.layoutParams.width = screenWidth
                    }

                    else -> child.layoutParams =
                        ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    init {
        // Resizing runs on every attach, so recycled children that attach again are sized again.
        recycler.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                resizeChild(view)
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    class DcoVideoViewHolder(view: DcoVideoView) : RecyclerView.ViewHolder(view)
    class DcoVideoAdapter :
        RecyclerView.Adapter<DcoVideoViewHolder>() {
        private val items: MutableList<BpvaWidgetEntity> = mutableListOf()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DcoVideoViewHolder {
            return DcoVideoViewHolder(
                view = DcoVideoView(parent.context)
            )
        }

        /**
         * The item and its position are bound only when the holder's view is a `DcoVideoView`.
         */
        override fun onBindViewHolder(holder: DcoVideoViewHolder, position: Int) {
            items[position]?.also {
                (holder.itemView as? DcoVideoView)?.bindItem(it, position)
            } ?: return
        }

    }
}
