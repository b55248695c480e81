/*
 * Shows one column of a horizontal scroller: an optional top image above a vertical RecyclerView
 * of product items. init fixes the orientation, adds 16dp spacing between rows and installs a
 * FlexboxItemAdapter. bind then sizes the column, loads the image and hands the items and page
 * position to that adapter. A null entity, or a list whose adapter is not a FlexboxItemAdapter,
 * hides the whole column.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.HorizontalScrollerFlexboxItem
import com.telvilia.mobile.domain.plp.databinding.PlpViewItemHorizontalScrollerFlexboxBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class HorizontalScrollerFlexboxItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PlpViewItemHorizontalScrollerFlexboxBinding = PlpViewItemHorizontalScrollerFlexboxBinding.inflate(LayoutInflater.from(context), this)

    private class VerticalSpaceItemDecoration (private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every row except the last gets bottom spacing. With 3 items, positions 0 and 1 get
            // it and position 2 does not. With no adapter the threshold is 0, so no row is spaced.
            if (parent.getChildAdapterPosition(view) < (parent.adapter?.let { it.itemCount - 1 } ?: 0)) {
                outRect.bottom = verticalSpaceHeight
            }
        }
    }

    init {
        // Starts as wrap-content width and full parent height. bind may later replace only the
        // width.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        binding.list.apply {
            addItemDecoration(VerticalSpaceItemDecoration(16.dpToPixels(context)))
            adapter = FlexboxItemAdapter()
        }
    }

    fun bind(viewEntity: HorizontalScrollerFlexboxItem?, currentPageViewPosition: Int) {
        if (viewEntity != null) {
            setVisible(this)

            // -1 keeps the current width (wrap-content from init). Any other value is taken as dp,
            // e.g. 120 becomes dpToPxRounded(context, 120) pixels.
            if (viewEntity.width != -1) {
                layoutParams.width = dpToPxRounded(context, viewEntity.width)
            }

            viewEntity.image?.run {
                // The top image's box is sized in pixels from the dp values before loading, and
                // keepLayoutSize = true makes the load keep that box.
                val layoutParam = binding.topImage.layoutParams
                layoutParam.width = width.dpToPixels(context)
                layoutParam.height = height.dpToPixels(context)

                binding.topImage.loadImageWithOptions(
                    viewEntity.image,
                    keepLayoutSize = true
                )
            }

            // Without the expected adapter the item is hidden
            (binding.list.adapter as? FlexboxItemAdapter)?.setItems(viewEntity.productItems, currentPageViewPosition)
                ?: setGone(this)
        } else {
            setGone(this)
        }
    }
}
