/*
 * Binds a FilterShortcut list to GenderTabVH rows, and each row looks up its Filter in a map keyed
 * by shortcut id. The setters only swap references and never notify, so callers must refresh the
 * adapter afterwards, as GenderTabBar.updateAdapter does.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.commonui.R

internal class GenderTabBarAdapter(private var shortcuts: List<FilterShortcut>?,
                                   private var filterMap: Map<String, Filter>?,
                                   private val clickListener: View.OnClickListener?) : RecyclerView.Adapter<GenderTabVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenderTabVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.common_view_gender_tab, parent, false)
        return GenderTabVH(view)
    }

    override fun onBindViewHolder(holder: GenderTabVH, position: Int) {
        // With a null list, itemCount is 0, so no binding is requested; the total count is passed
        // as listCount.
        shortcuts?.also {
            holder.bind(it[position], filterMap, clickListener, itemCount)
        }
    }

    override fun getItemCount(): Int {
        return shortcuts?.size ?: 0
    }

    fun setFilterMap(filterMap: Map<String, Filter>?) {
        this.filterMap = filterMap
    }

    fun setShortcuts(shortcuts: List<FilterShortcut>?) {
        this.shortcuts = shortcuts
    }
}
