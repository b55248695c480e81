/*
 * Lets a DefaultTabPopulator fill this row's layout, passing the item view only when it is a
 * ViewGroup and doing nothing otherwise.
 */
package com.telvilia.mobile.domain.search.presentation.view.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.search.presentation.view.search.DefaultTabPopulator

class SearchResultViewHolder(view: View): RecyclerView.ViewHolder(view) {
    fun populateSearchTab(searchTabPopulator: DefaultTabPopulator) {
        (itemView as? ViewGroup )?.let {
            searchTabPopulator.populateSearchResultTab(it)
        }
    }
}
