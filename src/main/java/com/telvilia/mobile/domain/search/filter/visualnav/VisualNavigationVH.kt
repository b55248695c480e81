/*
 * Binds a filter shortcut into a pill-shaped list item whose background and title color come from
 * the shortcut's selected or deselected color state, picked by whether the given filter is
 * selected. createPillDrawable builds a rounded fill and, when a border color is present, stacks a
 * stroked outline over it in a LayerDrawable. Taps report the holder's current adapter position to
 * the ItemClickListener given at construction. If the shortcut or filter is missing, or the title
 * is empty, the row is shrunk to zero size and nothing else is bound.
 */
package com.telvilia.mobile.domain.search.filter.visualnav

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterState
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.R

/**
 * Subclasses supply the item view, which must contain a TextView with id shortcutTitle, and may
 * extend bindShortcut since it is open.
 */
abstract class VisualNavigationVH(private val clickListener: ItemClickListener, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.shortcutTitle)

    /**
     * One listener per holder, reused on every bind; adapterPosition is read at tap time, so it
     * reflects where the holder sits then, not where it was bound.
     */
    private val itemClickListener = View.OnClickListener {
        clickListener.onItemClick(adapterPosition)
    }

    private fun createPillDrawable(filterState: FilterState): Drawable {
        // getDimensionPixelSize rounds the dimension to whole pixels before it becomes the corner
        // radius.
        val pillRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.visual_nav_pill_radius).toFloat()
        // Eight values give an x and y radius for each of the four corners, so all corners round
        // equally.
        val outerRadii = floatArrayOf(pillRadius, pillRadius, pillRadius, pillRadius, pillRadius, pillRadius, pillRadius, pillRadius)
        // Null inset and inner radii make a solid shape with no cut-out.
        val roundRectShape = RoundRectShape(outerRadii, null,null)
        val sd = ShapeDrawable(roundRectShape)
        // falls back to fully transparent white
        val backgroundColor = WidgetUtil.parseColor(filterState.backgroundColor?.trim(), 0xFFFFFF)

        sd.paint.style = Paint.Style.FILL
        sd.paint.color = backgroundColor

        // The outline layer is added only when a border color exists; unlike the background, this
        // value is not trimmed before parsing.
        val borderColor = filterState.borderColor
        if (borderColor != null) {
            val color = WidgetUtil.parseColor(borderColor, 0xFFFFFF)
            val borderShape = ShapeDrawable()
            borderShape.shape = roundRectShape
            borderShape.paint.style = Paint.Style.STROKE
            borderShape.paint.isAntiAlias = true
            // Paint centers a stroke on the shape edge, so the one-pixel inset on layer 1 below
            // keeps the outline inside the drawable's bounds.
            borderShape.paint.strokeWidth = 1.5f
            borderShape.paint.color = color
            // Layer order matters: index 0, the fill, is drawn first and index 1, the border, on
            // top of it.
            val drawables = arrayOfNulls<Drawable>(2)
            drawables[0] = sd
            drawables[1] = borderShape
            val layerDrawable = LayerDrawable(drawables)
            // Insets layer 1 (the border) by one pixel on left, top, right and bottom.
            layerDrawable.setLayerInset(1,1,1,1,1)
            return layerDrawable
        }
        return sd
    }

    open fun bindShortcut(shortcut: FilterShortcut?, selectedFilter: Filter?) {
        if (shortcut == null || selectedFilter == null || selectedFilter.title.isNullOrEmpty()) {
            // A 0x0 LayoutParams makes the row take no space in the list.
            itemView.layoutParams = ViewGroup.LayoutParams(0,0)
            return
        }

        if (selectedFilter.isSelected) {
            // If the color set or the state is absent, the background and text color are left
            // unchanged.
            shortcut.layout?.colorSet?.selected?.let { state ->
                WidgetUtil.setBackground(itemView, createPillDrawable(state))
                // Selected text defaults to opaque black, while deselected text defaults to opaque
                // 0xFF111111.
                val textColor = WidgetUtil.parseColor(state.textColor, Color.BLACK)
                titleView.setTextColor(textColor)
            }
        } else {
            shortcut.layout?.colorSet?.deselected?.let { state ->
                val textColor = WidgetUtil.parseColor(state.textColor, 0xFF111111.toInt())
                titleView.setTextColor(textColor)
                WidgetUtil.setBackground(itemView, createPillDrawable(state))
            }
        }

        // The label comes from the adapter's shared getText, not from selectedFilter.title checked
        // above.
        titleView.text = VisualNavigationAdapter.getText(shortcut)

        itemView.setOnClickListener(itemClickListener)
    }
}
