/*
 * Extension helpers that mark a DcoView as the product view, read product and shared data models
 * stored as view tags, and gather DcoRecyclerViews below a view. The search walks the hierarchy
 * breadth-first and does not descend into a recycler it has found.
 */
package com.telvilia.mobile.ads.dco.util

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.ads.dco.R
import com.telvilia.mobile.ads.dco.core.model.DcoProductModel
import com.telvilia.mobile.ads.dco.core.model.DcoSharedDataModel
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import java.util.LinkedList

internal fun DcoView.setProductView(isProduct: Boolean?) {
    productView = if (isProduct == true) this else null
}

internal fun View.findProductModel(): DcoProductModel? {
    // A product model tagged directly on the view wins; otherwise the shared data model's product
    // model is used, and null results if neither tag holds the expected type.
    return getTag(R.id.dco_product_model) as? DcoProductModel ?: findSharedDataModel()?.productModel
}

internal fun View.findSharedDataModel(): DcoSharedDataModel? {
    return getTag(R.id.dco_shared_data_model) as? DcoSharedDataModel
}

internal fun DcoView.isProductView(): Boolean {
    return productView == this
}

private fun ViewGroup.forEachChildView(includeTarget: Boolean, callback: (view: ViewGroup) -> Boolean) {
    val viewList = LinkedList<View>()
    if (includeTarget) {
        viewList.add(this)
    } else {
        repeat(childCount) { index -> viewList.addLast(getChildAt(index)) }
    }
    while (viewList.isNotEmpty()) {
        val view = viewList.pollFirst()!!
        // Only ViewGroups reach the callback, so plain views are dropped, and a false return keeps
        // that group's children out of the queue.
        if (view is ViewGroup && callback(view)) {
            repeat(view.childCount) { j -> viewList.addLast(view.getChildAt(j)) }
        }
    }
}

internal fun View.collectRecyclerViews(): List<DcoRecyclerView> {
    return mutableListOf<DcoRecyclerView>().apply {
        (this@collectRecyclerViews as? ViewGroup)?.forEachChildView(false) { view ->
            if (view is DcoRecyclerView) {
                add(view)
                // stop search recyclerview in recyclerview
                false
            } else {
                true
            }
        }
    }
}
