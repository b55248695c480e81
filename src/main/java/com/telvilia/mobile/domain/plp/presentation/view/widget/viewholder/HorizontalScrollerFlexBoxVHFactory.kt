/*
 * Builds the holder for a header above a horizontally scrolling row of flexbox items. On bind, the
 * header is filled first. Then every product of every item is laid out off screen to find the
 * tallest one, and that height is handed to the adapter with the list so each card renders at the
 * same height. The layout manager, spacing decoration and adapter are set once per holder in init,
 * and the adapter cast in bindItems depends on that setup; if the cast fails, nothing is bound.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.HorizontalScrollerFlexboxEntity
import com.telvilia.mobile.common.dto.widget.HorizontalScrollerFlexboxItem
import com.telvilia.mobile.commonui.widget.MatchParentHeightLinearLayoutManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration
import com.telvilia.mobile.domain.plp.databinding.PlpViewHorizontalScrollerFlexboxBinding
import com.telvilia.mobile.foundation.util.view.dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout

internal class HorizontalScrollerFlexBoxVHFactory : CommonViewHolderFactory<HorizontalScrollerFlexboxEntity> {

    private class VH(private val binding: PlpViewHorizontalScrollerFlexboxBinding) : CommonViewHolder<HorizontalScrollerFlexboxEntity>(binding.root) {

        private fun bindItems(list: List<HorizontalScrollerFlexboxItem>?) {
            // The height is measured before setItems so the adapter receives the new list and its
            // height in one call.
            val maxHeight = measureMaxHeight(itemContext, list)

            (binding.recyclerView.adapter as? HorizontalScrollerAdapter)?.setItems(list, maxHeight)
        }

        init {
            binding.recyclerView.run {
                layoutManager = MatchParentHeightLinearLayoutManager(context)
                // The same 16dp value, converted to pixels, is passed for all three spacing
                // arguments of the decoration.
                addItemDecoration(
                    HorizontalSpaceDecoration(
                        this.viewToPixels(16.dp),
                        this.viewToPixels(16.dp),
                        this.viewToPixels(16.dp)
                    )
                )
                adapter = HorizontalScrollerAdapter()
            }
        }


        override fun bindItem(entity: HorizontalScrollerFlexboxEntity?): Unit = binding.header.bindHeader(entity?.header).let {
            bindItems(entity?.itemList)
        }


        // Lays out every product of every item and returns the tallest measured height.
        private fun measureMaxHeight(context: Context, list: List<HorizontalScrollerFlexboxItem>?): Int {

            var maxHeight = 0
            list?.forEach { item ->

                val layout = FlexboxLayout(context)

                // A positive width is measured as exactly that many dp in pixels, so 120 gives the
                // pixel size of 120dp. Zero or a negative width lets the layout take its natural
                // width.
                val widthSpec = if (item.width > 0) {
                    View.MeasureSpec.makeMeasureSpec(item.width.dpToPixels(context), View.MeasureSpec.EXACTLY)
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
                // The height is left unspecified so each layout reports the full height of its
                // content rather than being clipped.
                val unspecifiedHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                // One FlexboxLayout per item is reused for all its products: applyDataModel
                // refills it before each measure, and maxHeight keeps the largest result. A null
                // or empty list leaves the height at 0.
                item.productItems?.forEach {
                    layout.applyDataModel(it)
                    layout.measure(widthSpec, unspecifiedHeightSpec)
                    maxHeight = maxOf(maxHeight, layout.measuredHeight)
                }
            }
            return  maxHeight
        }

    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<HorizontalScrollerFlexboxEntity> = VH(PlpViewHorizontalScrollerFlexboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
