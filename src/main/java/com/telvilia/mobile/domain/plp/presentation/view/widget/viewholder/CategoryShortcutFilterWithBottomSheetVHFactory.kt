/*
 * Builds list view holders that show a category shortcut filter with a bottom sheet. The factory
 * gives each holder its own CategoryShortcutWithBottomSheetView. On bind, the holder hides the
 * view when data is missing. Otherwise it pushes the entity, a view model and an action proxy into
 * the view, and it takes the last two from the module container found through the holder.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.common.dto.CategoryShortcutFilterWithBottomSheetEntity
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.CategoryShortcutActionProxy
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.CategoryShortcutViewModelProvider
import com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.CategoryShortcutWithBottomSheetView
import com.telvilia.mobile.rds.parts.util.setGone

class CategoryShortcutFilterWithBottomSheetVHFactory : CommonViewHolderFactory<CategoryShortcutFilterWithBottomSheetEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CategoryShortcutFilterWithBottomSheetEntity> {
        val ctx = parent.context
        val v = CategoryShortcutWithBottomSheetView(ctx)
        return VH(v)
    }

    /**
     * Binding goes in a fixed order: entity, then view model, then action proxy. Both dependency
     * holders are built on first access, so items that are hidden on every bind never trigger
     * their creation.
     */
    class VH(
        private val view: CategoryShortcutWithBottomSheetView
    ) : CommonViewHolder<CategoryShortcutFilterWithBottomSheetEntity>(view) {

        // Each dependency is resolved lazily from the module container found through this holder.
        private val actionProxyLazy by lazy {
            createLazy(CategoryShortcutActionProxy::class, null, null, { findModuleContainer(this@VH) }, null)
        }
        private val viewModelProviderLazy by lazy {
            createLazy(CategoryShortcutViewModelProvider::class, null, null, { findModuleContainer(this@VH) }, null)
        }

        override fun bindItem(item: CategoryShortcutFilterWithBottomSheetEntity?) {
            // A null item and an item without categoryVO take the same early exit: the view is set
            // gone, and neither dependency holder is touched on that call.
            val nn = item ?: run {
                setGone(view)
                return
            }
            // categoryVO 가 null 이면 이 뷰를 숨긴다.
            if (nn.categoryVO == null) {
                setGone(view)
                return
            }
            view.setEntity(nn)
            // binding viewModel
            val viewModelProvider = viewModelProviderLazy.value
            // The bottom-sheet flag is read from categoryVO and falls back to false when it is
            // null; a null provider passes a null view model to the view.
            view.bindViewModel(viewModelProvider?.provideViewModel(), nn.categoryVO?.isImproveBSREnabled ?: false)
            view.setActionProxy(actionProxyLazy.value)
        }
    }
}
