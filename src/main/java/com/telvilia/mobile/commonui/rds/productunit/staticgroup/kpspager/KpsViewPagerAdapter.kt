/*
 * Splits a flat attribute list into fixed-size pages and serves each page to a pager item whose
 * inner list shows that page's rows.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup.kpspager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO
import com.telvilia.mobile.commonui.databinding.CommonViewExpandedPageBinding

class KpsViewPagerAdapter : RecyclerView.Adapter<KpsPageViewHolder>() {

    val pages = mutableListOf<List<KeyAttributeVO>>()

    override fun onBindViewHolder(
        holder: KpsPageViewHolder,
        position: Int
    ) {
        val rows = pages[position]
        (holder.binding.recyclerView.adapter as? KpsSinglePageListAdapter)?.updateRows(
            list = rows,
            context = holder.itemView.context
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KpsPageViewHolder {
        val binding = CommonViewExpandedPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Added once at creation, so recycled pages do not stack decorations.
        binding.recyclerView.addItemDecoration(
            KpsListDecoration()
        )
        return KpsPageViewHolder(
            binding
        )
    }

    /**
     * Replaces all pages and returns their count. For example, 7 items with 3 per page give
     * [0..2], [3..5] and [6] and return 3, while a null or empty list leaves no pages and returns
     * 0.
     */
    fun paginate(list: List<KeyAttributeVO>?, itemsPerPage: Int): Int {
        pages.clear()
        if (list != null) {
            for (i in 0..list.size - 1 step itemsPerPage) {
                pages.add(list.slice(i until minOf(i + itemsPerPage, list.size)))
            }
        }
        notifyDataSetChanged()
        return pages.size
    }

    override fun getItemCount(): Int = pages.size
}
