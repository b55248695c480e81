/*
 * A product-detail list item, registered as PRODUCT_DETAIL_CATEGORY, that shows a category title
 * above a category menu fragment. Construction inflates the layout, resolves the provider through
 * Hilt and swaps the provider's fragment into the menu container. setData renders the title and
 * uses the bound scoped module store to enable nested scrolling, so bindScopedModuleStore must
 * come first for that step to run.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.category.common.CategoryEntryPoint
import com.telvilia.mobile.domain.category.common.module.CategoryModelProvider
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailCategoryBinding
import com.telvilia.mobile.domain.sdp.dto.CategoryEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.findSupportFragmentManager
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import dagger.hilt.android.EntryPointAccessors

@CommonViewTypeInList(type = "PRODUCT_DETAIL_CATEGORY")
class CategoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), IViewHolder<CategoryEntity>, ContextEventHelper, ProductDetailScopedModuleStoreBinder {

    /**
     * The entry point is looked up only on first access, which happens in init when the menu
     * fragment is created.
     */
    private val categoryModelProviderLazy = lazy { resolveCategoryModelProvider(context) }
    private val categoryModelProvider: CategoryModelProvider
        get() = categoryModelProviderLazy.value
    /**
     * Passing this as parent attaches the inflated views here, so the container id exists before
     * init uses it.
     */
    private val binding = ProductDetailCategoryBinding.inflate(LayoutInflater.from(context), this)
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        orientation = VERTICAL
        try {
            // If no fragment manager is found, the safe calls skip the transaction and no menu
            // appears; commitAllowingStateLoss lets it go through even after state is saved.
            ActivityUtil.findActivity(context).findSupportFragmentManager()?.beginTransaction()?.replace(binding.categoryMenuContainer.id,
                categoryModelProvider.newCategoryMenuFragment())?.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any failure is only logged, leaving the view usable without a menu.
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getCrashlytics().logException(e)
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun setData(entity: CategoryEntity?) {
        // A null entity or inner entity leaves the previous title in place.
        entity?.entity?.let {
            binding.categoryTitle.renderRichTextWithFlag(it.title)
            // Does nothing when no store is bound or the controller value is null.
            scopedModuleStore?.productDetailRecycleViewUIController?.value?.setNestedScrollingEnabled(true)
        }
    }

    override fun adjustStyle(entity: CategoryEntity?) {}

    companion object {
        private fun resolveCategoryModelProvider(context: Context): CategoryModelProvider =
            EntryPointAccessors.fromApplication(context, CategoryEntryPoint::class.java).getCategoryModelProvider()
    }

}
