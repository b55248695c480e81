/*
 * Creates view holders that bind a ProductReviewGroupEntity into a ProductReviewGroupView. Each
 * holder also passes along a ProductReviewActionHandler, which is resolved from the module
 * container the first time something is bound.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.ProductReviewGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.ProductReviewActionHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.ProductReviewGroupView

class ProductReviewGroupVHFactory : CommonViewHolderFactory<ProductReviewGroupEntity> {
    /**
     * Each call builds a new group view from the parent's context; the view is not attached to the
     * parent here.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductReviewGroupEntity> {
        val view = ProductReviewGroupView(parent.context)
        return VH(view)
    }

    class VH(
            private val groupView: ProductReviewGroupView
    ) : CommonViewHolder<ProductReviewGroupEntity>(groupView) {
        /**
         * The outer lazy builds the inner Lazy from createLazy only when handler is first read.
         * The handler instance itself is fetched through that inner Lazy's value.
         */
        private val handlerLazy = lazy {
            createLazy(ProductReviewActionHandler::class, null, null, { findModuleContainer() }, null)
        }
        private val handler: Lazy<ProductReviewActionHandler> by handlerLazy

        /**
         * Every bind passes the same resolved handler, so the view's actions go through one
         * instance per holder.
         */
        override fun bindItem(entity: ProductReviewGroupEntity) {
            groupView.bind(entity, handler.value)
        }
    }
}
