/*
 * Reserves and paints dividers around ad rows of the review list, and hides the trailing divider
 * of the row just above an ad. getItemOffsets turns each side's DividerType in an ad item's
 * dividerVO into an inset, and onDraw later paints colored strips into exactly those insets, so
 * both go through getWeight. Other rows get no offsets; only their last_divider visibility is
 * toggled.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.rds.parts.Divider

class ReviewListAdDecorator(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * These dividers only supply color and thickness for SMALL and MEDIUM; this class never draws
     * them itself.
     */
    private val smallDivider = Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
    private val mediumDivider = Divider.create(context, Divider.Style.HORIZONTAL_MEDIUM)
    /**
     * One reused drawable per side; bounds and color are reset before each draw.
     */
    private val topDrawable = ColorDrawable()
    private val bottomDrawable = ColorDrawable()
    private val leftDrawable = ColorDrawable()
    private val rightDrawable = ColorDrawable()

    /**
     * Null, NONE or any other type gives 0, a fully transparent color.
     */
    private fun getColor(type: DividerType?): Int {
        return when(type) {
            DividerType.SMALL -> smallDivider.dividerColor
            DividerType.MEDIUM -> mediumDivider.dividerColor
            else -> 0
        }
    }

    /**
     * Null or NONE yields 0, so that side gets no inset and no visible strip.
     */
    private fun getWeight(type: DividerType?): Int {
        return type?.let {
            when(type) {
                DividerType.SMALL -> smallDivider.dividerWeight
                DividerType.MEDIUM -> mediumDivider.dividerWeight
                else -> 0
            }
        } ?: 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Rows being removed or not yet bound report NO_POSITION and keep an empty inset.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // With any other adapter type the item is null, so the else branch runs and last_divider
        // stays visible.
        val adapter = parent.adapter as? ReviewListAdapter

        when(val item = adapter?.getItemOrNull(position)) {
            is DynamicTemplateEntity -> {
                item.dividerVO?.let {
                    // Indexed assignment calls Rect.set(left, top, right, bottom); a null
                    // dividerVO leaves the rect at zero.
                    outRect[
                        getWeight(it.left),
                        getWeight(it.top),
                        getWeight(it.right)
                    ] = getWeight(it.bottom)
                }
            }
            else -> {
                val lastDivider = view.findViewById<View>(R.id.last_divider) ?: return
                // Only the row directly above the ad slot hides its divider, e.g. adIndex 5 hides
                // it on position 4; every other row sets it visible again because recycled views
                // may carry a hidden one.
                if (adapter?.hasRenderableAd() == true && position == adapter.adIndex - 1) {
                    lastDivider.visibility = View.GONE
                } else {
                    lastDivider.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            // Unlike getItemOffsets this is a hard cast, so the list must use a ReviewListAdapter.
            val adapter = parent.adapter as ReviewListAdapter
            when(val item = adapter.getItemOrNull(position)) {
                is DynamicTemplateEntity -> {
                    val divider = item.dividerVO ?: continue
                    if (divider.top != DividerType.NONE) {
                        // Top and bottom strips span the parent's full width, e.g. weight 4 with
                        // view.top 100 fills y 96 to 100.
                        topDrawable.setBounds(parent.left, view.top - getWeight(divider.top), parent.right, view.top)
                        topDrawable.color = getColor(divider.top)
                        topDrawable.draw(c)
                    }

                    if (divider.bottom != DividerType.NONE) {
                        bottomDrawable.setBounds(parent.left, view.bottom, parent.right, view.bottom + getWeight(divider.bottom))
                        bottomDrawable.color = getColor(divider.bottom)
                        bottomDrawable.draw(c)
                    }

                    if (divider.left != DividerType.NONE) {
                        // Side strips cover only the row's own height, just outside its left or
                        // right edge.
                        leftDrawable.setBounds(view.left - getWeight(divider.left), view.top, view.left, view.bottom)
                        leftDrawable.color = getColor(divider.left)
                        leftDrawable.draw(c)
                    }

                    if (divider.right != DividerType.NONE) {
                        rightDrawable.setBounds(view.right, view.top, view.right + getWeight(divider.right), view.bottom)
                        rightDrawable.color = getColor(divider.right)
                        rightDrawable.draw(c)
                    }
                }
            }
        }
    }
}
