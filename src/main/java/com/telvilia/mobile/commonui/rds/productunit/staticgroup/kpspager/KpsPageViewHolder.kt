/*
 * Holds one pager page and gives its inner list a vertical layout and its own
 * KpsSinglePageListAdapter once, at creation. KpsViewPagerAdapter later reaches that adapter by
 * cast to fill in the rows.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup.kpspager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.databinding.CommonViewExpandedPageBinding

class KpsPageViewHolder(val binding: CommonViewExpandedPageBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = KpsSinglePageListAdapter()
    }
}
