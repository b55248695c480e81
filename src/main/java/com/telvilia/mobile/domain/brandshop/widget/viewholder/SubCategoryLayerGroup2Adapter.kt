/*
 * Lists a tab's sub-category links, one SubCategoryLayerGroup2VH per link, and grows the hosting
 * RecyclerView to fit the items. Each bind passes a shared IntWrap, which the view holder
 * overwrites with the item's measured height. onBindViewHolder compares that value with the one
 * left by the previous bind and enlarges the list when the new one is larger.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.domain.brandshop.R

class SubCategoryLayerGroup2Adapter(
    private var categories: List<LinkVO>,
    private val viewEventSender: ViewEventSender?,
    private val specificWidth: Int
) :
    RecyclerView.Adapter<SubCategoryLayerGroup2VH>() {
    private var recyclerView: RecyclerView? = null

    // -1: height not measured yet
    private val heightHolder = IntWrap(-1)

    /**
     * Mutable box, so the view holder can write a measured height back to the adapter through the
     * bind call.
     */
    class IntWrap(private var value: Int) {
        fun getValue() = value
        fun setValue(value: Int) {
            this.value = value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryLayerGroup2VH {
        // Keeps the parent list so onBindViewHolder can change its height later.
        if (parent is RecyclerView) {
            recyclerView = parent
        }
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.brandshop_view_sub_category_layer_group_item, parent, false)
            .run { SubCategoryLayerGroup2VH(this, viewEventSender) }
    }

    override fun onBindViewHolder(holder: SubCategoryLayerGroup2VH, position: Int) {
        val prevHeight = heightHolder.getValue()
        val item = categories[position]
        holder.bind(item, specificWidth, heightHolder)
        recyclerView?.run {
            // The comparison is only with the previous bind's height: 100 then 120 sets the list
            // to 120, while the first bind (still -1) never resizes.
            if (prevHeight != -1 && prevHeight < heightHolder.getValue()) {
                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightHolder.getValue()
                )
                layoutParams = param
                requestLayout()
            }
        }
    }

    fun setCategories(categories: List<LinkVO>) {
        this.categories = categories
    }

    override fun getItemCount(): Int = categories.size
}
