/*
 * Binds a product entity into a WidgetTemplateProductView created in code and sends clicks on it
 * to the injected list navigator. The factory creates the view from the parent's context.
 * VH.bindItem passes the entity to the view and then replaces the click listener through
 * ClickHookDispatcher, so each bind captures the current entity.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template.WidgetTemplateProductView

class WidgetTemplateProductVHFactory : CommonViewHolderFactory<ProductVitaminEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity> {
        val view = WidgetTemplateProductView(parent.context)
        return VH(view)
    }

    inner class VH(private val productView: WidgetTemplateProductView) : CommonViewHolder<ProductVitaminEntity>(productView) {
        private val entityNavigator: ListItemEntityNavigator? by inject()

        @Suppress("NullableProblems")
        override fun bindItem(entity: ProductVitaminEntity?) {
            // A null entity returns early, leaving the previous data and its click listener in
            // place.
            if (entity == null) return
            productView.bindData(entity)

            ClickHookDispatcher.setOnClickListener(productView) {
                onProductClick(entity, it)
            }
        }

        private fun onProductClick(entity: ProductVitaminEntity, view: View?) {
            // When no navigator was injected, the click does nothing.
            entityNavigator?.landing(entity, productView)
        }
    }
}
