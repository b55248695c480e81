/*
 * Creates view holders that bind a single ProductReviewEntity into a ProductReviewView. Each
 * holder also passes along a ProductReviewActionHandler, which is looked up through the module
 * container on the first bind.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.ProductReviewEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.ProductReviewActionHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.ProductReviewView

class ProductReviewVHFactory : CommonViewHolderFactory<ProductReviewEntity> {
    /**
     * Each call builds a new review view from the parent's context; the view is not attached to
     * the parent here.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductReviewEntity> {
        val view = ProductReviewView(parent.context)
        return VH(view)
    }

    class VH(
            private val reviewView: ProductReviewView
    ) : CommonViewHolder<ProductReviewEntity>(reviewView) {
        /**
         * Two levels of laziness apply: reading handler creates the createLazy wrapper, and
         * reading its value resolves the handler.
         */
        private val handlerLazy = lazy {
            createLazy(ProductReviewActionHandler::class, null, null, { findModuleContainer() }, null)
        }
        private val handler: Lazy<ProductReviewActionHandler> by handlerLazy

        /**
         * The handler is resolved on the first bind and reused for every later bind of this
         * holder.
         */
        override fun bindItem(entity: ProductReviewEntity) {
            reviewView.bind(entity, handler.value)
        }
    }
}
