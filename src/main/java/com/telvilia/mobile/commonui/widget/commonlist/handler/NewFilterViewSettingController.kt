/*
 * Wires a search-filter shortcut row to the filter view controller. For a SEARCH_FILTER_SHORTCUT
 * item bound to a DummyFilterLayout, it sets the optional click listener on the extra layout and
 * registers the filter layout as the instant shortcut parent.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.filter.widget.DummyFilterLayout

class NewFilterViewSettingController(
        private val filterViewControllerProvider: FilterViewControllerProvider,
        private val clickListener: View.OnClickListener? = null) {

    fun setupFilterShortcut(item: CommonListEntity?, srcView: View) {
        val commonListEntity = item ?: return
        // Any other view type leaves srcView untouched.
        if (commonListEntity.commonViewType !== CommonViewType.SEARCH_FILTER_SHORTCUT) {
            return
        }

        // Returns without changes when the view is not a DummyFilterLayout or no controller is
        // available yet.
        if (srcView !is DummyFilterLayout || filterViewControllerProvider.getFilterViewController() == null) {
            return
        }

        clickListener?.let { ClickHookDispatcher.setOnClickListener(srcView.getExtraLayout(), it) }
        // The controller is fetched again here; if it has become null, the safe call skips
        // registration.
        filterViewControllerProvider.getFilterViewController()?.registerInstantShortcutParent(srcView.getFilterLayout())
    }

    /**
     * The controller is looked up on each call instead of being held, so it can appear or change
     * after construction.
     */
    interface FilterViewControllerProvider {
        fun getFilterViewController(): FilterContract.ViewController?
    }
}
