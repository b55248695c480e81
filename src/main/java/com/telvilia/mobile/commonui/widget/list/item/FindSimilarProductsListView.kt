/*
 * Hosts a vertical RecyclerView of similar products, backed by a CommonListAdapter created from a
 * factory reached through the Hilt application entry point. The adapter property is initialized
 * before init runs, so it already exists when the list is attached to it.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import dagger.hilt.android.EntryPointAccessors

class FindSimilarProductsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val adapter: CommonListAdapter =
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .commonListAdapterFactory
            .create()

    val recyclerView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.common_item_find_similar_products, this, true)
        // Looked up after inflation because the list lives in the inflated layout.
        recyclerView = findViewById(R.id.find_similar_products_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }
}
