/*
 * Reports on every scroll whether the located position is past the first item of the given view
 * type. For example, with the target at 3 and position 5, the default comparator gives 2, so true
 * is passed. If no item has that type, the target is -1, so any valid position counts as past it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter

class ScrollCascadeWidgetVisibilityController(
    private val viewType: CommonViewType,
    private val onCascade: (cascaded: Boolean, dx: Int, dy: Int) -> Unit,
    private val locator: (manager: LinearLayoutManager) -> Int = { it.findFirstVisibleItemPosition() },
    private val comparator: Comparator<Int> = Comparator { a, b -> a - b },
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Returns when the locator finds no position, such as an empty list.
        val position = locator(manager).takeIf { it > -1 } ?: return
        val adapter = recyclerView.adapter as? CommonListAdapter ?: return
        val targetPosition = adapter.itemList.indexOfFirst { it.commonViewType == viewType }
        onCascade((position > -1 && comparator.compare(position, targetPosition) > 0), dx, dy)
    }

}
